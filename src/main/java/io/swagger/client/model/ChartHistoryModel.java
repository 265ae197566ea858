/*
 * Read-only result holding SecurityHistory as a list of lists of candle entries, decoded from two
 * nested JSON arrays.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChartHistoryModel {
  @SerializedName("SecurityHistory")
  private List<List<TimeSeriesValueCandleMapModel>> securityHistory = null;

  public List<List<TimeSeriesValueCandleMapModel>> getSecurityHistory() {
    return securityHistory;
  }
}
