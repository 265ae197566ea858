/*
 * Request body naming a single Symbol, settable by a chaining method that returns this and
 * readable through its getter.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class LiquidateMutualFundResource {
  @SerializedName("Symbol")
  private String symbol = null;

  public LiquidateMutualFundResource symbol(String symbol) {
    this.symbol = symbol;
    return this;
  }

  public String getSymbol() {
    return symbol;
  }
}
