package com.daltatro.etnamobile.android.utils;

import com.daltatro.etnamobile.android.entities.enums.ChartInterval;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;

/**
 * App-wide constants, plus the tablet flag TraderApplication sets at start.
 */
public class Constant {

	/**
	 * Set once in TraderApplication.onCreate from the screen size.
	 */
	public static boolean IS_TABLET = false;

	/**
	 * Period in ms of the connection checks while offline (REST and streamers).
	 */
	public static final long CHECK_STATE_INTERVAL = 5000;

	/**
	 * Time in ms the logo is shown before the progress indicator appears.
	 */
	public static final long LOGO_PROGRESS_DELAY = 1000;

	/**
	 * Fewest candles the chart may be zoomed in to.
	 */
	public static final int MIN_LENGTH_VIEW_VALUE_OF_CHART = 10;

	/**
	 * Day charts next to watch list rows: candle period (a ChartPeriod value) and interval.
	 */
	public static final int WL_CHART_PERIOD = ChartPeriod.FIVE_MINUTES.getPeriodValue();
	public static final int WL_CHART_PERIOD_FX_FUTURE = ChartPeriod.FIFTEEN_MINUTES.getPeriodValue();
	public static final int WL_CHART_INTERVAL = ChartInterval.OneDay.getCode();
	/**
	 * Interval code of a chart bounded by an explicit start and end time.
	 */
	public static final int WL_CHART_INTERVAL_CUSTOM = 0;
}
