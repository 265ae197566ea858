/*
 * Flattens the API's mobile settings map into a list of key/value string pairs, in the map's
 * iteration order.
 */
package com.daltatro.etnamobile.android.entities;

import io.swagger.client.model.MobileApplicationSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppSettings {
  public List<KVContainer> Settings;

  public AppSettings(List<KVContainer> settings) {
    Settings = settings;
  }

  public static AppSettings convertFromModel(MobileApplicationSettings mobileApplicationSettings) {
    List<KVContainer> settings = new ArrayList<>();
    for (Map.Entry<String, Object> item : mobileApplicationSettings.getSettings().entrySet()) {
      // Values are turned into text with String.valueOf, so a null value becomes the string
      // "null".
      settings.add(new KVContainer(item.getKey(), String.valueOf(item.getValue())));
    }
    return new AppSettings(settings);
  }

  public static class KVContainer {
    public String Key;
    public String Value;

    public KVContainer(String key, String value) {
      Key = key;
      Value = value;
    }
  }

}
