/*
 * Draws a small line chart for a watch-list security and switches between the chart and a no-data
 * view. A null chart data list on the security means no data has been asked for yet. The first
 * such run puts an empty list in place, requests day chart data unless the exchange state is
 * undefined, and leaves the chart untouched. Later runs rebuild the single axis-less area with a
 * fresh line series and an optional last-price line, colour the series by the sign of the quote
 * change, and set the bottom-axis range from whether the exchange is open.
 */
package com.daltatro.etnamobile.android;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.daltatro.etnamobile.android.entities.ChartData;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.ArrayList;
import java.util.List;

import org.solnera.StockChartView;
import org.solnera.core.Area;
import org.solnera.core.Axis;
import org.solnera.core.ColorSettings;
import org.solnera.core.Line;
import org.solnera.core.StockViewType;
import org.solnera.series.StockSeries;

public class UpdateChartRunnable implements Runnable {

    private StockChartView chartView;
    private View noDataView;
    private WatchListSecurity security;
    private ExchangeState exchangeState;
    private float lineThickness;

    public UpdateChartRunnable(@NonNull StockChartView chartView,
                               @NonNull View noDataView,
                               @NonNull WatchListSecurity security,
                               @NonNull ExchangeState exchangeState) {
        this.chartView = chartView;
        this.noDataView = noDataView;
        this.security = security;
        this.exchangeState = exchangeState;
        // Read once here and used for both the series outline and the last-price line.
        lineThickness = chartView.getContext().getResources().getDimension(R.dimen.chart_line_thickness);
    }

    @Override
    public void run() {
        // request returns true only on the run that installs the list, so the chart is redrawn
        // only once data has been requested before.
        if (!request()) {
            updateChart(chartView, configureArea(chartView), security.getQuote(),
                    security.getChartDataList(), exchangeState);
            chartView.invalidate();
        }
        chartView.setClickable(false);
        // The list is never null at this point; an empty list, including the one just installed
        // while data loads, hides the chart and shows noDataView.
        boolean isChartDataListEmpty = security.getChartDataList().isEmpty();
        chartView.setVisibility(isChartDataListEmpty ? View.INVISIBLE : View.VISIBLE);
        noDataView.setVisibility(isChartDataListEmpty ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Installing an empty list marks the security as requested, so later runs do not request
     * again. With an undefined exchange state, the list is still installed but no request is sent,
     * and the method still returns true.
     */
    private boolean request() {
        if (security.getChartDataList() == null) {
            security.setChartDataList(new ArrayList<>());
            if (exchangeState != ExchangeState.undefined) {
                DataManager.getInstance().getmChartDataManager().requestDayChart(security);
            }
            return true;
        } else {
            return false;
        }
    }

    private Area configureArea(StockChartView view) {
        // The area is built once with every axis and both grids hidden; later calls reuse area 0.
        if (view.getAreas().isEmpty()) {
            Area area = view.addArea();
            area.getRightAxis().setVisible(false);
            area.getLeftAxis().setVisible(false);
            area.getTopAxis().setVisible(false);
            area.getBottomAxis().setVisible(false);
            area.setVerticalGridVisible(false);
            area.setHorizontalGridVisible(false);

            return area;
        }

        return view.getAreas().get(0);
    }

    private void updateChart(StockChartView stockChartView, Area area, Quote quote, List<ChartData> chartDataList, ExchangeState exchangeState) {
        configureChartScale(area, exchangeState);

        ColorSettings colorSettings = stockChartView.getColorSettings();
        @ColorInt int riseColor = colorSettings.getOhlcRiseColor();
        @ColorInt int fallColor = colorSettings.getOhlcFallColor();
        @ColorInt int lineColor = colorSettings.getLineColor();

        // Series and lines are both cleared, so each update rebuilds the chart from chartDataList
        // alone.
        area.getSeries().clear();

        StockSeries series = new StockSeries();
        series.setViewType(StockViewType.LINE);
        series.getAppearance().setOutlineWidth(lineThickness);

        List<Line> lines = area.getLines();
        lines.clear();
        {
            Double lastPrice = quote != null ? quote.getClose() : null;
            Double change = quote != null ? quote.getChange() : null;

            // The reference line at the last close, on the right axis, is drawn only for
            // non-option securities that have a quote close, a quote change and at least one data
            // point.
            if (!EtnaSecurityType.Option.equals(security.getSecurityType())
                    && lastPrice != null && change != null
                    && !chartDataList.isEmpty()) {
                Line line = new Line(lastPrice, Axis.Side.RIGHT);
                line.getAppearance().setAllColors(0xffcccccc);
                line.getAppearance().setOutlineWidth(lineThickness);
                lines.add(line);

                // The colour follows the sign of the change: -0.5 gives the fall colour, 1.2 gives
                // the rise colour, and exactly 0.0 keeps the default line colour.
                lineColor = change < 0.0 ? fallColor : (change > 0.0 ? riseColor : lineColor);
            }
        }

        area.addSeries(series);
        series.getColorSettings().setLineColor(lineColor);
        for (ChartData chartData : chartDataList) {
            addChartPoint(series, chartData);
        }
    }

    private void configureChartScale(Area area, ExchangeState exchangeState) {
        // An opened exchange sets the bottom axis's auto and view values to 80.0 and -1.0; any
        // other state, including undefined, resets both.
        if (ExchangeState.opened.equals(exchangeState)) {
            area.getBottomAxis().getAxisRange().expandAutoValues(80.0, -1.0);
            area.getBottomAxis().getAxisRange().setViewValues(80.0, -1.0);
        } else {
            area.getBottomAxis().getAxisRange().resetAutoValues();
            area.getBottomAxis().getAxisRange().resetViewValues();
        }
    }

    private void addChartPoint(StockSeries series, ChartData chartData) {
        // Each ChartData's open, high, low and close are copied as doubles, and its time is passed
        // on unchanged.
        series.addPoint(chartData.getOpen().doubleValue(), chartData.getHigh().doubleValue(),
                chartData.getLow().doubleValue(), chartData.getClose().doubleValue(), chartData.getTime());
    }
}
