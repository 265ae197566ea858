/*
 * Holds a stored price alert as read back from JSON. Gson fills the nine fields, and callers get
 * only getters, with no setters to change them. Any key absent from the JSON leaves its field
 * null, so every getter here can return null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A stored price alert; ExpirationDate and CreatedDate are epoch seconds.
 */
public class PriceAlertInfoModel {
  @SerializedName("Id")
  private Integer id = null;

  @SerializedName("SecurityId")
  private Integer securityId = null;

  @SerializedName("Symbol")
  private String symbol = null;

  @SerializedName("Field")
  private String field = null;

  @SerializedName("Operator")
  private String operator = null;

  @SerializedName("Argument")
  private Double argument = null;

  @SerializedName("ExpirationDate")
  private Long expirationDate = null;

  @SerializedName("CreatedDate")
  private Long createdDate = null;

  /**
   * Shares the enum of PriceAlertEditableModel, so unknown state text reads as null here too.
   */
  @SerializedName("State")
  private PriceAlertEditableModel.StateEnum state = null;

  public Integer getId() {
    return id;
  }

  public Integer getSecurityId() {
    return securityId;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getField() {
    return field;
  }

  public String getOperator() {
    return operator;
  }

  public Double getArgument() {
    return argument;
  }

  public Long getExpirationDate() {
    return expirationDate;
  }

  public Long getCreatedDate() {
    return createdDate;
  }

  public PriceAlertEditableModel.StateEnum getState() {
    return state;
  }
}
