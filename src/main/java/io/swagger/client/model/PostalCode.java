/*
 * Carries one postal code under the JSON key Code, set through a setter that returns this for
 * chaining.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class PostalCode {
  @SerializedName("Code")
  private String code = null;

  public PostalCode code(String code) {
    this.code = code;
    return this;
  }
}
