package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ChartInterval;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;

/**
 * Defines interface methods for chart data
 */
public interface ChartDataManager extends BaseData {

    void request(Security security, ChartPeriod chartPeriod, ChartInterval chartInterval);

    void request(Security security, Integer chartPeriod, Integer chartInterval);

    /**
     * Requests the intraday chart shown next to a watch list security
     */
    void requestDayChart(WatchListSecurity watchListSecurity);
}
