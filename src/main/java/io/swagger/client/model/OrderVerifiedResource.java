package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Order verification response.
 */

public class OrderVerifiedResource {
  
  /**
   * All fields are wrapper types left null, so a key absent from the JSON stays null rather than
   * becoming 0 or false. Gson reads and writes the key named in each SerializedName. The Java
   * field can be renamed freely, but changing that string breaks the mapping.
   */
  @SerializedName("OrderId")
  private Integer orderId = null;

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
   * Get orderId
   * @return orderId
   */
  @ApiModelProperty("")
  public Integer getOrderId() {
    // Null when the response carried no OrderId, so assigning it to an int throws
    // NullPointerException.
    return orderId;
  }

  /**
   * Sets the value of the orderId property.
   * @param orderId the order id
   */
  public void setOrderId(Integer orderId) {
    this.orderId = orderId;
  }

  /**
   * Returns this so that setters can be chained, and otherwise matches setOrderId.
   */
  public OrderVerifiedResource orderId(Integer orderId) {
    this.orderId = orderId;
    return this;
  }

  /**
   * Result.
   * @return isSuccessful
   */
  @ApiModelProperty("Result.")
  public Boolean isIsSuccessful() {
    // Null, not false, when IsSuccessful was absent, so it needs a null check before it is used as
    // a boolean.
    return isSuccessful;
  }

  /**
   * Sets the value of the isSuccessful property.
   * @param isSuccessful Result.
   */
  public void setIsSuccessful(Boolean isSuccessful) {
    this.isSuccessful = isSuccessful;
  }

  public OrderVerifiedResource isSuccessful(Boolean isSuccessful) {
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

  public OrderVerifiedResource errorDescription(String errorDescription) {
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

  public OrderVerifiedResource errorDescriptionText(String errorDescriptionText) {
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
    // Keeps the caller's list itself rather than a copy, so changes made through either reference
    // show in both.
    this.errorDescriptionArgs = errorDescriptionArgs;
  }

  public OrderVerifiedResource errorDescriptionArgs(List<String> errorDescriptionArgs) {
    this.errorDescriptionArgs = errorDescriptionArgs;
    return this;
  }

  /**
   * Creates the list on the first add, so null means nothing was ever added or received.
   */
  public OrderVerifiedResource addErrorDescriptionArgsItem(String errorDescriptionArgsItem) {
    if (this.errorDescriptionArgs == null) {
      this.errorDescriptionArgs = new ArrayList<String>();
    }
    // Throws UnsupportedOperationException if the list given to the setter cannot be modified.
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

  public OrderVerifiedResource commission(Double commission) {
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

  public OrderVerifiedResource commissions(Map<String, Double> commissions) {
    this.commissions = commissions;
    return this;
  }

  /**
   * Creates a HashMap on first use. Putting an existing key overwrites its value, and a null key
   * is allowed.
   */
  public OrderVerifiedResource putCommissionsItem(String key, Double commissionsItem) {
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

  public OrderVerifiedResource cost(Double cost) {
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

  public OrderVerifiedResource netCost(Double netCost) {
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

  public OrderVerifiedResource totalCost(Double totalCost) {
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

  public OrderVerifiedResource quotes(List<QuoteModel> quotes) {
    this.quotes = quotes;
    return this;
  }

  public OrderVerifiedResource addQuotesItem(QuoteModel quotesItem) {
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

  public OrderVerifiedResource marginChange(Double marginChange) {
    this.marginChange = marginChange;
    return this;
  }



  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass makes equality exact-class only, so a subclass instance is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderVerifiedResource orderVerifiedResource = (OrderVerifiedResource) o;
    // orderId is compared first, then the same fields as in OrderPreviewResource. A null list is
    // not equal to an empty one. Double.equals makes NaN equal to NaN and 0.0 unequal to -0.0.
    // Lists must match element by element, in the same order.
    return Objects.equals(this.orderId, orderVerifiedResource.orderId) &&
        Objects.equals(this.isSuccessful, orderVerifiedResource.isSuccessful) &&
        Objects.equals(this.errorDescription, orderVerifiedResource.errorDescription) &&
        Objects.equals(this.errorDescriptionText, orderVerifiedResource.errorDescriptionText) &&
        Objects.equals(this.errorDescriptionArgs, orderVerifiedResource.errorDescriptionArgs) &&
        Objects.equals(this.commission, orderVerifiedResource.commission) &&
        Objects.equals(this.commissions, orderVerifiedResource.commissions) &&
        Objects.equals(this.cost, orderVerifiedResource.cost) &&
        Objects.equals(this.netCost, orderVerifiedResource.netCost) &&
        Objects.equals(this.totalCost, orderVerifiedResource.totalCost) &&
        Objects.equals(this.quotes, orderVerifiedResource.quotes) &&
        Objects.equals(this.marginChange, orderVerifiedResource.marginChange);
  }

  /**
   * The field set must stay identical to the one used in equals, or equal objects can land in
   * different hash buckets.
   */
  @Override
  public int hashCode() {
    return Objects.hash(orderId, isSuccessful, errorDescription, errorDescriptionText, errorDescriptionArgs, commission, commissions, cost, netCost, totalCost, quotes, marginChange);
  }


  /**
   * Nested values pass through toIndentedString so that their lines sit indented under this block.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderVerifiedResource {\n");
    
    sb.append("    orderId: ").append(toIndentedString(orderId)).append("\n");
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
    // Indents each line after the first by four spaces: "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
