/*
 * Represents one page of HotkeyMapModel entries together with paging data that Gson maps from the
 * Result, NextPageLink, PreviousPageLink and TotalCount keys. Callers fill it by chaining the
 * fluent methods, each returning this, by calling the setters, or by adding items one at a time
 * through addResultItem. The same four fields drive equals, hashCode and toString, which must
 * change together.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PagingResultHotkeyMapModel {
  /**
   * Starts null, so code reading it must allow for no list at all as well as an empty one.
   */
  @SerializedName("Result")
  private List<HotkeyMapModel> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  @SerializedName("PreviousPageLink")
  private String previousPageLink = null;

  @SerializedName("TotalCount")
  private Integer totalCount = null;

  /**
   * Stores the given list by reference and returns this so further setters can follow in one
   * expression.
   */
  public PagingResultHotkeyMapModel result(List<HotkeyMapModel> result) {
    this.result = result;
    return this;
  }

  public PagingResultHotkeyMapModel addResultItem(HotkeyMapModel resultItem) {
    // The first add on a null list creates an ArrayList; otherwise the item goes onto the existing
    // list, even one supplied by the caller.
    if (this.result == null) {
      this.result = new ArrayList<HotkeyMapModel>();
    }
    this.result.add(resultItem);
    return this;
  }

   /**
   * Result collection
   * @return result
  **/
  @ApiModelProperty(value = "Result collection")
  public List<HotkeyMapModel> getResult() {
    // No defensive copy: the returned list is the one held here, or null.
    return result;
  }

  public void setResult(List<HotkeyMapModel> result) {
    this.result = result;
  }

  public PagingResultHotkeyMapModel nextPageLink(String nextPageLink) {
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

  public PagingResultHotkeyMapModel previousPageLink(String previousPageLink) {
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

  public PagingResultHotkeyMapModel totalCount(Integer totalCount) {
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
    // Exact class match required, so a subclass object never compares equal; null is rejected up
    // front.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagingResultHotkeyMapModel pagingResultHotkeyMapModel = (PagingResultHotkeyMapModel) o;
    // Every field must match, with two nulls counting as equal but a null list differing from an
    // empty one.
    return Objects.equals(this.result, pagingResultHotkeyMapModel.result) &&
        Objects.equals(this.nextPageLink, pagingResultHotkeyMapModel.nextPageLink) &&
        Objects.equals(this.previousPageLink, pagingResultHotkeyMapModel.previousPageLink) &&
        Objects.equals(this.totalCount, pagingResultHotkeyMapModel.totalCount);
  }

  @Override
  public int hashCode() {
    // Combines the four fields in equals order; a null contributes 0 to the hash.
    return Arrays.hashCode(new Object[] {result, nextPageLink, previousPageLink, totalCount});
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagingResultHotkeyMapModel {\n");
    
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
    // Adds four spaces after each newline, e.g. "k\nv" becomes "k\n    v", keeping nested output
    // under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
