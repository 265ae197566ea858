/*
 * Describes one option expiration by its date and its ExpirationTypeEnum kind; the nested enum
 * holds the JSON text for each kind and a Gson adapter that reads and writes that text. Fields are
 * filled only by deserialization, because the class exposes getters alone.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.OffsetDateTime;

public class OptionExpirationResource {
  /**
   * Option expiration kind, by the names of Expiration.OptionExpirationType; also used by
   * OptionResource and SecurityModel.
   */
  @JsonAdapter(ExpirationTypeEnum.Adapter.class)
  public enum ExpirationTypeEnum {
    REGULAR("Regular"),
    QUARTERLY("Quarterly"),
    WEEKLY("Weekly"),
    FLEX("Flex"),
    UNDEFINED("Undefined"),
    MINI("Mini"),
    /**
     * Constant names differ from the JSON text for every constant, e.g. NONSTANDARD is
     * "NonStandard", so compare with getValue rather than name().
     */
    NONSTANDARD("NonStandard");

    private String value;

    ExpirationTypeEnum(String value) {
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
    public static ExpirationTypeEnum fromValue(String text) {
      // Exact match only: "Weekly" returns WEEKLY, but "WEEKLY" or a null text returns null.
      for (ExpirationTypeEnum b : ExpirationTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<ExpirationTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ExpirationTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ExpirationTypeEnum read(final JsonReader jsonReader) throws IOException {
        // Unmatched text yields a null expirationType rather than an exception.
        return ExpirationTypeEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  /**
   * ThreeTenBP OffsetDateTime holding date, time and UTC offset; null when the key is absent.
   */
  @SerializedName("ExpirationDate")
  private OffsetDateTime expirationDate = null;

  @SerializedName("ExpirationType")
  private ExpirationTypeEnum expirationType = null;

  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

  public ExpirationTypeEnum getExpirationType() {
    return expirationType;
  }
}
