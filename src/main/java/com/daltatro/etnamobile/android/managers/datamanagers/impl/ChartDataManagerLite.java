/*
 * Caches chart candle lists per symbol, period and interval in two maps: one for open-ended charts
 * and one for day charts bounded by a start and end time. A request sends a ChartDataMessage only
 * the first time a slot is seen, leaving an empty ChartInfo placeholder; later requests for that
 * slot immediately broadcast the cached list instead. processEvent fills placeholders from
 * VIEW_CHART responses, merges streamed completed candles into both maps, and on exchange state
 * changes starts or stops a timer that clears the day charts. Option day charts use the underlying
 * security, which may first have to be fetched by id. Public entry points and the timer's clear
 * step lock on the instance.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.entities.ChartData;
import com.daltatro.etnamobile.android.entities.ChartInfo;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ChartInterval;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequest;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequestExt;
import com.daltatro.etnamobile.android.entities.operations.EquityRequestInfo;
import com.daltatro.etnamobile.android.entities.operations.SecurityListOperation;
import com.daltatro.etnamobile.android.entities.responses.ChartDataResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.SecurityArrayResponse;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.ChartDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.managers.datamanagers.WatchlistData;
import com.daltatro.etnamobile.android.messaging.messages.rest.ChartDataMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetSecurityByIdMessage;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Layer for chart data providers. Manages caching too.
 */
public class ChartDataManagerLite implements ChartDataManager {

    /**
     * Timer task refresh rate.
     */
    private static final int REFRESH_RATE = 5 * 60 * 1000;

    /**
     * Timer task refresh delay.
     */
    private static final int REFRESH_DELAY = 5 * 60 * 1000;

    /**
     * Chart period for most equities.
     */
    private static final int chartPeriod = Constant.WL_CHART_PERIOD;

    /**
     * Chart period for futures and Fx contracts.
     */
    private static final int chartPeriodFxFuture = Constant.WL_CHART_PERIOD_FX_FUTURE;

    /**
     * Chart interval for most equities.
     */
    private static final int chartInterval = Constant.WL_CHART_INTERVAL;

    /**
     * Custom chart interval for futures and Fx contracts.
     */
    private static final int chartIntervalCustom = Constant.WL_CHART_INTERVAL_CUSTOM;

    /**
     * Holds all the data.
     */
    private Map<String, Map<Integer, Map<Integer, ChartInfo>>> data;

    /**
     * Holds all the data for daily charts.
     */
    private Map<String, Map<Integer, Map<Integer, ChartInfo>>> dayCharts;

    /**
     * Start of the current day (UTC), in milliseconds.
     */
    private long startDayMillis;

    /**
     * Holds the currently requested stock exchange state.
     */
    private ExchangeState currentExchangeState;

    /**
     * Whether it is allowed to poll Watchlist charts or not.
     */
    private boolean chartsPollingEnabled;

    /**
     * List of requested timer tasks.
     */
    private List<TimerTask> refreshTimerTasks;

    /**
     * {@link Timer} for scheduling timer task executions.
     */
    private Timer refreshTimer;

    /**
     * Session ticket and Web API token.
     */
    private SessionData sessionData;

    /**
     * Watchlist data.
     */
    private WatchlistData watchlistData;

    /**
     * Underlying symbols whose day charts wait for the parent security.
     */
    private Set<String> pendingCharts;

    /**
     * Starts with empty caches and an undefined exchange state, so day charts use the non-custom
     * interval for equities until an exchange state arrives; polling is fixed here from the
     * configurator.
     */
    public ChartDataManagerLite(SessionData sessionData,
                                WatchlistData watchlistData,
                                ApplicationConfigurator applicationConfig) {
        this.sessionData = sessionData;
        this.watchlistData = watchlistData;
        data = new HashMap<>();
        dayCharts = new HashMap<>();
        // Get the day start; recomputed on each day chart request.
        startDayMillis = getStartDayMillis();
        // Undefined is not opened, so getChartInterval falls through to the per-type rules.
        currentExchangeState = ExchangeState.undefined;
        chartsPollingEnabled = applicationConfig.isEnableDayChartPolling();
        pendingCharts = new HashSet<>();
    }

    private Calendar getCalendar() {
        // A fresh UTC calendar holding the current time on each call.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Milliseconds are left as they were when the Calendar was created.
     */
    private long getStartDayMillis() {
        Calendar cal = getCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // At 14:25:37.412 UTC this returns 00:00:00.412 of the same UTC day, because only hour,
        // minute and second were zeroed.
        return cal.getTimeInMillis();
    }

    @Override
    public void initResources(final Context context) {
        // nothing to do here
    }

    @Override
    public synchronized void clearData() {
        // Timers go first, so a tick cannot clear day charts while these maps are being emptied;
        // every later request then sends a new fetch because no placeholders remain.
        cancelTimers();
        data.clear();
        dayCharts.clear();
        pendingCharts.clear();
    }

    @Override
    public synchronized void processEvent(Response responseIn) {
        // Response types not listed here are ignored.
        switch (responseIn.getResponseType()) {
            case CANDLE:
                // Streamed completed candle: append it to day and regular charts
                ChartData completedCandle = (ChartData) responseIn.getResult();
                // Partial candles are dropped; only finished ones are stored.
                if (!completedCandle.isCompleted())
                    break;
                // The key carries the symbol before its first '|' and the period after its last
                // ':'.
                String streamedSymbolName = getStreamedSymbolName(completedCandle.Key);
                WatchListSecurity security = watchlistData.tryFindSecurityBySignature(streamedSymbolName);
                Integer streamedChartPeriod = getStreamedChartPeriod(completedCandle.Key).getPeriodValue();
                log("CANDLE: security=" + security + ", streamedChartPeriod=" + streamedChartPeriod);
                // Non-null start and end route the candle into dayCharts; the two values do not
                // filter it, they only choose the map and build the broadcast message.
                notifyCandleAdded(completedCandle, security, streamedChartPeriod, startDayMillis, getCalendar().getTimeInMillis());
                // Null start and end route the same candle into the open-ended data map.
                notifyCandleAdded(completedCandle, security, streamedChartPeriod, null, null);
                break;

            case VIEW_CHART:
                // Response to a direct chart data request
                ChartDataResponse chartDataResponse = ((ChartDataResponse) responseIn);
                // The original request is recovered from the response's message, so the data lands
                // in the same slot that requestChart created.
                ChartDataRequest originalRequest = (ChartDataRequest) ((ChartDataMessage) chartDataResponse.getMessage()).getData();

                // If the security id is not in the watchlist index, getChartInfo returns null and
                // the response is discarded.
                Security security2 = (Security) watchlistData.getSecurityIndex().get(originalRequest.getSecurityId().longValue());
                Integer chartPeriod = originalRequest.getPeriod();
                Integer chartInterval = originalRequest.getInterval();
                // Only day chart requests use the extended type, so their responses return to
                // dayCharts and all others go to data.
                Long startDate = (originalRequest instanceof ChartDataRequestExt) ?
                        ((ChartDataRequestExt) originalRequest).getStart() : null;
                Long endDate = (originalRequest instanceof ChartDataRequestExt) ?
                        ((ChartDataRequestExt) originalRequest).getEnd() : null;
                log("VIEW_CHART: security=" + security2 + ", chartPeriod=" + chartPeriod + ", chartInterval=" + chartInterval + ", start=" + startDate + ", end=" + endDate);
                ChartInfo chartInfo = getChartInfo(security2, chartPeriod, chartInterval, startDate, endDate);
                // A null result means the slot is gone, for example after
                // invalidateWatchlistCharts cleared dayCharts while the fetch was in flight.
                if (chartInfo != null)
                    chartInfo.updateAllPoints(chartDataResponse.getResult());
                break;

            case CURRENT_EXCHANGE_STATE_CHANGED:
                currentExchangeState = (ExchangeState) responseIn.getResult();
                log("CURRENT_EXCHANGE_STATE_CHANGED: currentExchangeState=" + currentExchangeState);
                // Polling and day chart invalidation depend on this state, and getChartInterval
                // reads it for later day chart requests.
                updateRequestedWatchlistCharts();
                break;

            case GET_SECURITY_BY_ID:
                SecurityArrayResponse securityArrayResponse = (SecurityArrayResponse) responseIn;
                for (WatchListSecurity s : (List<WatchListSecurity>) (List) securityArrayResponse.getResult()) {
                    // remove returns true only for a symbol still pending, so a parent arriving
                    // twice triggers only one day chart request.
                    if (pendingCharts.remove(s.getSymbol())) {
                        // The arriving security is the underlying, so this requests the day chart
                        // that the waiting option will display.
                        requestDayChart(s);
                        log("GET_SECURITY_BY_ID: parent arrived, requesting pending chart for " + s.getSymbol());
                    }
                }
                break;
        }
    }

    private String getStreamedSymbolName(String key) {
        // '|' is escaped because split takes a regex; a key without '|' returns the whole key.
        String[] split = key.split("\\|");
        return split[0];
    }

    private ChartPeriod getStreamedChartPeriod(String key) {
        String[] split = key.split(":");
        // The last ':'-separated part is prefixed with ':' again, matching the form the period
        // lookup expects.
        return ChartPeriod.getByStreamerString(
                ":" + split[split.length - 1]);
    }

    /**
     * Returns true only when the list's last point has the same time as the new one, replacing it
     * in place. An updated candle for an existing bar therefore does not add a duplicate; an empty
     * list or a different time returns false.
     */
    private boolean updateLastPoint(ChartInfo ds, ChartData newPoint) {
        if (ds.getDataList().isEmpty()) {
            return false;
        }
        int index = ds.getDataList().size() - 1;
        boolean isLastPoint = ds.getDataList().get(index).getTime().equals(newPoint.getTime());
        if (isLastPoint)
            ds.getDataList().set(index, newPoint);
        return isLastPoint;
    }

    private void addChartPoint(ChartInfo ds, ChartData newPoint) {
        ds.addNewPoint(newPoint);
    }

    /**
     * Futures and Fx contracts use their own period; every other type uses the default.
     */
    private int getChartPeriod(EtnaSecurityType securityType) {
        switch (securityType) {
            case Future:
            case ForeignExchangeContract:
                return chartPeriodFxFuture;
            default:
                return chartPeriod;
        }
    }

    /**
     * Chart interval for day charts; the custom one while the exchange is open.
     *
     * @param securityType security type
     * @return chart interval
     */
    private int getChartInterval(EtnaSecurityType securityType) {
        // While the exchange is open, every security type gets the custom interval.
        if (ExchangeState.opened.equals(currentExchangeState))
            return chartIntervalCustom;
        switch (securityType) {
            case Future:
            case ForeignExchangeContract:
                return chartIntervalCustom;
            default:
                return chartInterval;
        }
    }

    /**
     * Merges one candle into every interval cached under the symbol and period, in the map chosen
     * by start and end. Only appended points are broadcast as CANDLE_ADDED; a replaced last point
     * is stored silently. A null security or a missing period stops early.
     */
    private void notifyCandleAdded(ChartData chartPoint,
                                   Security security,
                                   Integer chartPeriod,
                                   Long start,
                                   Long end) {
        log("notifyCandleAdded: security=" + security + ", chartPeriod=" + chartPeriod + ", start=" + start + ", end=" + end);
        if (security == null)
            return;
        // The lookup creates an empty period map as a side effect, so the loop may have no
        // entries.
        Map<Integer, ChartInfo> m = getMapBySecurityAndChartPeriod(security.getSymbol(), chartPeriod, start, end);
        if (m == null)
            return;
        for (Map.Entry<Integer, ChartInfo> e : m.entrySet()) {
            Integer chartInterval = e.getKey();
            ChartInfo chartInfo = e.getValue();
            if (updateLastPoint(chartInfo, chartPoint))
                continue;
            // The same candle is appended to each interval under this period, whatever the
            // interval.
            addChartPoint(chartInfo, chartPoint);
            try {
                // A NullPointerException while building or sending is logged, so the remaining
                // intervals are still processed.
                ChartDataResponse r = new ChartDataResponse(chartInfo.getDataList(), ResponseType.CANDLE_ADDED);
                r.setMessage(prepareMessage(security, chartPeriod, chartInterval, start, end));
                InternalMessagingManagerImpl.getInstance().notifyListeners(r);
            } catch (NullPointerException e2) {
                Logger.printToLog(e2);
            }
        }
    }

    /**
     * Returns null when the security or interval is null or no slot exists; otherwise returns the
     * cached list itself, which may still be an empty placeholder.
     */
    private List<ChartData> getChartData(Security security,
                                         Integer chartPeriod,
                                         Integer chartInterval,
                                         Long start,
                                         Long end) {
        log("getChartData: security=" + security + ", chartPeriod=" + chartPeriod + ", chartInterval=" + chartInterval + ", start=" + start + ", end=" + end);
        ChartInfo chartInfo = getChartInfo(security, chartPeriod, chartInterval, start, end);
        if (chartInfo == null)
            return null;
        return chartInfo.getDataList();
    }

    /**
     * Null security or interval gives null; otherwise the lookup creates missing outer maps but
     * never a ChartInfo.
     */
    private ChartInfo getChartInfo(Security security,
                                   Integer chartPeriod,
                                   Integer chartInterval,
                                   Long start,
                                   Long end) {
        log("getChartInfo: security=" + security + ", chartPeriod=" + chartPeriod + ", chartInterval=" + chartInterval + ", start=" + start + ", end=" + end);
        if (security == null || chartInterval == null)
            return null;
        Map<Integer, ChartInfo> m = getMapBySecurityAndChartPeriod(security.getSymbol(), chartPeriod, start, end);
        if (m == null)
            return null;
        return m.get(chartInterval);
    }

    /**
     * Null period or symbol gives null; missing levels are created empty, so even plain lookups
     * add entries to the cache.
     */
    private Map<Integer, ChartInfo> getMapBySecurityAndChartPeriod(String security,
                                                                   Integer chartPeriod,
                                                                   Long start,
                                                                   Long end) {
        log("getMapBySecurityAndChartPeriod: security=" + security + ", chartPeriod=" + chartPeriod + ", start=" + start + ", end=" + end);
        Map<Integer, Map<Integer, ChartInfo>> m = getMapBySecurity(security, start, end);
        if (m == null
                || chartPeriod == null)
            return null;
        if (!m.containsKey(chartPeriod)) {
            m.put(chartPeriod, new HashMap<Integer, ChartInfo>());
        }
        return m.get(chartPeriod);
    }

    private Map<Integer, Map<Integer, ChartInfo>> getMapBySecurity(String security,
                                                                   Long start,
                                                                   Long end) {
        log("getMapBySecurity: security=" + security + ", start=" + start + ", end=" + end);
        if (security == null)
            return null;
        Map<String, Map<Integer, Map<Integer, ChartInfo>>> m = getMap(start, end);
        if (!m.containsKey(security)) {
            m.put(security, new HashMap<Integer, Map<Integer, ChartInfo>>());
        }
        return m.get(security);
    }

    /**
     * Determines which map to return.
     *
     * @param start when the requested data should start
     * @param end   when the requested data end
     * @return day chart data map if both are not null, {@link #data} instance otherwise
     */
    private Map<String, Map<Integer, Map<Integer, ChartInfo>>> getMap(Long start,
                                                                      Long end) {
        log("getMap: start=" + start + ", end=" + end);
        // Both bounds must be present; one null bound sends the lookup to data.
        return (start != null && end != null) ?
                dayCharts : data;
    }

    @Override
    public synchronized void request(Security security, ChartPeriod chartPeriod, ChartInterval chartInterval) {
        log("request: security=" + security + ", chartPeriod=" + chartPeriod + ", chartInterval=" + chartInterval);
        // Any null argument ends the call without a request or broadcast.
        if (security == null ||
                chartPeriod == null ||
                chartInterval == null)
            return;
        // The enums are converted to their numeric values; null bounds make this an open-ended
        // chart stored in data.
        request(security, chartPeriod.getPeriodValue(), chartInterval.getCode(), null, null);
    }

    @Override
    public synchronized void request(Security security, Integer chartPeriod, Integer chartInterval) {
        log("request: security=" + security + ", chartPeriod=" + chartPeriod + ", chartInterval=" + chartInterval);
        // No null checks here; null bounds select the open-ended data map.
        request(security, chartPeriod, chartInterval, null, null);
    }

    @Override
    public synchronized void requestDayChart(WatchListSecurity watchListSecurity) {
        log("requestDayChart: security=" + watchListSecurity);
        // Null input is ignored.
        if (watchListSecurity == null)
            return;
        EtnaSecurityType st = watchListSecurity.getSecurityType();
        Security security4Chart = watchListSecurity;
        // handle day charts for Options
        if (EtnaSecurityType.Option.equals(st)) {
            Security parent = watchlistData.getUnderlyingSecurityIfAny(watchListSecurity);
            log("requestDayChart for option, parent = " + parent);
            // Getting the option itself back means the underlying is not known yet, so it is
            // fetched by id and this call ends without a chart.
            if (parent == watchListSecurity) {
                // add returns false when the symbol is already pending, so repeated calls send
                // only one fetch; the GET_SECURITY_BY_ID case resumes the request.
                if (pendingCharts.add(watchListSecurity.getUnderlyingSecuritySymbol())) {
                    log("requestDayChart: request parent");
                    DataManager.getInstance().sendMessage(new GetSecurityByIdMessage(
                            new SecurityListOperation(
                                    sessionData.getTicket(),
                                    sessionData.getWebApiToken(),
                                    new EquityRequestInfo(
                                            Arrays.asList(new Security(watchListSecurity.getParentId(), watchListSecurity.getUnderlyingSecuritySymbol()))))));
                }
                return;
            }
            // Period and interval below still come from the option's type st, not from the
            // parent's type.
            security4Chart = parent;
        }
        // The day start is refreshed on each call, so the CANDLE case then routes into the slot
        // for the current day; the end is now.
        startDayMillis = getStartDayMillis();
        request(security4Chart, getChartPeriod(st), getChartInterval(st), startDayMillis, getCalendar().getTimeInMillis());
    }

    /**
     * A first request sends a fetch and broadcasts nothing now, because the VIEW_CHART response
     * will fill the slot. A repeated request broadcasts the cached list at once as VIEW_CHART,
     * which is still empty while a fetch is in flight.
     */
    private void request(Security security,
                         Integer chartPeriod,
                         Integer chartInterval,
                         Long start,
                         Long end) {
        log("request: security=" + security + ", chartPeriod=" + chartPeriod + ", chartInterval=" + chartInterval + ", start=" + start + ", end=" + end);
        if (!requestChart(security, chartPeriod, chartInterval, start, end)) {
            try {
                // A NullPointerException while building or sending the broadcast is only logged.
                ChartDataResponse r = new ChartDataResponse(getChartData(security, chartPeriod, chartInterval, start, end), ResponseType.VIEW_CHART);
                r.setMessage(prepareMessage(security, chartPeriod, chartInterval, start, end));
                InternalMessagingManagerImpl.getInstance().notifyListeners(r);
            } catch (NullPointerException e2) {
                Logger.printToLog(e2);
            }
        }
    }

    /**
     * Request chart using given parameters.
     *
     * @param security      which security charts to request
     * @param chartPeriod   chart period
     * @param chartInterval chart interval
     * @param start         when the requested data should start
     * @param end           when the requested data end
     * @return whether operation was enqueued or not
     */
    private boolean requestChart(Security security,
                                 Integer chartPeriod,
                                 Integer chartInterval,
                                 Long start,
                                 Long end) {
        log("requestChart: security=" + security + ", chartPeriod=" + chartPeriod + ", chartInterval=" + chartInterval + ", start=" + start + ", end=" + end);
        // False here also leads the caller to broadcast whatever getChartData returns.
        if (security == null || chartInterval == null) {
            return false;
        }
        Map<Integer, ChartInfo> m = getMapBySecurityAndChartPeriod(security.getSymbol(), chartPeriod, start, end);
        if (m == null)
            return false;
        // The placeholder is stored before sending, so a second request for the same slot before
        // the response arrives does not send again.
        if (!m.containsKey(chartInterval)) {
            m.put(chartInterval, new ChartInfo(new ArrayList<ChartData>()));
            DataManager.getInstance().sendMessage(prepareMessage(security, chartPeriod, chartInterval, start, end));
            return true;
        }
        return false;
    }

    private ChartDataMessage prepareMessage(Security security,
                                            Integer chartPeriod,
                                            Integer chartInterval,
                                            Long start,
                                            Long end) {
        // Both bounds present selects the extended request carrying start and end; otherwise the
        // plain request is built.
        final boolean custom = start != null && end != null;
        log("prepareMessage: security=" + security + ", chartPeriod=" + chartPeriod + ", chartInterval=" + chartInterval + ", custom=" + custom);
        return new ChartDataMessage(
                custom ?
                        new ChartDataRequestExt(sessionData.getTicket(), sessionData.getWebApiToken(), security, chartPeriod, chartInterval, start, end) :
                        new ChartDataRequest(sessionData.getTicket(), sessionData.getWebApiToken(), security, chartPeriod, chartInterval));
    }

    private void invalidateWatchlistCharts() {
        // The lock covers only the clear, so listeners are notified outside it; the timer thread
        // runs this too.
        synchronized (this) {
            log("invalidateWatchlistCharts: dayCharts=" + dayCharts);
            // Cleared slots make the next day chart request fetch fresh data.
            dayCharts.clear();
        }
        InternalMessagingManagerImpl.getInstance().notifyListeners(
                new Response<Integer>(0, ResponseType.INVALIDATE_DAY_CHART));
    }

    /**
     * Called when stock exchange state changes.
     */
    private void updateRequestedWatchlistCharts() {
        log("updateRequestedWatchlistCharts: polling enabled = " + chartsPollingEnabled);
        // With polling disabled, exchange state changes neither start timers nor invalidate
        // charts.
        if (!chartsPollingEnabled)
            return;
        // An open exchange starts periodic refresh; any other state stops it.
        if (ExchangeState.opened.equals(currentExchangeState)) {
            initTimers();
        } else {
            cancelTimers();
        }
        // Runs in both branches, so every state change drops the cached day charts once.
        invalidateWatchlistCharts();
    }

    /**
     * Starts timers.
     */
    private void initTimers() {
        // Reuses the existing timer and task list, creating just one task that clears the day
        // charts. If that task is already scheduled, Timer.schedule throws IllegalStateException
        // and the empty catch ignores it, so the running schedule continues.
        log("initTimers");
        if (refreshTimer == null)
            refreshTimer = new Timer();
        if (refreshTimerTasks == null)
            refreshTimerTasks = new ArrayList<>();
        if (refreshTimerTasks.isEmpty())
            refreshTimerTasks.add(new TimerTask() {
                @Override
                public void run() {
                    log("TimerTask:run");
                    invalidateWatchlistCharts();
                }
            });
        final int delay = REFRESH_DELAY;
        final int period = REFRESH_RATE;
        // Each task's first run is offset by i times period divided by task count. With one task:
        // first run after 300000 ms, then every 300000 ms.
        for (int i = 0; i < refreshTimerTasks.size(); i++) {
            TimerTask task = refreshTimerTasks.get(i);
            try {
                // Spacing different tasks (if any)
                refreshTimer.schedule(task,
                        delay + i * period / refreshTimerTasks.size(),
                        period);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stops timers.
     */
    private void cancelTimers() {
        // Cancelled TimerTask and Timer objects cannot be scheduled again, so the timer is nulled
        // and the list emptied for initTimers to build new ones.
        log("cancelTimers");
        // Nothing to stop if timers were never started.
        if (refreshTimerTasks == null)
            return;
        for (TimerTask tt : refreshTimerTasks) {
            tt.cancel();
        }
        if (refreshTimer != null)
            refreshTimer.cancel();
        refreshTimer = null;
        refreshTimerTasks.clear();
    }

    private void log(String message) {
        // The fixed prefix tags these lines in the shared log.
        Logger.printToLog("CHARTS DM: " + message);
    }
}
