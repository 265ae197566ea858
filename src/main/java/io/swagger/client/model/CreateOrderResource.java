/*
 * Describes an order for Gson to serialise: symbol, type, side, time in force, quantity, prices,
 * trailing amounts, extended-hours text, token, comment, an execution instruction and nested legs.
 * Each field with a fixed set of choices uses a nested enum. That enum's @JsonAdapter class writes
 * the text the constant stores and reads it back through fromValue, which yields null for unknown
 * text. Fields are filled only by void setters and none has a getter, so values leave the object
 * only through serialisation. Legs holds further CreateOrderResource objects, so an order and its
 * legs share one shape.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * A new order (or one leg of it) as sent for preview and placement.
 */
public class CreateOrderResource {
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    /**
     * Twelve kinds, each written as its camel-case text; for example, STOPLIMIT goes out as
     * "StopLimit". The combined kinds such as ONECANCELOTHER sit in the same list as the single
     * ones.
     */
    MARKET("Market"),
    LIMIT("Limit"),
    STOP("Stop"),
    STOPLIMIT("StopLimit"),
    PEGGED("Pegged"),
    TRAILINGSTOP("TrailingStop"),
    TRAILINGSTOPLIMIT("TrailingStopLimit"),
    ONECANCELOTHER("OneCancelOther"),
    ONETRIGGEROTHER("OneTriggerOther"),
    ONETRIGGERONECANCELOTHER("OneTriggerOneCancelOther"),
    EXTERNAL("External"),
    MUTUALFUNDSEXCHANGE("MutualFundsExchange");

    /**
     * Holds the JSON text; each enum in this class keeps its text in such a field and uses it for
     * toString, fromValue and its adapter.
     */
    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Gives the JSON text, so logging TRAILINGSTOP shows "TrailingStop".
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the JSON text; null when nothing matches.
     */
    public static TypeEnum fromValue(String text) {
      for (TypeEnum b : TypeEnum.values()) {
        // Text that differs only in case, such as "market", matches nothing and yields null.
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        // Writes getValue(); the adapter is what makes Gson emit this text instead of the constant
        // name.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString reads the token as text, and a string outside the twelve values gives a null
        // type rather than an exception.
        return TypeEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @JsonAdapter(SideEnum.Adapter.class)
  public enum SideEnum {
    /**
     * SELLSHORT and BUYTOCOVER are written as "SellShort" and "BuyToCover".
     */
    BUY("Buy"),
    SELL("Sell"),
    SELLSHORT("SellShort"),
    BUYTOCOVER("BuyToCover");

    private String value;

    SideEnum(String value) {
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
    public static SideEnum fromValue(String text) {
      for (SideEnum b : SideEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<SideEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SideEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SideEnum read(final JsonReader jsonReader) throws IOException {
        // Unknown side text decodes to null, the same as for the other enums here.
        return SideEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @JsonAdapter(TimeInforceEnum.Adapter.class)
  public enum TimeInforceEnum {
    /**
     * Eight kinds. The Java type and field are spelled TimeInforce, while the JSON property is
     * TimeInForce.
     */
    DAY("Day"),
    GOODTILLCANCEL("GoodTillCancel"),
    ATTHEOPENING("AtTheOpening"),
    IMMEDIATEORCANCEL("ImmediateOrCancel"),
    FILLORKILL("FillOrKill"),
    GOODTILLCROSSING("GoodTillCrossing"),
    GOODTILLDATE("GoodTillDate"),
    GOODTILLTIME("GoodTillTime");

    private String value;

    TimeInforceEnum(String value) {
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
    public static TimeInforceEnum fromValue(String text) {
      for (TimeInforceEnum b : TimeInforceEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<TimeInforceEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TimeInforceEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TimeInforceEnum read(final JsonReader jsonReader) throws IOException {
        return TimeInforceEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  /**
   * Read with the OrderTrailingType constant names, so those names are the JSON text here.
   */
  @JsonAdapter(TrailingStopAmountTypeEnum.Adapter.class)
  public enum TrailingStopAmountTypeEnum {
    /**
     * These two constants are the same as in TrailingLimitAmountTypeEnum, but the types are
     * distinct, so a value of one cannot be passed to the other's setter.
     */
    ABSOLUTE_ORDER_TRAILING("ABSOLUTE_ORDER_TRAILING"),
    PERCENTAGE_ORDER_TRAILING("PERCENTAGE_ORDER_TRAILING");

    private String value;

    TrailingStopAmountTypeEnum(String value) {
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
    public static TrailingStopAmountTypeEnum fromValue(String text) {
      for (TrailingStopAmountTypeEnum b : TrailingStopAmountTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<TrailingStopAmountTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TrailingStopAmountTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TrailingStopAmountTypeEnum read(final JsonReader jsonReader) throws IOException {
        return TrailingStopAmountTypeEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @JsonAdapter(TrailingLimitAmountTypeEnum.Adapter.class)
  public enum TrailingLimitAmountTypeEnum {
    /**
     * To move a value between the two trailing enums, map it by name, e.g.
     * TrailingLimitAmountTypeEnum.valueOf(stopType.name()), which works because the constant names
     * match.
     */
    ABSOLUTE_ORDER_TRAILING("ABSOLUTE_ORDER_TRAILING"),
    PERCENTAGE_ORDER_TRAILING("PERCENTAGE_ORDER_TRAILING");

    private String value;

    TrailingLimitAmountTypeEnum(String value) {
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
    public static TrailingLimitAmountTypeEnum fromValue(String text) {
      for (TrailingLimitAmountTypeEnum b : TrailingLimitAmountTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<TrailingLimitAmountTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TrailingLimitAmountTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TrailingLimitAmountTypeEnum read(final JsonReader jsonReader) throws IOException {
        return TrailingLimitAmountTypeEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @JsonAdapter(ExecInstEnum.Adapter.class)
  public enum ExecInstEnum {
    /**
     * Only one instruction exists, so any other text read from JSON becomes null.
     */
    ALLORNONE("AllOrNone");

    private String value;

    ExecInstEnum(String value) {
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
    public static ExecInstEnum fromValue(String text) {
      for (ExecInstEnum b : ExecInstEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<ExecInstEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ExecInstEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ExecInstEnum read(final JsonReader jsonReader) throws IOException {
        return ExecInstEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @SerializedName("Symbol")
  private String symbol = null;

  /**
   * Written through TypeEnum.Adapter, so LIMIT goes out as "Limit"; the field stays null until
   * set.
   */
  @SerializedName("Type")
  private TypeEnum type = null;

  @SerializedName("Side")
  private SideEnum side = null;

  /**
   * SerializedName ties the field timeInforce to the JSON name TimeInForce despite the different
   * spelling.
   */
  @SerializedName("TimeInForce")
  private TimeInforceEnum timeInforce = null;

  /**
   * Quantity and the price fields are boxed Doubles, so an unset value stays null instead of 0.0.
   */
  @SerializedName("Quantity")
  private Double quantity = null;

  @SerializedName("Price")
  private Double price = null;

  @SerializedName("StopPrice")
  private Double stopPrice = null;

  @SerializedName("Exchange")
  private String exchange = null;

  /**
   * TrailingStopAmountType pairs with TrailingStopAmount, and TrailingLimitAmountType with
   * TrailingLimitAmount, each pair with its own enum type.
   */
  @SerializedName("TrailingStopAmountType")
  private TrailingStopAmountTypeEnum trailingStopAmountType = null;

  @SerializedName("TrailingStopAmount")
  private Double trailingStopAmount = null;

  @SerializedName("TrailingLimitAmountType")
  private TrailingLimitAmountTypeEnum trailingLimitAmountType = null;

  @SerializedName("TrailingLimitAmount")
  private Double trailingLimitAmount = null;

  /**
   * Kept as free text rather than a Boolean or an enum, so it is sent exactly as set.
   */
  @SerializedName("ExtendedHours")
  private String extendedHours = null;

  @SerializedName("Token")
  private String token = null;

  /**
   * Recursive: each leg is a full CreateOrderResource and may hold legs of its own. A leg that
   * refers back to an ancestor makes serialisation recurse without end.
   */
  @SerializedName("Legs")
  private List<CreateOrderResource> legs = null;

  @SerializedName("ExecInst")
  private ExecInstEnum execInst = null;

  @SerializedName("Comment")
  private String comment = null;

  /**
   * All setters here return void, so unlike the fluent models they cannot be chained.
   */
  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public void setSide(SideEnum side) {
    this.side = side;
  }

  public void setTimeInforce(TimeInforceEnum timeInforce) {
    this.timeInforce = timeInforce;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public void setStopPrice(Double stopPrice) {
    this.stopPrice = stopPrice;
  }

  public void setExchange(String exchange) {
    this.exchange = exchange;
  }

  public void setTrailingStopAmountType(TrailingStopAmountTypeEnum trailingStopAmountType) {
    this.trailingStopAmountType = trailingStopAmountType;
  }

  public void setTrailingStopAmount(Double trailingStopAmount) {
    this.trailingStopAmount = trailingStopAmount;
  }

  public void setTrailingLimitAmountType(TrailingLimitAmountTypeEnum trailingLimitAmountType) {
    this.trailingLimitAmountType = trailingLimitAmountType;
  }

  public void setTrailingLimitAmount(Double trailingLimitAmount) {
    this.trailingLimitAmount = trailingLimitAmount;
  }

  public void setExtendedHours(String extendedHours) {
    this.extendedHours = extendedHours;
  }

  public void setToken(String token) {
    this.token = token;
  }

  /**
   * Stores the caller's list itself, so later edits to that list change what is serialised.
   */
  public void setLegs(List<CreateOrderResource> legs) {
    this.legs = legs;
  }

  public void setExecInst(ExecInstEnum execInst) {
    this.execInst = execInst;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }
}
