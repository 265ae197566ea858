/*
 * Models the JSON request body for changing an existing order, which Gson maps to and from JSON
 * through the @SerializedName key on each field. Callers fill it with the chainable methods, which
 * set a field and return the same instance, or with the plain setters. Both kinds write the same
 * fields and can be mixed in any order. Four nested enums hold the fixed strings for order type,
 * trailing amount kinds and time in force, and each has its own Gson adapter that writes and reads
 * the wire string rather than the constant name. Legs hold further instances of this same class,
 * so equals, hashCode and toString walk nested orders through that list.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * Every field starts null and stays null until set. Only id is marked required in its annotation,
 * but nothing here checks that it was set before the object is used.
 */
@ApiModel(description = "Modify order parameters")
public class ModifyOrderResource {
  /**
   * Boxed types are used for every field so that an unset value stays null instead of defaulting
   * to 0 or false.
   */
  @SerializedName("Id")
  private Integer id = null;

  @SerializedName("ClientId")
  private String clientId = null;

  /**
   * Type. Assigned by client.
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    /**
     * Each constant holds the exact string used on the wire, and the constant name differs from it
     * in case; for example STOPLIMIT is sent as "StopLimit".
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

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string, not the constant name, so string concatenation and
      // toIndentedString print "Market" rather than "MARKET".
      return String.valueOf(value);
    }

    /**
     * Scans all constants in order and matches case-sensitively: "StopLimit" returns STOPLIMIT,
     * while "stoplimit", an unknown string or null returns null instead of throwing, so callers
     * must handle a null type.
     */
    public static TypeEnum fromValue(String text) {
      for (TypeEnum b : TypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        // Writes the wire string from getValue; reading that string back through read and
        // fromValue yields the same constant.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // Consumes the next token as a string; a value that matches no constant becomes null in
        // the model rather than an error.
        String value = String.valueOf(jsonReader.nextString());
        return TypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Sent under the key "Type"; its values come from TypeEnum's adapter, not from Gson's default
   * name-based enum mapping.
   */
  @SerializedName("Type")
  private TypeEnum type = null;

  /**
   * Stored as an OffsetDateTime, so the offset from UTC is kept together with the local date and
   * time.
   */
  @SerializedName("ExpireDate")
  private OffsetDateTime expireDate = null;

  /**
   * Quantity and the price fields are Double, so amounts travel as JSON numbers with binary
   * floating-point precision.
   */
  @SerializedName("Quantity")
  private Double quantity = null;

  @SerializedName("Price")
  private Double price = null;

  @SerializedName("StopPrice")
  private Double stopPrice = null;

  /**
   * Gets or Sets trailingStopAmountType
   */
  @JsonAdapter(TrailingStopAmountTypeEnum.Adapter.class)
  public enum TrailingStopAmountTypeEnum {
    /**
     * Follows the same lookup and adapter pattern as TypeEnum. "Persentage" is the exact string
     * matched and written, so changing its spelling changes both what is sent and what fromValue
     * accepts.
     */
    ABSOLUTE("Absolute"),
    
    PERSENTAGE("Persentage");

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
     * Accepts only "Absolute" or "Persentage" exactly; "absolute" or any other string yields null.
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
        String value = String.valueOf(jsonReader.nextString());
        return TrailingStopAmountTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("TrailingStopAmountType")
  private TrailingStopAmountTypeEnum trailingStopAmountType = null;

  /**
   * Paired with trailingStopAmountType by name only; nothing in this class links the two or checks
   * that they are set together.
   */
  @SerializedName("TrailingStopAmount")
  private Double trailingStopAmount = null;

  /**
   * Gets or Sets trailingLimitAmountType
   */
  @JsonAdapter(TrailingLimitAmountTypeEnum.Adapter.class)
  public enum TrailingLimitAmountTypeEnum {
    /**
     * Holds the same two wire strings as TrailingStopAmountTypeEnum but is a separate type, so a
     * constant of one cannot be assigned to the other field.
     */
    ABSOLUTE("Absolute"),
    
    PERSENTAGE("Persentage");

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
        String value = String.valueOf(jsonReader.nextString());
        return TrailingLimitAmountTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("TrailingLimitAmountType")
  private TrailingLimitAmountTypeEnum trailingLimitAmountType = null;

  @SerializedName("TrailingLimitAmount")
  private Double trailingLimitAmount = null;

  /**
   * A free-form string-to-string map serialized as a JSON object. It stays null, and Gson's
   * default settings leave it out, until a map is set or putExecutionInstructionsItem creates one.
   */
  @SerializedName("ExecutionInstructions")
  private Map<String, String> executionInstructions = null;

  /**
   * Kept as a plain Integer; this class gives its value no further meaning and does not check it.
   */
  @SerializedName("ValidationsToBypass")
  private Integer validationsToBypass = null;

  @SerializedName("Comment")
  private String comment = null;

  /**
   * Time in force. Assigned by client.
   */
  @JsonAdapter(TimeInForceEnum.Adapter.class)
  public enum TimeInForceEnum {
    DAY("Day"),
    
    GOODTILLCANCEL("GoodTillCancel"),
    
    ATTHEOPENING("AtTheOpening"),
    
    IMMEDIATEORCANCEL("ImmediateOrCancel"),
    
    FILLORKILL("FillOrKill"),
    
    GOODTILLCROSSING("GoodTillCrossing"),
    
    GOODTILLDATE("GoodTillDate"),
    
    GOODTILLTIME("GoodTillTime");

    private String value;

    TimeInForceEnum(String value) {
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
     * Only the eight exact strings listed above come back as constants; any other value, including
     * a different letter case, returns null.
     */
    public static TimeInForceEnum fromValue(String text) {
      for (TimeInForceEnum b : TimeInForceEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<TimeInForceEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TimeInForceEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TimeInForceEnum read(final JsonReader jsonReader) throws IOException {
        String value = String.valueOf(jsonReader.nextString());
        return TimeInForceEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("TimeInForce")
  private TimeInForceEnum timeInForce = null;

  /**
   * A String rather than an enum, so any text is passed through without being checked against a
   * fixed set.
   */
  @SerializedName("ExtendedHours")
  private String extendedHours = null;

  /**
   * Nested orders of this same type; each leg is a full ModifyOrderResource with its own fields
   * and may hold legs of its own.
   */
  @SerializedName("Legs")
  private List<ModifyOrderResource> legs = null;

  /**
   * Chainable form of setId: assigns the field and returns this same instance, so new
   * ModifyOrderResource().id(1).quantity(10.0) builds one object step by step.
   */
  public ModifyOrderResource id(Integer id) {
    this.id = id;
    return this;
  }

   /**
   * Internal order id.
   * @return id
  **/
  @ApiModelProperty(required = true, value = "Internal order id.")
  public Integer getId() {
    return id;
  }

  /**
   * Plain setter that writes the same field as id(Integer); the two differ only in returning this.
   */
  public void setId(Integer id) {
    this.id = id;
  }

  public ModifyOrderResource clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

   /**
   * Client order id.
   * @return clientId
  **/
  @ApiModelProperty(value = "Client order id.")
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public ModifyOrderResource type(TypeEnum type) {
    this.type = type;
    return this;
  }

   /**
   * Type. Assigned by client.
   * @return type
  **/
  @ApiModelProperty(value = "Type. Assigned by client.")
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public ModifyOrderResource expireDate(OffsetDateTime expireDate) {
    this.expireDate = expireDate;
    return this;
  }

   /**
   * Expire date. Assigned by client.
   * @return expireDate
  **/
  @ApiModelProperty(value = "Expire date. Assigned by client.")
  public OffsetDateTime getExpireDate() {
    return expireDate;
  }

  public void setExpireDate(OffsetDateTime expireDate) {
    this.expireDate = expireDate;
  }

  public ModifyOrderResource quantity(Double quantity) {
    this.quantity = quantity;
    return this;
  }

   /**
   * Quantity. Assigned by client.
   * @return quantity
  **/
  @ApiModelProperty(value = "Quantity. Assigned by client.")
  public Double getQuantity() {
    return quantity;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public ModifyOrderResource price(Double price) {
    this.price = price;
    return this;
  }

   /**
   * Price (not used for some order types).
   * @return price
  **/
  @ApiModelProperty(value = "Price (not used for some order types).")
  public Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public ModifyOrderResource stopPrice(Double stopPrice) {
    this.stopPrice = stopPrice;
    return this;
  }

   /**
   * Stop price (used for stop orders).
   * @return stopPrice
  **/
  @ApiModelProperty(value = "Stop price (used for stop orders).")
  public Double getStopPrice() {
    return stopPrice;
  }

  public void setStopPrice(Double stopPrice) {
    this.stopPrice = stopPrice;
  }

  public ModifyOrderResource trailingStopAmountType(TrailingStopAmountTypeEnum trailingStopAmountType) {
    this.trailingStopAmountType = trailingStopAmountType;
    return this;
  }

   /**
   * Get trailingStopAmountType
   * @return trailingStopAmountType
  **/
  @ApiModelProperty(value = "")
  public TrailingStopAmountTypeEnum getTrailingStopAmountType() {
    return trailingStopAmountType;
  }

  public void setTrailingStopAmountType(TrailingStopAmountTypeEnum trailingStopAmountType) {
    this.trailingStopAmountType = trailingStopAmountType;
  }

  public ModifyOrderResource trailingStopAmount(Double trailingStopAmount) {
    this.trailingStopAmount = trailingStopAmount;
    return this;
  }

   /**
   * Get trailingStopAmount
   * @return trailingStopAmount
  **/
  @ApiModelProperty(value = "")
  public Double getTrailingStopAmount() {
    return trailingStopAmount;
  }

  public void setTrailingStopAmount(Double trailingStopAmount) {
    this.trailingStopAmount = trailingStopAmount;
  }

  public ModifyOrderResource trailingLimitAmountType(TrailingLimitAmountTypeEnum trailingLimitAmountType) {
    this.trailingLimitAmountType = trailingLimitAmountType;
    return this;
  }

   /**
   * Get trailingLimitAmountType
   * @return trailingLimitAmountType
  **/
  @ApiModelProperty(value = "")
  public TrailingLimitAmountTypeEnum getTrailingLimitAmountType() {
    return trailingLimitAmountType;
  }

  public void setTrailingLimitAmountType(TrailingLimitAmountTypeEnum trailingLimitAmountType) {
    this.trailingLimitAmountType = trailingLimitAmountType;
  }

  public ModifyOrderResource trailingLimitAmount(Double trailingLimitAmount) {
    this.trailingLimitAmount = trailingLimitAmount;
    return this;
  }

   /**
   * Get trailingLimitAmount
   * @return trailingLimitAmount
  **/
  @ApiModelProperty(value = "")
  public Double getTrailingLimitAmount() {
    return trailingLimitAmount;
  }

  public void setTrailingLimitAmount(Double trailingLimitAmount) {
    this.trailingLimitAmount = trailingLimitAmount;
  }

  /**
   * Stores the caller's map reference itself, so later changes the caller makes to that map show
   * up here and in the serialized JSON.
   */
  public ModifyOrderResource executionInstructions(Map<String, String> executionInstructions) {
    this.executionInstructions = executionInstructions;
    return this;
  }

  /**
   * Creates a HashMap on first use so that entries can be added without setting a map first, and
   * putting an existing key replaces its earlier value. If a map was supplied through
   * executionInstructions or the setter, entries go into that map, and an unmodifiable one throws
   * on put.
   */
  public ModifyOrderResource putExecutionInstructionsItem(String key, String executionInstructionsItem) {
    if (this.executionInstructions == null) {
      this.executionInstructions = new HashMap<String, String>();
    }
    this.executionInstructions.put(key, executionInstructionsItem);
    return this;
  }

   /**
   * Algo order execution instructions.
   * @return executionInstructions
  **/
  @ApiModelProperty(value = "Algo order execution instructions.")
  public Map<String, String> getExecutionInstructions() {
    // Returns the stored map itself, or null if none was ever set or created.
    return executionInstructions;
  }

  public void setExecutionInstructions(Map<String, String> executionInstructions) {
    this.executionInstructions = executionInstructions;
  }

  public ModifyOrderResource validationsToBypass(Integer validationsToBypass) {
    this.validationsToBypass = validationsToBypass;
    return this;
  }

   /**
   * Flag property indicating validation rules to bypass
   * @return validationsToBypass
  **/
  @ApiModelProperty(value = "Flag property indicating validation rules to bypass")
  public Integer getValidationsToBypass() {
    return validationsToBypass;
  }

  public void setValidationsToBypass(Integer validationsToBypass) {
    this.validationsToBypass = validationsToBypass;
  }

  public ModifyOrderResource comment(String comment) {
    this.comment = comment;
    return this;
  }

   /**
   * Client side comments. Assigned by client.
   * @return comment
  **/
  @ApiModelProperty(value = "Client side comments. Assigned by client.")
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public ModifyOrderResource timeInForce(TimeInForceEnum timeInForce) {
    this.timeInForce = timeInForce;
    return this;
  }

   /**
   * Time in force. Assigned by client.
   * @return timeInForce
  **/
  @ApiModelProperty(value = "Time in force. Assigned by client.")
  public TimeInForceEnum getTimeInForce() {
    return timeInForce;
  }

  public void setTimeInForce(TimeInForceEnum timeInForce) {
    this.timeInForce = timeInForce;
  }

  public ModifyOrderResource extendedHours(String extendedHours) {
    this.extendedHours = extendedHours;
    return this;
  }

   /**
   * indicates the extended trading session for GTX order execution (pre-market session, post-market session)  if empty - than there is no specific requirement for extended session
   * @return extendedHours
  **/
  @ApiModelProperty(value = "indicates the extended trading session for GTX order execution (pre-market session, post-market session)  if empty - than there is no specific requirement for extended session")
  public String getExtendedHours() {
    return extendedHours;
  }

  public void setExtendedHours(String extendedHours) {
    this.extendedHours = extendedHours;
  }

  /**
   * Keeps the caller's list reference, as executionInstructions does with its map, so addLegsItem
   * later appends to that same list.
   */
  public ModifyOrderResource legs(List<ModifyOrderResource> legs) {
    this.legs = legs;
    return this;
  }

  /**
   * Creates an ArrayList on the first call. Legs stay in insertion order, and the same leg can be
   * added twice because nothing checks for duplicates.
   */
  public ModifyOrderResource addLegsItem(ModifyOrderResource legsItem) {
    if (this.legs == null) {
      this.legs = new ArrayList<ModifyOrderResource>();
    }
    this.legs.add(legsItem);
    return this;
  }

   /**
   * Order legs
   * @return legs
  **/
  @ApiModelProperty(value = "Order legs")
  public List<ModifyOrderResource> getLegs() {
    return legs;
  }

  public void setLegs(List<ModifyOrderResource> legs) {
    this.legs = legs;
  }


  /**
   * Compares all 17 fields with Objects.equals, so two nulls match. The getClass() test means an
   * instance of a subclass never equals an instance of this class.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ModifyOrderResource modifyOrderResource = (ModifyOrderResource) o;
    // Double fields use Double.equals, so 0.0 and -0.0 differ while NaN equals NaN. Legs and
    // executionInstructions compare entry by entry through list and map equality, which recurses
    // into each leg's own equals.
    return Objects.equals(this.id, modifyOrderResource.id) &&
        Objects.equals(this.clientId, modifyOrderResource.clientId) &&
        Objects.equals(this.type, modifyOrderResource.type) &&
        Objects.equals(this.expireDate, modifyOrderResource.expireDate) &&
        Objects.equals(this.quantity, modifyOrderResource.quantity) &&
        Objects.equals(this.price, modifyOrderResource.price) &&
        Objects.equals(this.stopPrice, modifyOrderResource.stopPrice) &&
        Objects.equals(this.trailingStopAmountType, modifyOrderResource.trailingStopAmountType) &&
        Objects.equals(this.trailingStopAmount, modifyOrderResource.trailingStopAmount) &&
        Objects.equals(this.trailingLimitAmountType, modifyOrderResource.trailingLimitAmountType) &&
        Objects.equals(this.trailingLimitAmount, modifyOrderResource.trailingLimitAmount) &&
        Objects.equals(this.executionInstructions, modifyOrderResource.executionInstructions) &&
        Objects.equals(this.validationsToBypass, modifyOrderResource.validationsToBypass) &&
        Objects.equals(this.comment, modifyOrderResource.comment) &&
        Objects.equals(this.timeInForce, modifyOrderResource.timeInForce) &&
        Objects.equals(this.extendedHours, modifyOrderResource.extendedHours) &&
        Objects.equals(this.legs, modifyOrderResource.legs);
  }

  /**
   * Hashes the same 17 fields as equals, so equal objects get equal hash codes. A field added to
   * the class must be added to equals, hashCode and toString together.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, clientId, type, expireDate, quantity, price, stopPrice, trailingStopAmountType, trailingStopAmount, trailingLimitAmountType, trailingLimitAmount, executionInstructions, validationsToBypass, comment, timeInForce, extendedHours, legs);
  }

  @Override
  public String toString() {
    // Builds one line per field in declaration order, and passes each value through
    // toIndentedString so that nested multi-line output such as legs lines up under this object.
    StringBuilder sb = new StringBuilder();
    sb.append("class ModifyOrderResource {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    expireDate: ").append(toIndentedString(expireDate)).append("\n");
    sb.append("    quantity: ").append(toIndentedString(quantity)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    stopPrice: ").append(toIndentedString(stopPrice)).append("\n");
    sb.append("    trailingStopAmountType: ").append(toIndentedString(trailingStopAmountType)).append("\n");
    sb.append("    trailingStopAmount: ").append(toIndentedString(trailingStopAmount)).append("\n");
    sb.append("    trailingLimitAmountType: ").append(toIndentedString(trailingLimitAmountType)).append("\n");
    sb.append("    trailingLimitAmount: ").append(toIndentedString(trailingLimitAmount)).append("\n");
    sb.append("    executionInstructions: ").append(toIndentedString(executionInstructions)).append("\n");
    sb.append("    validationsToBypass: ").append(toIndentedString(validationsToBypass)).append("\n");
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
    sb.append("    timeInForce: ").append(toIndentedString(timeInForce)).append("\n");
    sb.append("    extendedHours: ").append(toIndentedString(extendedHours)).append("\n");
    sb.append("    legs: ").append(toIndentedString(legs)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field is printed as the text "null", so every field still gets its own line.
    if (o == null) {
      return "null";
    }
    // For example, a leg printing as "class ModifyOrderResource {\n    id: 5\n}" becomes "class
    // ModifyOrderResource {\n        id: 5\n    }", which shifts every line after the first four
    // spaces to the right.
    return o.toString().replace("\n", "\n    ");
  }

}
