/*
 * Keeps the user's price alerts sorted into one tab per PriceAlertTab.Type and tells listeners
 * which tabs changed. An empty tab map means nothing has been requested yet. The first request
 * creates every tab and fetches all alerts, and until then processEvent and both subscription
 * methods do nothing. Each incoming alert is first removed from every tab, then added to each tab
 * whose type lists the alert's status, with its trigger security taken from the watchlist index.
 * Every tab touched is broadcast as PRICE_ALERTS_TAB_UPDATE_INTERNAL. An id lookup that misses the
 * cache falls back to fetching that one alert from the server.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.alert.PriceAlertTab;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.operations.PriceAlertOperation;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.PriceAlertData;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteReSubscriptionManager;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteSubscriber;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.managers.datamanagers.WatchlistData;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.GetPriceAlertMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetUserPriceAlertsMessage;

import io.swagger.client.model.PriceAlertInfoModel;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PriceAlertDataManager extends QuoteReSubscriptionManager<PriceAlert> implements PriceAlertData
{
    private WatchlistData watchlistData;
    private SessionData sessionData;

    /**
     * Holds one tab per type once filled; being empty is the marker that alerts were never
     * requested.
     */
    private Map<PriceAlertTab.Type, PriceAlertTab> tabs;

    public PriceAlertDataManager(SessionData sessionData, QuoteSubscriber<Security> pushDataSubscriber, WatchlistData watchlistData)
    {
        super(pushDataSubscriber);
        this.watchlistData = watchlistData;
        this.sessionData = sessionData;
        tabs = new HashMap<>();
    }

    @Override
    public void initResources(Context ctx)
    {
    }

    @Override
    public void clearData()
    {
        log("clearData", "");
        // Tabs are emptied and broadcast while still in the map, so listeners see empty tabs. The
        // map is cleared only afterwards, which makes the next request refetch everything.
        for (PriceAlertTab priceAlertTab : tabs.values())
        {
            priceAlertTab.clear();
        }

        notifyTabsUpdated(tabs.values());

        tabs.clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void processEvent(Response response)
    {
        // Responses that arrive before any request, or after clearData, are ignored.
        if (tabs.isEmpty())
        {
            return;
        }

        switch (response.getResponseType())
        {
            case ALERT_UPDATE:
                PriceAlert.Update update = (PriceAlert.Update) response.getResult();
                // The streamer payload is converted first, before its action and fields are read.
                update.processStreamerFormat();

                // A deletion only removes the alert. Any other action wraps the update as a new
                // alert and sends it through the remove-then-add path.
                if (PriceAlert.Update.Action.Deletion.equals(update.getEntityAction()))
                {
                    Collection<PriceAlertTab> updatedTabs = removeAlertInTabs(update);
                    notifyTabsUpdated(updatedTabs);
                }
                else
                {
                    List<PriceAlert> priceAlerts = Arrays.asList(new PriceAlert(update));
                    process(priceAlerts);
                }
                break;
            case GET_PRICE_ALERTS:
                List<PriceAlert> priceAlerts = (List<PriceAlert>) response.getResult();
                // process already broadcasts the tabs that gained or lost alerts; the remaining
                // tabs are broadcast here, so every tab is announced after a full load. For
                // example, with three tabs and alerts that fall into only one, process sends that
                // tab and this step sends the other two.
                Set<PriceAlertTab> tabsToNotify = new HashSet<>(tabs.values());
                Collection<PriceAlertTab> interestedTabs = process(priceAlerts);
                tabsToNotify.removeAll(interestedTabs);
                notifyTabsUpdated(tabsToNotify);
                break;
            // Single alerts returned by the server follow the same remove-then-add path as stream
            // updates.
            case GET_PRICE_ALERT_BY_ID:
            case CREATE_PRICE_ALERT:
            case MODIFY_PRICE_ALERT:
                PriceAlertInfoModel priceAlertInfo = (PriceAlertInfoModel) response.getResult();
                PriceAlert priceAlert = PriceAlert.convertAlertFromModel(priceAlertInfo);
                priceAlerts = Arrays.asList(priceAlert);
                process(priceAlerts);
                break;
        }
    }

    private void notifyTabsUpdated(Collection<PriceAlertTab> updatedTabs)
    {
        for (PriceAlertTab tab : updatedTabs)
        {
            Response<PriceAlertTab> response = new Response<>(tab, ResponseType.PRICE_ALERTS_TAB_UPDATE_INTERNAL);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    private Collection<PriceAlertTab> process(Collection<PriceAlert> priceAlerts)
    {
        log("process", "priceAlerts=" + priceAlerts);
        // A set, so a tab touched by several alerts is broadcast only once.
        Set<PriceAlertTab> tabs = new HashSet<>();
        for (PriceAlert priceAlert : priceAlerts)
        {
            tabs.addAll(updateAlertInTabs(priceAlert));
        }
        notifyTabsUpdated(tabs);
        return tabs;
    }

    private Collection<PriceAlertTab> updateAlertInTabs(PriceAlert priceAlert)
    {
        log("updateAlertInTabs", "priceAlert=" + priceAlert);
        Set<PriceAlertTab> tabsToReturn = new HashSet<>();
        // Removing before adding means an alert whose status changed leaves its old tab before
        // joining its new one. Both sets are returned, so the old tab and the new tab are each
        // broadcast.
        Collection<PriceAlertTab> removed = removeAlertInTabs(priceAlert);
        Collection<PriceAlertTab> added = addPriceAlert(priceAlert);
        tabsToReturn.addAll(removed);
        tabsToReturn.addAll(added);
        return tabsToReturn;
    }

    private Collection<PriceAlertTab> removeAlertInTabs(PriceAlert priceAlert)
    {
        log("removeAlertInTabs", "priceAlert=" + priceAlert);
        Set<PriceAlertTab> tabsToReturn = new HashSet<>();
        for (PriceAlertTab tab : tabs.values())
        {
            if (tab.remove(priceAlert))
            {
                tabsToReturn.add(tab);
            }
        }
        return tabsToReturn;
    }

    private Collection<PriceAlertTab> addPriceAlert(PriceAlert newAlert)
    {
        log("addPriceAlert", "newAlert=" + newAlert);
        Set<PriceAlertTab> tabsToReturn = new HashSet<>();

        WatchListSecurity security = checkWatchlistSecuritiesFor(newAlert);

        log("addPriceAlert", "security=" + security);

        // The trigger's security is replaced by the watchlist entry found under the trigger's
        // security id.
        newAlert.getTrigger().setSecurity(security);
        for (PriceAlertTab tab : tabs.values())
        {
            // An alert joins every tab whose type lists its status, so it can sit in more than one
            // tab.
            if (tab.getType().getStatuses().contains(newAlert.getType()))
            {
                tab.add(newAlert);
                tabsToReturn.add(tab);
            }
        }
        return tabsToReturn;
    }

    private WatchListSecurity checkWatchlistSecuritiesFor(PriceAlert priceAlert)
    {
        log("checkWatchlistSecuritiesFor", "priceAlert" + priceAlert);
        return watchlistData.getSecurityIndex().get(priceAlert.getTrigger().getSecurityId());
    }

    /**
     * Fetches one alert by id; the answer comes back through processEvent as
     * GET_PRICE_ALERT_BY_ID.
     */
    private void requestPriceAlert(Long priceAlertId)
    {
        log("requestPriceAlert", "ID=" + priceAlertId);
        DataManager.getInstance().sendMessage(new GetPriceAlertMessage(new PriceAlertOperation(sessionData.getTicket(),
                sessionData.getWebApiToken(),
                sessionData.getUserId(),
                new PriceAlert(priceAlertId))));
    }

    @Override
    public Set<Security> extractSecurities(Collection<PriceAlert> entity)
    {
        Set<Security> securities = new HashSet<>();
        for (PriceAlert priceAlert : entity)
        {
            securities.add(priceAlert.getTrigger().getSecurity());
        }
        return securities;
    }

    @Override
    public void subscribeData(WebSocketSendingManager wsSender)
    {
        // No subscription is made before tabs exist; the subscription key is the user id as text.
        if (tabs.isEmpty())
        {
            return;
        }
        wsSender.subscribe(SubscribeEntity.PriceAlerts, String.valueOf(sessionData.getUserId()));
    }

    @Override
    public void unsubscribeData(WebSocketSendingManager wsSender)
    {
        if (tabs.isEmpty())
        {
            return;
        }
        wsSender.unsubscribe(SubscribeEntity.PriceAlerts, String.valueOf(sessionData.getUserId()));
    }

    /**
     * Returns true only when it created the tabs and sent the fetch for all alerts.
     */
    private boolean requestTabs()
    {
        if (tabs.isEmpty())
        {
            for (PriceAlertTab.Type type : PriceAlertTab.Type.values())
            {
                tabs.put(type, new PriceAlertTab(type));
            }

            UserOperation userOperation = new UserOperation(sessionData.getTicket(), sessionData.getWebApiToken(), sessionData.getUserId());

            DataManager.getInstance().sendMessage(new GetUserPriceAlertsMessage(userOperation));
            return true;
        }
        return false;
    }

    @Override
    public void requestPriceAlertByID(Long priceAlertId)
    {
        Response<PriceAlert> response;
        // If this call created the tabs, the id is not looked up, because the pending full load
        // answers instead. Otherwise a cached alert is broadcast, and a missing one is requested
        // from the server.
        if (!requestTabs())
        {
            PriceAlert priceAlert = getPriceAlertByID(priceAlertId);
            if (priceAlert != null)
            {
                response = new Response<>(priceAlert, ResponseType.GET_PRICE_ALERT_BY_ID_INTERNAL);
                InternalMessagingManagerImpl.getInstance().notifyListeners(response);
            }
            else
            {
                requestPriceAlert(priceAlertId);
            }
        }
    }

    private PriceAlert getPriceAlertByID(Long priceAlertId)
    {
        log("getPriceAlertByID", "ID=" + priceAlertId);
        PriceAlert priceAlert = null;
        // A null id is not searched and yields null.
        if (priceAlertId == null)
        {
            return priceAlert;
        }

        // The first tab holding the id wins; the same alert may appear in several tabs.
        for (PriceAlertTab tab : tabs.values())
        {
            priceAlert = tab.getPriceAlertsMap().get(priceAlertId);
            if (priceAlert != null)
            {
                break;
            }
        }
        return priceAlert;
    }

    @Override
    public void request(PriceAlertTab.Type type)
    {
        Response<PriceAlertTab> response;
        // On the first call nothing is broadcast here; each tab is announced when the full load is
        // processed.
        if (!requestTabs())
        {
            PriceAlertTab tab = get(type);
            response = new Response<>(tab, ResponseType.PRICE_ALERTS_TAB_UPDATE_INTERNAL);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    private PriceAlertTab get(PriceAlertTab.Type type)
    {
        return tabs.get(type);
    }

    /**
     * The body is empty, so every log call in this class has no effect.
     */
    private void log(String methodName, String message)
    {
    }
}
