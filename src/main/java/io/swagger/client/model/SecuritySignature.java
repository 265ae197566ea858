/*
 * Names a security by its symbol alone, written under the JSON key Symbol through a chainable
 * setter.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class SecuritySignature {
  @SerializedName("Symbol")
  private String symbol = null;

  public SecuritySignature symbol(String symbol) {
    this.symbol = symbol;
    return this;
  }
}
