package com.daltatro.etnamobile.android.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * Cached points of one chart, oldest first. The list is live: callers read and replace points in
 * it.
 */
public class ChartInfo {

    private final List<ChartData> dataList;

    public ChartInfo(ArrayList<ChartData> dataList) {
        this.dataList = dataList;
    }

    public List<ChartData> getDataList() {
        return dataList;
    }

    public void addNewPoint(ChartData point) {
        dataList.add(point);
    }

    /**
     * Replaces every point; a null list leaves the chart empty.
     */
    public void updateAllPoints(List<ChartData> points) {
        dataList.clear();
        if (points != null) {
            dataList.addAll(points);
        }
    }
}
