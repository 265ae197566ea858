/*
 * Holds one price candle (open, high, low, close, volume, open interest and time) and builds lists
 * of them from the generated ChartHistoryModel. convertFromModel reads only the first series in
 * the security history and copies each candle in order, tagging every one with the caller's key.
 * Time is kept in seconds as received, and getTime scales it to milliseconds.
 */
package com.daltatro.etnamobile.android.entities;

import io.swagger.client.model.ChartHistoryModel;
import io.swagger.client.model.TimeSeriesValueCandleMapModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChartData implements Serializable {
    private Double Open;

    private Double High;

    private Double Low;

    private Double Close;

    private Double Volume;

    private Double OpenInterest;

    /**
     * Stored in seconds; only getTime converts it.
     */
    private Long Time;

    private String DateTime;

    /**
     * Defaults to true, and the model conversion never changes it, so converted candles count as
     * completed unless setCompleted is called.
     */
    private boolean IsCompleted = true;

    public Double getOpen() {
        return Open;
    }

    public Double getHigh() {
        return High;
    }

    public Double getLow() {
        return Low;
    }

    public Double getClose() {
        return Close;
    }

    public Double getVolume() {
        return Volume;
    }

    public Double getOpenInterest() {
        return OpenInterest;
    }

    /**
     * Unboxes Time, so it throws NullPointerException if no time was set; 1,700 seconds returns
     * 1,700,000 ms.
     */
    public Long getTime() {
        return Time * 1000;
    }

    public String getDateTime() {
        return DateTime;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setOpen(Double open) {
        Open = open;
    }

    public void setHigh(Double high) {
        High = high;
    }

    public void setLow(Double low) {
        Low = low;
    }

    public void setClose(Double close) {
        Close = close;
    }

    public void setVolume(Double volume) {
        Volume = volume;
    }

    public void setOpenInterest(Double openInterest) {
        OpenInterest = openInterest;
    }

    public void setTime(Long time) {
        Time = time;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public String Key;

    public void setKey(String key) {
        Key = key;
    }

    /**
     * OpenInterest, DateTime and Key are left out of the text.
     */
    @Override
    public String toString() {
        return "ChartData{" +
                "Open=" + Open +
                ", High=" + High +
                ", Low=" + Low +
                ", Close=" + Close +
                ", Volume=" + Volume +
                ", Time=" + Time +
                ", IsCompleted=" + IsCompleted +
                '}';
    }

    /**
     * Only index 0 of getSecurityHistory is read. An empty outer list throws
     * IndexOutOfBoundsException, while an empty first series yields an empty result.
     */
    public static List<ChartData> convertFromModel(String key, ChartHistoryModel model) {
        List<ChartData> result = new ArrayList<>();
        List<TimeSeriesValueCandleMapModel> models = model.getSecurityHistory().get(0);
        for (TimeSeriesValueCandleMapModel currModel : models) {
            ChartData data = convert(key, currModel);
            result.add(data);
        }
        return result;
    }

    /**
     * DateTime and IsCompleted are not filled here. Open interest and time go through
     * Double.valueOf and Long.valueOf to fit this class's boxed fields.
     */
    private static ChartData convert(String key, TimeSeriesValueCandleMapModel model) {
        ChartData data = new ChartData();
        data.setKey(key);
        data.setHigh(model.getHigh());
        data.setLow(model.getLow());
        data.setOpen(model.getOpen());
        data.setClose(model.getClose());
        data.setOpenInterest(Double.valueOf(model.getOpenInterest()));
        data.setTime(Long.valueOf(model.getTime()));
        data.setVolume(model.getVolume());

        return data;
    }
}
