/*
 * Read-only user profile with an id, names, email and login, which Gson fills from the capitalised
 * JSON keys in the annotations. Fields start null and keep that value for any key missing from the
 * JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class UserInfoModel {
  @SerializedName("UserId")
  private Integer userId = null;

  @SerializedName("FirstName")
  private String firstName = null;

  @SerializedName("LastName")
  private String lastName = null;

  @SerializedName("Email")
  private String email = null;

  @SerializedName("Login")
  private String login = null;

  public Integer getUserId() {
    return userId;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getEmail() {
    return email;
  }

  public String getLogin() {
    return login;
  }
}
