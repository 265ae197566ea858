/*
 * Carries a city name under the JSON property CityName, set through a setter that returns this.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class City {
  @SerializedName("CityName")
  private String cityName = null;

  public City cityName(String cityName) {
    this.cityName = cityName;
    return this;
  }
}
