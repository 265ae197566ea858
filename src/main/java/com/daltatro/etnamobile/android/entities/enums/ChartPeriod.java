/*
 * Defines chart bar periods, each with a numeric code, a display string resource, a streamer
 * token, a REST token and the chart intervals it can be shown over. Each constant's constructor
 * also registers itself in the period list of every interval it names. The links between intervals
 * and periods are therefore built once, while this enum initializes, and can then be read in both
 * directions. Static lookups go from a streamer token or a period code back to the constant.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

import java.util.Arrays;
import java.util.List;

public enum ChartPeriod
{
	ONE_MINUTE(-1, R.string.period1MinMobile, ":1m", "1m", ChartInterval.OneDay),
	FIVE_MINUTES(-2, R.string.period5MinMobile, ":5m", "5m", ChartInterval.OneDay, ChartInterval.ThreeDays, ChartInterval.OneWeek),
	FIFTEEN_MINUTES(-3, R.string.period15MinMobile, ":15m", "15m", ChartInterval.OneDay, ChartInterval.ThreeDays, ChartInterval.OneWeek),
	THIRTY_MINUTES(-4, R.string.period30MinMobile, ":30m", "30m", ChartInterval.OneDay, ChartInterval.ThreeDays, ChartInterval.OneWeek),
	ONE_HOUR(-5, R.string.period1HourMobile, ":1h", "1h", ChartInterval.OneDay, ChartInterval.ThreeDays, ChartInterval.OneWeek, ChartInterval.OneMonth, ChartInterval.ThreeMonths, ChartInterval.SixMonths),
	ONE_DAY(-6, R.string.period1DayMobile, ":1D", "1D", ChartInterval.OneWeek, ChartInterval.OneMonth, ChartInterval.ThreeMonths, ChartInterval.SixMonths, ChartInterval.YearToDate, ChartInterval.OneYear, ChartInterval.ThreeYears),
	ONE_WEEK(-7, R.string.period1WeekMobile, ":1W", "1W", ChartInterval.OneMonth, ChartInterval.ThreeMonths, ChartInterval.SixMonths, ChartInterval.YearToDate, ChartInterval.OneYear, ChartInterval.ThreeYears, ChartInterval.All),
	ONE_MONTH(-8, R.string.period1MonthMobile, ":1M", "1M", ChartInterval.ThreeMonths, ChartInterval.SixMonths, ChartInterval.YearToDate, ChartInterval.OneYear, ChartInterval.ThreeYears, ChartInterval.All),
	ONE_QUARTER_OF_YEAR(-9, R.string.period3MonthsMobile, ":3M", "3M", ChartInterval.YearToDate, ChartInterval.OneYear, ChartInterval.ThreeYears, ChartInterval.All),
	HALF_OF_YEAR(-10, R.string.period6MonthsMobile, ":6M", "6M", ChartInterval.YearToDate, ChartInterval.OneYear, ChartInterval.ThreeYears, ChartInterval.All),
	ONE_YEAR(-11, R.string.period1YearMobile, ":1Y", "1Y", ChartInterval.ThreeYears, ChartInterval.All);

	/**
	 * Negative codes, from -1 for one minute down to -11 for one year; getByPeriodValue maps them
	 * back.
	 */
	private int periodValue;
	private int nameResId;
	private final String streamerString;
	private final String restString;
	private List<ChartInterval> chartIntervals;

	/**
	 * Runs once per constant when the enum class loads; the interval list is fixed-size and backed
	 * by the varargs array.
	 */
	private ChartPeriod(int periodValue, int nameResId, String streamerString, String restString, final ChartInterval... chartIntervals)
	{
		this.periodValue = periodValue;
		this.nameResId = nameResId;
		this.streamerString = streamerString;
		this.restString = restString;
		this.chartIntervals = Arrays.asList(chartIntervals);
		for (ChartInterval chartInterval : chartIntervals)
		{
			// Adds the reverse link, so after loading, ChartInterval.OneDay's list holds
			// ONE_MINUTE through ONE_HOUR in declaration order.
			chartInterval.getChartPeriods().add(this);
		}
	}

	public int getPeriodValue()
	{
		return periodValue;
	}

	/**
	 * Chart intervals for the period
	 */
	public List<ChartInterval> getChartIntervals()
	{
		return chartIntervals;
	}

	public int getNameResId()
	{
		return nameResId;
	}

	public String getStreamerString()
	{
		return streamerString;
	}

	public String getRestString()
	{
		return restString;
	}

	/**
	 * Exact, case-sensitive match on the token with its leading colon, e.g. ":1m" gives
	 * ONE_MINUTE, ":1M" gives ONE_MONTH, and "1D" without the colon gives null; null input also
	 * returns null.
	 */
	public static ChartPeriod getByStreamerString(final String streamerPeriod)
	{
		if (streamerPeriod != null)
			for (ChartPeriod chartPeriod : values())
			{
				if (chartPeriod.streamerString.equals(streamerPeriod))
				{
					return chartPeriod;
				}
			}
		return null;
	}

	/**
	 * Linear scan over all constants; any code outside -1 to -11 returns null.
	 */
	public static ChartPeriod getByPeriodValue(final int periodValue)
	{
		for (ChartPeriod chartPeriod : values())
		{
			if (chartPeriod.getPeriodValue() == periodValue)
			{
				return chartPeriod;
			}
		}
		return null;
	}
}
