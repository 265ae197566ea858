/*
 * Read-only view of an equity security as received in JSON: every field is boxed and starts null,
 * and only getters exist, so values come from deserialization and a missing key leaves its getter
 * returning null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class EquityResource {
  @SerializedName("Id")
  private Integer id = null;

  @SerializedName("Symbol")
  private String symbol = null;

  @SerializedName("Description")
  private String description = null;

  @SerializedName("Precision")
  private Integer precision = null;

  @SerializedName("Exchange")
  private String exchange = null;

  @SerializedName("Currency")
  private String currency = null;

  /**
   * Shares SecurityModel.TypeEnum with OptionResource, so any change to that enum changes how both
   * classes decode Type.
   */
  @SerializedName("Type")
  private SecurityModel.TypeEnum type = null;

  @SerializedName("VolumePrecision")
  private Integer volumePrecision = null;

  public Integer getId() {
    return id;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Boxed Integer: null when Precision is absent, so unboxing it into an int throws
   * NullPointerException.
   */
  public Integer getPrecision() {
    return precision;
  }

  public String getExchange() {
    return exchange;
  }

  public String getCurrency() {
    return currency;
  }

  public SecurityModel.TypeEnum getType() {
    return type;
  }

  public Integer getVolumePrecision() {
    return volumePrecision;
  }
}
