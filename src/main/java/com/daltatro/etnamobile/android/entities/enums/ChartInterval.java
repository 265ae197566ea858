package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Time span a chart shows. The code is the interval value sent in chart requests (0 is left for a
 * custom span bounded by start and end). ChartPeriod fills getChartPeriods while it initializes.
 */
public enum ChartInterval {
    OneDay(1, R.string.interval1DayMobile, true, false, false),
    ThreeDays(2, R.string.interval3DaysMobile, true, false, false),
    OneWeek(3, R.string.interval1WeekMobile, true, true, false),
    OneMonth(4, R.string.interval1MonthMobile, true, true, false),
    ThreeMonths(5, R.string.interval3MonthsMobile, true, true, false),
    SixMonths(6, R.string.interval6MonthsMobile, true, true, false),
    YearToDate(7, R.string.intervalYearToDateMobile, true, true, false),
    OneYear(8, R.string.interval1YearMobile, true, true, true),
    ThreeYears(9, R.string.interval3YearsMobile, true, true, true),
    All(10, R.string.intervalAllMobile, true, true, true);

    private final int code;
    private final int nameResId;
    private final boolean crossesDate;
    private final boolean crossesMonth;
    private final boolean crossesYear;
    private final List<ChartPeriod> chartPeriods = new ArrayList<>();

    ChartInterval(int code, int nameResId, boolean crossesDate, boolean crossesMonth, boolean crossesYear) {
        this.code = code;
        this.nameResId = nameResId;
        this.crossesDate = crossesDate;
        this.crossesMonth = crossesMonth;
        this.crossesYear = crossesYear;
    }

    public int getCode() {
        return code;
    }

    public int getNameResId() {
        return nameResId;
    }

    /**
     * Candle periods that can be shown over this interval, in ChartPeriod declaration order.
     */
    public List<ChartPeriod> getChartPeriods() {
        return chartPeriods;
    }

    /**
     * True when labels show the date and the time of day: an intraday span's labels are its times,
     * after a first label with the date.
     */
    public boolean crossesDate() {
        return crossesDate;
    }

    public boolean crossesMonth() {
        return crossesMonth;
    }

    public boolean crossesYear() {
        return crossesYear;
    }
}
