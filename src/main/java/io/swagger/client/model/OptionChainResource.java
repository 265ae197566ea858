/*
 * Top of an option chain: a list of per-expiration groups, each holding its OptionResource
 * entries, so walking a chain means iterating expirations and then options.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionChainResource {
  @SerializedName("Expirations")
  private List<OptionChainExpirationResource> expirations = null;

  public List<OptionChainExpirationResource> getExpirations() {
    return expirations;
  }
}
