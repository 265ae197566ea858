/*
 * Carries one code under the JSON property Code, set through a setter that returns this.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class AcceptPasswordCodeResource {
  @SerializedName("Code")
  private String code = null;

  public AcceptPasswordCodeResource code(String code) {
    this.code = code;
    return this;
  }
}
