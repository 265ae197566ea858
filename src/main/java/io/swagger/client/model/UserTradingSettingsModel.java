/*
 * Mutable trading preferences that Gson maps to and from JSON by the names in the annotations.
 * Each field has a getter and a setter, and neither one checks the value. Eight string fields hold
 * confirmation and status choices, a nested InstrumentsSettings object holds instrument settings,
 * and two integers give maximum quantities. Every field starts null, and Gson leaves it null for a
 * key the JSON lacks. With Gson's default settings, null fields are also left out when writing, so
 * a partly filled object serializes only what was set.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Skip* values are UserSettings.VerifyType names: Show, DoNotShow, ShowIfAnError.
 */
public class UserTradingSettingsModel {
  /**
   * Nested object deserialized through InstrumentsSettings' own field mappings; it is null when
   * the JSON has no Instruments key.
   */
  @SerializedName("Instruments")
  private InstrumentsSettings instruments = null;

  /**
   * Held as plain text rather than an enum, so any string the JSON carries is kept, even one that
   * is not a verify name.
   */
  @SerializedName("SkipVerifyCancelOrder")
  private String skipVerifyCancelOrder = null;

  @SerializedName("SkipVerifyClosingPosition")
  private String skipVerifyClosingPosition = null;

  @SerializedName("SkipVerifyOrder")
  private String skipVerifyOrder = null;

  @SerializedName("SkipVerifyOrderReplace")
  private String skipVerifyOrderReplace = null;

  @SerializedName("SkipCancelOrderStatus")
  private String skipCancelOrderStatus = null;

  @SerializedName("SkipClosingPositionStatus")
  private String skipClosingPositionStatus = null;

  @SerializedName("SkipOrderReplaceStatus")
  private String skipOrderReplaceStatus = null;

  @SerializedName("SkipPlaceOrderStatus")
  private String skipPlaceOrderStatus = null;

  /**
   * Names a maximum for stock quantities, but this class enforces nothing; null means the key was
   * absent, and no sign or range check is made.
   */
  @SerializedName("MaxStocksQuantity")
  private Integer maxStocksQuantity = null;

  /**
   * Counterpart for options with the same rules: no check here, and null when absent.
   */
  @SerializedName("MaxOptionsQuantity")
  private Integer maxOptionsQuantity = null;

  /**
   * Returns the held object itself rather than a copy, so changes made through it change this
   * model.
   */
  public InstrumentsSettings getInstruments() {
    return instruments;
  }

  /**
   * Keeps the reference passed in, so later changes to that object show through this model and in
   * what it serializes.
   */
  public void setInstruments(InstrumentsSettings instruments) {
    this.instruments = instruments;
  }

  public String getSkipVerifyCancelOrder() {
    return skipVerifyCancelOrder;
  }

  /**
   * Stores the value as given, so a misspelt name reaches the JSON unchanged.
   */
  public void setSkipVerifyCancelOrder(String skipVerifyCancelOrder) {
    this.skipVerifyCancelOrder = skipVerifyCancelOrder;
  }

  public String getSkipVerifyClosingPosition() {
    return skipVerifyClosingPosition;
  }

  public void setSkipVerifyClosingPosition(String skipVerifyClosingPosition) {
    this.skipVerifyClosingPosition = skipVerifyClosingPosition;
  }

  public String getSkipVerifyOrder() {
    return skipVerifyOrder;
  }

  public void setSkipVerifyOrder(String skipVerifyOrder) {
    this.skipVerifyOrder = skipVerifyOrder;
  }

  public String getSkipVerifyOrderReplace() {
    return skipVerifyOrderReplace;
  }

  public void setSkipVerifyOrderReplace(String skipVerifyOrderReplace) {
    this.skipVerifyOrderReplace = skipVerifyOrderReplace;
  }

  public String getSkipCancelOrderStatus() {
    return skipCancelOrderStatus;
  }

  public void setSkipCancelOrderStatus(String skipCancelOrderStatus) {
    this.skipCancelOrderStatus = skipCancelOrderStatus;
  }

  public String getSkipClosingPositionStatus() {
    return skipClosingPositionStatus;
  }

  public void setSkipClosingPositionStatus(String skipClosingPositionStatus) {
    this.skipClosingPositionStatus = skipClosingPositionStatus;
  }

  public String getSkipOrderReplaceStatus() {
    return skipOrderReplaceStatus;
  }

  public void setSkipOrderReplaceStatus(String skipOrderReplaceStatus) {
    this.skipOrderReplaceStatus = skipOrderReplaceStatus;
  }

  public String getSkipPlaceOrderStatus() {
    return skipPlaceOrderStatus;
  }

  public void setSkipPlaceOrderStatus(String skipPlaceOrderStatus) {
    this.skipPlaceOrderStatus = skipPlaceOrderStatus;
  }

  public Integer getMaxStocksQuantity() {
    return maxStocksQuantity;
  }

  public void setMaxStocksQuantity(Integer maxStocksQuantity) {
    this.maxStocksQuantity = maxStocksQuantity;
  }

  public Integer getMaxOptionsQuantity() {
    return maxOptionsQuantity;
  }

  public void setMaxOptionsQuantity(Integer maxOptionsQuantity) {
    this.maxOptionsQuantity = maxOptionsQuantity;
  }
}
