/*
 * Describes one page of OrderResource results with paging details that Gson maps from the Result,
 * NextPageLink, PreviousPageLink and TotalCount keys. Each field is optional and starts null; it
 * can be filled by deserialization, by chained fluent calls that return this, by the setters, or
 * one item at a time through addResultItem. equals, hashCode and toString are kept in step by
 * reading the same four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PagingResultOrderResource {
  /**
   * Null until set or first added to; an empty JSON array gives an empty list instead, which
   * equals treats as different.
   */
  @SerializedName("Result")
  private List<OrderResource> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  @SerializedName("PreviousPageLink")
  private String previousPageLink = null;

  /**
   * An Integer so that a missing count stays null; nothing compares it with the result list.
   */
  @SerializedName("TotalCount")
  private Integer totalCount = null;

  public PagingResultOrderResource result(List<OrderResource> result) {
    this.result = result;
    return this;
  }

  public PagingResultOrderResource addResultItem(OrderResource resultItem) {
    // Lazy allocation on first add; later adds reuse the held list, including one the caller
    // passed to setResult.
    if (this.result == null) {
      this.result = new ArrayList<OrderResource>();
    }
    this.result.add(resultItem);
    return this;
  }

   /**
   * Result collection
   * @return result
  **/
  @ApiModelProperty(value = "Result collection")
  public List<OrderResource> getResult() {
    return result;
  }

  /**
   * Keeps the caller's list as is, with no copy and null allowed.
   */
  public void setResult(List<OrderResource> result) {
    this.result = result;
  }

  public PagingResultOrderResource nextPageLink(String nextPageLink) {
    this.nextPageLink = nextPageLink;
    return this;
  }

   /**
   * Next page
   * @return nextPageLink
  **/
  @ApiModelProperty(value = "Next page")
  public String getNextPageLink() {
    return nextPageLink;
  }

  public void setNextPageLink(String nextPageLink) {
    this.nextPageLink = nextPageLink;
  }

  public PagingResultOrderResource previousPageLink(String previousPageLink) {
    this.previousPageLink = previousPageLink;
    return this;
  }

   /**
   * Previous page
   * @return previousPageLink
  **/
  @ApiModelProperty(value = "Previous page")
  public String getPreviousPageLink() {
    return previousPageLink;
  }

  public void setPreviousPageLink(String previousPageLink) {
    this.previousPageLink = previousPageLink;
  }

  public PagingResultOrderResource totalCount(Integer totalCount) {
    this.totalCount = totalCount;
    return this;
  }

   /**
   * Items total count
   * @return totalCount
  **/
  @ApiModelProperty(value = "Items total count")
  public Integer getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(Integer totalCount) {
    this.totalCount = totalCount;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Rejects null and any object not of exactly this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagingResultOrderResource pagingResultOrderResource = (PagingResultOrderResource) o;
    // All four fields must match under Objects.equals, where null equals only null.
    return Objects.equals(this.result, pagingResultOrderResource.result) &&
        Objects.equals(this.nextPageLink, pagingResultOrderResource.nextPageLink) &&
        Objects.equals(this.previousPageLink, pagingResultOrderResource.previousPageLink) &&
        Objects.equals(this.totalCount, pagingResultOrderResource.totalCount);
  }

  @Override
  public int hashCode() {
    // Mirrors the fields of equals so that equal pages always hash the same.
    return Arrays.hashCode(new Object[] {result, nextPageLink, previousPageLink, totalCount});
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagingResultOrderResource {\n");
    
    sb.append("    result: ").append(toIndentedString(result)).append("\n");
    sb.append("    nextPageLink: ").append(toIndentedString(nextPageLink)).append("\n");
    sb.append("    previousPageLink: ").append(toIndentedString(previousPageLink)).append("\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Each embedded newline is followed by four spaces, so "a\nb" prints as "a\n    b"; null was
    // handled above.
    return o.toString().replace("\n", "\n    ");
  }

}
