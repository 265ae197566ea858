/*
 * Builds the JSON body for creating or editing a price alert. Chained setters fill six nullable
 * fields, and Gson writes each one under its capitalised key. The nested state enum goes over the
 * wire as its text value through its own adapter, not as its constant name. PriceAlertInfoModel
 * reuses this same enum when it reads stored alerts back.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A price alert as sent: Field Bid|Ask|Last, Operator LTEQ|GTEQ, ExpirationDate in epoch seconds.
 */
public class PriceAlertEditableModel {
  /**
   * Alert state; the order is the status code (0 New .. 3 Stopped) that PriceAlert reads by
   * ordinal.
   */
  @JsonAdapter(StateEnum.Adapter.class)
  public enum StateEnum {
    NEW("New"),
    EXPIRED("Expired"),
    COMPLETED("Completed"),
    STOPPED("Stopped");

    /**
     * The exact JSON text for the constant; the adapter sends it and fromValue compares against
     * it.
     */
    private String value;

    StateEnum(String value) {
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
    public static StateEnum fromValue(String text) {
      for (StateEnum b : StateEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<StateEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final StateEnum enumeration) throws IOException {
        // Writes the text value, so COMPLETED goes out as "Completed" rather than as the constant
        // name.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StateEnum read(final JsonReader jsonReader) throws IOException {
        // A string outside the list, such as lowercase "new", reads as null instead of failing,
        // which leaves the state unset.
        return StateEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @SerializedName("Argument")
  private Double argument = null;

  @SerializedName("ExpirationDate")
  private Long expirationDate = null;

  @SerializedName("Field")
  private String field = null;

  @SerializedName("Operator")
  private String operator = null;

  @SerializedName("SecurityId")
  private Integer securityId = null;

  @SerializedName("State")
  private StateEnum state = null;

  /**
   * Each setter returns this, so a request can be built in one chain such as new
   * PriceAlertEditableModel().securityId(5).field("Bid").operator("GTEQ").
   */
  public PriceAlertEditableModel argument(Double argument) {
    this.argument = argument;
    return this;
  }

  public PriceAlertEditableModel expirationDate(Long expirationDate) {
    this.expirationDate = expirationDate;
    return this;
  }

  public PriceAlertEditableModel field(String field) {
    this.field = field;
    return this;
  }

  public PriceAlertEditableModel operator(String operator) {
    this.operator = operator;
    return this;
  }

  public PriceAlertEditableModel securityId(Integer securityId) {
    this.securityId = securityId;
    return this;
  }

  public PriceAlertEditableModel state(StateEnum state) {
    this.state = state;
    return this;
  }
}
