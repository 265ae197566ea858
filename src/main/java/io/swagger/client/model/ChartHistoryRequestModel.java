/*
 * Assembles a chart request from a security, its history settings and a list of indicator
 * settings, each set by a void setter; only the history settings can be read back.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChartHistoryRequestModel {
  @SerializedName("Security")
  private SecuritySignature security = null;

  @SerializedName("SecurityHistorySettings")
  private SecurityHistoryRequestSettings securityHistorySettings = null;

  @SerializedName("IndicatorsHistorySettings")
  private List<IndicatorHistoryRequestSettings> indicatorsHistorySettings = null;

  public void setSecurity(SecuritySignature security) {
    this.security = security;
  }

  public SecurityHistoryRequestSettings getSecurityHistorySettings() {
    return securityHistorySettings;
  }

  public void setSecurityHistorySettings(SecurityHistoryRequestSettings securityHistorySettings) {
    this.securityHistorySettings = securityHistorySettings;
  }

  /**
   * Stores the caller's list itself, not a copy, so later edits to that list show up when the
   * request is serialised.
   */
  public void setIndicatorsHistorySettings(List<IndicatorHistoryRequestSettings> indicatorsHistorySettings) {
    this.indicatorsHistorySettings = indicatorsHistorySettings;
  }
}
