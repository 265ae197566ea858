/*
 * Models a trading account identified only by its integer id, so equality and the cached hash
 * depend on Id alone. Alias, clearing firm and the enabled and editable flags are mutable display
 * data, which convertAccountFromModel fills in from the API model.
 */
package com.daltatro.etnamobile.android.entities;

import io.swagger.client.model.UserAccountModel;

import java.io.Serializable;

public class Account implements Serializable {
  private String alias;
  private String clearingFirm;
  private Boolean isEnabled;
  private int hash;
  private boolean isEditable;

  /**
   * Id has no setter, so the hash cached in hashCode stays valid.
   */
  public Account(int id) {
    Id = id;
  }

  public Account(int id, String clearingAccountId) {
    Id = id;
    ClearingAccountId = clearingAccountId;
  }

  private int Id;
  private String ClearingAccountId;

  public int getId() {
    return Id;
  }

  public String getClearingAccountId() {
    return ClearingAccountId;
  }

  public String getPrettyFormatted() {
    // With alias "Main" and clearing id "A1" this gives "A1(Main)"; without an alias it gives just
    // the clearing id.
    return (alias != null) ? ClearingAccountId + "(" + alias + ")" : getClearingAccountId();
  }

  @Override
  public String toString() {
    // With Id 7 and an empty or null clearing id this prints "7".
    return (ClearingAccountId == null || ClearingAccountId.isEmpty()) ?
        String.valueOf(Id) : ClearingAccountId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Account account = (Account) o;

    if (Id != account.Id) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not yet computed. Id 4 caches 155, while Id -1 yields 0, so its hash
    // is recomputed on every call.
    if (hash == 0) {
      hash = 31 * (1 + Id);
    }
    return hash;
  }

  public boolean isEditable() {
    return isEditable;
  }

  public void setEditable(boolean editable) {
    isEditable = editable;
  }

  public boolean isEnabled() {
    // A null flag reads as disabled.
    return this.isEnabled != null && this.isEnabled;
  }

  public void setEnabled(Boolean enabled) {
    isEnabled = enabled;
  }

  public String getClearingFirm() {
    return clearingFirm;
  }

  public String getAlias() {
    return alias;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setClearingFirm(String clearingFirm) {
    this.clearingFirm = clearingFirm;
  }

  public static Account convertAccountFromModel(UserAccountModel userAccount) {
    // The model's id is unboxed via intValue, so the model must carry a non-null id.
    Account acc = new Account(userAccount.getId().intValue(), userAccount.getClearingAccount());
    acc.setClearingFirm(userAccount.getClearingFirm());
    acc.setAlias(userAccount.getAlias());
    acc.setEnabled(userAccount.isEnabled());

    return acc;
  }
}
