/*
 * Holds a password, its confirmation and a token to send as JSON, each set through a chaining
 * setter. Nothing here compares the password with its confirmation, so both are sent exactly as
 * given.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResource {
  @SerializedName("Password")
  private String password = null;

  @SerializedName("PasswordConfirmation")
  private String passwordConfirmation = null;

  @SerializedName("Token")
  private String token = null;

  public ChangePasswordResource password(String password) {
    this.password = password;
    return this;
  }

  public ChangePasswordResource passwordConfirmation(String passwordConfirmation) {
    this.passwordConfirmation = passwordConfirmation;
    return this;
  }

  public ChangePasswordResource token(String token) {
    this.token = token;
    return this;
  }
}
