package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a refused token request: {"State":"Failed","Reason":"..."}.
 */
public class Failed {
  @SerializedName("Reason")
  private String reason = null;

  public String getReason() {
    return reason;
  }
}
