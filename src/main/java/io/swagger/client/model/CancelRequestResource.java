/*
 * Carries a cancellation reason under the JSON property Reason, set through a setter that returns
 * this.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class CancelRequestResource {
  @SerializedName("Reason")
  private String reason = null;

  public CancelRequestResource reason(String reason) {
    this.reason = reason;
    return this;
  }
}
