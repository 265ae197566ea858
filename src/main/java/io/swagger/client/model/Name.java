/*
 * Person name with first, middle and last parts and an optional Suffix drawn from SuffixEnum,
 * whose nested Gson adapter maps the enum to and from its JSON text. Each setter returns this for
 * chaining, and no getters are offered.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Name {
  @JsonAdapter(SuffixEnum.Adapter.class)
  public enum SuffixEnum {
    /**
     * Constant names differ from the JSON text in case (JR is written as "Jr", SR as "Sr"), so
     * code must use getValue or toString, not name(), to get the wire form.
     */
    JR("Jr"),
    SR("Sr"),
    II("II"),
    III("III"),
    IV("IV");

    private String value;

    SuffixEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the JSON text; null when nothing matches.
     */
    public static SuffixEnum fromValue(String text) {
      // Case-sensitive scan: "Jr" yields JR, while "JR", "jr" or null yields null.
      for (SuffixEnum b : SuffixEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<SuffixEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SuffixEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SuffixEnum read(final JsonReader jsonReader) throws IOException {
        // Unknown suffix text decodes through fromValue to a null field rather than failing the
        // parse.
        return SuffixEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @SerializedName("FirstName")
  private String firstName = null;

  @SerializedName("LastName")
  private String lastName = null;

  @SerializedName("MiddleName")
  private String middleName = null;

  /**
   * Null when no suffix was given or when the JSON text matched no constant.
   */
  @SerializedName("Suffix")
  private SuffixEnum suffix = null;

  public Name firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public Name lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public Name middleName(String middleName) {
    this.middleName = middleName;
    return this;
  }

  public Name suffix(SuffixEnum suffix) {
    this.suffix = suffix;
    return this;
  }
}
