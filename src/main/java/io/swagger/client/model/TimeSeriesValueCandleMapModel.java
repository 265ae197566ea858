/*
 * Receives one price candle from JSON; Gson fills the seven fields, and callers read them through
 * getters only.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * One candle; Time in epoch seconds.
 */
public class TimeSeriesValueCandleMapModel {
  @SerializedName("Open")
  private Double open = null;

  @SerializedName("High")
  private Double high = null;

  @SerializedName("Low")
  private Double low = null;

  @SerializedName("Close")
  private Double close = null;

  @SerializedName("Volume")
  private Double volume = null;

  /**
   * OpenInterest and Volume are nullable Doubles; a candle sent without them leaves these getters
   * returning null.
   */
  @SerializedName("OpenInterest")
  private Double openInterest = null;

  /**
   * A Long, so times beyond int's limit of 2147483647 seconds still fit.
   */
  @SerializedName("Time")
  private Long time = null;

  public Double getOpen() {
    return open;
  }

  public Double getHigh() {
    return high;
  }

  public Double getLow() {
    return low;
  }

  public Double getClose() {
    return close;
  }

  public Double getVolume() {
    return volume;
  }

  public Double getOpenInterest() {
    return openInterest;
  }

  public Long getTime() {
    return time;
  }
}
