/*
 * Read-only snapshot of a position decoded from JSON: ids linking it to a security and an account,
 * descriptive text, prices, profit and loss figures, quantities, and create and modify timestamps.
 * Every field is boxed and starts null, and only getters exist, so a key missing from the JSON
 * makes its getter return null rather than zero.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.OffsetDateTime;

public class PositionResource {
  @SerializedName("Id")
  private Integer id = null;

  /**
   * SecurityId and AccountId are raw ids; this class holds no references to the security or
   * account objects.
   */
  @SerializedName("SecurityId")
  private Integer securityId = null;

  @SerializedName("AccountId")
  private Integer accountId = null;

  @SerializedName("Name")
  private String name = null;

  @SerializedName("Symbol")
  private String symbol = null;

  @SerializedName("SecurityCurrency")
  private String securityCurrency = null;

  /**
   * Plain string, unlike the SecurityModel.TypeEnum used by EquityResource and OptionResource, so
   * any type text is kept as sent without matching.
   */
  @SerializedName("SecurityType")
  private String securityType = null;

  @SerializedName("CompanyName")
  private String companyName = null;

  /**
   * Price and profit-and-loss fields are Doubles; unboxing a missing one into a primitive double
   * throws NullPointerException.
   */
  @SerializedName("AverageClosePrice")
  private Double averageClosePrice = null;

  @SerializedName("AverageOpenPrice")
  private Double averageOpenPrice = null;

  @SerializedName("CostBasis")
  private Double costBasis = null;

  @SerializedName("DailyCostBasis")
  private Double dailyCostBasis = null;

  @SerializedName("DailyCloseProfitLoss")
  private Double dailyCloseProfitLoss = null;

  /**
   * Quantity is a Double, so fractional quantities can be held; callers that need an integer count
   * must round or truncate it themselves.
   */
  @SerializedName("Quantity")
  private Double quantity = null;

  @SerializedName("DayQuantity")
  private Double dayQuantity = null;

  @SerializedName("RealizedProfitLoss")
  private Double realizedProfitLoss = null;

  @SerializedName("StopLossPrice")
  private Double stopLossPrice = null;

  @SerializedName("TakeProfitPrice")
  private Double takeProfitPrice = null;

  @SerializedName("ExcessChanges")
  private Double excessChanges = null;

  @SerializedName("ContractSize")
  private Double contractSize = null;

  /**
   * ThreeTenBP timestamps with offset; either one may be null when absent from the JSON.
   */
  @SerializedName("CreateDate")
  private OffsetDateTime createDate = null;

  @SerializedName("ModifyDate")
  private OffsetDateTime modifyDate = null;

  public Integer getId() {
    return id;
  }

  public Integer getSecurityId() {
    return securityId;
  }

  public Integer getAccountId() {
    return accountId;
  }

  public String getName() {
    return name;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getSecurityCurrency() {
    return securityCurrency;
  }

  public String getSecurityType() {
    return securityType;
  }

  public String getCompanyName() {
    return companyName;
  }

  public Double getAverageClosePrice() {
    return averageClosePrice;
  }

  public Double getAverageOpenPrice() {
    return averageOpenPrice;
  }

  public Double getCostBasis() {
    return costBasis;
  }

  public Double getDailyCostBasis() {
    return dailyCostBasis;
  }

  public Double getDailyCloseProfitLoss() {
    return dailyCloseProfitLoss;
  }

  public Double getQuantity() {
    return quantity;
  }

  public Double getDayQuantity() {
    return dayQuantity;
  }

  public Double getRealizedProfitLoss() {
    return realizedProfitLoss;
  }

  public Double getStopLossPrice() {
    return stopLossPrice;
  }

  public Double getTakeProfitPrice() {
    return takeProfitPrice;
  }

  public Double getExcessChanges() {
    return excessChanges;
  }

  public Double getContractSize() {
    return contractSize;
  }

  public OffsetDateTime getCreateDate() {
    return createDate;
  }

  public OffsetDateTime getModifyDate() {
    return modifyDate;
  }
}
