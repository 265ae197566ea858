/*
 * Caches the list of exchanges, each exchange's trading state, one overall current state and the
 * exchanges available per security, and fills these caches from server replies. Each request
 * method does one of two things. On first use it sends a REST message, and the reply then comes
 * back through processEvent, which updates the caches and rewrites the reply's result. Otherwise
 * it notifies internal listeners at once with cached data. Live status updates also arrive through
 * processEvent, and they are only subscribed to once exchanges have been requested. clearData
 * resets everything, so the next request fetches again.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.entities.ExchangeStatus;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.operations.ExchangesForSecurityOperation;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.ExchangeData;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.managers.datamanagers.WatchlistData;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetExchangesForSecurityMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetExchangesMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ExchangeDataManager implements ExchangeData {

    @Override
    public void initResources(Context context) {
        // Held weakly so the manager does not keep the context alive; sendResponse skips
        // broadcasting once the context is gone.
        contextWeakReference = new WeakReference<>(context);
    }

    private ApplicationConfigurator configurator;
    private SessionData sessionData;
    private WatchlistData watchlistData;
    /**
     * Null means the exchanges were never requested, and only then are responses other than the
     * per-security replies, and subscriptions, ignored. A TreeMap keeps the names sorted for getExchanges.
     */
    private Map<String, ExchangeState> exchangeStates = null;
    /**
     * Per-security exchange lists. An empty list is stored as a placeholder while a request is in
     * flight, so repeat requests answer with it instead of sending again.
     */
    private Map<Security, List<String>> exchangesMap = new HashMap<>();
    /**
     * The latest status seen in any EXCHANGE_STATUS_UPDATE, whichever exchange it came for; it
     * starts as undefined and is reset to undefined.
     */
    private ExchangeState currentExchangeState = ExchangeState.undefined;
    private WeakReference<Context> contextWeakReference;

    /**
     * Used as the exchange name when an update has a missing or empty one; an update under this
     * name applies to every known exchange.
     */
    private static final String DEFAULT_EXCHANGE = "default";

    public ExchangeDataManager(SessionData sessionData,
                               WatchlistData watchlistData,
                               ApplicationConfigurator configurator) {
        this.watchlistData = watchlistData;
        this.configurator  = configurator;
        this.sessionData   = sessionData;
    }

    @Override
    public void clearData() {
        // Setting the map back to null makes processEvent drop updates again, and it lets the next
        // requestExchanges or requestCurrentExchangeState send a fresh request.
        currentExchangeState = ExchangeState.undefined;
        exchangeStates = null;
        exchangesMap.clear();
    }

    @Override
    public void processEvent(Response response) {
        // Responses that arrive before request() has created the map are dropped, except the
        // per-security replies, which do not use that map.
        if (exchangeStates == null && response.getResponseType() != ResponseType.GET_EXCHANGES_BY_SYMBOL) {
            return;
        }

        switch(response.getResponseType()) {
            case GET_EXCHANGES:
                // Each name starts as undefined, and a name already present has its state reset.
                // The result is then swapped for the sorted name list, which is the same list
                // requestExchanges publishes from cache.
                for (String exchange : (List<String>)response.getResult()) {
                    exchangeStates.put(exchange, ExchangeState.undefined);
                }
                response.setResult(getExchanges());
                break;
            case EXCHANGE_STATUS_UPDATE:
                ExchangeStatus exchangeStatus = (ExchangeStatus)response.getResult();
                if (exchangeStatus.getExchange() == null || exchangeStatus.getExchange().isEmpty()) {
                    exchangeStatus.setExchange(DEFAULT_EXCHANGE);
                }
                if (exchangeStatus.getStatus() == null) {
                    exchangeStatus.setStatus(ExchangeState.undefined);
                }

                // The check is against the last status of any exchange, not of this one. Open for
                // A followed by closed for B broadcasts twice; closed for A followed by closed for
                // B broadcasts only once.
                if (!currentExchangeState.equals(exchangeStatus.getStatus())) {
                    currentExchangeState = exchangeStatus.getStatus();
                    // This change goes out as a local broadcast intent, not through
                    // InternalMessagingManagerImpl.
                    sendResponse(contextWeakReference.get(), new Response<>(currentExchangeState, ResponseType.CURRENT_EXCHANGE_STATE_CHANGED));
                }

                // A known name gets its own state. A default update sets every entry, so {A:
                // undefined, B: open} becomes {A: closed, B: closed} for default=closed. Unknown
                // non-default names are ignored.
                if (exchangeStates.containsKey(exchangeStatus.getExchange())) {
                    exchangeStates.put(exchangeStatus.getExchange(), exchangeStatus.getStatus());
                } else {
                    if (exchangeStatus.getExchange().equals(DEFAULT_EXCHANGE)) {
                        for (Map.Entry<String, ExchangeState> e : exchangeStates.entrySet()) {
                            e.setValue(exchangeStatus.getStatus());
                        }
                    }
                }
                break;
            case GET_EXCHANGES_BY_SYMBOL:
                List<String> exchanges = (List<String>)response.getResult();
                // The reply is matched to its security through the operation that was sent; that
                // operation's id is looked up in the watchlist's security index.
                ExchangesForSecurityOperation oper = (ExchangesForSecurityOperation)response.getMessage().getData();
                Security security = watchlistData.getSecurityIndex().get(oper.getSecurityId());
                exchangesMap.put(security, exchanges);
                // The stored list replaces the raw result, so this reply carries the same list
                // requestExchangesFor publishes from cache.
                response.setResult(getExchangesFor(security));
                break;
        }
    }

    private List<String> getExchanges() {
        // Returns a fresh list in TreeMap key order, so callers cannot alter the cache.
        return exchangeStates == null ? new ArrayList<>() : new ArrayList<>(exchangeStates.keySet());
    }

    private List<String> getExchangesFor(Security security) {
        // Returns an empty list when nothing was requested for that security.
        return exchangesMap.containsKey(security) ? exchangesMap.get(security) : new ArrayList<>();
    }

    /**
     * Sends the exchange list request only on first use, and only when a user id is known;
     * otherwise it returns false so the caller answers from cache. Creating the map here is also
     * what enables processEvent and subscribeData.
     */
    private boolean request() {
        if (exchangeStates == null && sessionData.getUserId() != null) {
            exchangeStates = new TreeMap<>();
            UserOperation operation = new UserOperation(sessionData.getTicket(), sessionData.getWebApiToken(), sessionData.getUserId().intValue());
            DataManager.getInstance().sendMessage(new GetExchangesMessage(operation));
            return true;
        }
        return false;
    }

    @Override
    public void requestExchanges() {
        // When request() sent a message, the answer arrives later through processEvent. Otherwise
        // the cached list is published now; it is empty when no user id was available.
        if (!request()) {
            Response response = new Response<>(getExchanges(), ResponseType.GET_EXCHANGES);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    @Override
    public void requestCurrentExchangeState() {
        // Shares request() with requestExchanges. The first call only fetches the exchange list
        // and publishes no state. Later calls publish currentExchangeState, which stays undefined
        // until a status update arrives.
        if (!request()) {
            Response response = new Response<>(currentExchangeState, ResponseType.CURRENT_EXCHANGE_STATE);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    private boolean requestForSecurity(Security security) {
        if (!exchangesMap.containsKey(security) && sessionData.getUserId() != null) {
            exchangesMap.put(security, new ArrayList<>());
            // A null security is sent with a null id rather than failing here.
            Long securityId = security == null ? null : security.getId();
            ExchangesForSecurityOperation operation = new ExchangesForSecurityOperation(sessionData.getTicket(), sessionData.getWebApiToken(), sessionData.getUserId().intValue(), securityId);
            DataManager.getInstance().sendMessage(new GetExchangesForSecurityMessage(operation));
            return true;
        }
        return false;
    }

    @Override
    public void requestExchangesFor(Security security) {
        if (!requestForSecurity(security)) {
            Response response = new Response<>(getExchangesFor(security), ResponseType.GET_EXCHANGES_BY_SYMBOL);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    @Override
    public void subscribeData(WebSocketSendingManager wsManager) {
        // Nothing is subscribed before exchanges have been requested, since processEvent would
        // drop the updates anyway.
        if (exchangeStates == null) {
            return;
        }
        // Subscribes once with an empty key, not once per exchange.
        wsManager.subscribe(SubscribeEntity.ExchangeStatus, "");
    }

    @Override
    public void unsubscribeData(WebSocketSendingManager wsManager) {
        if (exchangeStates == null) {
            return;
        }
        wsManager.unsubscribe(SubscribeEntity.ExchangeStatus, "");
    }

    private void sendResponse(Context context, Response response) {
        // Skipped when the weakly held context has been garbage-collected.
        if (context != null) {
            Intent intent = new Intent("com.daltatro.etnamobile.android.BROADCAST").putExtra("messageResponseData", response);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
