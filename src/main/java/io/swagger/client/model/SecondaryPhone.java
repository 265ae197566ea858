/*
 * Wraps one phone number under the JSON key PhoneNumber; its setter returns this for chaining.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class SecondaryPhone {
  @SerializedName("PhoneNumber")
  private String phoneNumber = null;

  public SecondaryPhone phoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }
}
