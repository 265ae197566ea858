/*
 * Gathers the parts of a sign-up request into one JSON object. Each of the eight nested models is
 * set separately and written under its own key. There are no getters, so the object is only
 * written out, and any part that is never set stays null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {
  @SerializedName("Credentials")
  private Credentials credentials = null;

  @SerializedName("City")
  private City city = null;

  @SerializedName("Location")
  private Location location = null;

  @SerializedName("Name")
  private Name name = null;

  /**
   * PostalCode and the two phone parts each nest their value one level down, for example
   * "PostalCode": {"Code": ...}.
   */
  @SerializedName("PostalCode")
  private PostalCode postalCode = null;

  @SerializedName("PrimaryPhone")
  private PrimaryPhone primaryPhone = null;

  @SerializedName("SecondaryPhone")
  private SecondaryPhone secondaryPhone = null;

  @SerializedName("Address")
  private Address address = null;

  public void setCredentials(Credentials credentials) {
    this.credentials = credentials;
  }

  public void setCity(City city) {
    this.city = city;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public void setName(Name name) {
    this.name = name;
  }

  public void setPostalCode(PostalCode postalCode) {
    this.postalCode = postalCode;
  }

  public void setPrimaryPhone(PrimaryPhone primaryPhone) {
    this.primaryPhone = primaryPhone;
  }

  public void setSecondaryPhone(SecondaryPhone secondaryPhone) {
    this.secondaryPhone = secondaryPhone;
  }

  public void setAddress(Address address) {
    this.address = address;
  }
}
