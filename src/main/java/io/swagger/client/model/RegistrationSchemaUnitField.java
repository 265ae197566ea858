/*
 * Describes one field of the registration form as read from JSON: its name, and whether it must be
 * filled in.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class RegistrationSchemaUnitField {
  @SerializedName("FieldName")
  private String fieldName = null;

  @SerializedName("Required")
  private Boolean required = null;

  public String getFieldName() {
    return fieldName;
  }

  public Boolean isRequired() {
    return required;
  }
}
