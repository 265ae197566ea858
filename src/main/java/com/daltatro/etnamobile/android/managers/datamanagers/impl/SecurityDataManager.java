/*
 * Caches quotes, watch lists and security details and keeps them in step with server streams and
 * replies. Streamed quotes are buffered per key in processEvent, then a Timer flushes them into
 * the shared Quote objects in mQuoteMap and broadcasts each one through
 * InternalMessagingManagerImpl. Quote subscriptions are reference counted per security id and sent
 * through WebSocketSendingManager, either at once or in batches on the timer. Watch lists are
 * loaded once via request() and kept current by add, rename, delete and content events; a lazily
 * rebuilt id index covers them plus a cache list, and ids missing from it are fetched with
 * GetSecurityByIdMessage. initResources must run before initTimers, and processEvent, updateQuotes
 * and the subscribe paths lock on this instance.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.entities.Option;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.WatchListContentStreamedEntity;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.WatchListStreamedEntity;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.operations.EquityRequestInfo;
import com.daltatro.etnamobile.android.entities.operations.SecurityListOperation;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;
import com.daltatro.etnamobile.android.entities.responses.LongResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.SecurityArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.WatchListArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.WatchListResponse;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteReSubscriptionManager;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteSubscriber;
import com.daltatro.etnamobile.android.managers.datamanagers.SecurityData;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetSecurityByIdMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.WatchListMessage;
import com.daltatro.etnamobile.android.utils.CollectionUtil;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class SecurityDataManager implements SecurityData
{
    /**
     * One live Quote per security id; listeners receive these same objects, and streamed data is
     * merged into them rather than replacing them.
     */
    private LongSparseArray<Quote> mQuoteMap;
    /**
     * Latest streamed quote per key waiting for the next timer flush, so several updates to one
     * security within a period end up as a single broadcast.
     */
    private LongSparseArray<Quote> mQuoteBuffer;
    /**
     * Null means the watch lists have not been requested since the last clear; request() sets an
     * empty map before sending, and the event handlers ignore watch list events while it is null.
     */
    private LongSparseArray<WatchList> mWatchLists;
    /**
     * Extra list outside mWatchLists that holds securities learned from option chains, searches
     * and id lookups, so they can also be found in the index.
     */
    private WatchList securityCache;
    /**
     * Id lookup over all watch lists and the cache, built on demand by getSecurityIndex and set to
     * null whenever a source list changes.
     */
    private LongSparseArray<WatchListSecurity> securityIndex;
    private Long currentWatchListID;
    private SessionData sessionData;
    private WebSocketSendingManager quoteManager;
    /**
     * Pending subscribe and unsubscribe batches, used only when lazySubscription is set;
     * processQuoteSubscriptions drains them on the timer.
     */
    Set<Security> toBeSubscribed = new HashSet<>();
    Set<Security> toBeUnSubscribed = new HashSet<>();
    boolean lazySubscription = false;

    private QuoteReSubscriptionManager<WatchListSecurity> quoteReSubscriptionManager;

    private ApplicationConfigurator configurator;

    /**
     * Reference count per security id; a server subscription is sent only when the count rises
     * from zero and an unsubscribe only when it falls back to zero.
     */
    private LongSparseArray<AtomicInteger> mQuoteCounter;

    /**
     * Milliseconds, since quoteRefreshRate is passed to Timer.schedule as the period; the two
     * configured bounds are blended per device in initResources.
     */
    private int quoteRefreshRateTargetSdk;
    private int quoteRefreshRateMinSdk;
    private int quoteRefreshRate;
    private int quoteRefreshDelay;

    private Timer refreshTimer;
    private List<TimerTask> refreshTimerTasks;

    /**
     * Only the two configured bounds are read here; quoteRefreshRate stays 0 until initResources
     * runs.
     */
    public SecurityDataManager(SessionData sessionData, WebSocketSendingManager quoteManager, ApplicationConfigurator configurator)
    {
        super();
        this.configurator = configurator;
        this.mQuoteMap = new LongSparseArray<>();
        this.mQuoteBuffer = new LongSparseArray<>();
        this.mQuoteCounter = new LongSparseArray<>();
        this.quoteManager = quoteManager;
        mWatchLists = null;
        securityIndex = null;
        currentWatchListID = null;
        securityCache = new WatchList();
        securityCache.setName("Security Cache");
        this.sessionData = sessionData;
        // The resubscription helper gets this instance as its QuoteSubscriber, so its calls come
        // back into the subscribe methods below.
        quoteReSubscriptionManager = new WatchlistSecurityQuoteReSubscriptionManager(this);
        quoteRefreshRateTargetSdk = configurator.getQuoteRefreshRateTargetSdk();
        quoteRefreshRateMinSdk = configurator.getQuoteRefreshRateMinSdk();
    }

    @Override
    public void initResources(Context applicationContext)
    {
        // Interpolates the refresh period by how far the device SDK lags behind the higher of
        // target and device SDK. Example: min-SDK rate 2000, target-SDK rate 500, target 27,
        // device 21 gives max 27, step 1500/10 = 150 (integer division) and rate 500 + 150 * 6 =
        // 1400. When the device SDK is at or above the target, the target-SDK rate is used
        // unchanged.
        int targetSdkVersion = applicationContext.getApplicationContext().getApplicationInfo().targetSdkVersion;
        int currentSdkVersion = Build.VERSION.SDK_INT;
        int maxSdkVersion = Math.max(targetSdkVersion, currentSdkVersion);
        int refreshRateStep = Math.abs(quoteRefreshRateMinSdk - quoteRefreshRateTargetSdk) / (maxSdkVersion - 17);

        quoteRefreshRate = quoteRefreshRateTargetSdk + refreshRateStep * (maxSdkVersion - currentSdkVersion);
        // The first flush waits one full period.
        quoteRefreshDelay = quoteRefreshRate;
    }

    @Override
    public void clearData()
    {
        // Clearing quote data also stops the timers, so initTimers has to run again before
        // streamed quotes are broadcast.
        clearQuoteData();
        clearWatchlistData();
    }

    @Override
    public void clearWatchlistData()
    {
        mWatchLists = null;
        securityIndex = null;
        currentWatchListID = null;

        // Listeners get an empty list so views drop the old watch lists; the next
        // requestWatchLists call will reload them from the server.
        InternalMessagingManagerImpl.getInstance().notifyListeners(new Response<>(new ArrayList<>(), ResponseType.GET_WATCHLISTS));
    }

    @Override
    public void clearWatchListCache()
    {
        securityCache.getSecurityList().clear();
    }

    @Override
    public void clearQuoteData()
    {
        // mQuoteBuffer is left as is; buffered quotes whose stored Quote is gone resolve to null
        // in processQuoteUpdate.
        mQuoteMap.clear();
        mQuoteCounter.clear();
        cancelTimers();
    }

    @Override
    public void initTimers()
    {
        // Timer and task list are created only when absent, so this also restarts scheduling after
        // cancelTimers. The subscription task exists only if lazySubscription is set when the list
        // is first filled.
        log("initTimers");
        if (refreshTimer == null)
        {
            refreshTimer = new Timer();
        }
        if (refreshTimerTasks == null)
        {
            refreshTimerTasks = new ArrayList<>();
        }
        if (refreshTimerTasks.isEmpty())
        {
            refreshTimerTasks.add(new TimerTask()
            {
                @Override
                public void run()
                {
                    log("TimerTask:run:updateQuotes");
                    updateQuotes();
                }
            });
            if (lazySubscription)
            {
                refreshTimerTasks.add(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        log("TimerTask:run:updateSubscriptions");
                        processQuoteSubscriptions();
                    }
                });
            }
        }
        // Tasks are staggered across one period. Example: two tasks at rate 1400 start at 1400 and
        // 2100 ms and then each repeats every 1400 ms.
        for (int i = 0; i < refreshTimerTasks.size(); i++)
        {
            TimerTask r = refreshTimerTasks.get(i);
            // Timer refuses a task that is already scheduled or cancelled, which happens when this
            // runs again without cancelTimers in between; the exception is swallowed and the
            // existing schedule continues.
            try
            {
                refreshTimer.schedule(r, quoteRefreshDelay + quoteRefreshRate * i / refreshTimerTasks.size(), quoteRefreshRate);
            } catch (Exception ex)
            {
            }
        }
    }

    /**
     * Runs on the Timer thread; the lock keeps it from interleaving with processEvent filling the
     * buffer. Each buffered quote is merged into its stored Quote and the stored object is
     * broadcast, then the buffer is emptied.
     */
    private synchronized void updateQuotes()
    {
        for (int i = 0; i < mQuoteBuffer.size(); i++)
        {
            Quote quote = mQuoteBuffer.valueAt(i);
            log("updating quote:" + quote.toString());
            InternalMessagingManagerImpl.getInstance().notifyListeners(new Response<>(processQuoteUpdate(quote), ResponseType.QUOTE_UPDATE));
        }
        mQuoteBuffer.clear();
    }

    /**
     * A cancelled Timer cannot schedule again, so it is dropped to null and the task list emptied,
     * letting initTimers build fresh ones.
     */
    private void cancelTimers()
    {
        log("cancelTimers");
        if (refreshTimerTasks == null)
        {
            return;
        }
        for (TimerTask refreshTimerTask : refreshTimerTasks)
        {
            refreshTimerTask.cancel();
        }
        if (refreshTimer != null)
        {
            refreshTimer.cancel();
        }
        refreshTimer = null;
        refreshTimerTasks.clear();
    }

    /**
     * Keyed by quote.Key, so a newer quote for the same key overwrites the unflushed one.
     */
    private void processQuoteStore(final Quote quote)
    {
        mQuoteBuffer.put(quote.Key, quote);
    }

	/**
	 * Single entry point for server replies and stream events; each response type is routed to its
	 * handler, and casts rely on the type matching the response class.
	 */
	@Override
    public synchronized void processEvent(final Response response)
    {
        switch (response.getResponseType())
        {
            case QUOTE_STREAMED:
                processQuoteStore((Quote) response.getResult());
                break;

            case GET_WATCHLISTS:
                processGetWatchLists((WatchListArrayResponse) response);
                break;

            case DELETE_WATCHLIST:
                processDeleteWatchList((LongResponse) response);
                break;

            case ADD_WATCHLIST:
            case RENAME_WATCHLIST:
            case ADD_SYMBOL_TO_WATCHLIST:
            case DELETE_SYMBOL_FROM_WATCHLIST:
                processWatchListResponse((WatchListResponse) response, false);
                break;

            case SEARCH_WATCHLIST_SYMBOL:
                checkSymbolsPresence(response);
                //no break! - processing with the same procedure
            case GET_SECURITY_BY_ID:
                processSecurityArray((SecurityArrayResponse) response);
                break;

            case WATCHLIST_UPDATE:
                processWatchListUpdate((WatchListStreamedEntity) response.getResult());
                break;

            case WATCHLIST_CONTENT_UPDATE:
                processWatchListContentUpdate((WatchListContentStreamedEntity) response.getResult());
                break;

            case GET_OPTIONS:
                // Each option row can carry a call and a put; both are turned into
                // WatchListSecurity entries and added to the cache if not already present by
                // equals, and the index is invalidated so it picks them up.
                List<Option> options = (List<Option>) response.getResult();
                List<WatchListSecurity> securities = new ArrayList<>();
                for (Option o : options)
                {
                    if (o.getCall() != null)
                    {
                        securities.add(WatchListSecurity.fromOptionType(o.getCall()));
                    }
                    if (o.getPut() != null)
                    {
                        securities.add(WatchListSecurity.fromOptionType(o.getPut()));
                    }
                }
                for (WatchListSecurity wl : securities)
                {
                    if (!securityCache.getSecurityList().contains(wl))
                    {
                        securityCache.getSecurityList().add(wl);
                        invalidateSecurityIndex();
                    }
                }
                break;
        }
    }

	@Override
	public void subscribeToQuotes(Security sec)
	{
		if(sec == null)
			return;
		subscribeToQuotes(Arrays.asList(sec));
	}

	/**
	 * Timer task body for lazy mode: each pending set is copied and cleared under the lock before
	 * sending, so securities queued during the send go to the next run.
	 */
	private synchronized void processQuoteSubscriptions()
	{
		if (!toBeSubscribed.isEmpty())
		{
			Set<Security> tempSet = new HashSet<>(toBeSubscribed);
			toBeSubscribed.clear();
			doSubscribeToQuotes(tempSet);
		}

		if (!toBeUnSubscribed.isEmpty())
		{
			Set<Security> tempSet = new HashSet<>(toBeUnSubscribed);
			toBeUnSubscribed.clear();
			doUnsubscribeFromQuotes(tempSet);
		}
	}

    /**
     * Returns true only when it had to create the Quote, which getQuoteFor uses to detect a
     * security seen for the first time.
     */
    private boolean checkCreateQuoteFor(Security sec)
    {
        Long key = sec.getId();
        if (mQuoteMap.get(key) == null)
        {
            Logger.printToLog("creating quote on subscribe for: " + sec);
            mQuoteMap.put(key, new Quote(sec));
            return true;
        }
        return false;
    }

    /**
     * A Quote is created for each security up front so getQuoteFor and streamed updates always
     * have an object to fill. Example: subscribing A twice sets its count to 1 and sends a
     * subscription, then raises it to 2 with nothing sent.
     */
    @Override
    public synchronized void subscribeToQuotes(Collection<Security> collection)
    {
        Logger.printToLog("subscribeSecurities: " + collection);
        // This local list shadows the toBeSubscribed field; the field is reached below through
        // this.
        List<Security> toBeSubscribed = new ArrayList<>();
        for (Security sec : collection)
        {
            if (sec == null)
            {
                continue;
            }

            checkCreateQuoteFor(sec);

            Long id = sec.getId();
            AtomicInteger counter = mQuoteCounter.get(id);
            // A counter at zero or below counts as no subscription, so the security is subscribed
            // again from 1.
            if (counter == null || counter.get() <= 0)
            {
                mQuoteCounter.put(id, new AtomicInteger(1));
                toBeSubscribed.add(sec);
            }
            else
            {
                mQuoteCounter.get(id).incrementAndGet();
            }
            Logger.printToLog("counter for:" + sec + "=" + mQuoteCounter.get(id).intValue());
        }

		// Eager mode sends now; lazy mode leaves the batch for processQuoteSubscriptions on the
		// timer.
		if (!lazySubscription)
			doSubscribeToQuotes(toBeSubscribed);
		else
			this.toBeSubscribed.addAll(toBeSubscribed);
    }

	@Override
	public void unsubscribeFromQuotes(Security sec)
	{
		if(sec==null)
			return;
		unsubscribeFromQuotes(Arrays.asList(sec));
	}

    @Override
    public void unsubscribeFromQuotes(Collection<Security> collection)
    {
        Logger.printToLog("unsubscribeSecurities: " + collection);
        List<Security> toBeUnsubscribed = new ArrayList<>();
        for (Security sec : collection)
        {
            if (sec == null)
            {
                continue;
            }
            Long id = sec.getId();
            AtomicInteger counter = mQuoteCounter.get(id);
            if (counter != null)
            {
                if (counter.decrementAndGet() <= 0)
                {
                    toBeUnsubscribed.add(sec);
                    mQuoteCounter.remove(id);
                }
            }
            if (mQuoteCounter.get(id) != null)
            {
                Logger.printToLog("counter for:" + sec + "=" + mQuoteCounter.get(id).intValue());
            }
            else
            {
                Logger.printToLog("no counter for:" + sec);
            }
        }

		if (lazySubscription)
			toBeUnSubscribed.addAll(toBeUnsubscribed);
		else
			doUnsubscribeFromQuotes(toBeUnsubscribed);
    }

    /**
     * Collects subscription strings into a set, so securities that map to the same string are sent
     * once; the order of the joined result is not defined.
     */
    private Collection<String> getKeysFor(Collection<Security> collection)
    {
		Set<String> sequence = new HashSet<>();
        for (Security security : collection)
        {
			sequence.add(getKey(security));
        }
		return sequence;
    }

	/**
	 * Empty batches send nothing. After subscribing, any security not yet in the index is looked
	 * up by id so its Quote can later be given full security details.
	 */
	private void doSubscribeToQuotes(Collection<Security> collection)
	{
		if (collection.isEmpty())
			return;
		if (quoteManager != null)
		{
			Collection<String> keys = getKeysFor(collection);
			quoteManager.subscribe(SubscribeEntity.Quote, TextUtils.join(";", keys));
			requestForMissingSecurities(collection);
		}
	}

	private void doUnsubscribeFromQuotes(Collection<Security> collection)
	{
		if (collection.isEmpty())
			return;
		if (quoteManager != null)
		{
			Collection<String> keys = getKeysFor(collection);
			quoteManager.unsubscribe(SubscribeEntity.Quote, TextUtils.join(";", keys));
		}
	}

    /**
     * Broadcasts the current stored Quote straight away, without waiting for the timer.
     */
    @Override
    public void requestQuoteFor(Security security)
    {
        Response<Quote> response = new Response<>(getQuoteFor(security), ResponseType.QUOTE_UPDATE);
        InternalMessagingManagerImpl.getInstance().notifyListeners(response);
    }

	/**
	 * Returns null for a null security or id; otherwise a Quote always exists after
	 * checkCreateQuoteFor. In lazy mode a first sighting also queues a subscription, although no
	 * reference count is taken for it.
	 */
	@Override
	public synchronized Quote getQuoteFor(Security security)
	{
		if (security == null)
		{
			return null;
		}

		Long id = security.getId();
		if (id == null)
		{
			return  null;
		}

		if (checkCreateQuoteFor(security) && lazySubscription)
		{
			log("subscribing quotes for: " + security);
			toBeSubscribed.add(security);
		}

    	Quote quote = mQuoteMap.get(id);
		// Security details are attached from the index once they are known there.
		if (quote.needsSecurityUpdate())
		{
			quote.updateSecurity(getSecurityIndex().get(id));
		}

		return quote;
	}

	/**
	 * When the configuration asks for it, the incoming last price is overwritten by the mark
	 * before merging. Returns the stored Quote with the update merged in, or null if no Quote was
	 * ever created for the key.
	 */
	private Quote processQuoteUpdate(Quote quote)
	{
        if (configurator.isEnableReplaceQuoteLastWithMark())
        {
            quote.setLast(quote.getMark());
        }

		Long key = quote.Key;
		Quote result = mQuoteMap.get(key);
		if (result != null)
		{
			result.updateQuote(quote);
			if (result.needsSecurityUpdate())
				result.updateSecurity(getSecurityIndex().get(key));
		}
		if (result == null)
			log("stored quote is null!");
		return result;
	}

    private String getKey(Security security)
    {
        return security.getSubscriptionString(configurator);
    }

	/**
	 * Both calls are delegated to the helper, which converts the watch list securities and then
	 * calls back into the subscribe and unsubscribe methods of this class.
	 */
	@Override
	public void reSubscribeToQuotes(Collection<WatchListSecurity> securities)
	{
		quoteReSubscriptionManager.reSubscribeToQuotes(securities);
	}

	@Override
	public void unsubscribeFromQuotes()
	{
		quoteReSubscriptionManager.unsubscribeFromQuotes();
	}

    /**
     * Subscribes content streams for every loaded watch list id joined with ";" and the watch list
     * stream for the user; nothing is sent while the watch lists are still unrequested.
     */
    @Override
    public void subscribeData(WebSocketSendingManager manager)
    {
        if (mWatchLists == null)
        {
            return;
        }
        manager.subscribe(SubscribeEntity.WatchlistContent, TextUtils.join(";", CollectionUtil.getKeys(mWatchLists)));
        manager.subscribe(SubscribeEntity.Watchlist, String.valueOf(sessionData.getUserId()));
    }

    @Override
    public void unsubscribeData(WebSocketSendingManager manager)
    {
        if (mWatchLists == null)
        {
            return;
        }
        manager.unsubscribe(SubscribeEntity.WatchlistContent, TextUtils.join(";", CollectionUtil.getKeys(mWatchLists)));
        manager.unsubscribe(SubscribeEntity.Watchlist, String.valueOf(sessionData.getUserId()));
    }

    /**
     * When request() has just sent the server request, the answer comes later through
     * processEvent; otherwise the cached lists are broadcast at once.
     */
    @Override
    public void requestWatchLists()
    {
        if (!request())
        {
            Response<List<WatchList>> watchListResponse = new Response<>(getWatchLists(), ResponseType.GET_WATCHLISTS);
            InternalMessagingManagerImpl.getInstance().notifyListeners(watchListResponse);
        }
    }

    @Override
    public void requestCurrentWatchList(Context context)
    {
        if (!request())
        {
            // Falls back to the stored default or first list when no current list is set, and
            // listeners get a WatchList built from the stored one.
            Response<WatchList> currentWatchList = new Response<>(getCurrentWatchList(), ResponseType.GET_CURRENT_WATCHLIST);
            InternalMessagingManagerImpl.getInstance().notifyListeners(currentWatchList);
        }
    }

    /**
     * A non-null list is saved to user defaults so it survives restarts; null only clears the
     * in-memory choice.
     */
    @Override
    public void setCurrentWatchList(Context context, WatchList id)
    {
        if (id != null)
        {
            currentWatchListID = id.getId();
            AccountInfoStoreManager.getUserDefaultsEx().setCurrentWatchListId(currentWatchListID);
            AccountInfoStoreManager.saveUserDefaults(context, AccountInfoStoreManager.getUserDefaultsEx());
        }
        else
        {
            currentWatchListID = null;
        }
    }

    /**
     * extractMissingSecurityIDs returns null when every security is already indexed, and
     * requestForSecurities then only logs.
     */
    private void requestForMissingSecurities(Collection<Security> collection)
    {
        if (collection != null && !collection.isEmpty())
        {
            Logger.printToLog("check for missing securities: " + collection);
            EquityRequestInfo req = extractMissingSecurityIDs(collection);
            requestForSecurities(req);
        }
    }

    /**
     * Rebuilt from all watch lists and then the cache each time it was invalidated; callers get
     * the live array and should not keep it across changes.
     */
    @Override
    public LongSparseArray<WatchListSecurity> getSecurityIndex()
    {
        if (securityIndex == null)
        {
            securityIndex = new LongSparseArray<>();
            updateSecurityIndex();
        }
        return securityIndex;
    }

    /**
     * Options are mapped to the first indexed security whose symbol equals their underlying
     * symbol, scanning in ascending id order. Anything else, or an option whose underlying is not
     * indexed, is returned unchanged.
     */
    @Override
    public Security getUnderlyingSecurityIfAny(Security sec)
    {
        if (sec instanceof WatchListSecurity && EtnaSecurityType.Option.equals(((WatchListSecurity) sec).getSecurityType()))
        {
            WatchListSecurity wSec = (WatchListSecurity) sec;
            LongSparseArray<WatchListSecurity> idx = getSecurityIndex();
            for (int i=0; i<idx.size(); i++)
            {
                WatchListSecurity s = idx.valueAt(i);
                if (s.getSymbol().equals(wSec.getUnderlyingSecuritySymbol()))
                {
                    return s;
                }
            }
        }
        return sec;
    }

    /**
     * Exact symbol match over the index in ascending id order; returns null when nothing matches.
     */
    @Override
    public WatchListSecurity tryFindSecurityBySignature(String symbol)
    {
        log("tryFindSecurityBySignature: signature=" + symbol);

        LongSparseArray<WatchListSecurity> idx = getSecurityIndex();
        for (int i=0; i<idx.size(); i++)
        {
            WatchListSecurity sec = idx.valueAt(i);
            if (sec.getSymbol().equals(symbol))
            {
                return sec;
            }
        }
        return null;
    }

    /**
     * Merges the server lists by id into the map created by request(); lists missing from the
     * response are kept. Responses arriving while the map is null are ignored.
     */
    private void processGetWatchLists(WatchListArrayResponse response)
    {
        if (mWatchLists == null)
        {
            return;
        }
        List<WatchList> watchLists = response.getResult();
        for (WatchList watchList : watchLists)
        {
            mWatchLists.put(watchList.getId(), watchList);
        }
        invalidateSecurityIndex();
    }

    /**
     * Stops the content stream for the list before removing it; an id not in the map changes
     * nothing.
     */
    private void processDeleteWatchList(LongResponse response)
    {
        if (mWatchLists == null)
        {
            return;
        }
        WatchList result = mWatchLists.get(response.getResult());
        if (result != null)
        {
            DataManager.getInstance().unsubscribeData(SubscribeEntity.WatchlistContent, response.getResult().toString());
            mWatchLists.remove(response.getResult());
            invalidateSecurityIndex();
        }
    }

    /**
     * For a known list, symbol changes replace the stored object, while a rename keeps the stored
     * object with its securities and pending items and only changes its name. An unknown id is
     * stored and its content stream subscribed. With fromServerResponse set, listeners get a
     * WatchList built from the resulting list.
     */
    private void processWatchListResponse(WatchListResponse response, boolean fromServerResponse)
    {
        if (mWatchLists == null)
        {
            return;
        }
        WatchList watchList = response.getResult();
        if (watchList == null)
        {
            return;
        }

        WatchList targetWatchList = mWatchLists.get(watchList.getId());
        if (targetWatchList != null)
        {
            switch (response.getResponseType())
            {
                case DELETE_SYMBOL_FROM_WATCHLIST:
                case ADD_SYMBOL_TO_WATCHLIST:
                    mWatchLists.put(watchList.getId(), watchList);
                    invalidateSecurityIndex();
                    break;

                case RENAME_WATCHLIST:
                    String newName = watchList.getName();//getting the new name
                    watchList = mWatchLists.get(watchList.getId());//getting old object
                    watchList.setName(newName);//updating the name field
                    break;

                default:
                    break;
            }
        }
        else
        {
            mWatchLists.put(watchList.getId(), watchList);
            invalidateSecurityIndex();
            DataManager.getInstance().subscribeData(SubscribeEntity.WatchlistContent, String.valueOf(watchList.getId()));
        }
        if (fromServerResponse)
        {
            response.setResult(new WatchList(watchList));
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    /**
     * Securities fetched by id are moved into a watch list only when that list's pending set
     * contains the whole result; a partial match leaves the pending set untouched. Every returned
     * security also goes into the cache if absent, so the index can find it.
     */
    private void processSecurityArray(SecurityArrayResponse response)
    {
        if (response.getResult() == null || response.getResult().isEmpty())
        {
            Logger.printToLog("SecurityArrayResponse result is null or empty!");
            return;
        }

        if (mWatchLists != null)
        {
            for (int i=0; i<mWatchLists.size(); i++)
            {
                WatchList list = mWatchLists.valueAt(i);
                if (list.getSecuritiesToAdd().containsAll(response.getResult()))
                {
                    list.getSecuritiesToAdd().removeAll(response.getResult());
                    list.getSecurityList().addAll(response.getResult());
                    invalidateSecurityIndex();
                    WatchListResponse eventResponse = new WatchListResponse(list, ResponseType.ADD_SYMBOL_TO_WATCHLIST);
                    processWatchListResponse(eventResponse, true);
                }
            }
        }
        for (WatchListSecurity wl : response.getResult())
        {
            if (!securityCache.getSecurityList().contains(wl))
            {
                securityCache.getSecurityList().add(wl);
                invalidateSecurityIndex();
            }
        }
    }

    /**
     * Stream events carry no operation type: a deleted flag means removal, and otherwise the id
     * being known already makes it a rename, else an add.
     */
    private void processWatchListUpdate(WatchListStreamedEntity result)
    {
        if (result.isDeleted())
        {
            // The id string is parsed as a long, so a non-numeric id throws here.
            LongResponse response = new LongResponse(Long.parseLong(result.getId()), ResponseType.DELETE_WATCHLIST);
            processDeleteWatchList(response);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
        else if (result.getId() != null)
        {
            WatchList existing = getWatchListById(Long.valueOf(result.getId()));
            WatchList list = new WatchList(result);
            WatchListResponse response = new WatchListResponse(list, existing != null ? ResponseType.RENAME_WATCHLIST : ResponseType.ADD_WATCHLIST);
            processWatchListResponse(response, true);
        }
    }

    /**
     * Added securities already in the index join the list at once; unknown ones wait in its
     * pending set until processSecurityArray receives them.
     */
    private void processWatchListContentUpdate(WatchListContentStreamedEntity response)
    {
        WatchList watchList = getWatchListById(Long.valueOf(response.getKey()));
        Logger.printToLog("WatchlistContent " + watchList + " update: " + response);
        if (watchList != null)
        {
            if (!response.getAddedSecurities().isEmpty())
            {
                for (Security security : response.getAddedSecurities())
                {
                    WatchListSecurity secWL = getSecurityIndex().get(security.getId());
                    if (secWL != null)
                    {
                        if (!watchList.getSecurityList().contains(secWL))
                        {
                            watchList.getSecurityList().add(secWL);
                        }
                    }
                    else
                    {
                        watchList.getSecuritiesToAdd().add(security);
                    }
                }
                if (!watchList.getSecuritiesToAdd().isEmpty())
                {
                    // The request covers the whole pending set, including items still waiting from
                    // earlier updates.
                    EquityRequestInfo req = new EquityRequestInfo(watchList.getSecuritiesToAdd());
                    requestForSecurities(req);//the response is processed later in processSecurityArray
                }

                // Broadcasts only when some added securities were placed directly. Example: 3
                // added with 1 unknown and nothing pending before gives 3 > 1 and a broadcast; 3
                // unknown gives 3 > 3 false, so the broadcast waits for the security reply.
                if (response.getAddedSecurities().size() > watchList.getSecuritiesToAdd().size())
                {
                    Logger.printToLog("add available securities: " + response.getAddedSecurities());
                    WatchListResponse watchListResponse = new WatchListResponse(watchList, ResponseType.ADD_SYMBOL_TO_WATCHLIST);
                    processWatchListResponse(watchListResponse, true);
                }
            }
            if (!response.getRemovedSecurities().isEmpty())
            {
                // Removal depends on equals between the streamed securities and the list entries.
                watchList.getSecurityList().removeAll(response.getRemovedSecurities());
                Logger.printToLog("remove securities: " + response.getRemovedSecurities());
                WatchListResponse watchListResponse = new WatchListResponse(watchList, ResponseType.DELETE_SYMBOL_FROM_WATCHLIST);
                processWatchListResponse(watchListResponse, true);
            }
        }
        else
        {
            Logger.printToLog("WatchlistContent received for absent watchlist: " + response.getKey());
        }
    }

    /**
     * Returns true only when it sent the watch list request. The empty map set first stops repeat
     * requests and lets processGetWatchLists accept the reply; without a user id nothing is sent.
     */
    public boolean request()
    {
        if (mWatchLists == null && sessionData.getUserId() != null)
        {
            mWatchLists = new LongSparseArray<>();

            WatchListMessage watchListMessage = new WatchListMessage(new UserOperation(sessionData
                    .getTicket(), sessionData.getWebApiToken(), sessionData.getUserId().intValue()));

            DataManager.getInstance().sendMessage(watchListMessage);
            return true;
        }
        return false;
    }

    private List<WatchList> getWatchLists()
    {
        return CollectionUtil.asList(mWatchLists);
    }

    /**
     * If the chosen id is gone, the default list becomes current in memory only; the saved id is
     * not changed.
     */
    private WatchList getCurrentWatchList()
    {
        WatchList currentWatchList = getWatchListById(currentWatchListID);
        if (currentWatchList == null)
        {
            currentWatchList = getDefaultWatchList();
            currentWatchListID = currentWatchList != null ? Long.valueOf(currentWatchList.getId()) : null;
        }
        return currentWatchList != null ? new WatchList(currentWatchList) : null;
    }

    @Override
    public WatchList getWatchListById(Long id)
    {
        if (mWatchLists != null && id != null)
        {
            return mWatchLists.get(id);
        }
        return null;
    }

    /**
     * Prefers the id saved in user defaults and falls back to the list with the smallest id, since
     * valueAt(0) is the lowest key.
     */
    private WatchList getDefaultWatchList()
    {
        WatchList defWatchList = null, reserveDefWatchList = null;
        if (mWatchLists != null && mWatchLists.size() > 0)
        {
            reserveDefWatchList = mWatchLists.valueAt(0);
            defWatchList = getWatchListById(AccountInfoStoreManager.getUserDefaultsEx().getCurrentWatchListId().longValue());
        }
        return defWatchList != null ? defWatchList : reserveDefWatchList;
    }

    /**
     * A null request only logs; otherwise one GetSecurityByIdMessage carries both equities and
     * options, and its reply comes back as GET_SECURITY_BY_ID.
     */
    private void requestForSecurities(EquityRequestInfo req)
    {
        if (req != null)
        {
            if (!req.getEquities().isEmpty())
            {
                Logger.printToLog("requesting equities: " + req.getEquities());
            }
            if (!req.getOptions().isEmpty())
            {
                Logger.printToLog("requesting options: " + req.getOptions());
            }

            GetSecurityByIdMessage securityByIdMessage = new GetSecurityByIdMessage(new SecurityListOperation(sessionData
                    .getTicket(), sessionData.getWebApiToken(), req));
            DataManager.getInstance().sendMessage(securityByIdMessage);
        }
        else
        {
            Logger.printToLog("no securities to request for");
        }
    }

    private EquityRequestInfo extractMissingSecurityIDs(Collection<? extends Security> collection)
    {
        List<Security> securities = new ArrayList<>();
        LongSparseArray<WatchListSecurity> index = getSecurityIndex();
        for (Security s : collection)
        {
            if (index.get(s.getId()) == null)
            {
                Logger.printToLog("missing: " + s);
                securities.add(s);
            }
        }
        return securities.isEmpty() ? null : new EquityRequestInfo(securities);
    }

    /**
     * Watch lists are indexed before the cache, so when an id appears in both, the watch list
     * instance is the one indexed.
     */
    private void updateSecurityIndex()
    {
        if (mWatchLists != null)
        {
            for (int i=0; i<mWatchLists.size(); i++)
            {
                WatchList watchList = mWatchLists.valueAt(i);
                updateSecurityIndexFor(watchList, true);
            }
        }
        updateSecurityIndexFor(securityCache, true);
    }

    /**
     * Only ids not yet in the index are touched, so the first list holding an id supplies the
     * indexed object; both callers pass true.
     */
    private void updateSecurityIndexFor(WatchList watchList, boolean add)
    {
        Logger.printToLog("WDM", "updateSecurityIndexFor(): watchList=" + watchList);
        for (WatchListSecurity securityWatchList : watchList.getSecurityList())
        {
            WatchListSecurity alreadyExists = securityIndex.get(securityWatchList.getId());
            if (alreadyExists == null)
            {
                if (add)
                {
                    securityIndex.put(securityWatchList.getId(), securityWatchList);
                }
                else
                {
                    securityIndex.remove(securityWatchList.getId());
                }
            }
        }
    }

    private void invalidateSecurityIndex()
    {
        securityIndex = null;
    }

    /**
     * Search results already in the selected watch list are marked as not new; processEvent then
     * falls through, so the results also enter the cache.
     */
    private void checkSymbolsPresence(final Response response)
    {
        List<WatchListSecurity> list = ((SecurityArrayResponse) response).getResult();
        WatchList selectedWatchList = getWatchListById(currentWatchListID);
        if (selectedWatchList != null)
        {
            List<WatchListSecurity> watchListSecurities = selectedWatchList.getSecurityList();
            for (Security security : list)
            {
                if (watchListSecurities.contains(security))
                {
                    security.setNew(false);
                }
            }
        }
    }


    private void log(String text)
    {
    }

    /**
     * Turns watch list securities into a set of Security for the base resubscription logic;
     * entries equal by equals collapse to one.
     */
    private class WatchlistSecurityQuoteReSubscriptionManager extends QuoteReSubscriptionManager<WatchListSecurity>
    {
        WatchlistSecurityQuoteReSubscriptionManager(QuoteSubscriber<Security> listener)
        {
            super(listener);
        }

        @Override
        public Set<Security> extractSecurities(Collection<WatchListSecurity> securities)
        {
            Set<Security> set = new HashSet<>();
            for (WatchListSecurity w : securities)
            {
                set.add(w);
            }
            return set;
        }
    }
}
