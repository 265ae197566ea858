/*
 * Holds one order's details as a mutable bean that Gson fills from JSON and writes back to JSON,
 * with each field bound to a PascalCase key through @SerializedName. Every field is a boxed type
 * or reference that starts at null, so a key missing from the JSON leaves its field null rather
 * than zero or false. Each property has three members that touch the same field with no checks: a
 * chained method that assigns and returns this, a plain setter, and a getter. equals, hashCode and
 * toString each cover every field. The two nested enums carry their own Gson adapters, which map
 * wire strings to constants and turn an unknown string into null.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Order details model
 */
public class OrderDetailsModel {
  /**
   * Gson reads and writes this field under the key IsRequest, not under the Java field name.
   * Renaming the field is harmless to the JSON format, but editing the annotation string changes
   * the key on the wire.
   */
  @SerializedName("IsRequest")
  private Boolean isRequest = null;

  /**
   * When a field is null, Gson leaves it out of the JSON it writes, unless the Gson instance was
   * built with serializeNulls. Unset properties therefore do not appear in outgoing payloads.
   */
  @SerializedName("ExecutionTarget")
  private String executionTarget = null;

  /**
   * Integer rather than int, so a missing or JSON-null UserId stays null. Assigning a null
   * getUserId() result to an int unboxes it and throws NullPointerException.
   */
  @SerializedName("UserId")
  private Integer userId = null;

  @SerializedName("Login")
  private String login = null;

  /**
   * Identifiers such as this one are Strings and are compared with String.equals in equals. Case
   * and surrounding spaces therefore count when two models are compared.
   */
  @SerializedName("CounterPartyOrderId")
  private String counterPartyOrderId = null;

  @SerializedName("ClientId")
  private String clientId = null;

  /**
   * Status-like values are plain Strings, not enums. Any text the JSON carries is kept as is, and
   * unlike the enum fields, an unexpected value is never turned into null.
   */
  @SerializedName("RequestStatus")
  private String requestStatus = null;

  @SerializedName("ExecutionStatus")
  private String executionStatus = null;

  /**
   * Quantities are Double, so fractional amounts such as 0.5 survive a JSON round trip. Null means
   * the key was absent or was JSON null.
   */
  @SerializedName("LastQuantity")
  private Double lastQuantity = null;

  @SerializedName("OrderStatusDescription")
  private String orderStatusDescription = null;

  @SerializedName("ExecId")
  private String execId = null;

  @SerializedName("TransType")
  private String transType = null;

  @SerializedName("ParentRequestId")
  private Integer parentRequestId = null;

  /**
   * Boolean rather than boolean gives three states: true, false, and null when the key was absent.
   */
  @SerializedName("IsCompleted")
  private Boolean isCompleted = null;

  @SerializedName("Id")
  private Integer id = null;

  /**
   * Held as a Long, so any JSON integer up to Long.MAX_VALUE fits. Gson cannot read a number with
   * a fractional part, such as 1.5, into this field and reports a syntax error instead.
   */
  @SerializedName("ExecInst")
  private Long execInst = null;

  @SerializedName("SecurityId")
  private Integer securityId = null;

  /**
   * Prices are Double, a binary floating type, so decimal amounts such as 0.1 are stored
   * approximately. equals compares these exact binary values, not rounded decimals.
   */
  @SerializedName("LastPrice")
  private Double lastPrice = null;

  @SerializedName("Symbol")
  private String symbol = null;

  @SerializedName("Status")
  private String status = null;

  /**
   * Kept as a raw Long with no conversion in this class. Whatever number the JSON carries is
   * stored and written back unchanged.
   */
  @SerializedName("CreateDate")
  private Long createDate = null;

  @SerializedName("Date")
  private Long date = null;

  @SerializedName("TransactionDate")
  private Long transactionDate = null;

  @SerializedName("ExpireDate")
  private Long expireDate = null;

  @SerializedName("ExtendedHours")
  private String extendedHours = null;

  @SerializedName("Exchange")
  private String exchange = null;

  @SerializedName("Currency")
  private String currency = null;

  @SerializedName("TimeInForce")
  private String timeInForce = null;

  @SerializedName("Price")
  private Double price = null;

  @SerializedName("StopPrice")
  private Double stopPrice = null;

  @SerializedName("Type")
  private String type = null;

  @SerializedName("InitialType")
  private String initialType = null;

  @SerializedName("Quantity")
  private Double quantity = null;

  /**
   * A String held separately from the numeric TransactionDate. Nothing in this class keeps the two
   * consistent with each other.
   */
  @SerializedName("TransactionDateText")
  private String transactionDateText = null;

  @SerializedName("Side")
  private String side = null;

  /**
   * Stays null until the JSON has a Legs array or a caller sets or adds items. Gson fills it with
   * OrderItem elements in array order.
   */
  @SerializedName("Legs")
  private List<OrderItem> legs = null;

  @SerializedName("ParentId")
  private Integer parentId = null;

  /**
   * Read and written through SecurityTypeEnum's own adapter, so the JSON carries strings such as
   * CommonStock. A string with no matching constant leaves this field null instead of failing the
   * parse.
   */
  @SerializedName("SecurityType")
  private SecurityTypeEnum securityType = null;

  @SerializedName("Name")
  private String name = null;

  @SerializedName("UnderlyingSymbol")
  private String underlyingSymbol = null;

  @SerializedName("UnderlyingId")
  private Integer underlyingId = null;

  @SerializedName("UnderlyingStrike")
  private Double underlyingStrike = null;

  @SerializedName("UnderlyingOptionType")
  private String underlyingOptionType = null;

  @SerializedName("UnderlyingExpirationDate")
  private Long underlyingExpirationDate = null;

  /**
   * Uses UnderlyingExpirationTypeEnum's adapter. A JSON string outside its seven values becomes
   * null here, while the other fields of the order still parse normally.
   */
  @SerializedName("UnderlyingExpirationType")
  private UnderlyingExpirationTypeEnum underlyingExpirationType = null;

  @SerializedName("AveragePrice")
  private Double averagePrice = null;

  @SerializedName("ExecutedQuantity")
  private Double executedQuantity = null;

  @SerializedName("LeavesQuantity")
  private Double leavesQuantity = null;

  /**
   * The trailing amounts and their AmountType strings are independent fields. This class never
   * checks that one is set when the other is.
   */
  @SerializedName("TrailingStopAmountType")
  private String trailingStopAmountType = null;

  @SerializedName("TrailingStopAmount")
  private Double trailingStopAmount = null;

  @SerializedName("TrailingLimitAmountType")
  private String trailingLimitAmountType = null;

  @SerializedName("TrailingLimitAmount")
  private Double trailingLimitAmount = null;

  @SerializedName("RejectReason")
  private String rejectReason = null;

  @SerializedName("ExecutionVenue")
  private String executionVenue = null;

  @SerializedName("VolumePrecision")
  private Integer volumePrecision = null;

  @SerializedName("Comment")
  private String comment = null;

  @SerializedName("SignalStrategyName")
  private String signalStrategyName = null;

  @SerializedName("ExecutionRuleName")
  private String executionRuleName = null;

  @SerializedName("ContingentDirection")
  private String contingentDirection = null;

  @SerializedName("ContingentPriceType")
  private String contingentPriceType = null;

  /**
   * A String, unlike the Double price fields. Whatever text the JSON holds is kept without any
   * numeric parsing or validation.
   */
  @SerializedName("ContingentThreshold")
  private String contingentThreshold = null;

  @SerializedName("ContingentSecurityId")
  private Integer contingentSecurityId = null;

  @SerializedName("ContingentSymbol")
  private String contingentSymbol = null;

  @SerializedName("StateId")
  private Integer stateId = null;

  @SerializedName("RequestId")
  private Integer requestId = null;

  @SerializedName("BrokerServiceCommission")
  private Double brokerServiceCommission = null;

  @SerializedName("LocateRefId")
  private String locateRefId = null;

  @SerializedName("QuantityQualifier")
  private String quantityQualifier = null;

  /**
   * An Integer carried exactly as sent. This class defines no named constants for its possible
   * values.
   */
  @SerializedName("ReinvestAction")
  private Integer reinvestAction = null;

  /**
   * Assigns the field and returns this so calls can chain, as in new
   * OrderDetailsModel().isRequest(true).symbol(s). The setter below writes the same field but
   * returns nothing.
   */
  public OrderDetailsModel isRequest(Boolean isRequest) {
    this.isRequest = isRequest;
    return this;
  }

   /**
   * Get isRequest
   * @return isRequest
  **/
  @ApiModelProperty(value = "")
  public Boolean isIsRequest() {
    // Returns the boxed Boolean as stored, which is null when IsRequest was absent.
    // Boolean.TRUE.equals(isIsRequest()) tests it without risking an unboxing
    // NullPointerException.
    return isRequest;
  }

  /**
   * Performs the same assignment as isRequest(Boolean) without the chained return. Passing null is
   * accepted and clears the value.
   */
  public void setIsRequest(Boolean isRequest) {
    this.isRequest = isRequest;
  }

  public OrderDetailsModel executionTarget(String executionTarget) {
    this.executionTarget = executionTarget;
    return this;
  }

   /**
   * Get executionTarget
   * @return executionTarget
  **/
  @ApiModelProperty(value = "")
  public String getExecutionTarget() {
    return executionTarget;
  }

  public void setExecutionTarget(String executionTarget) {
    this.executionTarget = executionTarget;
  }

  public OrderDetailsModel userId(Integer userId) {
    this.userId = userId;
    return this;
  }

   /**
   * Get userId
   * @return userId
  **/
  @ApiModelProperty(value = "")
  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public OrderDetailsModel login(String login) {
    this.login = login;
    return this;
  }

   /**
   * Get login
   * @return login
  **/
  @ApiModelProperty(value = "")
  public String getLogin() {
    return login;
  }

  public void setLogin(String login) {
    this.login = login;
  }

  public OrderDetailsModel counterPartyOrderId(String counterPartyOrderId) {
    this.counterPartyOrderId = counterPartyOrderId;
    return this;
  }

   /**
   * Get counterPartyOrderId
   * @return counterPartyOrderId
  **/
  @ApiModelProperty(value = "")
  public String getCounterPartyOrderId() {
    return counterPartyOrderId;
  }

  public void setCounterPartyOrderId(String counterPartyOrderId) {
    this.counterPartyOrderId = counterPartyOrderId;
  }

  public OrderDetailsModel clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

   /**
   * Get clientId
   * @return clientId
  **/
  @ApiModelProperty(value = "")
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public OrderDetailsModel requestStatus(String requestStatus) {
    this.requestStatus = requestStatus;
    return this;
  }

   /**
   * Get requestStatus
   * @return requestStatus
  **/
  @ApiModelProperty(value = "")
  public String getRequestStatus() {
    return requestStatus;
  }

  public void setRequestStatus(String requestStatus) {
    this.requestStatus = requestStatus;
  }

  public OrderDetailsModel executionStatus(String executionStatus) {
    this.executionStatus = executionStatus;
    return this;
  }

   /**
   * Get executionStatus
   * @return executionStatus
  **/
  @ApiModelProperty(value = "")
  public String getExecutionStatus() {
    return executionStatus;
  }

  public void setExecutionStatus(String executionStatus) {
    this.executionStatus = executionStatus;
  }

  public OrderDetailsModel lastQuantity(Double lastQuantity) {
    this.lastQuantity = lastQuantity;
    return this;
  }

   /**
   * Get lastQuantity
   * @return lastQuantity
  **/
  @ApiModelProperty(value = "")
  public Double getLastQuantity() {
    // May return null. Arithmetic on it directly, as in getLastQuantity() * 2, unboxes the value
    // and throws NullPointerException when the key was absent.
    return lastQuantity;
  }

  public void setLastQuantity(Double lastQuantity) {
    this.lastQuantity = lastQuantity;
  }

  public OrderDetailsModel orderStatusDescription(String orderStatusDescription) {
    this.orderStatusDescription = orderStatusDescription;
    return this;
  }

   /**
   * Get orderStatusDescription
   * @return orderStatusDescription
  **/
  @ApiModelProperty(value = "")
  public String getOrderStatusDescription() {
    return orderStatusDescription;
  }

  public void setOrderStatusDescription(String orderStatusDescription) {
    this.orderStatusDescription = orderStatusDescription;
  }

  public OrderDetailsModel execId(String execId) {
    this.execId = execId;
    return this;
  }

   /**
   * Get execId
   * @return execId
  **/
  @ApiModelProperty(value = "")
  public String getExecId() {
    return execId;
  }

  public void setExecId(String execId) {
    this.execId = execId;
  }

  public OrderDetailsModel transType(String transType) {
    this.transType = transType;
    return this;
  }

   /**
   * Get transType
   * @return transType
  **/
  @ApiModelProperty(value = "")
  public String getTransType() {
    return transType;
  }

  public void setTransType(String transType) {
    this.transType = transType;
  }

  public OrderDetailsModel parentRequestId(Integer parentRequestId) {
    this.parentRequestId = parentRequestId;
    return this;
  }

   /**
   * Get parentRequestId
   * @return parentRequestId
  **/
  @ApiModelProperty(value = "")
  public Integer getParentRequestId() {
    return parentRequestId;
  }

  public void setParentRequestId(Integer parentRequestId) {
    this.parentRequestId = parentRequestId;
  }

  public OrderDetailsModel isCompleted(Boolean isCompleted) {
    this.isCompleted = isCompleted;
    return this;
  }

   /**
   * Get isCompleted
   * @return isCompleted
  **/
  @ApiModelProperty(value = "")
  public Boolean isIsCompleted() {
    // Returns null rather than false when IsCompleted was missing, so callers that need to tell
    // "not completed" from "unknown" must check for null first.
    return isCompleted;
  }

  public void setIsCompleted(Boolean isCompleted) {
    this.isCompleted = isCompleted;
  }

  public OrderDetailsModel id(Integer id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")
  public Integer getId() {
    // Returns the boxed Integer. Compare two ids with equals: == on Integer objects compares
    // references and gives false for equal values outside the cached range -128 to 127.
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public OrderDetailsModel execInst(Long execInst) {
    this.execInst = execInst;
    return this;
  }

   /**
   * Get execInst
   * @return execInst
  **/
  @ApiModelProperty(value = "")
  public Long getExecInst() {
    return execInst;
  }

  public void setExecInst(Long execInst) {
    this.execInst = execInst;
  }

  public OrderDetailsModel securityId(Integer securityId) {
    this.securityId = securityId;
    return this;
  }

   /**
   * Get securityId
   * @return securityId
  **/
  @ApiModelProperty(value = "")
  public Integer getSecurityId() {
    return securityId;
  }

  public void setSecurityId(Integer securityId) {
    this.securityId = securityId;
  }

  public OrderDetailsModel lastPrice(Double lastPrice) {
    this.lastPrice = lastPrice;
    return this;
  }

   /**
   * Get lastPrice
   * @return lastPrice
  **/
  @ApiModelProperty(value = "")
  public Double getLastPrice() {
    return lastPrice;
  }

  public void setLastPrice(Double lastPrice) {
    this.lastPrice = lastPrice;
  }

  public OrderDetailsModel symbol(String symbol) {
    this.symbol = symbol;
    return this;
  }

   /**
   * Get symbol
   * @return symbol
  **/
  @ApiModelProperty(value = "")
  public String getSymbol() {
    return symbol;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  public OrderDetailsModel status(String status) {
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  **/
  @ApiModelProperty(value = "")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public OrderDetailsModel createDate(Long createDate) {
    this.createDate = createDate;
    return this;
  }

   /**
   * Get createDate
   * @return createDate
  **/
  @ApiModelProperty(value = "")
  public Long getCreateDate() {
    return createDate;
  }

  public void setCreateDate(Long createDate) {
    this.createDate = createDate;
  }

  public OrderDetailsModel date(Long date) {
    this.date = date;
    return this;
  }

   /**
   * Get date
   * @return date
  **/
  @ApiModelProperty(value = "")
  public Long getDate() {
    return date;
  }

  public void setDate(Long date) {
    this.date = date;
  }

  public OrderDetailsModel transactionDate(Long transactionDate) {
    this.transactionDate = transactionDate;
    return this;
  }

   /**
   * Get transactionDate
   * @return transactionDate
  **/
  @ApiModelProperty(value = "")
  public Long getTransactionDate() {
    return transactionDate;
  }

  public void setTransactionDate(Long transactionDate) {
    this.transactionDate = transactionDate;
  }

  public OrderDetailsModel expireDate(Long expireDate) {
    this.expireDate = expireDate;
    return this;
  }

   /**
   * Get expireDate
   * @return expireDate
  **/
  @ApiModelProperty(value = "")
  public Long getExpireDate() {
    return expireDate;
  }

  public void setExpireDate(Long expireDate) {
    this.expireDate = expireDate;
  }

  public OrderDetailsModel extendedHours(String extendedHours) {
    this.extendedHours = extendedHours;
    return this;
  }

   /**
   * Get extendedHours
   * @return extendedHours
  **/
  @ApiModelProperty(value = "")
  public String getExtendedHours() {
    return extendedHours;
  }

  public void setExtendedHours(String extendedHours) {
    this.extendedHours = extendedHours;
  }

  public OrderDetailsModel exchange(String exchange) {
    this.exchange = exchange;
    return this;
  }

   /**
   * Get exchange
   * @return exchange
  **/
  @ApiModelProperty(value = "")
  public String getExchange() {
    return exchange;
  }

  public void setExchange(String exchange) {
    this.exchange = exchange;
  }

  public OrderDetailsModel currency(String currency) {
    this.currency = currency;
    return this;
  }

   /**
   * Get currency
   * @return currency
  **/
  @ApiModelProperty(value = "")
  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public OrderDetailsModel timeInForce(String timeInForce) {
    this.timeInForce = timeInForce;
    return this;
  }

   /**
   * Get timeInForce
   * @return timeInForce
  **/
  @ApiModelProperty(value = "")
  public String getTimeInForce() {
    return timeInForce;
  }

  public void setTimeInForce(String timeInForce) {
    this.timeInForce = timeInForce;
  }

  public OrderDetailsModel price(Double price) {
    this.price = price;
    return this;
  }

   /**
   * Get price
   * @return price
  **/
  @ApiModelProperty(value = "")
  public Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    // No range check is made, so negative values, zero, NaN or infinity are stored as given.
    this.price = price;
  }

  public OrderDetailsModel stopPrice(Double stopPrice) {
    this.stopPrice = stopPrice;
    return this;
  }

   /**
   * Get stopPrice
   * @return stopPrice
  **/
  @ApiModelProperty(value = "")
  public Double getStopPrice() {
    return stopPrice;
  }

  public void setStopPrice(Double stopPrice) {
    this.stopPrice = stopPrice;
  }

  public OrderDetailsModel type(String type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public OrderDetailsModel initialType(String initialType) {
    this.initialType = initialType;
    return this;
  }

   /**
   * Get initialType
   * @return initialType
  **/
  @ApiModelProperty(value = "")
  public String getInitialType() {
    return initialType;
  }

  public void setInitialType(String initialType) {
    this.initialType = initialType;
  }

  public OrderDetailsModel quantity(Double quantity) {
    // Nothing ties Quantity to ExecutedQuantity or LeavesQuantity. Each is stored independently,
    // so code must not assume they add up.
    this.quantity = quantity;
    return this;
  }

   /**
   * Get quantity
   * @return quantity
  **/
  @ApiModelProperty(value = "")
  public Double getQuantity() {
    return quantity;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public OrderDetailsModel transactionDateText(String transactionDateText) {
    this.transactionDateText = transactionDateText;
    return this;
  }

   /**
   * Get transactionDateText
   * @return transactionDateText
  **/
  @ApiModelProperty(value = "")
  public String getTransactionDateText() {
    return transactionDateText;
  }

  public void setTransactionDateText(String transactionDateText) {
    this.transactionDateText = transactionDateText;
  }

  public OrderDetailsModel side(String side) {
    this.side = side;
    return this;
  }

   /**
   * Get side
   * @return side
  **/
  @ApiModelProperty(value = "")
  public String getSide() {
    return side;
  }

  public void setSide(String side) {
    this.side = side;
  }

  public OrderDetailsModel legs(List<OrderItem> legs) {
    // Stores the caller's list itself, not a copy. Later changes to that list show through this
    // model and affect equals and hashCode.
    this.legs = legs;
    return this;
  }

  public OrderDetailsModel addLegsItem(OrderItem legsItem) {
    // Creates the list lazily, so the first added item works on a model whose legs field is still
    // null.
    if (this.legs == null) {
      // An ArrayList keeps insertion order. That matters because equals compares legs element by
      // element in order.
      this.legs = new ArrayList<OrderItem>();
    }
    // If legs was set to a fixed-size or unmodifiable list, such as one from Arrays.asList or
    // List.of, this add throws UnsupportedOperationException. Null items are accepted and stored.
    this.legs.add(legsItem);
    return this;
  }

   /**
   * Get legs
   * @return legs
  **/
  @ApiModelProperty(value = "")
  public List<OrderItem> getLegs() {
    // Returns the live list, or null if none was set or parsed. Adding to or removing from the
    // returned list changes this model directly.
    return legs;
  }

  public void setLegs(List<OrderItem> legs) {
    // Setting null discards the current list. A later addLegsItem then starts a fresh ArrayList.
    this.legs = legs;
  }

  public OrderDetailsModel parentId(Integer parentId) {
    this.parentId = parentId;
    return this;
  }

   /**
   * Get parentId
   * @return parentId
  **/
  @ApiModelProperty(value = "")
  public Integer getParentId() {
    return parentId;
  }

  public void setParentId(Integer parentId) {
    this.parentId = parentId;
  }

  public OrderDetailsModel securityType(SecurityTypeEnum securityType) {
    // Accepts only a SecurityTypeEnum constant, so code can set only a listed security type,
    // unlike the free-form String fields.
    this.securityType = securityType;
    return this;
  }

   /**
   * Get securityType
   * @return securityType
  **/
  @ApiModelProperty(value = "")
  public SecurityTypeEnum getSecurityType() {
    // Returns null both when SecurityType was absent and when it held a string that no constant
    // matches. The two cases cannot be told apart from here.
    return securityType;
  }

  public void setSecurityType(SecurityTypeEnum securityType) {
    this.securityType = securityType;
  }

  public OrderDetailsModel name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public OrderDetailsModel underlyingSymbol(String underlyingSymbol) {
    this.underlyingSymbol = underlyingSymbol;
    return this;
  }

   /**
   * Get underlyingSymbol
   * @return underlyingSymbol
  **/
  @ApiModelProperty(value = "")
  public String getUnderlyingSymbol() {
    return underlyingSymbol;
  }

  public void setUnderlyingSymbol(String underlyingSymbol) {
    this.underlyingSymbol = underlyingSymbol;
  }

  public OrderDetailsModel underlyingId(Integer underlyingId) {
    this.underlyingId = underlyingId;
    return this;
  }

   /**
   * Get underlyingId
   * @return underlyingId
  **/
  @ApiModelProperty(value = "")
  public Integer getUnderlyingId() {
    return underlyingId;
  }

  public void setUnderlyingId(Integer underlyingId) {
    this.underlyingId = underlyingId;
  }

  public OrderDetailsModel underlyingStrike(Double underlyingStrike) {
    this.underlyingStrike = underlyingStrike;
    return this;
  }

   /**
   * Get underlyingStrike
   * @return underlyingStrike
  **/
  @ApiModelProperty(value = "")
  public Double getUnderlyingStrike() {
    return underlyingStrike;
  }

  public void setUnderlyingStrike(Double underlyingStrike) {
    this.underlyingStrike = underlyingStrike;
  }

  public OrderDetailsModel underlyingOptionType(String underlyingOptionType) {
    this.underlyingOptionType = underlyingOptionType;
    return this;
  }

   /**
   * Get underlyingOptionType
   * @return underlyingOptionType
  **/
  @ApiModelProperty(value = "")
  public String getUnderlyingOptionType() {
    return underlyingOptionType;
  }

  public void setUnderlyingOptionType(String underlyingOptionType) {
    this.underlyingOptionType = underlyingOptionType;
  }

  public OrderDetailsModel underlyingExpirationDate(Long underlyingExpirationDate) {
    this.underlyingExpirationDate = underlyingExpirationDate;
    return this;
  }

   /**
   * Get underlyingExpirationDate
   * @return underlyingExpirationDate
  **/
  @ApiModelProperty(value = "")
  public Long getUnderlyingExpirationDate() {
    return underlyingExpirationDate;
  }

  public void setUnderlyingExpirationDate(Long underlyingExpirationDate) {
    this.underlyingExpirationDate = underlyingExpirationDate;
  }

  public OrderDetailsModel underlyingExpirationType(UnderlyingExpirationTypeEnum underlyingExpirationType) {
    this.underlyingExpirationType = underlyingExpirationType;
    return this;
  }

   /**
   * Get underlyingExpirationType
   * @return underlyingExpirationType
  **/
  @ApiModelProperty(value = "")
  public UnderlyingExpirationTypeEnum getUnderlyingExpirationType() {
    // The returned constant's getValue gives the exact JSON text, for example WEEKLY gives Weekly.
    // Null means the key was absent or its text was not one of the seven values.
    return underlyingExpirationType;
  }

  public void setUnderlyingExpirationType(UnderlyingExpirationTypeEnum underlyingExpirationType) {
    this.underlyingExpirationType = underlyingExpirationType;
  }

  public OrderDetailsModel averagePrice(Double averagePrice) {
    this.averagePrice = averagePrice;
    return this;
  }

   /**
   * Get averagePrice
   * @return averagePrice
  **/
  @ApiModelProperty(value = "")
  public Double getAveragePrice() {
    return averagePrice;
  }

  public void setAveragePrice(Double averagePrice) {
    this.averagePrice = averagePrice;
  }

  public OrderDetailsModel executedQuantity(Double executedQuantity) {
    this.executedQuantity = executedQuantity;
    return this;
  }

   /**
   * Get executedQuantity
   * @return executedQuantity
  **/
  @ApiModelProperty(value = "")
  public Double getExecutedQuantity() {
    return executedQuantity;
  }

  public void setExecutedQuantity(Double executedQuantity) {
    this.executedQuantity = executedQuantity;
  }

  public OrderDetailsModel leavesQuantity(Double leavesQuantity) {
    this.leavesQuantity = leavesQuantity;
    return this;
  }

   /**
   * Get leavesQuantity
   * @return leavesQuantity
  **/
  @ApiModelProperty(value = "")
  public Double getLeavesQuantity() {
    return leavesQuantity;
  }

  public void setLeavesQuantity(Double leavesQuantity) {
    this.leavesQuantity = leavesQuantity;
  }

  public OrderDetailsModel trailingStopAmountType(String trailingStopAmountType) {
    this.trailingStopAmountType = trailingStopAmountType;
    return this;
  }

   /**
   * Get trailingStopAmountType
   * @return trailingStopAmountType
  **/
  @ApiModelProperty(value = "")
  public String getTrailingStopAmountType() {
    return trailingStopAmountType;
  }

  public void setTrailingStopAmountType(String trailingStopAmountType) {
    this.trailingStopAmountType = trailingStopAmountType;
  }

  public OrderDetailsModel trailingStopAmount(Double trailingStopAmount) {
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

  public OrderDetailsModel trailingLimitAmountType(String trailingLimitAmountType) {
    this.trailingLimitAmountType = trailingLimitAmountType;
    return this;
  }

   /**
   * Get trailingLimitAmountType
   * @return trailingLimitAmountType
  **/
  @ApiModelProperty(value = "")
  public String getTrailingLimitAmountType() {
    return trailingLimitAmountType;
  }

  public void setTrailingLimitAmountType(String trailingLimitAmountType) {
    this.trailingLimitAmountType = trailingLimitAmountType;
  }

  public OrderDetailsModel trailingLimitAmount(Double trailingLimitAmount) {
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

  public OrderDetailsModel rejectReason(String rejectReason) {
    this.rejectReason = rejectReason;
    return this;
  }

   /**
   * Get rejectReason
   * @return rejectReason
  **/
  @ApiModelProperty(value = "")
  public String getRejectReason() {
    return rejectReason;
  }

  public void setRejectReason(String rejectReason) {
    this.rejectReason = rejectReason;
  }

  public OrderDetailsModel executionVenue(String executionVenue) {
    this.executionVenue = executionVenue;
    return this;
  }

   /**
   * Get executionVenue
   * @return executionVenue
  **/
  @ApiModelProperty(value = "")
  public String getExecutionVenue() {
    return executionVenue;
  }

  public void setExecutionVenue(String executionVenue) {
    this.executionVenue = executionVenue;
  }

  public OrderDetailsModel volumePrecision(Integer volumePrecision) {
    this.volumePrecision = volumePrecision;
    return this;
  }

   /**
   * Get volumePrecision
   * @return volumePrecision
  **/
  @ApiModelProperty(value = "")
  public Integer getVolumePrecision() {
    return volumePrecision;
  }

  public void setVolumePrecision(Integer volumePrecision) {
    this.volumePrecision = volumePrecision;
  }

  public OrderDetailsModel comment(String comment) {
    this.comment = comment;
    return this;
  }

   /**
   * Get comment
   * @return comment
  **/
  @ApiModelProperty(value = "")
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public OrderDetailsModel signalStrategyName(String signalStrategyName) {
    this.signalStrategyName = signalStrategyName;
    return this;
  }

   /**
   * Get signalStrategyName
   * @return signalStrategyName
  **/
  @ApiModelProperty(value = "")
  public String getSignalStrategyName() {
    return signalStrategyName;
  }

  public void setSignalStrategyName(String signalStrategyName) {
    this.signalStrategyName = signalStrategyName;
  }

  public OrderDetailsModel executionRuleName(String executionRuleName) {
    this.executionRuleName = executionRuleName;
    return this;
  }

   /**
   * Get executionRuleName
   * @return executionRuleName
  **/
  @ApiModelProperty(value = "")
  public String getExecutionRuleName() {
    return executionRuleName;
  }

  public void setExecutionRuleName(String executionRuleName) {
    this.executionRuleName = executionRuleName;
  }

  public OrderDetailsModel contingentDirection(String contingentDirection) {
    this.contingentDirection = contingentDirection;
    return this;
  }

   /**
   * Get contingentDirection
   * @return contingentDirection
  **/
  @ApiModelProperty(value = "")
  public String getContingentDirection() {
    return contingentDirection;
  }

  public void setContingentDirection(String contingentDirection) {
    this.contingentDirection = contingentDirection;
  }

  public OrderDetailsModel contingentPriceType(String contingentPriceType) {
    this.contingentPriceType = contingentPriceType;
    return this;
  }

   /**
   * Get contingentPriceType
   * @return contingentPriceType
  **/
  @ApiModelProperty(value = "")
  public String getContingentPriceType() {
    return contingentPriceType;
  }

  public void setContingentPriceType(String contingentPriceType) {
    this.contingentPriceType = contingentPriceType;
  }

  public OrderDetailsModel contingentThreshold(String contingentThreshold) {
    this.contingentThreshold = contingentThreshold;
    return this;
  }

   /**
   * Get contingentThreshold
   * @return contingentThreshold
  **/
  @ApiModelProperty(value = "")
  public String getContingentThreshold() {
    return contingentThreshold;
  }

  public void setContingentThreshold(String contingentThreshold) {
    this.contingentThreshold = contingentThreshold;
  }

  public OrderDetailsModel contingentSecurityId(Integer contingentSecurityId) {
    this.contingentSecurityId = contingentSecurityId;
    return this;
  }

   /**
   * Get contingentSecurityId
   * @return contingentSecurityId
  **/
  @ApiModelProperty(value = "")
  public Integer getContingentSecurityId() {
    return contingentSecurityId;
  }

  public void setContingentSecurityId(Integer contingentSecurityId) {
    this.contingentSecurityId = contingentSecurityId;
  }

  public OrderDetailsModel contingentSymbol(String contingentSymbol) {
    this.contingentSymbol = contingentSymbol;
    return this;
  }

   /**
   * Get contingentSymbol
   * @return contingentSymbol
  **/
  @ApiModelProperty(value = "")
  public String getContingentSymbol() {
    return contingentSymbol;
  }

  public void setContingentSymbol(String contingentSymbol) {
    this.contingentSymbol = contingentSymbol;
  }

  public OrderDetailsModel stateId(Integer stateId) {
    this.stateId = stateId;
    return this;
  }

   /**
   * Get stateId
   * @return stateId
  **/
  @ApiModelProperty(value = "")
  public Integer getStateId() {
    return stateId;
  }

  public void setStateId(Integer stateId) {
    this.stateId = stateId;
  }

  public OrderDetailsModel requestId(Integer requestId) {
    this.requestId = requestId;
    return this;
  }

   /**
   * Get requestId
   * @return requestId
  **/
  @ApiModelProperty(value = "")
  public Integer getRequestId() {
    // RequestId, ParentRequestId, ParentId and Id are independent fields. No method here links
    // them or checks that they refer to one another.
    return requestId;
  }

  public void setRequestId(Integer requestId) {
    this.requestId = requestId;
  }

  public OrderDetailsModel brokerServiceCommission(Double brokerServiceCommission) {
    this.brokerServiceCommission = brokerServiceCommission;
    return this;
  }

   /**
   * Get brokerServiceCommission
   * @return brokerServiceCommission
  **/
  @ApiModelProperty(value = "")
  public Double getBrokerServiceCommission() {
    return brokerServiceCommission;
  }

  public void setBrokerServiceCommission(Double brokerServiceCommission) {
    this.brokerServiceCommission = brokerServiceCommission;
  }

  public OrderDetailsModel locateRefId(String locateRefId) {
    this.locateRefId = locateRefId;
    return this;
  }

   /**
   * Get locateRefId
   * @return locateRefId
  **/
  @ApiModelProperty(value = "")
  public String getLocateRefId() {
    return locateRefId;
  }

  public void setLocateRefId(String locateRefId) {
    this.locateRefId = locateRefId;
  }

  public OrderDetailsModel quantityQualifier(String quantityQualifier) {
    this.quantityQualifier = quantityQualifier;
    return this;
  }

   /**
   * Get quantityQualifier
   * @return quantityQualifier
  **/
  @ApiModelProperty(value = "")
  public String getQuantityQualifier() {
    return quantityQualifier;
  }

  public void setQuantityQualifier(String quantityQualifier) {
    this.quantityQualifier = quantityQualifier;
  }

  public OrderDetailsModel reinvestAction(Integer reinvestAction) {
    this.reinvestAction = reinvestAction;
    return this;
  }

   /**
   * Get reinvestAction
   * @return reinvestAction
  **/
  @ApiModelProperty(value = "")
  public Integer getReinvestAction() {
    return reinvestAction;
  }

  public void setReinvestAction(Integer reinvestAction) {
    this.reinvestAction = reinvestAction;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // A same-reference check returns early, before comparing all 69 fields.
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof means a subclass instance is never equal to a plain
    // OrderDetailsModel, which keeps equals symmetric. A null argument also returns false here.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The class check above guarantees this cast cannot throw ClassCastException.
    OrderDetailsModel orderDetailsModel = (OrderDetailsModel) o;
    // Objects.equals treats two nulls as equal and calls equals otherwise. Double fields therefore
    // use Double.equals, so NaN equals NaN while 0.0 and -0.0 differ. Legs are compared with
    // List.equals, element by element in order using OrderItem's equals. The && chain stops at the
    // first mismatching field.
    return Objects.equals(this.isRequest, orderDetailsModel.isRequest) &&
        Objects.equals(this.executionTarget, orderDetailsModel.executionTarget) &&
        Objects.equals(this.userId, orderDetailsModel.userId) &&
        Objects.equals(this.login, orderDetailsModel.login) &&
        Objects.equals(this.counterPartyOrderId, orderDetailsModel.counterPartyOrderId) &&
        Objects.equals(this.clientId, orderDetailsModel.clientId) &&
        Objects.equals(this.requestStatus, orderDetailsModel.requestStatus) &&
        Objects.equals(this.executionStatus, orderDetailsModel.executionStatus) &&
        Objects.equals(this.lastQuantity, orderDetailsModel.lastQuantity) &&
        Objects.equals(this.orderStatusDescription, orderDetailsModel.orderStatusDescription) &&
        Objects.equals(this.execId, orderDetailsModel.execId) &&
        Objects.equals(this.transType, orderDetailsModel.transType) &&
        Objects.equals(this.parentRequestId, orderDetailsModel.parentRequestId) &&
        Objects.equals(this.isCompleted, orderDetailsModel.isCompleted) &&
        Objects.equals(this.id, orderDetailsModel.id) &&
        Objects.equals(this.execInst, orderDetailsModel.execInst) &&
        Objects.equals(this.securityId, orderDetailsModel.securityId) &&
        Objects.equals(this.lastPrice, orderDetailsModel.lastPrice) &&
        Objects.equals(this.symbol, orderDetailsModel.symbol) &&
        Objects.equals(this.status, orderDetailsModel.status) &&
        Objects.equals(this.createDate, orderDetailsModel.createDate) &&
        Objects.equals(this.date, orderDetailsModel.date) &&
        Objects.equals(this.transactionDate, orderDetailsModel.transactionDate) &&
        Objects.equals(this.expireDate, orderDetailsModel.expireDate) &&
        Objects.equals(this.extendedHours, orderDetailsModel.extendedHours) &&
        Objects.equals(this.exchange, orderDetailsModel.exchange) &&
        Objects.equals(this.currency, orderDetailsModel.currency) &&
        Objects.equals(this.timeInForce, orderDetailsModel.timeInForce) &&
        Objects.equals(this.price, orderDetailsModel.price) &&
        Objects.equals(this.stopPrice, orderDetailsModel.stopPrice) &&
        Objects.equals(this.type, orderDetailsModel.type) &&
        Objects.equals(this.initialType, orderDetailsModel.initialType) &&
        Objects.equals(this.quantity, orderDetailsModel.quantity) &&
        Objects.equals(this.transactionDateText, orderDetailsModel.transactionDateText) &&
        Objects.equals(this.side, orderDetailsModel.side) &&
        Objects.equals(this.legs, orderDetailsModel.legs) &&
        Objects.equals(this.parentId, orderDetailsModel.parentId) &&
        Objects.equals(this.securityType, orderDetailsModel.securityType) &&
        Objects.equals(this.name, orderDetailsModel.name) &&
        Objects.equals(this.underlyingSymbol, orderDetailsModel.underlyingSymbol) &&
        Objects.equals(this.underlyingId, orderDetailsModel.underlyingId) &&
        Objects.equals(this.underlyingStrike, orderDetailsModel.underlyingStrike) &&
        Objects.equals(this.underlyingOptionType, orderDetailsModel.underlyingOptionType) &&
        Objects.equals(this.underlyingExpirationDate, orderDetailsModel.underlyingExpirationDate) &&
        Objects.equals(this.underlyingExpirationType, orderDetailsModel.underlyingExpirationType) &&
        Objects.equals(this.averagePrice, orderDetailsModel.averagePrice) &&
        Objects.equals(this.executedQuantity, orderDetailsModel.executedQuantity) &&
        Objects.equals(this.leavesQuantity, orderDetailsModel.leavesQuantity) &&
        Objects.equals(this.trailingStopAmountType, orderDetailsModel.trailingStopAmountType) &&
        Objects.equals(this.trailingStopAmount, orderDetailsModel.trailingStopAmount) &&
        Objects.equals(this.trailingLimitAmountType, orderDetailsModel.trailingLimitAmountType) &&
        Objects.equals(this.trailingLimitAmount, orderDetailsModel.trailingLimitAmount) &&
        Objects.equals(this.rejectReason, orderDetailsModel.rejectReason) &&
        Objects.equals(this.executionVenue, orderDetailsModel.executionVenue) &&
        Objects.equals(this.volumePrecision, orderDetailsModel.volumePrecision) &&
        Objects.equals(this.comment, orderDetailsModel.comment) &&
        Objects.equals(this.signalStrategyName, orderDetailsModel.signalStrategyName) &&
        Objects.equals(this.executionRuleName, orderDetailsModel.executionRuleName) &&
        Objects.equals(this.contingentDirection, orderDetailsModel.contingentDirection) &&
        Objects.equals(this.contingentPriceType, orderDetailsModel.contingentPriceType) &&
        Objects.equals(this.contingentThreshold, orderDetailsModel.contingentThreshold) &&
        Objects.equals(this.contingentSecurityId, orderDetailsModel.contingentSecurityId) &&
        Objects.equals(this.contingentSymbol, orderDetailsModel.contingentSymbol) &&
        Objects.equals(this.stateId, orderDetailsModel.stateId) &&
        Objects.equals(this.requestId, orderDetailsModel.requestId) &&
        Objects.equals(this.brokerServiceCommission, orderDetailsModel.brokerServiceCommission) &&
        Objects.equals(this.locateRefId, orderDetailsModel.locateRefId) &&
        Objects.equals(this.quantityQualifier, orderDetailsModel.quantityQualifier) &&
        Objects.equals(this.reinvestAction, orderDetailsModel.reinvestAction);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields in the same order that equals compares them, so equal models give
    // equal hashes; a field added to one method must be added to the other. All fields are
    // mutable, so changing one after storing the model in a HashSet or as a HashMap key leaves the
    // entry under the old hash, and lookups miss it.
    return Objects.hash(isRequest, executionTarget, userId, login, counterPartyOrderId, clientId, requestStatus, executionStatus, lastQuantity, orderStatusDescription, execId, transType, parentRequestId, isCompleted, id, execInst, securityId, lastPrice, symbol, status, createDate, date, transactionDate, expireDate, extendedHours, exchange, currency, timeInForce, price, stopPrice, type, initialType, quantity, transactionDateText, side, legs, parentId, securityType, name, underlyingSymbol, underlyingId, underlyingStrike, underlyingOptionType, underlyingExpirationDate, underlyingExpirationType, averagePrice, executedQuantity, leavesQuantity, trailingStopAmountType, trailingStopAmount, trailingLimitAmountType, trailingLimitAmount, rejectReason, executionVenue, volumePrecision, comment, signalStrategyName, executionRuleName, contingentDirection, contingentPriceType, contingentThreshold, contingentSecurityId, contingentSymbol, stateId, requestId, brokerServiceCommission, locateRefId, quantityQualifier, reinvestAction);
  }


  @Override
  public String toString()  {
    // Builds a multi-line dump: a header line, one four-space-indented "name: value" line per
    // field in declaration order, then a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderDetailsModel {\n");
    
    // Each value goes through toIndentedString, so multi-line output from nested values stays
    // indented under its own key instead of breaking the layout.
    sb.append("    isRequest: ").append(toIndentedString(isRequest)).append("\n");
    sb.append("    executionTarget: ").append(toIndentedString(executionTarget)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    login: ").append(toIndentedString(login)).append("\n");
    sb.append("    counterPartyOrderId: ").append(toIndentedString(counterPartyOrderId)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    requestStatus: ").append(toIndentedString(requestStatus)).append("\n");
    sb.append("    executionStatus: ").append(toIndentedString(executionStatus)).append("\n");
    sb.append("    lastQuantity: ").append(toIndentedString(lastQuantity)).append("\n");
    sb.append("    orderStatusDescription: ").append(toIndentedString(orderStatusDescription)).append("\n");
    sb.append("    execId: ").append(toIndentedString(execId)).append("\n");
    sb.append("    transType: ").append(toIndentedString(transType)).append("\n");
    sb.append("    parentRequestId: ").append(toIndentedString(parentRequestId)).append("\n");
    sb.append("    isCompleted: ").append(toIndentedString(isCompleted)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    execInst: ").append(toIndentedString(execInst)).append("\n");
    sb.append("    securityId: ").append(toIndentedString(securityId)).append("\n");
    sb.append("    lastPrice: ").append(toIndentedString(lastPrice)).append("\n");
    sb.append("    symbol: ").append(toIndentedString(symbol)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    createDate: ").append(toIndentedString(createDate)).append("\n");
    sb.append("    date: ").append(toIndentedString(date)).append("\n");
    sb.append("    transactionDate: ").append(toIndentedString(transactionDate)).append("\n");
    sb.append("    expireDate: ").append(toIndentedString(expireDate)).append("\n");
    sb.append("    extendedHours: ").append(toIndentedString(extendedHours)).append("\n");
    sb.append("    exchange: ").append(toIndentedString(exchange)).append("\n");
    sb.append("    currency: ").append(toIndentedString(currency)).append("\n");
    sb.append("    timeInForce: ").append(toIndentedString(timeInForce)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    stopPrice: ").append(toIndentedString(stopPrice)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    initialType: ").append(toIndentedString(initialType)).append("\n");
    sb.append("    quantity: ").append(toIndentedString(quantity)).append("\n");
    sb.append("    transactionDateText: ").append(toIndentedString(transactionDateText)).append("\n");
    sb.append("    side: ").append(toIndentedString(side)).append("\n");
    // For legs, the list's toString gives the form [item, item]. Any line breaks inside an item's
    // text are re-indented by four more spaces.
    sb.append("    legs: ").append(toIndentedString(legs)).append("\n");
    sb.append("    parentId: ").append(toIndentedString(parentId)).append("\n");
    sb.append("    securityType: ").append(toIndentedString(securityType)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    underlyingSymbol: ").append(toIndentedString(underlyingSymbol)).append("\n");
    sb.append("    underlyingId: ").append(toIndentedString(underlyingId)).append("\n");
    sb.append("    underlyingStrike: ").append(toIndentedString(underlyingStrike)).append("\n");
    sb.append("    underlyingOptionType: ").append(toIndentedString(underlyingOptionType)).append("\n");
    sb.append("    underlyingExpirationDate: ").append(toIndentedString(underlyingExpirationDate)).append("\n");
    sb.append("    underlyingExpirationType: ").append(toIndentedString(underlyingExpirationType)).append("\n");
    sb.append("    averagePrice: ").append(toIndentedString(averagePrice)).append("\n");
    sb.append("    executedQuantity: ").append(toIndentedString(executedQuantity)).append("\n");
    sb.append("    leavesQuantity: ").append(toIndentedString(leavesQuantity)).append("\n");
    sb.append("    trailingStopAmountType: ").append(toIndentedString(trailingStopAmountType)).append("\n");
    sb.append("    trailingStopAmount: ").append(toIndentedString(trailingStopAmount)).append("\n");
    sb.append("    trailingLimitAmountType: ").append(toIndentedString(trailingLimitAmountType)).append("\n");
    sb.append("    trailingLimitAmount: ").append(toIndentedString(trailingLimitAmount)).append("\n");
    sb.append("    rejectReason: ").append(toIndentedString(rejectReason)).append("\n");
    sb.append("    executionVenue: ").append(toIndentedString(executionVenue)).append("\n");
    sb.append("    volumePrecision: ").append(toIndentedString(volumePrecision)).append("\n");
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
    sb.append("    signalStrategyName: ").append(toIndentedString(signalStrategyName)).append("\n");
    sb.append("    executionRuleName: ").append(toIndentedString(executionRuleName)).append("\n");
    sb.append("    contingentDirection: ").append(toIndentedString(contingentDirection)).append("\n");
    sb.append("    contingentPriceType: ").append(toIndentedString(contingentPriceType)).append("\n");
    sb.append("    contingentThreshold: ").append(toIndentedString(contingentThreshold)).append("\n");
    sb.append("    contingentSecurityId: ").append(toIndentedString(contingentSecurityId)).append("\n");
    sb.append("    contingentSymbol: ").append(toIndentedString(contingentSymbol)).append("\n");
    sb.append("    stateId: ").append(toIndentedString(stateId)).append("\n");
    sb.append("    requestId: ").append(toIndentedString(requestId)).append("\n");
    sb.append("    brokerServiceCommission: ").append(toIndentedString(brokerServiceCommission)).append("\n");
    sb.append("    locateRefId: ").append(toIndentedString(locateRefId)).append("\n");
    sb.append("    quantityQualifier: ").append(toIndentedString(quantityQualifier)).append("\n");
    sb.append("    reinvestAction: ").append(toIndentedString(reinvestAction)).append("\n");
    // Every field appears even when null, printed as the word null. With single-line values the
    // result is 71 lines: the header, 69 fields and this brace, with no trailing newline.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the literal text null instead of calling toString on a null reference, which would
    // throw NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline but not before the first line, because the caller has
    // already placed the first line after its key. For example, the text a, newline, b becomes a,
    // newline, four spaces, b.
    return o.toString().replace("\n", "\n    ");
  }
  /**
   * This annotation makes Gson use the nested Adapter wherever this enum appears, so the wire form
   * is the value string rather than the constant name.
   */
  @JsonAdapter(SecurityTypeEnum.Adapter.class)
  public enum SecurityTypeEnum {
    /**
     * Matching in fromValue uses only the string in parentheses, not the constant name. Renaming a
     * constant keeps the JSON form, while editing the string changes both reading and writing.
     */
    BANKERSACCEPTANCE("BankersAcceptance"),
    
    CERTIFICATEOFDEPOSIT("CertificateOfDeposit"),
    
    COLLATERALIZEMORTGAGEOBLIGATION("CollateralizeMortgageObligation"),
    
    CORPORATEBOND("CorporateBond"),
    
    COMMERCIALPAPER("CommercialPaper"),
    
    CORPORATEPRIVATEPLACEMENT("CorporatePrivatePlacement"),
    
    COMMONSTOCK("CommonStock"),
    
    FEDERALHOUSINGAUTHORITY("FederalHousingAuthority"),
    
    FEDERALHOMELOAN("FederalHomeLoan"),
    
    FEDERALNATIONALMORTGAGEASSOCIATION("FederalNationalMortgageAssociation"),
    
    FOREIGNEXCHANGECONTRACT("ForeignExchangeContract"),
    
    FUTURE("Future"),
    
    FUTURESPREAD("FutureSpread"),
    
    FUTUREOPTION("FutureOption"),
    
    GOVERNMENTNATIONALMORTGAGEASSOCIATION("GovernmentNationalMortgageAssociation"),
    
    TREASURIESPLUSAGENCYDEBENTURE("TreasuriesPlusAgencyDebenture"),
    
    MUTUALFUND("MutualFund"),
    
    MORTGAGEINTERESTONLY("MortgageInterestOnly"),
    
    MORTGAGEPRINCIPLEONLY("MortgagePrincipleOnly"),
    
    MORTGAGEPRIVATEPLACEMENT("MortgagePrivatePlacement"),
    
    MISCELLANEOUSPASSTHRU("MiscellaneousPassThru"),
    
    MUNICIPALBOND("MunicipalBond"),
    
    NOISITCSECURITYTYPE("NoIsitcSecurityType"),
    
    OPTION("Option"),
    
    PREFERREDSTOCK("PreferredStock"),
    
    REPURCHASEAGREEMENT("RepurchaseAgreement"),
    
    REVERSEREPURCHASEAGREEMENT("ReverseRepurchaseAgreement"),
    
    STUDENTLOANMARKETINGASSOCIATION("StudentLoanMarketingAssociation"),
    
    TIMEDEPOSIT("TimeDeposit"),
    
    USTREASURYBILL("UsTreasuryBill"),
    
    WARRANT("Warrant"),
    
    CATSTIGERSLIONS("CatsTigersLions"),
    
    WILDCARDENTRY("WildcardEntry"),
    
    CONVERTIBLEBOND("ConvertibleBond"),
    
    MORTGAGEIOETTE("MortgageIoette"),
    
    INDEX("Index"),
    
    FAKESTOCKFORNONSTANDARTOPTION("FakeStockForNonStandartOption"),
    
    RIGHT("Right"),
    
    CRYPTOCURRENCY("Cryptocurrency"),
    
    ETF("ETF"),
    
    DEPOSITORYRECEIPT("DepositoryReceipt"),
    
    COVEREDWARRANT("CoveredWarrant"),
    
    /**
     * The last constant ends with a semicolon. Any constant added to the list is found by
     * fromValue and written by the adapter with no other change.
     */
    UNIT("Unit");

    /**
     * Set once by the constructor from the literal given with each constant. It is never null for
     * the listed constants.
     */
    private String value;

    SecurityTypeEnum(String value) {
      this.value = value;
    }
    /**
     * The adapter's write uses this value, so COMMONSTOCK is written as the JSON string
     * CommonStock.
     */
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string, so printing a constant, as toString on the model does, shows
      // CommonStock rather than the name() form COMMONSTOCK.
      return String.valueOf(value);
    }

    public static SecurityTypeEnum fromValue(String text) {
      // A linear, case-sensitive scan over the 43 constants that returns the first whose string
      // equals text exactly. CommonStock gives COMMONSTOCK, but commonstock or Common Stock give
      // null.
      for (SecurityTypeEnum b : SecurityTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // Returns null for unknown text and also for null text, since equals(null) is false. No
      // exception is thrown, so callers must handle null.
      return null;
    }

    /**
     * Gson reaches this adapter through the annotation on the enum, so reading and writing go only
     * through getValue and fromValue.
     */
    public static class Adapter extends TypeAdapter<SecurityTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SecurityTypeEnum enumeration) throws IOException {
        // Writes the value string as a JSON string; for example, FUTUREOPTION becomes
        // "FutureOption".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SecurityTypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts an unquoted JSON number and returns its text. That text then
        // matches no constant and yields null.
        String value = String.valueOf(jsonReader.nextString());
        // An unrecognized string becomes null here rather than an exception, so a response
        // carrying a new security type still parses and only this field is lost.
        return SecurityTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }
  /**
   * Wires UnderlyingExpirationTypeEnum to its own nested Adapter in the same way as
   * SecurityTypeEnum.
   */
  @JsonAdapter(UnderlyingExpirationTypeEnum.Adapter.class)
  public enum UnderlyingExpirationTypeEnum {
    /**
     * Seven constants, each mapped to its exact wire string, matched by that string alone.
     */
    REGULAR("Regular"),
    
    QUARTERLY("Quarterly"),
    
    WEEKLY("Weekly"),
    
    FLEX("Flex"),
    
    /**
     * A JSON value of Undefined maps to this real constant. That is distinct from the null that
     * fromValue returns for text it does not recognize.
     */
    UNDEFINED("Undefined"),
    
    MINI("Mini"),
    
    NONSTANDARD("NonStandard");

    /**
     * Assigned only by the constructor below and read by getValue, toString and fromValue.
     */
    private String value;

    UnderlyingExpirationTypeEnum(String value) {
      this.value = value;
    }
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Gives the wire string, such as NonStandard, not the constant name NONSTANDARD.
      return String.valueOf(value);
    }

    public static UnderlyingExpirationTypeEnum fromValue(String text) {
      // Case-sensitive exact match over the seven constants. Weekly gives WEEKLY, while weekly or
      // an empty string give null.
      for (UnderlyingExpirationTypeEnum b : UnderlyingExpirationTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // No match, including null input, returns null, which leaves the model's
      // underlyingExpirationType field null after parsing.
      return null;
    }

    public static class Adapter extends TypeAdapter<UnderlyingExpirationTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final UnderlyingExpirationTypeEnum enumeration) throws IOException {
        // Writes the constant's string; for example, QUARTERLY is written as "Quarterly".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public UnderlyingExpirationTypeEnum read(final JsonReader jsonReader) throws IOException {
        // Takes the token as text, so a quoted string or a bare number is read as characters
        // before matching.
        String value = String.valueOf(jsonReader.nextString());
        // Text that matches no constant maps to null instead of stopping the parse of the
        // surrounding order.
        return UnderlyingExpirationTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }
}
