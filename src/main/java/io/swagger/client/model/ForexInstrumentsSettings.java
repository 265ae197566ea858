/*
 * Mutable holder of order settings read from and written to JSON under the keys DurationType,
 * ExchangeType, OrderType, Quantity and AON, using plain get/set pairs rather than chaining
 * setters.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class ForexInstrumentsSettings {
  @SerializedName("DurationType")
  private String durationType = null;

  /**
   * Duration, exchange and order type are free strings, not enums, so any text is stored without
   * validation.
   */
  @SerializedName("ExchangeType")
  private String exchangeType = null;

  @SerializedName("OrderType")
  private String orderType = null;

  @SerializedName("Quantity")
  private Integer quantity = null;

  @SerializedName("AON")
  private Boolean aON = null;

  public String getDurationType() {
    return durationType;
  }

  public void setDurationType(String durationType) {
    this.durationType = durationType;
  }

  public String getExchangeType() {
    return exchangeType;
  }

  public void setExchangeType(String exchangeType) {
    this.exchangeType = exchangeType;
  }

  public String getOrderType() {
    return orderType;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public Integer getQuantity() {
    return quantity;
  }

  public void setQuantity(Integer quantity) {
    this.quantity = quantity;
  }

  /**
   * Returns a boxed Boolean that is null when AON was never set, so using it directly in an if
   * condition throws NullPointerException.
   */
  public Boolean isAON() {
    return aON;
  }

  public void setAON(Boolean aON) {
    this.aON = aON;
  }
}
