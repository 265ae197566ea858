/*
 * Request body pairing a source and a target symbol with three Boolean reinvestment flags, built
 * by chained setters that each return this.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class ExchangeMutualFundResource {
  @SerializedName("SourceSymbol")
  private String sourceSymbol = null;

  @SerializedName("TargetSymbol")
  private String targetSymbol = null;

  /**
   * The flags are boxed Booleans, so a flag never set stays null rather than false and is distinct
   * from an explicit false.
   */
  @SerializedName("ReinvestDividends")
  private Boolean reinvestDividends = null;

  @SerializedName("ReinvestLongTermGains")
  private Boolean reinvestLongTermGains = null;

  @SerializedName("ReinvestShortTermGains")
  private Boolean reinvestShortTermGains = null;

  public ExchangeMutualFundResource sourceSymbol(String sourceSymbol) {
    this.sourceSymbol = sourceSymbol;
    return this;
  }

  public ExchangeMutualFundResource targetSymbol(String targetSymbol) {
    this.targetSymbol = targetSymbol;
    return this;
  }

  /**
   * Target symbol is the only field with a getter; the source symbol and the flags can be set but
   * not read back through this class.
   */
  public String getTargetSymbol() {
    return targetSymbol;
  }

  public ExchangeMutualFundResource reinvestDividends(Boolean reinvestDividends) {
    this.reinvestDividends = reinvestDividends;
    return this;
  }

  public ExchangeMutualFundResource reinvestLongTermGains(Boolean reinvestLongTermGains) {
    this.reinvestLongTermGains = reinvestLongTermGains;
    return this;
  }

  public ExchangeMutualFundResource reinvestShortTermGains(Boolean reinvestShortTermGains) {
    this.reinvestShortTermGains = reinvestShortTermGains;
    return this;
  }
}
