/*
 * Describes a mutual fund purchase to send as JSON: a symbol, a quantity, a qualifier for that
 * quantity and three reinvestment flags. Every field is set by a setter that returns this, so
 * calls chain, and only the symbol can be read back. The qualifier is an enum whose nested Gson
 * adapter writes and reads the exact text each constant stores.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BuyMutualFundResource {
  @JsonAdapter(QuantityQualifierEnum.Adapter.class)
  public enum QuantityQualifierEnum {
    SHARES("Shares"),
    EVENDOLLAR("EvenDollar"),
    GROSSDOLLAR("GrossDollar"),
    MINUSROUNDING("MinusRounding"),
    PLUSROUNDING("PlusRounding");

    /**
     * The exact JSON text for the constant; for example, EVENDOLLAR holds "EvenDollar".
     */
    private String value;

    QuantityQualifierEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the JSON text, not the constant name, so concatenation prints "GrossDollar" rather
      // than GROSSDOLLAR.
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the JSON text; null when nothing matches.
     */
    public static QuantityQualifierEnum fromValue(String text) {
      for (QuantityQualifierEnum b : QuantityQualifierEnum.values()) {
        // A null text never equals a stored value, so fromValue(null) falls through to null.
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<QuantityQualifierEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final QuantityQualifierEnum enumeration) throws IOException {
        // Writes the stored text; for example, PLUSROUNDING goes out as the JSON string
        // "PlusRounding".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public QuantityQualifierEnum read(final JsonReader jsonReader) throws IOException {
        // Text that matches no constant, such as "Dollars", decodes to null instead of throwing,
        // so the field simply stays null.
        return QuantityQualifierEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @SerializedName("Symbol")
  private String symbol = null;

  @SerializedName("Quantity")
  private Double quantity = null;

  @SerializedName("QuantityQualifier")
  private QuantityQualifierEnum quantityQualifier = null;

  /**
   * The three reinvest flags are independent boxed Booleans, and any flag left unset stays null.
   */
  @SerializedName("ReinvestDividends")
  private Boolean reinvestDividends = null;

  @SerializedName("ReinvestLongTermGains")
  private Boolean reinvestLongTermGains = null;

  @SerializedName("ReinvestShortTermGains")
  private Boolean reinvestShortTermGains = null;

  public BuyMutualFundResource symbol(String symbol) {
    this.symbol = symbol;
    return this;
  }

  public String getSymbol() {
    return symbol;
  }

  public BuyMutualFundResource quantity(Double quantity) {
    this.quantity = quantity;
    return this;
  }

  public BuyMutualFundResource quantityQualifier(QuantityQualifierEnum quantityQualifier) {
    this.quantityQualifier = quantityQualifier;
    return this;
  }

  public BuyMutualFundResource reinvestDividends(Boolean reinvestDividends) {
    this.reinvestDividends = reinvestDividends;
    return this;
  }

  public BuyMutualFundResource reinvestLongTermGains(Boolean reinvestLongTermGains) {
    this.reinvestLongTermGains = reinvestLongTermGains;
    return this;
  }

  public BuyMutualFundResource reinvestShortTermGains(Boolean reinvestShortTermGains) {
    this.reinvestShortTermGains = reinvestShortTermGains;
    return this;
  }
}
