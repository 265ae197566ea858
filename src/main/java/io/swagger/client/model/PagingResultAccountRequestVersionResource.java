/*
 * Holds one page of AccountRequestVersionResource items plus the Gson-mapped NextPageLink and
 * PreviousPageLink strings and a TotalCount number. Each field starts null and is filled through
 * the chaining methods, which return this, or through the plain setters; addResultItem creates the
 * list on first use. equals, hashCode and toString all read the same four fields, so a field added
 * later has to be added to all three.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PagingResultAccountRequestVersionResource {
  /**
   * Left null when the JSON has no Result key, so callers must tell a missing list apart from an
   * empty one.
   */
  @SerializedName("Result")
  private List<AccountRequestVersionResource> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  @SerializedName("PreviousPageLink")
  private String previousPageLink = null;

  @SerializedName("TotalCount")
  private Integer totalCount = null;

  public PagingResultAccountRequestVersionResource result(List<AccountRequestVersionResource> result) {
    this.result = result;
    return this;
  }

  public PagingResultAccountRequestVersionResource addResultItem(AccountRequestVersionResource resultItem) {
    // Creating the list lazily lets the first add work on a fresh object; a list passed in earlier
    // is appended to in place instead, and an unmodifiable one would throw.
    if (this.result == null) {
      this.result = new ArrayList<AccountRequestVersionResource>();
    }
    this.result.add(resultItem);
    return this;
  }

   /**
   * Result collection
   * @return result
  **/
  @ApiModelProperty(value = "Result collection")
  public List<AccountRequestVersionResource> getResult() {
    // Returns the stored list itself, not a copy, so edits made through it change this object; it
    // may be null.
    return result;
  }

  public void setResult(List<AccountRequestVersionResource> result) {
    this.result = result;
  }

  public PagingResultAccountRequestVersionResource nextPageLink(String nextPageLink) {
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

  public PagingResultAccountRequestVersionResource previousPageLink(String previousPageLink) {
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

  public PagingResultAccountRequestVersionResource totalCount(Integer totalCount) {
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


  /**
   * Equal only when all four fields match, compared null-safely; a null result and an empty list
   * are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagingResultAccountRequestVersionResource pagingResultAccountRequestVersionResource = (PagingResultAccountRequestVersionResource) o;
    return Objects.equals(this.result, pagingResultAccountRequestVersionResource.result) &&
        Objects.equals(this.nextPageLink, pagingResultAccountRequestVersionResource.nextPageLink) &&
        Objects.equals(this.previousPageLink, pagingResultAccountRequestVersionResource.previousPageLink) &&
        Objects.equals(this.totalCount, pagingResultAccountRequestVersionResource.totalCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, so equal objects hash alike; a null field counts as
    // 0.
    return Arrays.hashCode(new Object[] {result, nextPageLink, previousPageLink, totalCount});
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagingResultAccountRequestVersionResource {\n");
    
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
    // Shifts every line after the first by four spaces so nested output lines up under its label,
    // e.g. "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
