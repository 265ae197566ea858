/*
 * Read-only account record that Gson fills from the JSON keys named in each annotation. It has no
 * setters, so values arrive through deserialization. Every field starts null and stays null for
 * any key the JSON lacks, isEnabled included.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class UserAccountModel {
  @SerializedName("Id")
  private Integer id = null;

  @SerializedName("ClearingAccount")
  private String clearingAccount = null;

  @SerializedName("ClearingFirm")
  private String clearingFirm = null;

  @SerializedName("Alias")
  private String alias = null;

  @SerializedName("Enabled")
  private Boolean enabled = null;

  public Integer getId() {
    return id;
  }

  public String getClearingAccount() {
    return clearingAccount;
  }

  public String getClearingFirm() {
    return clearingFirm;
  }

  public String getAlias() {
    return alias;
  }

  public Boolean isEnabled() {
    return enabled;
  }
}
