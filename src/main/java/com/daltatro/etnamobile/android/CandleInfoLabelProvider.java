/*
 * Supplies the date text for a chart's candle info label. The date format is chosen from the
 * current chart interval. The label's appearance uses the theme accent colour and the chart line
 * thickness.
 */
package com.daltatro.etnamobile.android;

import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.utils.DateUtil;

import java.text.Format;
import java.util.Date;

import org.solnera.core.Area;
import org.solnera.points.StockPoint;

public class CandleInfoLabelProvider extends Area.CandleLabelProvider {

    private ChartTimeFrameContainer timeFrameContainer;

    public CandleInfoLabelProvider(BaseToolbarActivity context, ChartTimeFrameContainer timeFrameContainer) {
        super(Area.CandleLabelProvider.defineAppearance(context.getColorById(R.attr.colorAccent),
                context.getResources().getDimension(R.dimen.chart_line_thickness)));
        this.timeFrameContainer = timeFrameContainer;
    }

    @Override
    public String getLabel(StockPoint sp, double n) {
        boolean crossesYear = timeFrameContainer.getChartInterval().crossesYear();
        boolean crossesMonth = timeFrameContainer.getChartInterval().crossesMonth();
        boolean crossesDate = timeFrameContainer.getChartInterval().crossesDate();

        // The fourth flag is the slot where SmartLabelFormatProvider passes its time flag. It is
        // set only when the interval crosses days but not years. A multi-day interval gets a time
        // part; a multi-year one does not.
        Format formatter = DateUtil.getChartDateFormatterEx(crossesDate, crossesMonth, crossesYear, !crossesYear && crossesDate);

        // The numeric argument n is ignored. Only the point's date, used as epoch milliseconds,
        // reaches the label.
        return formatter.format(new Date(sp.getDate()));
    }
}
