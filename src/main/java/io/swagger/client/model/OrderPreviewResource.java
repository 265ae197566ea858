package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Order preview response.
 */

public class OrderPreviewResource {
  
  /**
   * Every field is a wrapper type left null, so a key missing from the JSON stays null and can be
   * told apart from false or zero. The string in each SerializedName is the JSON key Gson reads
   * and writes. Renaming the Java field is harmless; changing the string breaks the mapping.
   */
  @SerializedName("IsSuccessful")
  private Boolean isSuccessful = null;

  @SerializedName("ErrorDescription")
  private String errorDescription = null;

  @SerializedName("ErrorDescriptionText")
  private String errorDescriptionText = null;

  @SerializedName("ErrorDescriptionArgs")
  private List<String> errorDescriptionArgs = null;

  @SerializedName("Commission")
  private Double commission = null;

  @SerializedName("Commissions")
  private Map<String, Double> commissions = null;

  @SerializedName("Cost")
  private Double cost = null;

  @SerializedName("NetCost")
  private Double netCost = null;

  @SerializedName("TotalCost")
  private Double totalCost = null;

  @SerializedName("Quotes")
  private List<QuoteModel> quotes = null;

  @SerializedName("MarginChange")
  private Double marginChange = null;

  /**
   * Result.
   * @return isSuccessful
   */
  @ApiModelProperty("Result.")
  public Boolean isIsSuccessful() {
    // Returns null, not false, when the response had no IsSuccessful key, so unboxing it straight
    // into a boolean condition throws NullPointerException.
    return isSuccessful;
  }

  /**
   * Sets the value of the isSuccessful property.
   * @param isSuccessful Result.
   */
  public void setIsSuccessful(Boolean isSuccessful) {
    this.isSuccessful = isSuccessful;
  }

  /**
   * Same as the setter but returns this, so calls can be chained while building an instance.
   */
  public OrderPreviewResource isSuccessful(Boolean isSuccessful) {
    this.isSuccessful = isSuccessful;
    return this;
  }

  /**
   * Error description.
   * @return errorDescription
   */
  @ApiModelProperty("Error description.")
  public String getErrorDescription() {
    return errorDescription;
  }

  /**
   * Sets the value of the errorDescription property.
   * @param errorDescription Error description.
   */
  public void setErrorDescription(String errorDescription) {
    this.errorDescription = errorDescription;
  }

  public OrderPreviewResource errorDescription(String errorDescription) {
    this.errorDescription = errorDescription;
    return this;
  }

  /**
   * Error description text.
   * @return errorDescriptionText
   */
  @ApiModelProperty("Error description text.")
  public String getErrorDescriptionText() {
    return errorDescriptionText;
  }

  /**
   * Sets the value of the errorDescriptionText property.
   * @param errorDescriptionText Error description text.
   */
  public void setErrorDescriptionText(String errorDescriptionText) {
    this.errorDescriptionText = errorDescriptionText;
  }

  public OrderPreviewResource errorDescriptionText(String errorDescriptionText) {
    this.errorDescriptionText = errorDescriptionText;
    return this;
  }

  /**
   * Error description arguments.
   * @return errorDescriptionArgs
   */
  @ApiModelProperty("Error description arguments.")
  public List<String> getErrorDescriptionArgs() {
    return errorDescriptionArgs;
  }

  /**
   * Sets the value of the errorDescriptionArgs property.
   * @param errorDescriptionArgs Error description arguments.
   */
  public void setErrorDescriptionArgs(List<String> errorDescriptionArgs) {
    // The list is stored as given, not copied, so later changes made through either reference are
    // seen by both.
    this.errorDescriptionArgs = errorDescriptionArgs;
  }

  public OrderPreviewResource errorDescriptionArgs(List<String> errorDescriptionArgs) {
    this.errorDescriptionArgs = errorDescriptionArgs;
    return this;
  }

  /**
   * Creates the list on first use, so a null list means no item was ever added or received.
   */
  public OrderPreviewResource addErrorDescriptionArgsItem(String errorDescriptionArgsItem) {
    if (this.errorDescriptionArgs == null) {
      this.errorDescriptionArgs = new ArrayList<String>();
    }
    // If the list came in through the setter and cannot be modified, this add throws
    // UnsupportedOperationException.
    this.errorDescriptionArgs.add(errorDescriptionArgsItem);
    return this;
  }

  /**
   * The commission of the order.
   * @return commission
   */
  @ApiModelProperty("The commission of the order.")
  public Double getCommission() {
    return commission;
  }

  /**
   * Sets the value of the commission property.
   * @param commission The commission of the order.
   */
  public void setCommission(Double commission) {
    this.commission = commission;
  }

  public OrderPreviewResource commission(Double commission) {
    this.commission = commission;
    return this;
  }

  /**
   * The commission of the order.
   * @return commissions
   */
  @ApiModelProperty("The commission of the order.")
  public Map<String, Double> getCommissions() {
    return commissions;
  }

  /**
   * Sets the value of the commissions property.
   * @param commissions The commission of the order.
   */
  public void setCommissions(Map<String, Double> commissions) {
    this.commissions = commissions;
  }

  public OrderPreviewResource commissions(Map<String, Double> commissions) {
    this.commissions = commissions;
    return this;
  }

  /**
   * Creates a HashMap on first use. A repeated key replaces its earlier value, and a null key is
   * accepted.
   */
  public OrderPreviewResource putCommissionsItem(String key, Double commissionsItem) {
    if (this.commissions == null) {
      this.commissions = new HashMap<String, Double>();
    }
    this.commissions.put(key, commissionsItem);
    return this;
  }

  /**
   * The cost of the order.
   * @return cost
   */
  @ApiModelProperty("The cost of the order.")
  public Double getCost() {
    return cost;
  }

  /**
   * Sets the value of the cost property.
   * @param cost The cost of the order.
   */
  public void setCost(Double cost) {
    this.cost = cost;
  }

  public OrderPreviewResource cost(Double cost) {
    this.cost = cost;
    return this;
  }

  /**
   * The net cost of the order.
   * @return netCost
   */
  @ApiModelProperty("The net cost of the order.")
  public Double getNetCost() {
    return netCost;
  }

  /**
   * Sets the value of the netCost property.
   * @param netCost The net cost of the order.
   */
  public void setNetCost(Double netCost) {
    this.netCost = netCost;
  }

  public OrderPreviewResource netCost(Double netCost) {
    this.netCost = netCost;
    return this;
  }

  /**
   * The total cost of the order.
   * @return totalCost
   */
  @ApiModelProperty("The total cost of the order.")
  public Double getTotalCost() {
    return totalCost;
  }

  /**
   * Sets the value of the totalCost property.
   * @param totalCost The total cost of the order.
   */
  public void setTotalCost(Double totalCost) {
    this.totalCost = totalCost;
  }

  public OrderPreviewResource totalCost(Double totalCost) {
    this.totalCost = totalCost;
    return this;
  }

  /**
   * Order validation quotes.
   * @return quotes
   */
  @ApiModelProperty("Order validation quotes.")
  public List<QuoteModel> getQuotes() {
    return quotes;
  }

  /**
   * Sets the value of the quotes property.
   * @param quotes Order validation quotes.
   */
  public void setQuotes(List<QuoteModel> quotes) {
    this.quotes = quotes;
  }

  public OrderPreviewResource quotes(List<QuoteModel> quotes) {
    this.quotes = quotes;
    return this;
  }

  public OrderPreviewResource addQuotesItem(QuoteModel quotesItem) {
    if (this.quotes == null) {
      this.quotes = new ArrayList<QuoteModel>();
    }
    this.quotes.add(quotesItem);
    return this;
  }

  /**
   * Expected margin value changed.
   * @return marginChange
   */
  @ApiModelProperty("Expected margin value changed.")
  public Double getMarginChange() {
    return marginChange;
  }

  /**
   * Sets the value of the marginChange property.
   * @param marginChange Expected margin value changed.
   */
  public void setMarginChange(Double marginChange) {
    this.marginChange = marginChange;
  }

  public OrderPreviewResource marginChange(Double marginChange) {
    this.marginChange = marginChange;
    return this;
  }



  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
    // of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderPreviewResource orderPreviewResource = (OrderPreviewResource) o;
    // Objects.equals treats two nulls as equal, but a null list and an empty list differ. Double
    // fields follow Double.equals: NaN equals NaN, while 0.0 and -0.0 are unequal. Lists compare
    // element by element, in order.
    return Objects.equals(this.isSuccessful, orderPreviewResource.isSuccessful) &&
        Objects.equals(this.errorDescription, orderPreviewResource.errorDescription) &&
        Objects.equals(this.errorDescriptionText, orderPreviewResource.errorDescriptionText) &&
        Objects.equals(this.errorDescriptionArgs, orderPreviewResource.errorDescriptionArgs) &&
        Objects.equals(this.commission, orderPreviewResource.commission) &&
        Objects.equals(this.commissions, orderPreviewResource.commissions) &&
        Objects.equals(this.cost, orderPreviewResource.cost) &&
        Objects.equals(this.netCost, orderPreviewResource.netCost) &&
        Objects.equals(this.totalCost, orderPreviewResource.totalCost) &&
        Objects.equals(this.quotes, orderPreviewResource.quotes) &&
        Objects.equals(this.marginChange, orderPreviewResource.marginChange);
  }

  /**
   * Must hash exactly the fields that equals compares. A field added to one and not the other
   * breaks lookups in HashMap and HashSet.
   */
  @Override
  public int hashCode() {
    return Objects.hash(isSuccessful, errorDescription, errorDescriptionText, errorDescriptionArgs, commission, commissions, cost, netCost, totalCost, quotes, marginChange);
  }


  /**
   * Fields are printed in declaration order. Nested values go through toIndentedString so that
   * their extra lines stay inside this block.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderPreviewResource {\n");
    
    sb.append("    isSuccessful: ").append(toIndentedString(isSuccessful)).append("\n");
    sb.append("    errorDescription: ").append(toIndentedString(errorDescription)).append("\n");
    sb.append("    errorDescriptionText: ").append(toIndentedString(errorDescriptionText)).append("\n");
    sb.append("    errorDescriptionArgs: ").append(toIndentedString(errorDescriptionArgs)).append("\n");
    sb.append("    commission: ").append(toIndentedString(commission)).append("\n");
    sb.append("    commissions: ").append(toIndentedString(commissions)).append("\n");
    sb.append("    cost: ").append(toIndentedString(cost)).append("\n");
    sb.append("    netCost: ").append(toIndentedString(netCost)).append("\n");
    sb.append("    totalCost: ").append(toIndentedString(totalCost)).append("\n");
    sb.append("    quotes: ").append(toIndentedString(quotes)).append("\n");
    sb.append("    marginChange: ").append(toIndentedString(marginChange)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first: "a\nb" becomes "a\n    b". Only "\n" is matched, so a
    // "\r" before it stays in place.
    return o.toString().replace("\n", "\n    ");
  }

}
