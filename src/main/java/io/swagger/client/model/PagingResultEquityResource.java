/*
 * Wraps a page of EquityResource entries with the paging fields Gson reads from Result,
 * NextPageLink, PreviousPageLink and TotalCount. Every field may be null; the fluent methods set a
 * value and return this for chaining, the setters do the same without returning, and addResultItem
 * builds the list when none exists. equals, hashCode and toString are all derived from these four
 * fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PagingResultEquityResource {
  /**
   * Null by default; a JSON payload without a Result key leaves it that way.
   */
  @SerializedName("Result")
  private List<EquityResource> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  @SerializedName("PreviousPageLink")
  private String previousPageLink = null;

  /**
   * An Integer rather than int so a missing TotalCount is null; it is not checked against the list
   * size.
   */
  @SerializedName("TotalCount")
  private Integer totalCount = null;

  public PagingResultEquityResource result(List<EquityResource> result) {
    this.result = result;
    return this;
  }

  public PagingResultEquityResource addResultItem(EquityResource resultItem) {
    // An unset list stays null until this first add allocates one; afterwards items go onto the
    // list already held.
    if (this.result == null) {
      this.result = new ArrayList<EquityResource>();
    }
    this.result.add(resultItem);
    return this;
  }

   /**
   * Result collection
   * @return result
  **/
  @ApiModelProperty(value = "Result collection")
  public List<EquityResource> getResult() {
    // The same list object the page holds, so changes through it are visible here.
    return result;
  }

  public void setResult(List<EquityResource> result) {
    this.result = result;
  }

  public PagingResultEquityResource nextPageLink(String nextPageLink) {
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

  public PagingResultEquityResource previousPageLink(String previousPageLink) {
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

  public PagingResultEquityResource totalCount(Integer totalCount) {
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
    // The getClass comparison means only objects of exactly this class can be equal; null returns
    // false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagingResultEquityResource pagingResultEquityResource = (PagingResultEquityResource) o;
    // Objects.equals compares each field null-safely, and List.equals checks elements in order, so
    // reordered results are not equal.
    return Objects.equals(this.result, pagingResultEquityResource.result) &&
        Objects.equals(this.nextPageLink, pagingResultEquityResource.nextPageLink) &&
        Objects.equals(this.previousPageLink, pagingResultEquityResource.previousPageLink) &&
        Objects.equals(this.totalCount, pagingResultEquityResource.totalCount);
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals, keeping equal pages on equal hashes.
    return Arrays.hashCode(new Object[] {result, nextPageLink, previousPageLink, totalCount});
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagingResultEquityResource {\n");
    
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
    // Pads each line after the first with four spaces so nested objects line up; null was already
    // turned into the text null.
    return o.toString().replace("\n", "\n    ");
  }

}
