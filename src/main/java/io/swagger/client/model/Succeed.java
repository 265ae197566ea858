/*
 * Reads a token reply into three strings through getters only; each is null when its key is absent
 * from the JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Token answer: State Succeeded|Expecting (then Step, e.g. VerificationCode).
 */
public class Succeed {
  @SerializedName("State")
  private String state = null;

  @SerializedName("Step")
  private String step = null;

  @SerializedName("Token")
  private String token = null;

  public String getState() {
    return state;
  }

  public String getStep() {
    return step;
  }

  public String getToken() {
    return token;
  }
}
