/*
 * Shows a collapsible footer with totals summed over every known position, laid out column by
 * column to match the positions table, plus an expandable section with cash, total equity and net
 * liquidity. Position, quote and table-model messages only set the dataNeedsUpdate flag, and a
 * Timer started by quote subscription recomputes the totals on the UI thread at most once per
 * dataRefreshRate. The column cells are rebuilt whenever a PositionTableModel arrives, and
 * horizontal scroll offsets sent by the master table are replayed with scrollBy so the footer
 * columns stay aligned with the table. The expanded state survives recreation through the
 * saved-instance Bundle.
 */
package com.daltatro.etnamobile.android.fragment.position;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.AccountBalance;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderAccountFieldType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.tfh.BaseSortableTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;
import com.daltatro.etnamobile.android.fragment.BaseFooterFragment;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.StyleUtil;
import com.daltatro.etnamobile.android.views.LockableHorizontalScrollView;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class PositionTotalFooterFragmentScroll extends BaseFooterFragment {

    /**
     * Bundle key under which the expanded flag is saved in onSaveInstanceState and read back in
     * onActivityCreated.
     */
    private static final String expandedStateKey = "PositionPLFragmentExExpanded";

    private ApplicationConfigurator configurator;
    private ScreenViewHolder vh;
    /**
     * Held in a HashSet, so a position counts once in the totals, matched by Position's equals and
     * hashCode.
     */
    private Set<Position> positions;
    private AccountBalance accountBalance;
    protected boolean expanded;
    private int duration;
    private int dataRefreshRate;
    private Timer refreshTimer;
    private TimerTask refreshTimerTask;
    /**
     * Set by message handlers and cleared by the timer task after updateTotal runs, so a burst of
     * updates between ticks costs one recomputation.
     */
    private boolean dataNeedsUpdate;
    private PositionTableModel model;

    @SuppressWarnings("unchecked")
    public PositionTotalFooterFragmentScroll() {
        // Response types handed to the base class; onMessageOk below handles each of them.
        super(Arrays.asList(
                ResponseType.QUOTE_UPDATE,
                ResponseType.ACCOUNT_UPDATE,
                ResponseType.GET_POSITIONS,
                ResponseType.POSITION_UPDATE,
                ResponseType.POSITION_MASTER_TABLE_SCROLL_SYNC_INTERNAL,
                ResponseType.POSITION_TABLE_MODEL_SYNC_INTERNAL));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.positions_footer_scroll, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vh = new ScreenViewHolder(getView());

        duration = getResources().getInteger(R.integer.animationDuration);

        // The layout's initial visibility is the default, and a saved state overrides it; the view
        // itself is only changed later, in onResume.
        expanded = vh.expandablePart.getVisibility() == View.VISIBLE;
        if (savedInstanceState != null) {
            expanded = savedInstanceState.getBoolean(expandedStateKey, expanded);
        }

        vh.positionsFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFooter();
            }
        });

        // Builds the footer cells from a fresh model first; a POSITION_TABLE_MODEL_SYNC_INTERNAL
        // message later replaces it with the table's own model.
        PositionTableModel model = new PositionTableModel(getContext());
        setUpModel(model);

        // Starts with no positions and an empty balance so the cells and fields show their empty
        // values before any data arrives.
        positions = new HashSet<Position>();
        updatePositions(positions);

        accountBalance = new AccountBalance();
        updateAccountBalance(accountBalance.getFields());

        // Because targetSdk is the larger of the app target and the device level, targetSdk minus
        // SDK_INT below is never negative.
        int targetSdk = Math.max(
                getActivity().getApplicationContext().getApplicationInfo().targetSdkVersion,
                Build.VERSION.SDK_INT);

        configurator = DataManager.getInstance().getApplicationConfigurator();

        int min = configurator.getQuoteRefreshRateTargetSdk();
        int max = Math.abs(configurator.getQuoteRefreshRateMinSdk() - min);
        int delta = targetSdk - 17;

        // Integer arithmetic: with min 100, a min-SDK rate of 300, targetSdk 29 and SDK_INT 29,
        // max is 200, delta is 12, max / delta is 16, the second term is 16 * 0, and the rate is
        // (100 + 0) * 9 = 900 ms.
        dataRefreshRate = (min + max / delta * (targetSdk - Build.VERSION.SDK_INT)) * 9;
    }

    /**
     * Rebuilds the scrolling cells as one TextView per scrolling column, in column order, so
     * updateTotal can find a column's cell by its index.
     */
    private void setUpModel(PositionTableModel model) {
        if (getContext() == null) return;
        this.model = model;
        // User scrolling is off; the cells move only through scrollBy calls driven by the master
        // table's scroll messages.
        vh.scrollablePart.setScrollingEnabled(false);
        vh.columnContainer.removeAllViews();
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.smallPadding);
        float textSize = getContext().getResources().getDimension(R.dimen.textSizeSecondary);
        for (BaseTFHColumn<Position> column : model.getScrollingColumns()) {
            TextView field = new TextView(getContext());
            field.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            field.setText(R.string.nullPrettyValue);
            // Each cell takes the width its column declares, which keeps it under the matching
            // table column.
            field.setWidth(getContext().getResources().getDimensionPixelSize(column.getColumnWidthResId()));
            field.setGravity(Gravity.END);
            field.setPadding(0, 0, padding, 0);
            vh.columnContainer.addView(field);
        }
    }

    @Override
    public void toggleFooter(boolean expand) {
        this.expanded = expand;
        // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, over the
        // animationDuration resource.
        vh.arrow.animate().rotation(expand ? 180 : 0).setDuration(duration).start();
        StyleUtil.expandCollapseView(vh.expandablePart, expand);
    }

    private void toggleFooter() {
        toggleFooter(!expanded);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(expandedStateKey, expanded);
    }

    @Override
    public void onResume() {
        super.onResume();
        //View has been created at this point we can initiate drawing
        toggleFooter(expanded);
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);

        switch (response.getResponseType()) {
            case POSITION_MASTER_TABLE_SCROLL_SYNC_INTERNAL:
                // The payload is the horizontal delta the table scrolled by, so the footer scrolls
                // by the same amount.
                vh.scrollablePart.scrollBy((Integer) response.getResult(), 0);
                break;
            case ACCOUNT_UPDATE:
                accountBalance = (AccountBalance) response.getResult();
                updateAccountBalance(accountBalance.getFields());
                break;
            case POSITION_UPDATE:
                Position position = (Position) response.getResult();
                // Removing first is required: Set.add keeps an existing equal element, so without
                // it the stale object would stay and the new values would be ignored.
                positions.remove(position);
                positions.add(position);
                dataNeedsUpdate = true;
                break;
            case GET_POSITIONS:
                Collection<Position> collection = (Collection<Position>) response.getResult();
                updatePositions(collection);
                break;
            case QUOTE_UPDATE:
                Quote quote = (Quote) response.getResult();
                // Only a quote for a security that is actually held marks the totals stale; other
                // quotes are ignored.
                for (Position item : positions) {
                    if (item.getSecurity().equals(quote.getSecurity())) {
                        dataNeedsUpdate = true;
                        break;
                    }
                }
                break;
            case POSITION_TABLE_MODEL_SYNC_INTERNAL:
                PositionTableModel positionModel = (PositionTableModel) response.getResult();
                setUpModel(positionModel);
                dataNeedsUpdate = true;
                break;
        }
    }

    /**
     * Replaces the whole set with the given collection; an empty collection leaves the totals at
     * zero.
     */
    private void updatePositions(Collection<Position> collection) {
        positions.clear();
        positions.addAll(collection);
        dataNeedsUpdate = true;
    }

    @Override
    protected void onRequestDataAsync() {
        // Asks for the table model, the positions and the account balance; their answers return
        // through onMessageOk.
        DataManager.getInstance().getmPositionData().requestTableModel();
        DataManager.getInstance().getmPositionData().requestPositions();
        DataManager.getInstance().getmAccountData().requestAccountBalance();
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        // The refresh timer runs only while quotes are subscribed and is stopped on unsubscribe.
        initTimers();
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        cancelTimers();
    }

    /**
     * Sums all positions into one synthetic Position and binds it to the footer cells with each
     * column's own field binder, so totals get the same formatting as table rows.
     */
    private void updateTotal() {
        if (!isAdded() || model == null || !isScrollingLayoutReady()) return;

        Position total = new Position();
        // The synthetic total always has quantity 1.0 whatever the positions hold.
        total.setQuantity(1.0);

        for (Position item : positions) {
            sumFields(total, item);
        }

        double price = getValue(total.getAverageOpenPrice());
        // averageOpenPrice holds the summed open cost here, so the percentage is total open gain
        // over total cost; with a cost of 4050 and a gain of 405 it is 10, and with no cost it is
        // 0 rather than a division by zero.
        total.setGainOpenPercents(price != 0 ? getValue(total.getGainOpen()) / price * 100 : 0);

        for (int index = 0; index < model.getScrollingColumns().size(); index++) {
            BaseTFHColumn<Position> column = model.getScrollingColumns().get(index);
            // Only sortable columns get a value, taken from their first field; the cells of other
            // columns keep the text they were created with.
            if (column instanceof BaseSortableTFHColumn) {
                TextView view = (TextView) vh.columnContainer.getChildAt(index);
                ((BaseSortableTFHColumn<Position, ?>) column)
                        .getFields()
                        .get(0)
                        .onBindField(getContext(), view, total);
            }
        }
    }

    /**
     * Adds one position's values into the running total, treating null values as 0.
     */
    private void sumFields(Position total, Position item) {
        total.setCostBasis(getValue(total.getCostBasis()) + getValue(item.getCostBasis()));
        total.setRealizedProfitLoss(getValue(total.getRealizedProfitLoss()) + getValue(item.getRealizedProfitLoss()));
        total.setMarketValue(getValue(total.getMarketValue()) + getValue(item.getMarketValue()));
        total.setGainDay(getValue(total.getGainDay()) + getValue(item.getGainDay()));
        total.setGainOpen(getValue(total.getGainOpen()) + getValue(item.getGainOpen()));
        total.setTotalPl(getValue(total.getTotalPl()) + getValue(item.getTotalPl()));
        // Accumulates open cost rather than price: average price times absolute quantity times
        // contract size, so a short of 5 at 10 with size 1 adds 50, and 2 at 20 with size 100 adds
        // 4000.
        total.setAverageOpenPrice(getValue(total.getAverageOpenPrice())
                + getValue(item.getAverageOpenPrice()) * Math.abs(getValue(item.getQuantity())) * getValue(item.getContractSize()));
    }

    private double getValue(Double val) {
        return val != null ? val : 0;
    }

    /**
     * Writes balance fields into the expanded section; it does nothing when the fragment is not
     * attached.
     */
    private void updateAccountBalance(List<AccountBalance.AccountField> fields) {
        if (!isAdded()) return;

        // Stays 0 when no netLiquidity field is present, so the net liquidity view then shows
        // zero.
        double equityTotal = 0;

        for (AccountBalance.AccountField field : fields) {
            switch (field.getName()) {
                case cash:
                case availableCash:
                    for (AccountBalance.AccountField aField : fields) {
                        if (aField.getName().equals(TraderAccountFieldType.availableToWithdraw)) {
                            break;
                        }
                    }
                // cash, availableCash and availableToWithdraw all write to the same cash view, so
                // when several are present the last one in the list is shown.
                case availableToWithdraw:
                    setupField(vh.cash, (Number) field.getValue());
                    break;
                case equityTotal:
                    setupField(vh.totalEquity, (Number) field.getValue());
                    break;
                case netLiquidity:
                    equityTotal = (Double) field.getValue();
                    break;
            }
        }

        setupField(vh.netLiqField, equityTotal);
    }

    /**
     * Formats the value as dollars and colours it by sign through the hosting activity; a null
     * value is coloured as 0.
     */
    private void setupField(TextView view, Number value) {
        view.setText(FieldFormatUtil.getDollarsFormatted(getActivity(), 1, value, 2, true));
        view.setTextColor(((BaseToolbarActivity) getContext()).getFieldColorByValue(value != null ? value.doubleValue() : 0d));
    }

    /**
     * Reuses an existing timer and task if present; the task hops to the UI thread and recomputes
     * only when dataNeedsUpdate is set.
     */
    private void initTimers() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }

        if (refreshTimerTask == null) {
            refreshTimerTask = new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dataNeedsUpdate) {
                                updateTotal();
                                dataNeedsUpdate = false;
                            }
                        }
                    });
                }
            };
        }
        try {
            // The first run comes one period after scheduling and then repeats every period;
            // scheduling a task that is already scheduled throws, and that exception is swallowed
            // here.
            refreshTimer.schedule(refreshTimerTask, dataRefreshRate, dataRefreshRate);
        } catch (Exception e) {
        }
    }

    /**
     * Both references are cleared because a cancelled Timer or TimerTask can never be scheduled
     * again, so initTimers must build new ones.
     */
    private void cancelTimers() {
        if (refreshTimerTask != null) {
            refreshTimerTask.cancel();
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        refreshTimer = null;
        refreshTimerTask = null;
    }

    private boolean isScrollingLayoutReady() {
        return true;
    }

    /**
     * Looks up the footer views once; the arrow and the expandable section are searched within the
     * footer view, and the balance fields within the expandable section.
     */
    public class ScreenViewHolder {

        private View positionsFooter;
        private ImageView arrow;
        private LockableHorizontalScrollView scrollablePart;
        private LinearLayout columnContainer;
        private View expandablePart;
        private TextView cash;
        private TextView totalEquity;
        private TextView netLiqField;

        public ScreenViewHolder(View view) {
            positionsFooter = view.findViewById(R.id.positionsFooter);
            arrow = positionsFooter.findViewById(R.id.expandedView);
            scrollablePart = view.findViewById(R.id.scrollablePart);
            columnContainer = view.findViewById(R.id.columnContainer);
            expandablePart = positionsFooter.findViewById(R.id.positionsFooterExpandableSection);
            cash = expandablePart.findViewById(R.id.cash);
            totalEquity = expandablePart.findViewById(R.id.totalEquity);
            netLiqField = expandablePart.findViewById(R.id.netLiqField);
        }
    }
}
