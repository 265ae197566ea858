package com.daltatro.etnamobile.android;

import com.daltatro.etnamobile.android.entities.enums.ChartInterval;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;

/**
 * The chart's candle period and time interval, chosen together and stored in the user defaults.
 */
public class ChartTimeFrameContainer {

	private ChartPeriod chartPeriod;
	private ChartInterval chartInterval;

	public ChartTimeFrameContainer(ChartPeriod chartPeriod, ChartInterval chartInterval) {
		update(chartPeriod, chartInterval);
	}

	public void update(ChartPeriod chartPeriod, ChartInterval chartInterval) {
		this.chartPeriod = chartPeriod;
		this.chartInterval = chartInterval;
	}

	public ChartPeriod getChartPeriod() {
		return chartPeriod;
	}

	public ChartInterval getChartInterval() {
		return chartInterval;
	}
}
