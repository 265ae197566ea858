/*
 * Builds a mutual-fund sell request from a symbol, a quantity and a qualifier that says how to
 * read that quantity. Setters chain by returning this. The qualifier enum is written as its text
 * value through its own adapter.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SellMutualFundResource {
  @JsonAdapter(QuantityQualifierEnum.Adapter.class)
  public enum QuantityQualifierEnum {
    /**
     * Five qualifiers sent as text; when read back, an unmatched string such as "shares" becomes
     * null.
     */
    SHARES("Shares"),
    EVENDOLLAR("EvenDollar"),
    GROSSDOLLAR("GrossDollar"),
    MINUSROUNDING("MinusRounding"),
    PLUSROUNDING("PlusRounding");

    private String value;

    QuantityQualifierEnum(String value) {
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
    public static QuantityQualifierEnum fromValue(String text) {
      for (QuantityQualifierEnum b : QuantityQualifierEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<QuantityQualifierEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final QuantityQualifierEnum enumeration) throws IOException {
        // Sends the text value, for example "EvenDollar", not the constant name EVENDOLLAR.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public QuantityQualifierEnum read(final JsonReader jsonReader) throws IOException {
        return QuantityQualifierEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @SerializedName("Symbol")
  private String symbol = null;

  /**
   * A Double, so a fractional quantity such as 12.5 is kept as sent; what it counts depends on
   * QuantityQualifier.
   */
  @SerializedName("Quantity")
  private Double quantity = null;

  @SerializedName("QuantityQualifier")
  private QuantityQualifierEnum quantityQualifier = null;

  public SellMutualFundResource symbol(String symbol) {
    this.symbol = symbol;
    return this;
  }

  /**
   * The symbol is the only field with a getter; quantity and qualifier are write-only.
   */
  public String getSymbol() {
    return symbol;
  }

  public SellMutualFundResource quantity(Double quantity) {
    this.quantity = quantity;
    return this;
  }

  public SellMutualFundResource quantityQualifier(QuantityQualifierEnum quantityQualifier) {
    this.quantityQualifier = quantityQualifier;
    return this;
  }
}
