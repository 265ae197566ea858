/*
 * Builds the request body for candle history through four chainable setters, and Gson writes each
 * field under its capitalised key.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Candles wanted: Interval is the ChartInterval code, Period e.g. "1D", dates in epoch seconds.
 */
public class SecurityHistoryRequestSettings {
  @SerializedName("Interval")
  private Integer interval = null;

  @SerializedName("Period")
  private String period = null;

  /**
   * StartDate and EndDate are Integer, so their epoch seconds are limited to int's maximum of
   * 2147483647.
   */
  @SerializedName("StartDate")
  private Integer startDate = null;

  @SerializedName("EndDate")
  private Integer endDate = null;

  public SecurityHistoryRequestSettings interval(Integer interval) {
    this.interval = interval;
    return this;
  }

  public SecurityHistoryRequestSettings period(String period) {
    this.period = period;
    return this;
  }

  public SecurityHistoryRequestSettings startDate(Integer startDate) {
    this.startDate = startDate;
    return this;
  }

  public SecurityHistoryRequestSettings endDate(Integer endDate) {
    this.endDate = endDate;
    return this;
  }
}
