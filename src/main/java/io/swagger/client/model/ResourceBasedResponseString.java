/*
 * Reads a server reply whose Model payload is a single string, along with a success flag and a
 * list of error messages; absent keys leave their getters returning null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourceBasedResponseString {
  @SerializedName("IsSucceed")
  private Boolean isSucceed = null;

  @SerializedName("Model")
  private String model = null;

  @SerializedName("Errors")
  private List<String> errors = null;

  public Boolean isIsSucceed() {
    return isSucceed;
  }

  public String getModel() {
    return model;
  }

  public List<String> getErrors() {
    return errors;
  }
}
