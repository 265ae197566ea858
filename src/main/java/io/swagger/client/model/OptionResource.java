/*
 * Read-only description of one option contract decoded from JSON: the security fields also found
 * in EquityResource plus the underlying symbol, strike, call or put side, and expiration. It
 * defines OptionTypeEnum with its own Gson adapter and reuses SecurityModel.TypeEnum and
 * OptionExpirationResource.ExpirationTypeEnum, so those enums govern how Type and ExpirationType
 * decode here. All fields are boxed and start null, and only getters exist.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.OffsetDateTime;

public class OptionResource {
  @JsonAdapter(OptionTypeEnum.Adapter.class)
  public enum OptionTypeEnum {
    /**
     * Two sides only, with JSON text "Call" or "Put", which differs in case from the constant
     * names.
     */
    CALL("Call"),
    PUT("Put");

    private String value;

    OptionTypeEnum(String value) {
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
    public static OptionTypeEnum fromValue(String text) {
      // Case-sensitive scan: "Put" gives PUT, while "put" or null gives null.
      for (OptionTypeEnum b : OptionTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<OptionTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final OptionTypeEnum enumeration) throws IOException {
        // Emits the mixed-case value, so PUT is written as "Put".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public OptionTypeEnum read(final JsonReader jsonReader) throws IOException {
        return OptionTypeEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @SerializedName("Id")
  private Integer id = null;

  @SerializedName("Symbol")
  private String symbol = null;

  @SerializedName("Description")
  private String description = null;

  @SerializedName("Precision")
  private Integer precision = null;

  @SerializedName("Exchange")
  private String exchange = null;

  @SerializedName("Currency")
  private String currency = null;

  /**
   * Symbol of the underlying asset, kept as plain text and not linked to any other resource object
   * in this class.
   */
  @SerializedName("UnderlyingAssetSymbol")
  private String underlyingAssetSymbol = null;

  @SerializedName("Type")
  private SecurityModel.TypeEnum type = null;

  @SerializedName("VolumePrecision")
  private Integer volumePrecision = null;

  /**
   * Boxed Double: null when StrikePrice is absent, so check it before arithmetic to avoid a
   * NullPointerException on unboxing.
   */
  @SerializedName("StrikePrice")
  private Double strikePrice = null;

  @SerializedName("OptionType")
  private OptionTypeEnum optionType = null;

  /**
   * Each option carries its own expiration date, a field separate from OptionExpirationResource
   * with no link between them here.
   */
  @SerializedName("ExpirationDate")
  private OffsetDateTime expirationDate = null;

  /**
   * Same enum as OptionExpirationResource, so kinds decode the same way in both classes, and an
   * unknown kind decodes to null.
   */
  @SerializedName("ExpirationType")
  private OptionExpirationResource.ExpirationTypeEnum expirationType = null;

  public Integer getId() {
    return id;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getDescription() {
    return description;
  }

  public Integer getPrecision() {
    return precision;
  }

  public String getExchange() {
    return exchange;
  }

  public String getCurrency() {
    return currency;
  }

  public String getUnderlyingAssetSymbol() {
    return underlyingAssetSymbol;
  }

  public SecurityModel.TypeEnum getType() {
    return type;
  }

  public Integer getVolumePrecision() {
    return volumePrecision;
  }

  public Double getStrikePrice() {
    return strikePrice;
  }

  public OptionTypeEnum getOptionType() {
    return optionType;
  }

  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

  public OptionExpirationResource.ExpirationTypeEnum getExpirationType() {
    return expirationType;
  }
}
