/*
 * Holds the data for one wire transfer request as a plain, mutable data object that Gson converts
 * to and from JSON. Each field is tied to a capitalized JSON key by its @SerializedName
 * annotation. Gson reads and writes the fields directly, so the getters and setters are not part
 * of that path. Every field starts as null, and each one can be set in two ways: a fluent method
 * that returns this so calls can be chained, or a bean-style setter. The equals, hashCode and
 * toString methods all cover the same eighteen fields, with one nested IraDistributionResource
 * among them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Objects;

/**
 * No setter validates or normalizes anything, so a value that was never set is null, and callers
 * must tell "not provided" apart from false, zero or empty themselves.
 */
public class WireTransferResource {
  @SerializedName("Amount")
  private Double amount = null;

  /**
   * Boxed Boolean gives three states: null (never set), true and false, and code that reads it
   * must handle all three.
   */
  @SerializedName("CloseAccount")
  private Boolean closeAccount = null;

  @SerializedName("IsDomesticWire")
  private Boolean isDomesticWire = null;

  /**
   * Routing and account numbers are kept as Strings exactly as given, so leading zeros survive and
   * no digit or length check happens here.
   */
  @SerializedName("RoutingNumber")
  private String routingNumber = null;

  @SerializedName("AccountNumber")
  private String accountNumber = null;

  @SerializedName("BankName")
  private String bankName = null;

  @SerializedName("BankCity")
  private String bankCity = null;

  @SerializedName("BankCountry")
  private String bankCountry = null;

  @SerializedName("ForFurtherCredit")
  private Boolean forFurtherCredit = null;

  @SerializedName("IntermediaryName")
  private String intermediaryName = null;

  @SerializedName("IntermediaryAccountNumber")
  private String intermediaryAccountNumber = null;

  @SerializedName("IntermediaryAddress1")
  private String intermediaryAddress1 = null;

  @SerializedName("IntermediaryAddress2")
  private String intermediaryAddress2 = null;

  @SerializedName("IntermediaryCountry")
  private String intermediaryCountry = null;

  @SerializedName("IntermediaryCity")
  private String intermediaryCity = null;

  @SerializedName("IntermediaryPostalCode")
  private String intermediaryPostalCode = null;

  @SerializedName("IntermediaryState")
  private String intermediaryState = null;

  /**
   * Holds a reference to a nested object; the setters assign it without copying, so later changes
   * to that object show up in this one, including in its equals and hashCode.
   */
  @SerializedName("IraDistribution")
  private IraDistributionResource iraDistribution = null;

  /**
   * Assigns and returns this, allowing chains such as new
   * WireTransferResource().amount(250.0).isDomesticWire(true).bankName(name), which set three
   * fields and return the same instance.
   */
  public WireTransferResource amount(Double amount) {
    this.amount = amount;
    return this;
  }

   /**
   * Get amount
   * @return amount
  **/
  @ApiModelProperty(value = "")
  public Double getAmount() {
    return amount;
  }

  /**
   * Same effect as amount(Double) but returns nothing, for tools that expect JavaBean-style
   * setters.
   */
  public void setAmount(Double amount) {
    this.amount = amount;
  }

  public WireTransferResource closeAccount(Boolean closeAccount) {
    this.closeAccount = closeAccount;
    return this;
  }

   /**
   * Get closeAccount
   * @return closeAccount
  **/
  @ApiModelProperty(value = "")
  public Boolean isCloseAccount() {
    // Returns the boxed value as stored, which may be null; assigning it to a primitive boolean
    // would throw NullPointerException when unset.
    return closeAccount;
  }

  public void setCloseAccount(Boolean closeAccount) {
    this.closeAccount = closeAccount;
  }

  /**
   * Named after the field, so the matching getter gets the doubled prefix isIsDomesticWire, while
   * setIsDomesticWire follows the usual bean pattern.
   */
  public WireTransferResource isDomesticWire(Boolean isDomesticWire) {
    this.isDomesticWire = isDomesticWire;
    return this;
  }

   /**
   * Get isDomesticWire
   * @return isDomesticWire
  **/
  @ApiModelProperty(value = "")
  public Boolean isIsDomesticWire() {
    return isDomesticWire;
  }

  public void setIsDomesticWire(Boolean isDomesticWire) {
    this.isDomesticWire = isDomesticWire;
  }

  public WireTransferResource routingNumber(String routingNumber) {
    this.routingNumber = routingNumber;
    return this;
  }

   /**
   * Get routingNumber
   * @return routingNumber
  **/
  @ApiModelProperty(value = "")
  public String getRoutingNumber() {
    return routingNumber;
  }

  public void setRoutingNumber(String routingNumber) {
    this.routingNumber = routingNumber;
  }

  public WireTransferResource accountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
    return this;
  }

   /**
   * Get accountNumber
   * @return accountNumber
  **/
  @ApiModelProperty(value = "")
  public String getAccountNumber() {
    return accountNumber;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public WireTransferResource bankName(String bankName) {
    this.bankName = bankName;
    return this;
  }

   /**
   * Get bankName
   * @return bankName
  **/
  @ApiModelProperty(value = "")
  public String getBankName() {
    return bankName;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  public WireTransferResource bankCity(String bankCity) {
    this.bankCity = bankCity;
    return this;
  }

   /**
   * Get bankCity
   * @return bankCity
  **/
  @ApiModelProperty(value = "")
  public String getBankCity() {
    return bankCity;
  }

  public void setBankCity(String bankCity) {
    this.bankCity = bankCity;
  }

  public WireTransferResource bankCountry(String bankCountry) {
    this.bankCountry = bankCountry;
    return this;
  }

   /**
   * Get bankCountry
   * @return bankCountry
  **/
  @ApiModelProperty(value = "")
  public String getBankCountry() {
    return bankCountry;
  }

  public void setBankCountry(String bankCountry) {
    this.bankCountry = bankCountry;
  }

  public WireTransferResource forFurtherCredit(Boolean forFurtherCredit) {
    this.forFurtherCredit = forFurtherCredit;
    return this;
  }

   /**
   * Get forFurtherCredit
   * @return forFurtherCredit
  **/
  @ApiModelProperty(value = "")
  public Boolean isForFurtherCredit() {
    return forFurtherCredit;
  }

  public void setForFurtherCredit(Boolean forFurtherCredit) {
    this.forFurtherCredit = forFurtherCredit;
  }

  public WireTransferResource intermediaryName(String intermediaryName) {
    this.intermediaryName = intermediaryName;
    return this;
  }

   /**
   * Get intermediaryName
   * @return intermediaryName
  **/
  @ApiModelProperty(value = "")
  public String getIntermediaryName() {
    return intermediaryName;
  }

  public void setIntermediaryName(String intermediaryName) {
    this.intermediaryName = intermediaryName;
  }

  public WireTransferResource intermediaryAccountNumber(String intermediaryAccountNumber) {
    this.intermediaryAccountNumber = intermediaryAccountNumber;
    return this;
  }

   /**
   * Get intermediaryAccountNumber
   * @return intermediaryAccountNumber
  **/
  @ApiModelProperty(value = "")
  public String getIntermediaryAccountNumber() {
    return intermediaryAccountNumber;
  }

  public void setIntermediaryAccountNumber(String intermediaryAccountNumber) {
    this.intermediaryAccountNumber = intermediaryAccountNumber;
  }

  public WireTransferResource intermediaryAddress1(String intermediaryAddress1) {
    this.intermediaryAddress1 = intermediaryAddress1;
    return this;
  }

   /**
   * Get intermediaryAddress1
   * @return intermediaryAddress1
  **/
  @ApiModelProperty(value = "")
  public String getIntermediaryAddress1() {
    return intermediaryAddress1;
  }

  public void setIntermediaryAddress1(String intermediaryAddress1) {
    this.intermediaryAddress1 = intermediaryAddress1;
  }

  public WireTransferResource intermediaryAddress2(String intermediaryAddress2) {
    this.intermediaryAddress2 = intermediaryAddress2;
    return this;
  }

   /**
   * Get intermediaryAddress2
   * @return intermediaryAddress2
  **/
  @ApiModelProperty(value = "")
  public String getIntermediaryAddress2() {
    return intermediaryAddress2;
  }

  public void setIntermediaryAddress2(String intermediaryAddress2) {
    this.intermediaryAddress2 = intermediaryAddress2;
  }

  public WireTransferResource intermediaryCountry(String intermediaryCountry) {
    this.intermediaryCountry = intermediaryCountry;
    return this;
  }

   /**
   * Get intermediaryCountry
   * @return intermediaryCountry
  **/
  @ApiModelProperty(value = "")
  public String getIntermediaryCountry() {
    return intermediaryCountry;
  }

  public void setIntermediaryCountry(String intermediaryCountry) {
    this.intermediaryCountry = intermediaryCountry;
  }

  public WireTransferResource intermediaryCity(String intermediaryCity) {
    this.intermediaryCity = intermediaryCity;
    return this;
  }

   /**
   * Get intermediaryCity
   * @return intermediaryCity
  **/
  @ApiModelProperty(value = "")
  public String getIntermediaryCity() {
    return intermediaryCity;
  }

  public void setIntermediaryCity(String intermediaryCity) {
    this.intermediaryCity = intermediaryCity;
  }

  public WireTransferResource intermediaryPostalCode(String intermediaryPostalCode) {
    this.intermediaryPostalCode = intermediaryPostalCode;
    return this;
  }

   /**
   * Get intermediaryPostalCode
   * @return intermediaryPostalCode
  **/
  @ApiModelProperty(value = "")
  public String getIntermediaryPostalCode() {
    return intermediaryPostalCode;
  }

  public void setIntermediaryPostalCode(String intermediaryPostalCode) {
    this.intermediaryPostalCode = intermediaryPostalCode;
  }

  public WireTransferResource intermediaryState(String intermediaryState) {
    this.intermediaryState = intermediaryState;
    return this;
  }

   /**
   * Get intermediaryState
   * @return intermediaryState
  **/
  @ApiModelProperty(value = "")
  public String getIntermediaryState() {
    return intermediaryState;
  }

  public void setIntermediaryState(String intermediaryState) {
    this.intermediaryState = intermediaryState;
  }

  /**
   * Stores the caller's instance itself, so the caller and this object share it from then on.
   */
  public WireTransferResource iraDistribution(IraDistributionResource iraDistribution) {
    this.iraDistribution = iraDistribution;
    return this;
  }

   /**
   * Get iraDistribution
   * @return iraDistribution
  **/
  @ApiModelProperty(value = "")
  public IraDistributionResource getIraDistribution() {
    return iraDistribution;
  }

  public void setIraDistribution(IraDistributionResource iraDistribution) {
    this.iraDistribution = iraDistribution;
  }


  /**
   * Two instances are equal only when all eighteen fields match pairwise, with null counting as
   * equal to null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass never
    // equals a plain WireTransferResource, which keeps equals symmetric in both directions.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WireTransferResource wireTransferResource = (WireTransferResource) o;
    // Objects.equals handles null on either side and then uses each value's own equals. For amount
    // that is Double.equals, which compares bit patterns: 0.0 and -0.0 are unequal, while NaN
    // equals NaN. Nested iraDistribution values are compared through
    // IraDistributionResource.equals.
    return Objects.equals(this.amount, wireTransferResource.amount) &&
        Objects.equals(this.closeAccount, wireTransferResource.closeAccount) &&
        Objects.equals(this.isDomesticWire, wireTransferResource.isDomesticWire) &&
        Objects.equals(this.routingNumber, wireTransferResource.routingNumber) &&
        Objects.equals(this.accountNumber, wireTransferResource.accountNumber) &&
        Objects.equals(this.bankName, wireTransferResource.bankName) &&
        Objects.equals(this.bankCity, wireTransferResource.bankCity) &&
        Objects.equals(this.bankCountry, wireTransferResource.bankCountry) &&
        Objects.equals(this.forFurtherCredit, wireTransferResource.forFurtherCredit) &&
        Objects.equals(this.intermediaryName, wireTransferResource.intermediaryName) &&
        Objects.equals(this.intermediaryAccountNumber, wireTransferResource.intermediaryAccountNumber) &&
        Objects.equals(this.intermediaryAddress1, wireTransferResource.intermediaryAddress1) &&
        Objects.equals(this.intermediaryAddress2, wireTransferResource.intermediaryAddress2) &&
        Objects.equals(this.intermediaryCountry, wireTransferResource.intermediaryCountry) &&
        Objects.equals(this.intermediaryCity, wireTransferResource.intermediaryCity) &&
        Objects.equals(this.intermediaryPostalCode, wireTransferResource.intermediaryPostalCode) &&
        Objects.equals(this.intermediaryState, wireTransferResource.intermediaryState) &&
        Objects.equals(this.iraDistribution, wireTransferResource.iraDistribution);
  }

  /**
   * Built from the same fields as equals, so equal objects produce equal hash codes; if a field is
   * added, both methods must be updated together.
   */
  @Override
  public int hashCode() {
    // Arrays.hashCode combines the elements in order as 31 * result + element hash, counting a
    // null element as 0. Because every field is mutable, changing an instance after it has been
    // used as a HashMap key or placed in a HashSet changes its hash, and it can no longer be found
    // there.
    return Arrays.hashCode(new Object[]{amount, closeAccount, isDomesticWire, routingNumber, accountNumber, bankName, bankCity, bankCountry, forFurtherCredit, intermediaryName, intermediaryAccountNumber, intermediaryAddress1, intermediaryAddress2, intermediaryCountry, intermediaryCity, intermediaryPostalCode, intermediaryState, iraDistribution});
  }


  /**
   * Produces a multi-line description for logs and debugging, one "name: value" line per field in
   * declaration order, all inside a "class WireTransferResource { ... }" block.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header line ends with a newline, so each field line that follows starts with its own
    // four-space indent.
    sb.append("class WireTransferResource {\n");
    
    // Each value goes through toIndentedString, so a null field prints as the text null and a
    // multi-line value stays indented under its label.
    sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
    sb.append("    closeAccount: ").append(toIndentedString(closeAccount)).append("\n");
    sb.append("    isDomesticWire: ").append(toIndentedString(isDomesticWire)).append("\n");
    sb.append("    routingNumber: ").append(toIndentedString(routingNumber)).append("\n");
    sb.append("    accountNumber: ").append(toIndentedString(accountNumber)).append("\n");
    sb.append("    bankName: ").append(toIndentedString(bankName)).append("\n");
    sb.append("    bankCity: ").append(toIndentedString(bankCity)).append("\n");
    sb.append("    bankCountry: ").append(toIndentedString(bankCountry)).append("\n");
    sb.append("    forFurtherCredit: ").append(toIndentedString(forFurtherCredit)).append("\n");
    sb.append("    intermediaryName: ").append(toIndentedString(intermediaryName)).append("\n");
    sb.append("    intermediaryAccountNumber: ").append(toIndentedString(intermediaryAccountNumber)).append("\n");
    sb.append("    intermediaryAddress1: ").append(toIndentedString(intermediaryAddress1)).append("\n");
    sb.append("    intermediaryAddress2: ").append(toIndentedString(intermediaryAddress2)).append("\n");
    sb.append("    intermediaryCountry: ").append(toIndentedString(intermediaryCountry)).append("\n");
    sb.append("    intermediaryCity: ").append(toIndentedString(intermediaryCity)).append("\n");
    sb.append("    intermediaryPostalCode: ").append(toIndentedString(intermediaryPostalCode)).append("\n");
    sb.append("    intermediaryState: ").append(toIndentedString(intermediaryState)).append("\n");
    // iraDistribution is the one nested model, and its own multi-line toString output is the main
    // reason for the indenting helper.
    sb.append("    iraDistribution: ").append(toIndentedString(iraDistribution)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Calling o.toString() on null would throw, so null is turned into the literal text "null"
    // first, and an unset field never breaks toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline but not before the first line. For example, a nested
    // value "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", so the nested
    // fields sit one level deeper than this object's own fields and the closing brace lines up
    // with them.
    return o.toString().replace("\n", "\n    ");
  }
}
