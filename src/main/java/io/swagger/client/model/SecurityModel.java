/*
 * Reads a watchlist security from JSON, whether a plain instrument or an option. Gson fills
 * fourteen fields, and callers reach them only through getters. The two nested enums convert
 * between JSON text and constants through their own adapters, and the expiration type reuses an
 * enum from OptionExpirationResource. Fields such as strike price and option type are nullable, so
 * they stay null whenever the JSON omits them.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.OffsetDateTime;

/**
 * A security inside a watchlist.
 */
public class SecurityModel {
  /**
   * Security type; the order is EtnaSecurityType's, because WatchListSecurity stores the ordinal.
   * Also used by EquityResource and OptionResource.
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    /**
     * There are 41 constants in ordinal order, so BANKERSACCEPTANCE is 0, OPTION is 21 and UNIT is
     * 40; inserting a constant shifts every ordinal after it.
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
    /**
     * Unlike its neighbours, this JSON text is all capitals, so fromValue matches only "ETF" and
     * not "Etf".
     */
    ETF("ETF"),
    DEPOSITORYRECEIPT("DepositoryReceipt"),
    COVEREDWARRANT("CoveredWarrant"),
    UNIT("Unit");

    /**
     * The wire text, which fromValue compares exactly and the adapter sends.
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
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the JSON text; null when nothing matches.
     */
    public static TypeEnum fromValue(String text) {
      // Scans all 41 constants in turn; text outside the list returns null, so a type the server
      // adds leaves the field unset instead of throwing.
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
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number as text; that text then matches no constant and
        // yields null.
        return TypeEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  /**
   * The call or put side of an option; like TypeEnum, it travels as its text value.
   */
  @JsonAdapter(OptionTypeEnum.Adapter.class)
  public enum OptionTypeEnum {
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
      // Only "Call" and "Put" match; any other text, including "CALL", yields null.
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

  /**
   * Precision and VolumePrecision are taken as sent; the model does no rounding itself.
   */
  @SerializedName("Precision")
  private Integer precision = null;

  @SerializedName("Exchange")
  private String exchange = null;

  @SerializedName("Currency")
  private String currency = null;

  @SerializedName("UnderlyingSecuritySymbol")
  private String underlyingSecuritySymbol = null;

  @SerializedName("Type")
  private TypeEnum type = null;

  @SerializedName("VolumePrecision")
  private Integer volumePrecision = null;

  /**
   * ContractSize and StrikePrice are nullable Doubles, so callers must test for null before
   * unboxing them.
   */
  @SerializedName("ContractSize")
  private Double contractSize = null;

  @SerializedName("OptionType")
  private OptionTypeEnum optionType = null;

  @SerializedName("StrikePrice")
  private Double strikePrice = null;

  /**
   * Parsed as an OffsetDateTime with its zone offset, not as epoch seconds like the alert models.
   */
  @SerializedName("ExpirationDate")
  private OffsetDateTime expirationDate = null;

  /**
   * Typed by OptionExpirationResource's enum, so that enum's own adapter reads its text.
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

  public String getUnderlyingSecuritySymbol() {
    return underlyingSecuritySymbol;
  }

  /**
   * Returns null both when the key is missing and when its text matched no constant.
   */
  public TypeEnum getType() {
    return type;
  }

  public Integer getVolumePrecision() {
    return volumePrecision;
  }

  public Double getContractSize() {
    return contractSize;
  }

  public OptionTypeEnum getOptionType() {
    return optionType;
  }

  public Double getStrikePrice() {
    return strikePrice;
  }

  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

  public OptionExpirationResource.ExpirationTypeEnum getExpirationType() {
    return expirationType;
  }
}
