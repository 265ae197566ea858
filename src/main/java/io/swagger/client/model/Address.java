/*
 * Builds two address lines sent as AddressFirst and AddressSecond; each setter returns this, so
 * calls chain, and an unset line stays null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class Address {
  @SerializedName("AddressFirst")
  private String addressFirst = null;

  @SerializedName("AddressSecond")
  private String addressSecond = null;

  public Address addressFirst(String addressFirst) {
    this.addressFirst = addressFirst;
    return this;
  }

  public Address addressSecond(String addressSecond) {
    this.addressSecond = addressSecond;
    return this;
  }
}
