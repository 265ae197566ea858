/*
 * Builds the body of a password-change request from a user name and a secret answer, each set
 * through a chainable setter.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class RequestChangePasswordResource {
  @SerializedName("User")
  private String user = null;

  @SerializedName("SecretQuestionAnswer")
  private String secretQuestionAnswer = null;

  public RequestChangePasswordResource user(String user) {
    this.user = user;
    return this;
  }

  public String getUser() {
    return user;
  }

  /**
   * There is no getter for the answer; it is only written out to JSON.
   */
  public RequestChangePasswordResource secretQuestionAnswer(String secretQuestionAnswer) {
    this.secretQuestionAnswer = secretQuestionAnswer;
    return this;
  }
}
