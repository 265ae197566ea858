/*
 * Groups the OptionResource entries of one chain expiration; the list is null if the Options key
 * is absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionChainExpirationResource {
  @SerializedName("Options")
  private List<OptionResource> options = null;

  public List<OptionResource> getOptions() {
    return options;
  }
}
