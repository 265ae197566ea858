/*
 * Formats time-axis labels for a stock chart so each label shows only the date parts that changed
 * since the previous label. The chart calls getAxisLabel position by position. lastDate carries
 * state between calls, so each label depends on call order. A NaN position, an empty series or a
 * date earlier than the previous one restarts the sequence. The first label of each sequence is
 * returned empty; it is only measured to set how many axis lines fit across the display width
 * taken by resetDisplay.
 */
package com.daltatro.etnamobile.android;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.daltatro.etnamobile.android.utils.DateUtil;

import java.text.Format;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.solnera.core.Axis;
import org.solnera.core.provider.ILabelFormatProvider;
import org.solnera.series.StockSeries;

public class SmartLabelFormatProvider implements ILabelFormatProvider {
    private ChartTimeFrameContainer timeFrameContainer;
    /**
     * Date shown by the previous call in the current sequence; null means the next call starts a
     * new sequence.
     */
    private Date lastDate;
    private int displayWidth;
    /**
     * Last computed number of axis lines, pushed to the axis only when it differs.
     */
    private int linesCount;
    private DisplayMetrics metrics;
    private StockSeries mStockSeries;

    public SmartLabelFormatProvider(Context context, ChartTimeFrameContainer timeFrameContainer, StockSeries series) {
        this.timeFrameContainer = timeFrameContainer;
        this.mStockSeries = series;

        resetDisplay(context);
    }

    /**
     * Forces the next getAxisLabel call to start a sequence, so that call returns an empty
     * measuring label.
     */
    public void resetLastDate() {
        lastDate = null;
    }

    /**
     * Reads the default display's width in pixels and its density. getAxisLabel combines both to
     * size the axis, so call this again after the screen size changes.
     */
    public void resetDisplay(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        displayWidth = size.x;
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public String getAxisLabel(Axis axis, Double n) {
        String result = "";

        List points = mStockSeries.getPoints();

        // No data or an undefined position ends the current sequence and yields an empty label.
        if (Double.isNaN(n) || points.isEmpty()) {
            lastDate = null;
            return result;
        }

        Date date;

        boolean showMonth;
        boolean showDate;
        boolean showYear;
        boolean showTime;

        showYear = timeFrameContainer.getChartInterval().crossesYear();
        showMonth = timeFrameContainer.getChartInterval().crossesMonth();
        // Days are shown only when the interval does not cross a year, so a multi-year interval
        // never shows day or time parts.
        showDate = !showYear && timeFrameContainer.getChartInterval().crossesDate();

        // The axis value is truncated to a point index and clamped to the series. For example,
        // with 5 points, 7.9 reads point 4, while -2 reads point 0 and also restarts the sequence.
        int index = n.intValue();

        if (index < 0) {
            lastDate = null;
            index = 0;
        } else
            if (index >= points.size()) {
                index = points.size() - 1;
            }

        date = new Date(mStockSeries.getPointAt(index).getDate());

        if (lastDate != null) {

            // Dates going backwards start a new label sequence
            if (date.compareTo(lastDate) < 0) {
                lastDate = null;
            }

            // Each part is kept only if the interval allows it and it differs from the previous
            // label. For example, on a multi-day interval, going from 10:00 to 14:00 on the same
            // day shows only the time.
            if (lastDate != null){
                showYear = showYear && date.getYear() != lastDate.getYear();
                showMonth = showMonth &&
                        date.getMonth() != lastDate.getMonth() && getDiffMonth(lastDate, date) < 12;
                // showTime is computed from showDate before showDate is narrowed, so a label on a
                // new day can still carry its time.
                showTime = showDate && (date.getHours() != lastDate.getHours() || date.getMinutes() != lastDate.getMinutes());
                showDate = showDate && date.getDate() != lastDate.getDate();
            } else {
                // At the start of a sequence, the time is shown whenever days are shown.
                showTime = showDate;
            }
        } else {
            showTime = showDate;
        }

        Format formatter = DateUtil.getChartDateFormatterEx(showDate, showMonth, showYear, showTime);
        result = formatter.format(date);

        // The first label of a sequence is used only for measuring, with a default Paint.
        // linesCount is the display width in density units divided by the label's measured width,
        // minus 2. For example, 1080 px at density 3 is 360, and a 60 px label gives 6 - 2 = 4
        // lines.
        if (lastDate == null) {
            Paint paintCalculate = new Paint();
            float lastCharacterWidthPx = paintCalculate.measureText(result);
            linesCount = (int)(displayWidth/metrics.density/lastCharacterWidthPx)-2;
            if (axis.getLinesCount()!=linesCount)
                axis.setLinesCount(linesCount);
            result = "";
        }

        // Recorded on every path that reaches here, so the next call compares against this point's
        // date.
        lastDate = date;

        return result;
    }

    /**
     * Absolute difference in calendar years that ignores months and days. For example, December
     * 2020 to January 2021 gives 1.
     */
    private int checkRangeInYears(Date startDate, Date endDate) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        endCalendar.setTime(endDate);
        return Math.abs((endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)));
    }

    /**
     * Counts whole months from first to last: the year and month difference, less one when last's
     * day of month is earlier. For example, January 31 to March 1 gives 2 - 1 = 1.
     */
    private int getDiffMonth(Date first, Date last)
    {
        final Calendar a = getCalendar(first);
        final Calendar b = getCalendar(last);
        int diff = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12
                + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
        if (a.get(Calendar.DATE) > b.get(Calendar.DATE)) {
            diff--;
        }
        return diff;
    }

    private Calendar getCalendar(Date date)
    {
        // The US locale gives a Gregorian calendar in the default time zone, so YEAR, MONTH and
        // DATE follow Gregorian rules.
        final Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }
}
