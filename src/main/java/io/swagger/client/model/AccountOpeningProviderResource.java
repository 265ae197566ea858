/*
 * Read-only holder for a Name and two flags decoded from JSON; the flags are boxed Booleans, so
 * each getter returns null when its property was absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class AccountOpeningProviderResource {
  @SerializedName("Name")
  private String name = null;

  @SerializedName("ShowReminder")
  private Boolean showReminder = null;

  @SerializedName("Editable")
  private Boolean editable = null;

  public String getName() {
    return name;
  }

  public Boolean isShowReminder() {
    return showReminder;
  }

  public Boolean isEditable() {
    return editable;
  }
}
