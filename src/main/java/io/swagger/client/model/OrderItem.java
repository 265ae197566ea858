/*
 * Holds one order record as a Gson-mapped model. Each private field carries a @SerializedName key,
 * so Gson reads and writes JSON objects with those PascalCase keys by reflection. The two nested
 * enums plug in their own TypeAdapter to map wire strings to constants. Every field is a boxed
 * type or a reference set to null, so a key missing from the JSON stays null and can be told apart
 * from zero or false. Callers fill an instance through chainable methods that return this, or
 * through plain setters; no method checks values or links one field to another. The legs list
 * nests further OrderItem objects, and equals, hashCode and toString all recurse into it.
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
 * OrderItem
 */
public class OrderItem {
  @SerializedName("Id")
  private Integer id = null;

  /**
   * Boxed Long rather than long, so a missing key reads back as null instead of 0; the same holds
   * for every numeric field below.
   */
  @SerializedName("ExecInst")
  private Long execInst = null;

  @SerializedName("SecurityId")
  private Integer securityId = null;

  @SerializedName("LastPrice")
  private Double lastPrice = null;

  @SerializedName("Symbol")
  private String symbol = null;

  @SerializedName("Status")
  private String status = null;

  /**
   * The date fields are plain Long values. Nothing in this class converts them or ties them to
   * transactionDateText, so callers must keep the two in step themselves.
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

  /**
   * Quantities are Double, so fractional amounts pass through unchanged; volumePrecision is stored
   * separately and is not applied here.
   */
  @SerializedName("Quantity")
  private Double quantity = null;

  @SerializedName("TransactionDateText")
  private String transactionDateText = null;

  @SerializedName("Side")
  private String side = null;

  /**
   * Nested orders of the same type, which makes the model recursive. Gson builds each element with
   * the same field mapping, and equals, hashCode and toString walk into every element.
   */
  @SerializedName("Legs")
  private List<OrderItem> legs = null;

  @SerializedName("ParentId")
  private Integer parentId = null;

  @JsonAdapter(SecurityTypeEnum.Adapter.class)
  public enum SecurityTypeEnum {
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
    
    UNIT("Unit");

    /**
     * The exact wire string for this constant. fromValue matches against it and toString returns
     * it.
     */
    private String value;

    SecurityTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns the wire string instead of the constant name, so OrderItem.toString shows
     * "CommonStock" for COMMONSTOCK.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Finds a constant by scanning values() in declaration order and comparing each wire string to
     * text with a case-sensitive equals. "ETF" yields ETF, but "etf" or any unknown text falls
     * through and returns null. A null text also returns null, because equals(null) is false for
     * every value.
     */
    public static SecurityTypeEnum fromValue(String text) {
      for (SecurityTypeEnum b : SecurityTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    /**
     * Gson type adapter that puts the wire string on the JSON stream in place of the enum's
     * default name-based mapping.
     */
    public static class Adapter extends TypeAdapter<SecurityTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SecurityTypeEnum enumeration) throws IOException {
        // Emits the constant's wire string, for example MUTUALFUND is written as the JSON string
        // "MutualFund".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SecurityTypeEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the next token as a string. An unmatched string does not throw here: fromValue
        // returns null, so the securityType field ends up null after parsing.
        String value = jsonReader.nextString();
        return SecurityTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Set only through the enum adapter above, so it holds either a known constant or null. An
   * unknown SecurityType text in the JSON becomes null and is not kept as a string.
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

  @JsonAdapter(UnderlyingExpirationTypeEnum.Adapter.class)
  public enum UnderlyingExpirationTypeEnum {
    REGULAR("Regular"),
    
    QUARTERLY("Quarterly"),
    
    WEEKLY("Weekly"),
    
    FLEX("Flex"),
    
    UNDEFINED("Undefined"),
    
    MINI("Mini"),
    
    NONSTANDARD("NonStandard");

    /**
     * Wire text for the constant. fromValue compares against it and toString returns it.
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
      return String.valueOf(value);
    }

    /**
     * Scans the seven constants in order with a case-sensitive exact match. "Flex" returns FLEX,
     * while "FLEX", null or anything unlisted returns null.
     */
    public static UnderlyingExpirationTypeEnum fromValue(String text) {
      for (UnderlyingExpirationTypeEnum b : UnderlyingExpirationTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<UnderlyingExpirationTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final UnderlyingExpirationTypeEnum enumeration) throws IOException {
        // Writes the wire string, so NONSTANDARD appears as "NonStandard" in the JSON.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public UnderlyingExpirationTypeEnum read(final JsonReader jsonReader) throws IOException {
        // Takes the token as text and maps it. Unrecognised text quietly becomes null rather than
        // raising an error.
        String value = jsonReader.nextString();
        return UnderlyingExpirationTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Holds a known UnderlyingExpirationTypeEnum constant or null. The null comes either from a
   * missing key or from text the adapter could not match.
   */
  @SerializedName("UnderlyingExpirationType")
  private UnderlyingExpirationTypeEnum underlyingExpirationType = null;

  /**
   * averagePrice, executedQuantity and leavesQuantity are stored independently. The class never
   * derives one from another or checks that they add up to quantity.
   */
  @SerializedName("AveragePrice")
  private Double averagePrice = null;

  @SerializedName("ExecutedQuantity")
  private Double executedQuantity = null;

  @SerializedName("LeavesQuantity")
  private Double leavesQuantity = null;

  @SerializedName("TrailingStopAmountType")
  private String trailingStopAmountType = null;

  /**
   * The amount and its matching type string are separate fields. Nothing here links a trailing
   * amount to its type, so callers set both.
   */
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

  /**
   * Integer, so null means the value was not given; it is not used by any method in this class.
   */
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
   * Boxed Integer like the other ids, so null marks the key as absent.
   */
  @SerializedName("ReinvestAction")
  private Integer reinvestAction = null;

  /**
   * Chainable setter: it assigns the field and returns this, so calls such as new
   * OrderItem().id(1).symbol("X") build an object in one expression. Every chainable method below
   * follows this pattern.
   */
  public OrderItem id(Integer id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")
  public Integer getId() {
    return id;
  }

  /**
   * Plain setter with the same effect as id(Integer) but no return value, so it fits bean-style
   * code. Passing null clears the field.
   */
  public void setId(Integer id) {
    this.id = id;
  }

  public OrderItem execInst(Long execInst) {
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

  public OrderItem securityId(Integer securityId) {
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

  public OrderItem lastPrice(Double lastPrice) {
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

  public OrderItem symbol(String symbol) {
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

  public OrderItem status(String status) {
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

  public OrderItem createDate(Long createDate) {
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

  public OrderItem date(Long date) {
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

  public OrderItem transactionDate(Long transactionDate) {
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

  public OrderItem expireDate(Long expireDate) {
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

  public OrderItem extendedHours(String extendedHours) {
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

  public OrderItem exchange(String exchange) {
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

  public OrderItem currency(String currency) {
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

  public OrderItem timeInForce(String timeInForce) {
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

  public OrderItem price(Double price) {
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
    this.price = price;
  }

  public OrderItem stopPrice(Double stopPrice) {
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

  public OrderItem type(String type) {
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

  public OrderItem initialType(String initialType) {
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

  public OrderItem quantity(Double quantity) {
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

  public OrderItem transactionDateText(String transactionDateText) {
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

  public OrderItem side(String side) {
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

  /**
   * Stores the given list reference directly, without a copy. Later changes the caller makes to
   * that list show up in this object, and addLegsItem appends to the caller's list.
   */
  public OrderItem legs(List<OrderItem> legs) {
    this.legs = legs;
    return this;
  }

  /**
   * Appends one leg and returns this for chaining. The list is created on first use, so callers
   * need not call legs or setLegs first.
   */
  public OrderItem addLegsItem(OrderItem legsItem) {
    // Creating the list lazily keeps legs null until something is added. An order with no legs
    // therefore serialises without a Legs key instead of an empty array.
    if (this.legs == null) {
      this.legs = new ArrayList<OrderItem>();
    }
    // When the list came from legs(List) or setLegs, this adds to that same list. A list that does
    // not support add, such as one from Collections.unmodifiableList, throws
    // UnsupportedOperationException here.
    this.legs.add(legsItem);
    return this;
  }

   /**
   * Get legs
   * @return legs
  **/
  @ApiModelProperty(value = "")
  public List<OrderItem> getLegs() {
    // Returns the stored list itself. Changes made through it change this object, and the result
    // is null until a list is set or a leg is added.
    return legs;
  }

  /**
   * Replaces the whole list reference. Passing null drops every leg, and a later addLegsItem then
   * starts a new ArrayList.
   */
  public void setLegs(List<OrderItem> legs) {
    this.legs = legs;
  }

  public OrderItem parentId(Integer parentId) {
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

  /**
   * Takes an enum constant rather than text, so only the listed security types or null can be
   * stored here.
   */
  public OrderItem securityType(SecurityTypeEnum securityType) {
    this.securityType = securityType;
    return this;
  }

   /**
   * Get securityType
   * @return securityType
  **/
  @ApiModelProperty(value = "")
  public SecurityTypeEnum getSecurityType() {
    return securityType;
  }

  public void setSecurityType(SecurityTypeEnum securityType) {
    this.securityType = securityType;
  }

  public OrderItem name(String name) {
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

  public OrderItem underlyingSymbol(String underlyingSymbol) {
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

  public OrderItem underlyingId(Integer underlyingId) {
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

  public OrderItem underlyingStrike(Double underlyingStrike) {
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

  public OrderItem underlyingOptionType(String underlyingOptionType) {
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

  public OrderItem underlyingExpirationDate(Long underlyingExpirationDate) {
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

  /**
   * Accepts an enum constant or null. Text values must first go through
   * UnderlyingExpirationTypeEnum.fromValue.
   */
  public OrderItem underlyingExpirationType(UnderlyingExpirationTypeEnum underlyingExpirationType) {
    this.underlyingExpirationType = underlyingExpirationType;
    return this;
  }

   /**
   * Get underlyingExpirationType
   * @return underlyingExpirationType
  **/
  @ApiModelProperty(value = "")
  public UnderlyingExpirationTypeEnum getUnderlyingExpirationType() {
    return underlyingExpirationType;
  }

  public void setUnderlyingExpirationType(UnderlyingExpirationTypeEnum underlyingExpirationType) {
    this.underlyingExpirationType = underlyingExpirationType;
  }

  public OrderItem averagePrice(Double averagePrice) {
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

  public OrderItem executedQuantity(Double executedQuantity) {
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

  public OrderItem leavesQuantity(Double leavesQuantity) {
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

  public OrderItem trailingStopAmountType(String trailingStopAmountType) {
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

  public OrderItem trailingStopAmount(Double trailingStopAmount) {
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

  public OrderItem trailingLimitAmountType(String trailingLimitAmountType) {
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

  public OrderItem trailingLimitAmount(Double trailingLimitAmount) {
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

  public OrderItem rejectReason(String rejectReason) {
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

  public OrderItem executionVenue(String executionVenue) {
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

  public OrderItem volumePrecision(Integer volumePrecision) {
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

  public OrderItem comment(String comment) {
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

  public OrderItem signalStrategyName(String signalStrategyName) {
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

  public OrderItem executionRuleName(String executionRuleName) {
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

  public OrderItem contingentDirection(String contingentDirection) {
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

  public OrderItem contingentPriceType(String contingentPriceType) {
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

  public OrderItem contingentThreshold(String contingentThreshold) {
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

  public OrderItem contingentSecurityId(Integer contingentSecurityId) {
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

  public OrderItem contingentSymbol(String contingentSymbol) {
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

  public OrderItem stateId(Integer stateId) {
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

  public OrderItem requestId(Integer requestId) {
    this.requestId = requestId;
    return this;
  }

   /**
   * Get requestId
   * @return requestId
  **/
  @ApiModelProperty(value = "")
  public Integer getRequestId() {
    return requestId;
  }

  public void setRequestId(Integer requestId) {
    this.requestId = requestId;
  }

  public OrderItem brokerServiceCommission(Double brokerServiceCommission) {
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

  public OrderItem locateRefId(String locateRefId) {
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

  public OrderItem quantityQualifier(String quantityQualifier) {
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

  public OrderItem reinvestAction(Integer reinvestAction) {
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

  /**
   * Two orders are equal only when all 56 fields match under Objects.equals. Two null fields count
   * as equal, and Double fields follow Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // A quick exit for the same reference, which skips the field-by-field comparison.
    if (this == o) {
      return true;
    }
    // Compares runtime classes rather than using instanceof, so an instance of a subclass never
    // equals a plain OrderItem, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderItem orderItem = (OrderItem) o;
    // Legs are compared through List.equals, which checks size and order and calls
    // OrderItem.equals on each element. Two orders with the same legs in a different order are
    // therefore unequal.
    return Objects.equals(this.id, orderItem.id) &&
        Objects.equals(this.execInst, orderItem.execInst) &&
        Objects.equals(this.securityId, orderItem.securityId) &&
        Objects.equals(this.lastPrice, orderItem.lastPrice) &&
        Objects.equals(this.symbol, orderItem.symbol) &&
        Objects.equals(this.status, orderItem.status) &&
        Objects.equals(this.createDate, orderItem.createDate) &&
        Objects.equals(this.date, orderItem.date) &&
        Objects.equals(this.transactionDate, orderItem.transactionDate) &&
        Objects.equals(this.expireDate, orderItem.expireDate) &&
        Objects.equals(this.extendedHours, orderItem.extendedHours) &&
        Objects.equals(this.exchange, orderItem.exchange) &&
        Objects.equals(this.currency, orderItem.currency) &&
        Objects.equals(this.timeInForce, orderItem.timeInForce) &&
        Objects.equals(this.price, orderItem.price) &&
        Objects.equals(this.stopPrice, orderItem.stopPrice) &&
        Objects.equals(this.type, orderItem.type) &&
        Objects.equals(this.initialType, orderItem.initialType) &&
        Objects.equals(this.quantity, orderItem.quantity) &&
        Objects.equals(this.transactionDateText, orderItem.transactionDateText) &&
        Objects.equals(this.side, orderItem.side) &&
        Objects.equals(this.legs, orderItem.legs) &&
        Objects.equals(this.parentId, orderItem.parentId) &&
        Objects.equals(this.securityType, orderItem.securityType) &&
        Objects.equals(this.name, orderItem.name) &&
        Objects.equals(this.underlyingSymbol, orderItem.underlyingSymbol) &&
        Objects.equals(this.underlyingId, orderItem.underlyingId) &&
        Objects.equals(this.underlyingStrike, orderItem.underlyingStrike) &&
        Objects.equals(this.underlyingOptionType, orderItem.underlyingOptionType) &&
        Objects.equals(this.underlyingExpirationDate, orderItem.underlyingExpirationDate) &&
        Objects.equals(this.underlyingExpirationType, orderItem.underlyingExpirationType) &&
        Objects.equals(this.averagePrice, orderItem.averagePrice) &&
        Objects.equals(this.executedQuantity, orderItem.executedQuantity) &&
        Objects.equals(this.leavesQuantity, orderItem.leavesQuantity) &&
        Objects.equals(this.trailingStopAmountType, orderItem.trailingStopAmountType) &&
        Objects.equals(this.trailingStopAmount, orderItem.trailingStopAmount) &&
        Objects.equals(this.trailingLimitAmountType, orderItem.trailingLimitAmountType) &&
        Objects.equals(this.trailingLimitAmount, orderItem.trailingLimitAmount) &&
        Objects.equals(this.rejectReason, orderItem.rejectReason) &&
        Objects.equals(this.executionVenue, orderItem.executionVenue) &&
        Objects.equals(this.volumePrecision, orderItem.volumePrecision) &&
        Objects.equals(this.comment, orderItem.comment) &&
        Objects.equals(this.signalStrategyName, orderItem.signalStrategyName) &&
        Objects.equals(this.executionRuleName, orderItem.executionRuleName) &&
        Objects.equals(this.contingentDirection, orderItem.contingentDirection) &&
        Objects.equals(this.contingentPriceType, orderItem.contingentPriceType) &&
        Objects.equals(this.contingentThreshold, orderItem.contingentThreshold) &&
        Objects.equals(this.contingentSecurityId, orderItem.contingentSecurityId) &&
        Objects.equals(this.contingentSymbol, orderItem.contingentSymbol) &&
        Objects.equals(this.stateId, orderItem.stateId) &&
        Objects.equals(this.requestId, orderItem.requestId) &&
        Objects.equals(this.brokerServiceCommission, orderItem.brokerServiceCommission) &&
        Objects.equals(this.locateRefId, orderItem.locateRefId) &&
        Objects.equals(this.quantityQualifier, orderItem.quantityQualifier) &&
        Objects.equals(this.reinvestAction, orderItem.reinvestAction);
  }

  /**
   * Hashes the same fields that equals compares, so equal orders always get equal hash codes.
   * Since every field is mutable, changing one after the object is placed in a HashSet or used as
   * a HashMap key moves its hash and the entry can no longer be found.
   */
  @Override
  public int hashCode() {
    // Objects.hash treats a null field as 0 and hashes legs through List.hashCode, which in turn
    // hashes each nested OrderItem.
    return Objects.hash(id, execInst, securityId, lastPrice, symbol, status, createDate, date, transactionDate, expireDate, extendedHours, exchange, currency, timeInForce, price, stopPrice, type, initialType, quantity, transactionDateText, side, legs, parentId, securityType, name, underlyingSymbol, underlyingId, underlyingStrike, underlyingOptionType, underlyingExpirationDate, underlyingExpirationType, averagePrice, executedQuantity, leavesQuantity, trailingStopAmountType, trailingStopAmount, trailingLimitAmountType, trailingLimitAmount, rejectReason, executionVenue, volumePrecision, comment, signalStrategyName, executionRuleName, contingentDirection, contingentPriceType, contingentThreshold, contingentSecurityId, contingentSymbol, stateId, requestId, brokerServiceCommission, locateRefId, quantityQualifier, reinvestAction);
  }


  /**
   * Builds a multi-line dump with one line per field in declaration order, each indented by four
   * spaces. It is meant for logs and debugging, not for JSON.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderItem {\n");

    // Every value goes through toIndentedString, so null fields print as the word null and the
    // builder never receives a null reference.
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
    // The list prints in List.toString form, with each leg's own multi-line dump inside it.
    // toIndentedString pushes every inner line four spaces further right, so nesting depth stays
    // visible.
    sb.append("    legs: ").append(toIndentedString(legs)).append("\n");
    sb.append("    parentId: ").append(toIndentedString(parentId)).append("\n");
    // Enum fields print their wire text, such as "CommonStock", because the enums override
    // toString.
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
    // Closes the block without a trailing newline, so a parent's toIndentedString places its own
    // indent only before inner lines.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the literal text "null" so every field line has a value.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline but not before the first line, because the first line
    // follows the field label. For example, a nested "class OrderItem {\n    id: 5\n}" becomes
    // "class OrderItem {\n        id: 5\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
