/*
 * Request body holding email, login and password, each set by a chaining method that returns the
 * same object, as in new Credentials().login(a).password(b); the class offers no getters.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class Credentials {
  @SerializedName("Email")
  private String email = null;

  @SerializedName("Login")
  private String login = null;

  @SerializedName("Password")
  private String password = null;

  public Credentials email(String email) {
    this.email = email;
    return this;
  }

  public Credentials login(String login) {
    this.login = login;
    return this;
  }

  public Credentials password(String password) {
    this.password = password;
    return this;
  }
}
