/*
 * Fills an account chart with account value history and shows the selected balance and date in two
 * text views. The first run on an empty chart builds its only area, with the volume series at
 * index 0 and the price series at index 1, plus axes, label providers and a candle-details
 * listener that writes the text views. Each run then replaces the points of the series at index 1
 * with one point per AccountValueItem, using the value as open, high, low and close. If any points
 * result, it draws candle details for the newest point; otherwise it shows the no-history text and
 * hides the date. Because it changes views, it has to run on the thread that owns them.
 */
package com.daltatro.etnamobile.android;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.enums.ChartInterval;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;
import com.daltatro.etnamobile.android.utils.DateUtil;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import io.swagger.client.model.AccountValueItem;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.solnera.StockChartView;
import org.solnera.core.Area;
import org.solnera.core.StockViewType;
import org.solnera.points.StockPoint;
import org.solnera.series.BarSeries;
import org.solnera.series.StockSeries;

public class UpdateAccountChartRunnable implements Runnable {

    private BaseToolbarActivity context;
    private StockChartView chartView;
    private TextView balance;
    private TextView date;
    private List<AccountValueItem> items;
    /**
     * Added to the area only when the area is first built; later runs write into whatever series
     * already sits at index 1.
     */
    private StockSeries priceSeries;
    private BarSeries mVolumeSeries;

    public UpdateAccountChartRunnable(@NonNull BaseToolbarActivity context, StockChartView chartView,
                                      TextView balance, TextView date, List<AccountValueItem> items, StockSeries chartSeries, BarSeries mVolumeSeries) {
        this.context = context;
        this.chartView = chartView;
        this.balance = balance;
        this.date = date;
        this.items = items;
        this.priceSeries = chartSeries;
        this.mVolumeSeries = mVolumeSeries;
    }

    @Override
    public void run() {
        // The area has to exist before updateChart runs, because updateChart reads series index 1
        // from it.
        Area area = configureArea(chartView, balance, date);
        if (updateChart(area, items)) {
            // Highlights the newest point, at index pointCount - 1; for example, 30 items give
            // index 29.
            area.drawCandleInfo(new Area.DrawCandleDetails(priceSeries.getLastPoint(), priceSeries.getPointCount() - 1, 0.0, 0.0f, 0.0f, Area.CandleDetailsMode.OHLCV));
        } else {
            // Reached when items is empty; the date view is hidden so that no stale date remains
            // next to the message.
            balance.setText(R.string.noAccountHistoryMobile);
            date.setVisibility(View.INVISIBLE);
        }
        chartView.invalidate();
    }

    /**
     * Returns area 0, creating and configuring it on the first call.
     */
    private Area configureArea(final StockChartView view, final TextView balance, final TextView date) {
        // Setup runs only while the view has no area. Later runs reuse area 0 and do not rebind
        // these listeners, which keep the views of the first runnable.
        if (view.getAreas().isEmpty()) {
            @ColorInt int lineColor = view.getColorSettings().getLineColor();
            Resources resources = view.getContext().getResources();
            float labelTextSize = resources.getDimensionPixelSize(R.dimen.textSizeSecondaryLudicrouslySmall);
            // The bottom axis is as tall as one label plus padding; for example, a 10 px label
            // with 8 px padding gives 18 px.
            float bottomAxisHeight = labelTextSize + resources
                    .getDimensionPixelSize(R.dimen.padding);
            float rightAxisWidth = resources
                    .getDimensionPixelSize(R.dimen.chartSecurityInfoSectionPaddingEnd);
            float chartLineThickness = view.getContext().getResources()
                    .getDimension(R.dimen.chart_line_thickness);
            @ColorInt
            int accentColor = context.getColorById(R.attr.colorAccent);

            Area area = view.addArea();

            priceSeries.setViewType(StockViewType.BAR);
            priceSeries.getAppearance().setOutlineWidth(chartLineThickness);

            // Adding the volume series first puts it at index 0 and the price series at index 1,
            // which updateChart and the null-details branch of the listener both rely on.
            area.addSeries(mVolumeSeries);
            area.addSeries(priceSeries);
            priceSeries.getColorSettings().setLineColor(lineColor);

            area.getBottomAxis().getAppearance().getFont().setSize(labelTextSize);
            area.getRightAxis().getAppearance().getFont().setSize(labelTextSize);
            area.getBottomAxis().setSize(bottomAxisHeight);
            area.getRightAxis().setSize(rightAxisWidth);
            area.getBottomAxis().setLinesCount(4);
            area.getLeftAxis().setVisible(false);
            area.getTopAxis().setVisible(false);
            area.setVerticalGridVisible(false);
            area.setHorizontalGridVisible(false);
            // Resets the bottom axis's auto and view ranges.
            area.getBottomAxis().getAxisRange().resetAutoValues();
            area.getBottomAxis().getAxisRange().resetViewValues();

            ChartTimeFrameContainer chartTimeFrameContainer = new ChartTimeFrameContainer(ChartPeriod.ONE_DAY, ChartInterval.All);

            // Every candle info label reads "?", whatever the point.
            area.setCandleInfoLabelProvider(
                    new Area.CandleLabelProvider(Area.CandleLabelProvider.defineAppearance(accentColor, chartLineThickness)) {
                        @Override
                        public String getLabel(StockPoint point, double v) {
                            return "?";
                        }
                    });

            area.setCandleDrawDetailsListener(new Area.CandleDrawDetailsListener() {
                @Override
                public void onDrawCandleDetails(Area area, Area.DrawCandleDetails details) {
                    // With details present, the balance shows the point's open value with 2
                    // decimals, which equals the account value because all four prices are the
                    // same, and the date is formatted from the point's millisecond time.
                    if (details != null) {
                        String str = DateUtil.getAccountBalanceDateFormatter()
                                .format(new Date(details.getPoint().getDate()));
                        balance.setText(FieldFormatUtil.getNumberFormatted(context, details.getPoint().getOpen(), 2));
                        date.setText(str);
                        date.setVisibility(View.VISIBLE);
                    } else {
                        // With no details, the message depends on the value series: no points
                        // gives "preparing", while existing points give "select date".
                        balance.setText(((StockSeries) area.getSeries().get(1)).getPoints().isEmpty() ? R.string.preparingAccountHistoryMobile : R.string.selectDateAccountHistoryMobile);
                        date.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // Price labels use PriceLabelProvider with 0, bottom-axis dates come from
            // AccountChartDateLabelProvider reading priceSeries, and right-axis values are
            // formatted as volumes with the activity as context.
            area.setPriceLabelProvider(new PriceLabelProvider(context, 0));
            area.getBottomAxis().setLabelFormatProvider(new AccountChartDateLabelProvider(context, priceSeries));
            area.getRightAxis().setLabelFormatProvider((axis, value) -> FieldFormatUtil.getVolumeFormatted(this.context, value));

            return area;
        } else {
            return view.getAreas().get(0);
        }
    }

    private boolean updateChart(Area area, List<AccountValueItem> aggregates) {
        StockSeries series = (StockSeries) area.getSeries().get(1); //1 - hardcode to get volume (0) or value series. The best decision is refactoring
        // Clearing first makes each run replace the history rather than add to it.
        series.getPoints().clear();

        for (AccountValueItem aggregate : aggregates) {
            addChartPoint(series, aggregate);
        }

        // True when at least one item was added.
        return !series.getPoints().isEmpty();
    }

    private void addChartPoint(StockSeries series, AccountValueItem item) {
        // The same value fills all four price slots, and the date's epoch seconds become
        // milliseconds; for example, 1,700,000,000 s becomes 1,700,000,000,000 ms.
        series.addPoint(item.getValue().doubleValue(), item.getValue().doubleValue(), item.getValue().doubleValue(), item.getValue().doubleValue(), MILLISECONDS.convert(item.getDate().toEpochSecond(), TimeUnit.SECONDS));
    }
}
