/*
 * Address location with a free-text Country and a State limited to StateEnum, whose nested Gson
 * adapter converts between the enum and its two-letter JSON text. Setters chain by returning this,
 * and there are no getters.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Location {
  /**
   * US state, as its two-letter postal code.
   */
  @JsonAdapter(StateEnum.Adapter.class)
  public enum StateEnum {
    /**
     * 51 constants: the 50 states plus DC, each storing its own name as its JSON text.
     */
    AL("AL"),
    AK("AK"),
    AZ("AZ"),
    AR("AR"),
    CA("CA"),
    CO("CO"),
    CT("CT"),
    DE("DE"),
    DC("DC"),
    FL("FL"),
    GA("GA"),
    HI("HI"),
    ID("ID"),
    IL("IL"),
    IN("IN"),
    IA("IA"),
    KS("KS"),
    KY("KY"),
    LA("LA"),
    ME("ME"),
    MD("MD"),
    MA("MA"),
    MI("MI"),
    MN("MN"),
    MS("MS"),
    MO("MO"),
    MT("MT"),
    NE("NE"),
    NV("NV"),
    NH("NH"),
    NJ("NJ"),
    NM("NM"),
    NY("NY"),
    NC("NC"),
    ND("ND"),
    OH("OH"),
    OK("OK"),
    OR("OR"),
    PA("PA"),
    RI("RI"),
    SC("SC"),
    SD("SD"),
    TN("TN"),
    TX("TX"),
    UT("UT"),
    VT("VT"),
    VA("VA"),
    WA("WA"),
    WV("WV"),
    WI("WI"),
    WY("WY");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the stored JSON text, so CA prints as "CA".
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the JSON text; null when nothing matches.
     */
    public static StateEnum fromValue(String text) {
      for (StateEnum b : StateEnum.values()) {
        // Linear scan over all 51 values; a null text or an unknown one such as "ca" falls through
        // to null, because equals is case-sensitive and never matches null.
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<StateEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final StateEnum enumeration) throws IOException {
        // Writes the stored code rather than the constant name; for every StateEnum constant the
        // two are the same.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StateEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the next JSON string and maps it through fromValue, so an unrecognized state
        // becomes a null field instead of a parse error.
        return StateEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @SerializedName("Country")
  private String country = null;

  /**
   * Because the declared type is StateEnum, Gson uses the annotated Adapter for this field.
   */
  @SerializedName("State")
  private StateEnum state = null;

  public Location country(String country) {
    this.country = country;
    return this;
  }

  public Location state(StateEnum state) {
    this.state = state;
    return this;
  }
}
