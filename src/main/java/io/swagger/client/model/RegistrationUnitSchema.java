/*
 * Groups field descriptions under one unit name, read from JSON through getters only.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One block of the registration form.
 */
public class RegistrationUnitSchema {
  @SerializedName("UnitName")
  private String unitName = null;

  @SerializedName("Fields")
  private List<RegistrationSchemaUnitField> fields = null;

  public String getUnitName() {
    return unitName;
  }

  /**
   * Returns the list Gson built, or null when the JSON had no Fields key.
   */
  public List<RegistrationSchemaUnitField> getFields() {
    return fields;
  }
}
