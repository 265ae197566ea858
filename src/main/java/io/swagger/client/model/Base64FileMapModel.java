/*
 * Filled only through void setters for Data, Name and Type, with no getters, so the values are
 * read back only when Gson serialises the object.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A file sent inline: Data is its Base64 text.
 */
public class Base64FileMapModel {
  @SerializedName("Data")
  private String data = null;

  @SerializedName("Name")
  private String name = null;

  @SerializedName("Type")
  private String type = null;

  public void setData(String data) {
    this.data = data;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(String type) {
    this.type = type;
  }
}
