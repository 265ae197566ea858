/*
 * Holds the Settings JSON object as a map from key to untyped value; callers must cast each value
 * and handle a null map when the key is absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Application settings by ApplicationConfigurator field name.
 */
public class MobileApplicationSettings {
  @SerializedName("Settings")
  private Map<String, Object> settings = null;

  public Map<String, Object> getSettings() {
    return settings;
  }
}
