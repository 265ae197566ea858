/*
 * Reads a success flag and two error lists from a server reply; each getter returns null when its
 * key is absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourceBasedResponse {
  @SerializedName("IsSucceed")
  private Boolean isSucceed = null;

  @SerializedName("ErrorsCode")
  private List<String> errorsCode = null;

  @SerializedName("Errors")
  private List<String> errors = null;

  /**
   * The flag is a Boolean, so an absent IsSucceed comes back as null, not false.
   */
  public Boolean isIsSucceed() {
    return isSucceed;
  }

  public List<String> getErrorsCode() {
    return errorsCode;
  }

  public List<String> getErrors() {
    return errors;
  }
}
