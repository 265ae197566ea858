/*
 * Supplies the price text for a chart's candle info label. It formats the numeric value passed by
 * the chart to a decimal precision fixed at construction. The label's appearance uses the theme
 * accent colour and the chart line thickness.
 */
package com.daltatro.etnamobile.android;

import android.content.Context;

import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import org.solnera.core.Area;
import org.solnera.points.StockPoint;

public class PriceLabelProvider extends Area.CandleLabelProvider {

    private int precision;
    private Context context;

    public PriceLabelProvider(BaseToolbarActivity context, int precision) {
        super(Area.CandleLabelProvider.defineAppearance(context.getColorById(R.attr.colorAccent),
                context.getResources().getDimension(R.dimen.chart_line_thickness)));
        this.precision = precision;
        this.context = context;
    }

    @Override
    public String getLabel(StockPoint sp, double n) {
        // Formats n, the value handed in by the chart. No field of the stock point is used.
        return FieldFormatUtil.getNumberFormatted(context, Double.valueOf(n), precision);
    }
}
