/*
 * Holds one page of account-opening request records for Gson to map to and from JSON, with the
 * page's list, next and previous page links, and a total item count. Every field starts as null
 * and stays null until a setter, fluent method or deserialization sets it. The fluent methods
 * return this, so calls can be chained. equals, hashCode and toString all cover the same four
 * fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Collection of entity.
 */

public class PagingResultAccountOpeningRequestResource {
  
  /**
   * Kept as null rather than an empty list until something sets it, so callers must check for null
   * before iterating.
   */
  @SerializedName("Result")
  private List<AccountOpeningRequestResource> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  @SerializedName("PreviousPageLink")
  private String previousPageLink = null;

  /**
   * An Integer rather than an int, so null (unset) stays distinct from a count of zero.
   */
  @SerializedName("TotalCount")
  private Integer totalCount = null;

  /**
   * Result collection
   * @return result
   */
  @ApiModelProperty("Result collection")
  public List<AccountOpeningRequestResource> getResult() {
    return result;
  }

  /**
   * Sets the value of the result property.
   * @param result Result collection
   */
  public void setResult(List<AccountOpeningRequestResource> result) {
    this.result = result;
  }

  /**
   * Stores the caller's list reference itself, so later changes made through either reference are
   * seen by both.
   */
  public PagingResultAccountOpeningRequestResource result(List<AccountOpeningRequestResource> result) {
    this.result = result;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so this works on a fresh object without calling setResult
   * first. For example, two calls on a new instance leave a list of size 2. Null items and
   * duplicates are appended unchanged.
   */
  public PagingResultAccountOpeningRequestResource addResultItem(AccountOpeningRequestResource resultItem) {
    if (this.result == null) {
      this.result = new ArrayList<AccountOpeningRequestResource>();
    }
    this.result.add(resultItem);
    return this;
  }

  /**
   * Next page
   * @return nextPageLink
   */
  @ApiModelProperty("Next page")
  public String getNextPageLink() {
    return nextPageLink;
  }

  /**
   * Sets the value of the nextPageLink property.
   * @param nextPageLink Next page
   */
  public void setNextPageLink(String nextPageLink) {
    this.nextPageLink = nextPageLink;
  }

  public PagingResultAccountOpeningRequestResource nextPageLink(String nextPageLink) {
    this.nextPageLink = nextPageLink;
    return this;
  }

  /**
   * Previous page
   * @return previousPageLink
   */
  @ApiModelProperty("Previous page")
  public String getPreviousPageLink() {
    return previousPageLink;
  }

  /**
   * Sets the value of the previousPageLink property.
   * @param previousPageLink Previous page
   */
  public void setPreviousPageLink(String previousPageLink) {
    this.previousPageLink = previousPageLink;
  }

  public PagingResultAccountOpeningRequestResource previousPageLink(String previousPageLink) {
    this.previousPageLink = previousPageLink;
    return this;
  }

  /**
   * Items total count
   * @return totalCount
   */
  @ApiModelProperty("Items total count")
  public Integer getTotalCount() {
    return totalCount;
  }

  /**
   * Sets the value of the totalCount property.
   * @param totalCount Items total count
   */
  public void setTotalCount(Integer totalCount) {
    this.totalCount = totalCount;
  }

  public PagingResultAccountOpeningRequestResource totalCount(Integer totalCount) {
    this.totalCount = totalCount;
    return this;
  }



  /**
   * The getClass comparison means an instance of a subclass never equals an instance of this
   * class. Objects.equals treats two null fields as equal and compares the lists element by
   * element in order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagingResultAccountOpeningRequestResource pagingResultAccountOpeningRequestResource = (PagingResultAccountOpeningRequestResource) o;
    return Objects.equals(this.result, pagingResultAccountOpeningRequestResource.result) &&
        Objects.equals(this.nextPageLink, pagingResultAccountOpeningRequestResource.nextPageLink) &&
        Objects.equals(this.previousPageLink, pagingResultAccountOpeningRequestResource.previousPageLink) &&
        Objects.equals(this.totalCount, pagingResultAccountOpeningRequestResource.totalCount);
  }

  /**
   * Hashes exactly the fields equals compares, so equal objects get equal hash codes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(result, nextPageLink, previousPageLink, totalCount);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagingResultAccountOpeningRequestResource {\n");
    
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
  private String toIndentedString(java.lang.Object o) {
    // Prints absent fields as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents nested multi-line values under their field label; for example, "a\nb" becomes "a\n
    // b".
    return o.toString().replace("\n", "\n    ");
  }

}
