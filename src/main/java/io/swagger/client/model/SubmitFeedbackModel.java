/*
 * Assembles a feedback submission (contacts, subject, comment, build version and images to attach)
 * through plain setters. It has no getters, so it is only written to JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitFeedbackModel {
  @SerializedName("Contacts")
  private String contacts = null;

  @SerializedName("Subject")
  private String subject = null;

  @SerializedName("Comment")
  private String comment = null;

  @SerializedName("BuildVersion")
  private String buildVersion = null;

  @SerializedName("ImagesToUpload")
  private List<Base64FileMapModel> imagesToUpload = null;

  public void setContacts(String contacts) {
    this.contacts = contacts;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setBuildVersion(String buildVersion) {
    this.buildVersion = buildVersion;
  }

  /**
   * Stores the caller's own list, so changing that list afterwards changes what is sent.
   */
  public void setImagesToUpload(List<Base64FileMapModel> imagesToUpload) {
    this.imagesToUpload = imagesToUpload;
  }
}
