/*
 * Shows a candle chart with volume bars for one security taken from the hosting activity's intent,
 * and keeps its newest candle current from a streamed candle feed. After onActivityCreated builds
 * the view holder and the chart, onRequestDataAsync asks for positions, watchlists and settings;
 * the GET_WATCHLISTS reply calls sendData, which requests history for the stored time frame, and
 * the matching VIEW_CHART reply fills the series and then subscribes to candles. Each reply is
 * checked against the current security and time frame, so replies for an earlier choice are
 * dropped. mStockSeries and mVolumeSeries grow together, so a candle and its volume bar share an
 * index. The one chartTimeFrameContainer instance is read by the label providers and the details
 * listener and is saved to user defaults on detach.
 */
package com.daltatro.etnamobile.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.CandleInfoLabelProvider;
import com.daltatro.etnamobile.android.ChartTimeFrameContainer;
import com.daltatro.etnamobile.android.PriceLabelProvider;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.SmartLabelFormatProvider;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.entities.ChartData;
import com.daltatro.etnamobile.android.entities.Leg;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ChartInterval;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;
import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequest;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequestExt;
import com.daltatro.etnamobile.android.entities.picker.ChartTimeFramePicker;
import com.daltatro.etnamobile.android.entities.responses.ChartDataResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.TutorialManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.ChartDataMessage;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.utils.DateUtil;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.NumberFormatter;
import com.daltatro.etnamobile.android.utils.StyleUtil;
import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseViewType;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.solnera.StockChartView;
import org.solnera.core.Area;
import org.solnera.core.Axis;
import org.solnera.core.AxisRange;
import org.solnera.core.PositionLine;
import org.solnera.core.StockViewType;
import org.solnera.core.provider.ILabelFormatProvider;
import org.solnera.points.BarPoint;
import org.solnera.points.StockPoint;
import org.solnera.series.BarSeries;
import org.solnera.series.StockSeries;
import org.solnera.utils.GridPainter;

/**
 * Chart Fragment
 */
public class ChartFragment extends BaseDataFragment {

    /**
     * View references built in onActivityCreated; every method that touches vh needs that to have
     * run first.
     */
    private ScreenViewHolder vh;

    /**
     * Filled only by a USER_SETTINGS_UPDATE_INTERNAL reply; while it is null, the trade button
     * under the crosshair does nothing.
     */
    protected UserSettings userSettings;

    /**
     * Portrait orientation gives PORTRAIT; landscape starts as LANDSCAPE_BIG, and the resize
     * checkbox then switches between the big and small landscape layouts.
     */
    private enum State {PORTRAIT, LANDSCAPE_SMALL, LANDSCAPE_BIG}

    private State state;
    /**
     * Taken from the intent's "selectedSecurity" extra and replaced by its underlying security, if
     * it has one; it stays null without the extra, and then the name labels are empty and every
     * chart and candle reply is rejected.
     */
    private Security security;
    /**
     * Latest position for the security; it is reset to null on GET_POSITIONS and set again only by
     * a POSITION_UPDATE for this same security.
     */
    private Position position;

    /**
     * The same object is handed to the label providers and the details listener in initChart;
     * sendData calls update on it instead of reassigning the field, so they keep reading this one
     * instance.
     */
    private ChartTimeFrameContainer chartTimeFrameContainer;

    /**
     * Filled in step with mVolumeSeries: each candle adds one point to each series, so indices
     * match, and the details listener relies on that to read a candle's volume.
     */
    private StockSeries mStockSeries = new StockSeries();
    private BarSeries mVolumeSeries = new BarSeries();

    private SmartLabelFormatProvider bottomLabelProvider;
    /**
     * Formats the price on the position line with the precision of the security's quote.
     */
    private GridPainter.IGridLabelsProvider positionLabelFormatProvider;

    /**
     * One shared listener for the trade button; its price is replaced each time AIM details are
     * drawn.
     */
    private TradeFromChartListener tradeFromChartListener = new TradeFromChartListener();

    /**
     * Key of the active candle subscription, or null when onSubscribeToQuotesAsync did not
     * subscribe; onUnsubscribeFromQuotesAsync uses it.
     */
    private String subscription;

    /**
     * Outline width for the candles and the position line, read from a dimension resource.
     */
    private float lineThickness;

    /**
     * One-shot 5000 ms timer whose tick interval equals its length, so only onFinish matters; the
     * details listener restarts it on every draw, so details close 5 seconds after the last one.
     */
    private CountDownTimer showDetailsTimer = new CountDownTimer(1000 * 5, 1000 * 5) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            dismissDetails();
        }
    };

    private ApplicationConfigurator configurator;
    /**
     * Passes BaseDataFragment the response types this fragment handles in onMessageOk and
     * onMessageError.
     */
    public ChartFragment() {
        super(Arrays.asList(ResponseType.VIEW_CHART, ResponseType.CANDLE,
                ResponseType.POSITION_UPDATE, ResponseType.GET_POSITIONS,
                ResponseType.GET_WATCHLISTS, ResponseType.USER_SETTINGS_UPDATE_INTERNAL));
        configurator = DataManager.getInstance().getApplicationConfigurator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the view to the container itself.
        return inflater.inflate(R.layout.chart_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any tutorial showcase still on screen when the fragment returns.
        TutorialManager.getInstance().hideShowCase();
        if (bottomLabelProvider != null) {
            // The provider is null until initChart has run, so this reset is skipped on the very
            // first resume before the chart exists.
            bottomLabelProvider.resetLastDate();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The view holder and the security are set before super.onActivityCreated is called.
        vh = new ScreenViewHolder(getView());

        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("selectedSecurity")) {
            security = (Security) intent.getSerializableExtra("selectedSecurity");
            // The chart, subscriptions and position lookups all work on the underlying security,
            // not the one passed in.
            security = getUnderlyingSecurityIfAny(security);
        }

        super.onActivityCreated(savedInstanceState);

        vh.chartSecurityName.setText(security != null ? security.getName() : "");
        vh.chartSecurityDescription.setText(security != null ? security.getDescription() : "");

        chartTimeFrameContainer = AccountInfoStoreManager.getUserDefaultsEx().getChartTimeFrameContainer();
        // Selects the button for the stored interval; the group's listener is only attached later
        // in initChartButtons, so this check sends no request, and the first request comes from
        // the GET_WATCHLISTS reply.
        vh.chartPeriodsSelector.check(getButtonByTimeFrame(chartTimeFrameContainer));

        initChart();

        vh.changeChartType.setOnClickListener(new ChartTypeChangeListener());

        // Applies the layout for the current orientation, including the chart height.
        setupState(getResources().getConfiguration());

        vh.showPosition.setOnClickListener(v -> toggleDisplayPosition());
        vh.showVolumeChart.setOnClickListener(v -> toggleVolumeDisplay());

        lineThickness = getResources().getDimension(R.dimen.chart_line_thickness);
        mStockSeries.getAppearance().setOutlineWidth(lineThickness);
    }

    /**
     * Any orientation other than portrait maps to LANDSCAPE_BIG; the small landscape layout is
     * reached only through the resize checkbox.
     */
    protected void setupState(Configuration newConfig) {
        state = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? State.PORTRAIT : State.LANDSCAPE_BIG;
        processState(state);
    }

    /**
     * Shows the chart tutorial over the chart view after data loads; any exception thrown while
     * showing it is caught and ignored, so chart loading carries on.
     */
    private void showTutorial() {
        try {
            TutorialManager.getInstance().showShowcase(getActivity(),
                    TutorialManager.TutorialKey.SHOW_CHART,
                    new ViewTarget(vh.chart, ShowcaseViewType.OVAL),
                    R.string.chartMobile,
                    R.string.chartRotateMessage);
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onMessageError(Response message) {
        // A failed chart request for the current frame clears the series and hides the spinner,
        // which brings up the no-data label; returning true marks the error as handled here, and
        // other types go to the base class.
        switch (message.getResponseType()) {
            case VIEW_CHART:
                if (isAdded() && waitingForChart(message)) {
                    updateChart(Collections.emptyList());
                    showChartProgress(false);
                }
                return true;
            default:
                return super.onMessageError(message);
        }
    }

    @Override
    public void onMessageOk(Response message) {
        super.onMessageOk(message);
        switch (message.getResponseType()) {
            case VIEW_CHART:
                // Only a reply for the current security, period and interval is applied, so a late
                // reply for an earlier selection is ignored. Candle streaming starts only after
                // history has loaded.
                if (isAdded() && waitingForChart(message)) {
                    updateChart(((ChartDataResponse) message).getResult());
                    showChartProgress(false);
                    subscribeToQuotes();
                    showTutorial();
                }
                break;
            case CANDLE:
                // A candle whose time equals the last point's time rewrites that point; any other
                // time is appended, and the view is moved by one step along x to follow the new
                // candle.
                if (isAdded() && waitingForCandle(message)) {
                    ChartData chartData = (ChartData) message.getResult();
                    if (!updateLastPoint(chartData)) {
                        addChartPoint(chartData);
                        vh.chart.move(1f, 0);
                    }
                    vh.chart.invalidate();
                }
                break;
            case GET_POSITIONS:
                // The old position is dropped and the button refreshed; if the account has any
                // positions, the one for this security is requested and arrives later as a
                // POSITION_UPDATE.
                position = null;
                setupDisplayPosition();
                List<Position> positions = (List<Position>) message.getResult();
                if (!positions.isEmpty()) {
                    DataManager.getInstance().getmPositionData().requestPositionFor(security);
                }
                break;
            case POSITION_UPDATE:
                Position updatePosition = (Position) message.getResult();
                // Updates for other securities are ignored; a null security ignores them all.
                if (security != null && updatePosition.getSecurity().equals(security)) {
                    position = updatePosition;
                    setupDisplayPosition();
                }
                break;
            case GET_WATCHLISTS:
                // The watchlists reply is what starts the first chart load, using the stored
                // period and interval.
                sendData(chartTimeFrameContainer.getChartPeriod(), chartTimeFrameContainer.getChartInterval());
                break;
            case USER_SETTINGS_UPDATE_INTERNAL:
                userSettings = (UserSettings) message.getResult();
                break;
        }
    }

    @Override
    protected void onRequestDataAsync() {
        // These three requests drive the rest of the start-up: the position reply sets up the
        // position line, the watchlist reply loads the chart, and the settings reply supplies the
        // trade quantity.
        DataManager.getInstance().getmPositionData().requestPositionFor(security);
        DataManager.getInstance().getmWatchlistData().requestWatchLists();
        DataManager.getInstance().getmSettingsData().requestUserSettings();
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        // Subscribes only for a WatchListSecurity and only when day chart polling is enabled in
        // the application configuration; in every other case the key is cleared.
        if (security != null && security instanceof WatchListSecurity && configurator.isEnableDayChartPolling()) {
            WatchListSecurity data = (WatchListSecurity) security;

            String trailingWildCard = "";
            if (data.getCurrency() != null) {
                trailingWildCard = data.getCurrency();
            }
            // The streamer string is appended to the currency with no separator, and a null
            // currency contributes nothing.
            trailingWildCard += chartTimeFrameContainer.getChartPeriod().getStreamerString();

            // For name ABC, exchange EX, currency USD and a streamer string ":S", the key becomes
            // "ABC|EX|USD:S".
            subscription = TextUtils.join("|", new String[]{
                    data.getName(), data.getExchange(), trailingWildCard});
            DataManager.getInstance().subscribeQuote(SubscribeEntity.Candle, subscription);
        }
        else{
            subscription = null;
        }
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        // Nothing is unsubscribed when the last subscribe call left the key null.
        if (subscription != null) {
            DataManager.getInstance().unsubscribeQuote(SubscribeEntity.Candle, subscription);
        }
    }

    @Override
    public void onDetach() {
        // sendData and showVolume change only the in-memory user defaults; this call writes them
        // to storage when the fragment detaches.
        AccountInfoStoreManager.saveUserDefaults(getContext(), AccountInfoStoreManager.getUserDefaultsEx());
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the layout for the new orientation; after that the bottom label provider is
        // reset for the new display.
        setupState(newConfig);

        if (bottomLabelProvider != null) {
            bottomLabelProvider.resetLastDate();
            bottomLabelProvider.resetDisplay(getActivity());
        }
    }

    /**
     * Adds a candle and its volume bar together, keeping both series the same length with matching
     * indices.
     */
    private void addChartPoint(ChartData chartData) {
        mStockSeries.addPoint(chartData.getOpen().doubleValue(), chartData.getHigh().doubleValue(), chartData.getLow().doubleValue(), chartData.getClose().doubleValue(), chartData.getTime());
        mVolumeSeries.addPoint(0, chartData.getVolume());
    }

    /**
     * Returns true only when the series is non-empty and its last point has the candle's time; for
     * example, with a last point at time 1000, a candle at 1000 overwrites it, and a candle at
     * 2000 returns false so the caller appends it.
     */
    private boolean updateLastPoint(ChartData chartData) {
        boolean update = mStockSeries.getPointCount() > 0 && mStockSeries.getLastPoint().getDate() == chartData.getTime();
        if (update) {
            mStockSeries.getLastPoint().setValues(chartData.getOpen().doubleValue(), chartData.getHigh().doubleValue(), chartData.getLow().doubleValue(), chartData.getClose().doubleValue());
            // Written with the same two values as addChartPoint, so an updated bar matches a newly
            // added one.
            mVolumeSeries.getLastPoint().setValues(new double[]{0, chartData.getVolume()});
        }
        return update;
    }

    /**
     * Returns the text before the first "|": "ABC|EX|USD:S" gives "ABC".
     */
    private String getStreamedSymbolName(String streamKey) {
        String[] parts = streamKey.split("\\|");
        return parts[0];
    }

    /**
     * Takes the text after the last ":" and puts the colon back before looking up the period:
     * "ABC|EX|USD:S" looks up ":S". A key with no colon looks up the whole key with a colon in
     * front. A null result is rejected in waitingForCandle.
     */
    private ChartPeriod getStreamedChartPeriod(String streamKey) {
        String[] parts = streamKey.split(":");
        return ChartPeriod.getByStreamerString(":" + parts[parts.length - 1]);
    }


    /**
     * Replaces the whole chart contents. An empty list leaves both series empty, which
     * showChartProgress then shows as the no-data label.
     */
    private void updateChart(List<ChartData> data) {
        //clear old data
        mStockSeries.getPoints().clear();
        mVolumeSeries.getPoints().clear();

        for (ChartData val : data) {
            addChartPoint(val);
        }

        // Re-applies the current position toggle so the position line is redrawn after the data
        // changes.
        updatePositionShowed();
    }

    /**
     * While loading, only the spinner shows. Once loading ends, either the no-data label or the
     * actions button shows, depending on whether the stock series has any points.
     */
    private void showChartProgress(boolean visible) {
        vh.chartProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        vh.noChartDataText.setVisibility(View.GONE);
        if (!visible) {
            boolean noData = mStockSeries.getPointCount() == 0;
            vh.noChartDataText.setVisibility(noData ? View.VISIBLE : View.GONE);
            vh.chartActions.setVisibility(noData ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Maps the stored interval to its radio button; intervals with no button return -1, which
     * RadioGroup.check treats as clearing the selection.
     */
    private int getButtonByTimeFrame(ChartTimeFrameContainer container) {
        switch (container.getChartInterval()) {
            case OneDay:
                return R.id.changeChartPeriodToOneDay;
            case OneMonth:
                return R.id.changeChartPeriodToOneMonth;
            case OneWeek:
                return R.id.changeChartPeriodToOneWeek;
            case OneYear:
                return R.id.changeChartPeriodToOneYear;
            case ThreeDays:
                return R.id.changeChartPeriodToThreeDays;
            case ThreeMonths:
                return R.id.changeChartPeriodToThreeMonth;
            default:
                return -1;
        }
    }

    /**
     * Runs on each orientation change and each resize toggle. It sets the button visibility,
     * re-registers the resize and actions listeners, sizes the chart and shows or hides the
     * security info.
     */
    protected void processState(final State state) {

        if (state == State.PORTRAIT) {
            // The resize checkbox only has meaning in landscape, so portrait always resets it to
            // unchecked.
            vh.resizeChartButton.setChecked(false);
        }

        setupChartButtonsVisibility(state);

        final Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The listener captures the state this call received. In a landscape state, each toggle
        // calls processState again, which registers a new listener with the new state, so further
        // toggles keep switching between big and small.
        vh.resizeChartButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (state != State.PORTRAIT) {
                    processState(isChecked ? State.LANDSCAPE_BIG : State.LANDSCAPE_SMALL);
                }
            }
        });

        vh.chartActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whether the panels are visible is read once per click, and that value decides
                // the direction of the rotation, the slide animations and both listeners.
                final boolean visible = vh.chartExpandableControls.getVisibility() == View.VISIBLE;
                vh.chartActions.animate().rotation(visible ? 0 : -180).start();
                Animation animation = AnimationUtils.loadAnimation(getActivity(),
                        visible ? R.anim.fab_slide_out_to_left : R.anim.fab_slide_in_from_left);
                Animation animationVertical = AnimationUtils.loadAnimation(getActivity(),
                        visible ? R.anim.fab_slide_out_to_top : R.anim.fab_slide_in_from_top);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Panels being shown become visible when the slide-in starts, so the
                        // animation can be seen.
                        if (!visible) {
                            vh.chartExpandableControls.setVisibility(View.VISIBLE);
                            vh.chartPeriodsSelector.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Panels being hidden are removed only when the slide-out ends, so the
                        // animation can play to the end first.
                        if (visible) {
                            vh.chartExpandableControls.setVisibility(View.GONE);
                            vh.chartPeriodsSelector.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                animationVertical.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (!visible) {
                            vh.chartExpandableControlsVertical.setVisibility(View.VISIBLE);
                            vh.changeChartType.setVisibility(View.VISIBLE);
                            // The position and volume buttons come back only when the application
                            // configuration enables them; the chart type button always comes back.
                            vh.showPosition.setVisibility(DataManager.getInstance().
                                    getApplicationConfigurator().isEnablePositionButtonOnChart()
                                    ? View.VISIBLE : View.GONE);
                            vh.showVolumeChart.setVisibility(DataManager.getInstance().
                                    getApplicationConfigurator().isEnableVolumeButtonOnChart()
                                    ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (visible) {
                            vh.chartExpandableControlsVertical.setVisibility(View.GONE);
                            vh.changeChartType.setVisibility(View.GONE);
                            vh.showPosition.setVisibility(View.GONE);
                            vh.showVolumeChart.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                vh.chartExpandableControls.startAnimation(animation);
                vh.chartExpandableControlsVertical.startAnimation(animationVertical);

            }
        });

        // Chart height is the display height minus the status bar and a reserved strip:
        // single_line_quote_height in landscape, chartQuotePortraitOffset in portrait. For
        // example, 1920 − 63 − 200 = 1657 px.
        View parent = vh.chartContainer.getRootView();
        //workaround for views that's actual size returned 0 after layout attaching
        if (parent != null) {
            // If the root view has not been measured yet, the same height is worked out in a
            // callback once measuring is done.
            if (parent.getMeasuredHeight() > 0) {

                //Get status bar height
                int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
                int rightSpace = state != State.PORTRAIT ? getResources().getDimensionPixelSize(R.dimen.single_line_quote_height) : getResources().getDimensionPixelOffset(R.dimen.chartQuotePortraitOffset);
                int chartHeight = size.y - statusBarHeight - rightSpace;
                setChartHeight(chartHeight);
            } else {
                StyleUtil.waitUntilMeasured(parent, new StyleUtil.ViewMeasureListener() {
                    @Override
                    public void onViewMeasured(View view) {

                        // The display size is read again inside the callback, when it runs after
                        // measuring.
                        final Display display = getActivity().getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);

                        view.getMeasuredHeight();
                        //Get status bar height
                        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
                        int rightSpace = state != State.PORTRAIT ? getResources().getDimensionPixelSize(R.dimen.single_line_quote_height) : getResources().getDimensionPixelOffset(R.dimen.chartQuotePortraitOffset);
                        int chartHeight = size.y - statusBarHeight - rightSpace;
                        setChartHeight(chartHeight);
                    }
                });
            }
        }

        if (state == State.LANDSCAPE_BIG) {
            // Logs an analytics event each time the big landscape layout is applied.
            FlurryAgent.logEvent("Landscape chart screen was opened");
        }

        // INVISIBLE rather than GONE keeps the info section's space in the layout when it is
        // hidden.
        vh.chartSecurityInfoSection.setVisibility(state != State.LANDSCAPE_BIG ? View.INVISIBLE : View.VISIBLE);
        // Any open candle details are closed, since their positions came from the previous layout.
        dismissDetails();
    }

    private void setChartHeight(int chartHeight) {
        StockChartView view = vh.chart;
        view.getLayoutParams().height = chartHeight;
    }

    /**
     * The actions button is shown on every layout change; showChartProgress can hide it again when
     * there is no data. The custom period button exists only in the big landscape layout.
     */
    private void setupChartButtonsVisibility(State state) {

        vh.chartActions.setVisibility(View.VISIBLE);
        vh.changeChartPeriodToCustom.setVisibility(state == State.LANDSCAPE_BIG ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets up both series and a shared bottom-axis range that can be dragged and zoomed, with a
     * lower limit on the visible length, then builds the area and applies the stored position and
     * volume choices.
     */
    private void initChart() {

        mStockSeries.setViewType(StockViewType.CANDLESTICK);
        mStockSeries.setName(getString(R.string.stockSeriesName));

        mVolumeSeries.setName(getString(R.string.volumeFieldMobile));
        // Volume is plotted against the left axis, which initChart hides, so volume bars scale on
        // their own and not against prices.
        mVolumeSeries.setYAxisSide(Axis.Side.LEFT);

        AxisRange range = new AxisRange();
        range.setMovable(true);
        range.setZoomable(true);
        range.setMaxMinViewLength(Double.NaN, Constant.MIN_LENGTH_VIEW_VALUE_OF_CHART);

        // The period buttons get their listeners here, after onActivityCreated has already checked
        // the stored button, so that check does not start a request.
        initChartButtons();
        initChart(vh.chart, range);

        setupDisplayPosition();
        setupVolumeDisplay();
    }

    /**
     * Builds the chart's single area: axes, fonts and sizes, label providers and the draw
     * listeners. It then adds volume first and the candles second.
     */
    private void initChart(StockChartView chart, AxisRange range) {
        chart.enableGlobalAxisRange(Axis.Side.BOTTOM, range);

        Area area = chart.addArea();
        area.setHorizontalGridAxisSide(Axis.Side.BOTTOM);
        area.setVerticalGridAxis(Axis.Side.LEFT);
        area.getLeftAxis().setVisible(false);

        // Precision is read once from the current quote and kept by every formatter and listener
        // below for the life of the chart.
        final int precision = Quote.getPrecisionFor(DataManager.getInstance().getQuoteFor(security));

        area.getRightAxis().setLabelFormatProvider(new ILabelFormatProvider() {
            @Override
            public String getAxisLabel(Axis axis, Double value) {
                return NumberFormatter.format(value, precision);
            }
        });

        positionLabelFormatProvider = new GridPainter.IGridLabelsProvider() {
            @Override
            public String getLabel(double value) {
                return NumberFormatter.format(value, precision);
            }
        };

        Resources res = getResources();
        float textSize = res.getDimensionPixelSize(R.dimen.textSizeSecondaryLudicrouslySmall);
        // The bottom axis height is the label text size plus the standard padding.
        float bottomAxisSize = textSize + res.getDimensionPixelSize(R.dimen.padding);
        float rightAxisSize = res.getDimensionPixelSize(R.dimen.chartSecurityInfoSectionPaddingEnd);

        area.getBottomAxis().getAppearance().getFont().setSize(textSize);
        area.getRightAxis().getAppearance().getFont().setSize(textSize);
        area.getBottomAxis().setSize(bottomAxisSize);
        area.getRightAxis().setSize(rightAxisSize);
        area.getBottomAxis().setLinesCount(getResources().getInteger(R.integer.chartVerticalLinesCount));
        area.setVerticalGridVisible(false);
        area.setHorizontalGridVisible(false);

        bottomLabelProvider = new SmartLabelFormatProvider(getActivity(), chartTimeFrameContainer, mStockSeries);
        area.getBottomAxis().setLabelFormatProvider(bottomLabelProvider);

        area.setCandleInfoLabelProvider(new CandleInfoLabelProvider((BaseToolbarActivity) getActivity(), chartTimeFrameContainer));
        area.setPriceLabelProvider(new PriceLabelProvider((BaseToolbarActivity) getActivity(), precision));

        // The details listener is given the shared time frame container, so its date labels follow
        // later period changes.
        area.setCandleDrawDetailsListener(new CandleDrawDetailsListener(chartTimeFrameContainer, precision));

        area.setDrawPositionListener(new DrawPositionCallback(rightAxisSize, precision));

        // Volume is added first so it sits at index 0 of the area's series, which
        // CandleDrawDetailsListener reads when it looks up volumes.
        area.addSeries(mVolumeSeries);
        area.addSeries(mStockSeries);
    }

    /**
     * The button is enabled only for a position that allows actions. The configured default is
     * then applied, replacing any earlier toggle by the user, and this runs again on each
     * GET_POSITIONS and matching POSITION_UPDATE.
     */
    private void setupDisplayPosition() {
        vh.showPosition.setEnabled(canDisplayPosition(position));
        boolean displayPosition = DataManager.getInstance().getApplicationConfigurator().isDisplayPositionOnChartByDefault();
        showPosition(displayPosition);
    }

    /**
     * Null-safe check; a position is shown only when it exists and isActionAvailable returns true.
     */
    private boolean canDisplayPosition(Position position) {
        return position != null && position.isActionAvailable();
    }

    private void setupVolumeDisplay() {
        // The stored volume preference decides whether volume shows on open.
        boolean displayVolume = AccountInfoStoreManager.getUserDefaultsEx().isShowVolumeChart();
        showVolume(displayVolume);
    }

    private void toggleDisplayPosition() {
        // The button's selected state mirrors what is shown, so negating it toggles the display.
        showPosition(!vh.showPosition.isSelected());
    }

    private void toggleVolumeDisplay() {
        showVolume(!vh.showVolumeChart.isSelected());
    }

    private void updatePositionShowed() {
        // Re-applies the current choice, for example after new chart data has loaded.
        showPosition(vh.showPosition.isSelected());
    }

    /**
     * The request to show is cancelled unless a displayable position exists, and nothing is drawn
     * while the fragment has no context. The first area is the one built in initChart.
     */
    private void showPosition(boolean displayPosition) {
        displayPosition = displayPosition && canDisplayPosition(position);
        Area area = vh.chart.getAreas().get(0);
        List<PositionLine> priceLines = area.getPositionLines();
        if (displayPosition && getContext() != null) {
            // 0 compared with the quantity: −10 gives a positive result and the FALL colour, 10
            // gives RISE, and 0 gives NEUTRAL.
            int posState = Double.valueOf(0.0d).compareTo(position.getQuantity());
            FieldBehavior behavior = posState > 0 ? FieldBehavior.FALL : posState < 0 ? FieldBehavior.RISE : FieldBehavior.NEUTRAL;
            int color = ((BaseToolbarActivity) getContext()).getColorById(behavior.getColorId());
            float positionTextSize = area.getRightAxis().getAppearance().getFont().getSize();
            PositionLine positionLine = new PositionLine(position.getAverageOpenPrice(), color, positionTextSize, lineThickness, positionLabelFormatProvider);
            // At most one position line is ever kept; the list is cleared before the new line is
            // added.
            priceLines.clear();
            priceLines.add(positionLine);
            vh.chartLabelPosition.setTextColor(color);
        } else {
            priceLines.clear();
        }
        vh.chartLabelPosition.setVisibility(displayPosition ? View.VISIBLE : View.GONE);
        vh.showPosition.setSelected(displayPosition);
        vh.chart.invalidate();
    }

    private void showVolume(boolean show) {
        // Only the in-memory defaults change here; onDetach writes them to storage.
        AccountInfoStoreManager.getUserDefaultsEx().setShowVolumeChart(show);
        vh.showVolumeChart.setSelected(show);
        Drawable drawable = vh.showVolumeChart.getDrawable();
        if(drawable != null){
            // The icon is dimmed to alpha 69 out of 255 when volume is off, and fully opaque when
            // it is on.
            drawable.setAlpha(show ? 255 : 69);
        }
        // The chart is redrawn only when the volume series' visibility actually changes.
        if (mVolumeSeries != null && mVolumeSeries.isVisible() != show) {
            mVolumeSeries.setVisible(show);
            vh.chart.invalidate();
        }
    }

    private void initChartButtons() {
        vh.chartPeriodsSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset pairs an interval with a candle period, for example one week of
                // 15-minute candles or one year of weekly candles. The custom button re-sends the
                // stored frame.
                switch (checkedId) {
                    case R.id.changeChartPeriodToOneDay:
                        sendData(ChartPeriod.FIVE_MINUTES, ChartInterval.OneDay);
                        break;
                    case R.id.changeChartPeriodToOneWeek:
                        sendData(ChartPeriod.FIFTEEN_MINUTES, ChartInterval.OneWeek);
                        break;
                    case R.id.changeChartPeriodToOneMonth:
                        sendData(ChartPeriod.ONE_HOUR, ChartInterval.OneMonth);
                        break;
                    case R.id.changeChartPeriodToThreeMonth:
                        sendData(ChartPeriod.ONE_DAY, ChartInterval.ThreeMonths);
                        break;
                    case R.id.changeChartPeriodToOneYear:
                        sendData(ChartPeriod.ONE_WEEK, ChartInterval.OneYear);
                        break;
                    case R.id.changeChartPeriodToThreeDays:
                        sendData(ChartPeriod.FIFTEEN_MINUTES, ChartInterval.ThreeDays);
                        break;
                    case R.id.changeChartPeriodToCustom:
                        sendData(chartTimeFrameContainer.getChartPeriod(), chartTimeFrameContainer.getChartInterval());
                        break;
                }
            }
        });
        // One picker is created and reused for every click on the custom button; its callback
        // loads the chosen frame through sendData.
        ChartTimeFramePicker timeFramePicker = new ChartTimeFramePicker(getContext());
        vh.changeChartPeriodToCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeFramePicker.showPicker(chartTimeFrameContainer, new ChartTimeFramePicker.ChangeListener() {
                    @Override
                    public void onTimeFrameChanged(ChartTimeFrameContainer container) {
                        sendData(container.getChartPeriod(), container.getChartInterval());
                    }
                });
            }
        });
    }

    /**
     * Stops the candle stream for the old frame, then resets the view and details, stores the new
     * frame and its label, shows the spinner and requests history. Streaming resumes only once the
     * matching VIEW_CHART reply arrives.
     */
    private void sendData(ChartPeriod period, ChartInterval interval) {
        unsubscribeFromQuotes();
        vh.chart.resetView();
        dismissDetails();
        chartTimeFrameContainer.update(period, interval);
        AccountInfoStoreManager.getUserDefaultsEx().setChartTimeFrameContainer(chartTimeFrameContainer);
        String timeFrame = FieldFormatUtil.getTimeFrameFormatted(getContext(), chartTimeFrameContainer);
        vh.chartPeriodInterval.setText(timeFrame);
        showChartProgress(true);
        DataManager.getInstance().getmChartDataManager().request(security, period, interval);
    }

    /**
     * True only for a ChartDataResponse whose request matches the security id, the period value
     * and the interval code of the current frame, and is not a ChartDataRequestExt; any other
     * response returns false.
     */
    private boolean waitingForChart(Response response) {
        boolean isExpected = false;
        if (response instanceof ChartDataResponse) {
            ChartDataMessage message = (ChartDataMessage) ((ChartDataResponse) response).getMessage();
            ChartDataRequest request = (ChartDataRequest) message.getData();
            Integer requestPeriodValue = request.getPeriod();
            Integer requestIntervalValue = request.getInterval();

            boolean symbolMatch = security != null && security.getId().equals(request.getSecurityId());
            boolean periodMatch = chartTimeFrameContainer.getChartPeriod().getPeriodValue() == requestPeriodValue.intValue();
            boolean intervalMatch = chartTimeFrameContainer.getChartInterval().getCode() == requestIntervalValue.intValue();
            boolean notExtAllChartRequest = !(request instanceof ChartDataRequestExt);

            isExpected = symbolMatch && periodMatch && intervalMatch && notExtAllChartRequest;
        }
        return isExpected;
    }

    /**
     * Accepts only a ChartData result whose key's symbol equals the security's symbol and whose
     * streamed period equals the current period, so candles for another security or a previous
     * period are ignored.
     */
    private boolean waitingForCandle(Response response) {
        if (response.getResult() == null || !(response.getResult() instanceof ChartData)) {
            return false;
        }
        ChartData chartData = (ChartData) response.getResult();
        String streamedSymbolName = getStreamedSymbolName(chartData.Key);
        ChartPeriod streamedChartPeriod = getStreamedChartPeriod(chartData.Key);
        return security != null && security.getSymbol().equals(streamedSymbolName) &&
                chartTimeFrameContainer != null && streamedChartPeriod != null &&
                chartTimeFrameContainer.getChartPeriod().equals(streamedChartPeriod);

    }

    /**
     * Closes the chart's candle details and redraws the chart.
     */
    private void dismissDetails() {
        vh.chart.dismissDetails();
        vh.chart.invalidate();
    }

    /**
     * Places the position price label at the chart's right edge, in line with the position line.
     * The label's top is clamped between the chart top and the chart bottom minus one and a half
     * label heights; for example, with a 40 px label and a chart bottom of 1000, y stays at or
     * below 940.
     */
    private class DrawPositionCallback implements Area.DrawPositionListener {
        int magic = 20;
        int precision;
        float rightAxisSize;

        public DrawPositionCallback(float rightAxisSize, int precision) {
            this.precision = precision;
            this.rightAxisSize = rightAxisSize;
        }

        @Override
        public void onDrawPosition(double position, float positionY) {
            vh.chartLabelPosition.setText(FieldFormatUtil.getNumberFormatted(getContext(), position, precision));
            int labelCenter = vh.chartLabelPosition.getHeight() / 2;
            // The label is centred on the line's y, after adding the fixed offset held in magic.
            float y = positionY + magic - labelCenter;
            vh.chartLabelPosition.setX(vh.chart.getRight() - rightAxisSize);
            vh.chartLabelPosition.setY(y < vh.chart.getTop() ? vh.chart.getTop()
                    : y > vh.chart.getBottom() - vh.chartLabelPosition.getHeight() * 3 / 2 ? vh.chart.getBottom() - vh.chartLabelPosition.getHeight() * 3 / 2
                    : y);
        }
    }

    /**
     * Opens the trade screen with a buy limit order at the price under the crosshair, using the
     * stock quantity from user settings. The click is ignored until settings have arrived.
     */
    private class TradeFromChartListener implements View.OnClickListener {
        Double price = null;

        public void setPrice(Double price) {
            this.price = price;
        }

        @Override
        public void onClick(View v) {
            if (userSettings == null) {
                return;
            }
            Integer qty = userSettings.getStocks();

            Trade order = new Trade(new Leg(Side.Buy, qty, security));
            order.setOrderType(OrderType.Limit);
            order.setPrice(price);

            Intent openTradeIntent = new Intent(getActivity(), QuoteDetailsActivity.class)
                    .putExtra("fragmentClassData", TradeFragment.class)
                    .putExtra("selectedSecurity", security)
                    .putExtra("initTrade", order);

            startActivity(openTradeIntent);
        }
    }

    /**
     * Shows the OHLCV box, the date label and, in AIM mode, the price label and trade button for
     * the candle under the user's touch. Null details hide all of these.
     */
    private class CandleDrawDetailsListener implements Area.CandleDrawDetailsListener {
        int magic = 20;
        int precision;
        ChartTimeFrameContainer timeFrameContainer;

        public CandleDrawDetailsListener(ChartTimeFrameContainer container, int precision) {
            this.precision = precision;
            this.timeFrameContainer = container;
        }

        @Override
        public void onDrawCandleDetails(Area area, Area.DrawCandleDetails details) {
            if (details == null) {
                vh.ohlcvSection.setVisibility(View.GONE);
                vh.chartTradeBtn.setVisibility(View.GONE);
                vh.priceLabel.setVisibility(View.GONE);
                vh.chartLabelBottom.setVisibility(View.GONE);
                return;
            }

            float x = details.getX();
            float y = details.getY();
            // paddingStart is used as the left position of the box in AIM mode and as a margin in
            // the bottom-edge test.
            float paddingStart = getContext().getResources().getDimensionPixelSize(R.dimen.padding);

            vh.ohlcvSection.setVisibility(View.VISIBLE);
            switch (details.getCandleDetailsMode()) {
                case OHLCV:
                    // The box follows the touch but flips to the left of x near the right edge;
                    // for example, with a chart right of 1080 and a 300 px box, any x above 480
                    // places the box at x − 300.
                    vh.ohlcvSection.setX(x > (vh.chart.getRight() - vh.ohlcvSection.getWidth() * 2) ? (x - vh.ohlcvSection.getWidth()) : x);
                    vh.ohlcvSection.setY(vh.chart.getHeight() / 3);
                    vh.chartTradeBtn.setVisibility(View.GONE);
                    vh.priceLabel.setVisibility(View.GONE);
                    break;
                case AIM:
                    // In AIM mode the box moves away from the crosshair: with a 300 px box, an x
                    // below 600 places it at the chart right minus 600, and any other x places it
                    // at the left padding.
                    vh.ohlcvSection.setX(x < vh.ohlcvSection.getWidth() * 2 ? (vh.chart.getRight() - vh.ohlcvSection.getWidth() * 2) : paddingStart);
                    int ohlcvSectionHeight = vh.ohlcvSection.getHeight();
                    // The box sits below the aim point, offset by magic, and moves up by its own
                    // height when its bottom plus padding would pass the chart bottom.
                    vh.ohlcvSection.setY(y + magic + (y + ohlcvSectionHeight + paddingStart > vh.chart.getBottom() ? -(ohlcvSectionHeight) : 0));

                    vh.chartTradeBtn.setVisibility(View.VISIBLE);

                    // The trade button uses the price under the crosshair as its limit price.
                    tradeFromChartListener.setPrice(details.getValue());
                    vh.chartTradeBtn.setOnClickListener(tradeFromChartListener);

                    vh.priceLabel.setVisibility(View.VISIBLE);
                    vh.priceLabel.setText(FieldFormatUtil.getNumberFormatted(getContext(), details.getValue(), precision));
                    float labelYV = y + magic - (vh.priceLabel.getHeight() / 2);
                    vh.priceLabel.setX(vh.chart.getRight() - vh.priceLabel.getWidth());
                    // The price label is clamped so it stays fully inside the chart vertically.
                    vh.priceLabel.setY(labelYV < vh.chart.getTop() ? vh.chart.getTop() : labelYV > vh.chart.getBottom() - vh.priceLabel.getHeight() ? vh.chart.getBottom() - vh.priceLabel.getHeight() : labelYV);
                    break;
                default:
                    break;
            }


            // Series 0 is the volume series, because initChart adds it before the candles.
            BarSeries barSeries = (BarSeries) area.getSeries().get(0);
            StockPoint point = details.getPoint();
            int pointIndex = details.getIndex();

            // Volume is null when the candle index is negative or beyond the volume points; in
            // range, it is the first entry of that bar's getMaxMin.
            Double volume = (pointIndex > -1 && barSeries.getPoints().size() > pointIndex) ? barSeries.getPoints().get(pointIndex).getMaxMin()[0] : null;

            vh.ohlcvText.setText(FieldFormatUtil.getCandleOHLCVFormatted(getContext(), point, volume, precision));

            vh.chartLabelBottom.setVisibility(View.VISIBLE);

            boolean crossYear = timeFrameContainer.getChartInterval().crossesYear();
            boolean crossMonth = timeFrameContainer.getChartInterval().crossesMonth();
            boolean crossDate = timeFrameContainer.getChartInterval().crossesDate();
            // Time is shown only for intervals that cross dates but not years.
            boolean crossTime = !crossYear && crossDate;

            vh.chartLabelBottom.setText(DateUtil.getChartDateFormatterEx(crossDate, crossMonth, crossYear, crossTime).format(new Date(details.getPoint().getDate())));
            float xl = x - vh.chartLabelBottom.getWidth() / 2;
            // The date label is centred on the touch x and clamped so it stays within the chart's
            // left and right edges.
            vh.chartLabelBottom.setX(xl < vh.chart.getLeft() ? vh.chart.getLeft() : xl > vh.chart.getRight() - vh.chartLabelBottom.getWidth() ? vh.chart.getRight() - vh.chartLabelBottom.getWidth() : xl);
            vh.chartLabelBottom.setY(vh.chart.getBottom() - vh.chartLabelBottom.getHeight());

            // Restarting the timer makes the details close 5 seconds after the last draw, not the
            // first.
            showDetailsTimer.cancel();
            showDetailsTimer.start();
        }
    }

    /**
     * Cycles the candle view through all StockViewType values in their declared order, wrapping
     * from the last back to the first; with three values, ordinal 2 goes to 0. The button icon
     * changes to match.
     */
    private class ChartTypeChangeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            StockViewType prevView = mStockSeries.getViewType();
            StockViewType[] allViews = StockViewType.values();
            StockViewType newView = prevView.ordinal() == allViews.length - 1 ? allViews[0] : allViews[prevView.ordinal() + 1];
            mStockSeries.setViewType(newView);
            vh.chart.invalidate();

            ImageButton button = (ImageButton) v;
            button.setImageResource(newView.getImageResource());
        }
    }

    /**
     * Looks up the layout's views once. The OHLCV text and the trade button are found inside
     * ohlcvSection, not in the root view.
     */
    private static class ScreenViewHolder {

        private View chartContainer, ohlcvSection, chartTradeBtn;
        private View chartExpandableControls;
        private View chartExpandableControlsVertical;
        private View chartSecurityInfoSection;
        private TextView chartLabelPosition, chartLabelBottom, priceLabel;
        private TextView ohlcvText;
        private TextView noChartDataText;
        private TextView chartSecurityDescription, chartSecurityName, chartPeriodInterval;
        private CheckBox resizeChartButton;
        private RadioButton changeChartPeriodToOneDay, changeChartPeriodToOneWeek, changeChartPeriodToOneMonth, changeChartPeriodToThreeMonth, changeChartPeriodToOneYear, changeChartPeriodToThreeDays, changeChartPeriodToCustom;
        private StockChartView chart;
        private RadioGroup chartPeriodsSelector;
        private FloatingActionButton chartActions;
        private ImageButton changeChartType;
        private ImageButton showPosition;
        private ImageButton showVolumeChart;
        private ProgressBar chartProgress;

        public ScreenViewHolder(View view) {

            chartContainer = view.findViewById(R.id.chartContainer);
            chartSecurityInfoSection = view.findViewById(R.id.chartSecurityInfoSection);
            chartExpandableControls = view.findViewById(R.id.chartExpandableControls);
            chartExpandableControlsVertical = view.findViewById(R.id.chartExpandableControlsVertical);
            chartSecurityName = view.findViewById(R.id.chartSecurityName);
            chartSecurityDescription = view.findViewById(R.id.chartSecurityDescription);
            chartPeriodInterval = view.findViewById(R.id.chartPeriodInterval);
            noChartDataText = view.findViewById(R.id.emptyChartLabel);
            chart = view.findViewById(R.id.chart);
            resizeChartButton = view.findViewById(R.id.resizeChartButton);
            chartActions = view.findViewById(R.id.chartActions);
            chartProgress = view.findViewById(R.id.chartProgress);
            chartPeriodsSelector = view.findViewById(R.id.chartPeriods);
            changeChartPeriodToCustom = view.findViewById(R.id.changeChartPeriodToCustom);
            changeChartType = view.findViewById(R.id.changeChartType);
            showPosition = view.findViewById(R.id.showPosition);
            showVolumeChart = view.findViewById(R.id.showVolumeChart);
            ohlcvSection = view.findViewById(R.id.ohlcvSection);
            ohlcvText = ohlcvSection.findViewById(R.id.ohlcvText);
            chartTradeBtn = ohlcvSection.findViewById(R.id.chartTradeBtn);
            priceLabel = view.findViewById(R.id.chartLabel);
            chartLabelBottom = view.findViewById(R.id.chartLabelBottom);
            chartLabelPosition = view.findViewById(R.id.chartLabelPosition);
        }
    }
}
