/*
 * Draws a small day chart in each watchlist row and redraws it only when needed. BaseTFHColumn
 * calls onBindCell for each row it binds. A cell redraws when its holder now shows a different
 * security or when that security's chart flag is cleared. The redraw is posted to the chart view
 * along with the exchange state last passed to setCurrentExchangeState. The column reacts to
 * chart-view and candle-added responses.
 */
package com.daltatro.etnamobile.android.fragment.watchlist.columns;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.UpdateChartRunnable;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.CellViewHolder;

import java.util.Arrays;
import java.util.Collection;

import org.solnera.StockChartView;

public class DayChartColumn extends BaseTFHColumn<WatchListSecurity> {

    /**
     * Starts as undefined. Each redraw uses the value held when it is posted, so a later change
     * reaches only cells redrawn after it.
     */
    private ExchangeState currentExchangeState = ExchangeState.undefined;

    public DayChartColumn(boolean notifyOnUpdates) {
        super(notifyOnUpdates);
    }

    @Override
    protected int defineId() {
        return 18;
    }

    @Override
    protected Collection<ResponseType> defineResponseTypes() {
        return Arrays.asList(ResponseType.VIEW_CHART, ResponseType.CANDLE_ADDED);
    }

    @Override
    protected int defineHeaderHeightResId() {
        return R.dimen.listHeaderHeight;
    }

    @Override
    protected int defineHeaderLayoutResId() {
        return R.layout.header_layout;
    }

    @Override
    protected int defineHeaderShortNameResId() {
        return R.string.chartMobile;
    }

    @Override
    protected int defineHeaderFullNameResId() {
        return R.string.daychartFieldMobile;
    }

    @Override
    protected int[] defineHeaderViewIDs() {
        return new int[] { R.id.sortHeader };
    }

    @Override
    protected void onBindHeader(CellViewHolder holder) {
        holder.getTextView(R.id.sortHeader)
                .setText(getHeaderShortNameResId());
    }

    @Override
    protected int defineCellLayoutResId() {
        return R.layout.day_chart_cell_layout;
    }

    @Override
    protected int defineColumnWidthResId() {
        return R.dimen.scrollableColumnWidth;
    }

    @Override
    protected int defineCellHeightResId() {
        return R.dimen.commonRowHeight;
    }

    @Override
    protected int[] defineCellViewIDs() {
        return new int[] {R.id.chart, R.id.noData};
    }

    @Override
    protected void onBindCell(CellViewHolder holder, WatchListSecurity element) {
        // Holders are reused across rows. A content ID that differs from the element's ID means
        // this view last showed another security, so it must be redrawn even if this security's
        // chart is marked valid.
        boolean elementHasChanged = holder.getContentID() != element.getId();
        holder.setContentID(element.getId());
        if (elementHasChanged || !element.isChartValid()) {
            StockChartView stockChartView = (StockChartView) holder.getView(R.id.chart);
           stockChartView.post(new UpdateChartRunnable(stockChartView, holder.getView(R.id.noData), element,
                   currentExchangeState));
            // Marking the chart valid right after posting stops later binds of the same security
            // from queueing another redraw until something clears the flag.
            element.setChartValid(true);
         }
    }

    public void setCurrentExchangeState(ExchangeState currentExchangeState) {
        this.currentExchangeState = currentExchangeState;
    }
}
