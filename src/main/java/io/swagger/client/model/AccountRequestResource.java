/*
 * Read-only view decoded by Gson: Id parsed as a UUID, plus Status, Comment and AccountProvider as
 * text; any property missing from the JSON stays null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class AccountRequestResource {
  @SerializedName("Id")
  private UUID id = null;

  @SerializedName("Status")
  private String status = null;

  @SerializedName("Comment")
  private String comment = null;

  @SerializedName("AccountProvider")
  private String accountProvider = null;

  public UUID getId() {
    return id;
  }

  public String getStatus() {
    return status;
  }

  public String getComment() {
    return comment;
  }

  public String getAccountProvider() {
    return accountProvider;
  }
}
