/*
 * Request body carrying a watchlist name, set through a chaining method that returns this and
 * written under the JSON key Name.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class CreateWatchlistModel {
  @SerializedName("Name")
  private String name = null;

  public CreateWatchlistModel name(String name) {
    this.name = name;
    return this;
  }
}
