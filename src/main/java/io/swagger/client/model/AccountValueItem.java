/*
 * Holds one Double with its OffsetDateTime, both boxed and null when absent; Gson reads a
 * threetenbp OffsetDateTime only through a registered adapter.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.OffsetDateTime;

/**
 * One point of the account value history.
 */
public class AccountValueItem {
  @SerializedName("Date")
  private OffsetDateTime date = null;

  @SerializedName("Value")
  private Double value = null;

  public OffsetDateTime getDate() {
    return date;
  }

  public Double getValue() {
    return value;
  }
}
