/*
 * Holds a page of OptionResource records and the paging values Gson binds to the Result,
 * NextPageLink, PreviousPageLink and TotalCount keys. All four fields begin null; they are set by
 * the fluent methods, which return this for chaining, by the setters, or by addResultItem, which
 * starts a list when needed. equals, hashCode and toString all read exactly these fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PagingResultOptionResource {
  /**
   * An absent Result in the JSON keeps this null rather than an empty list.
   */
  @SerializedName("Result")
  private List<OptionResource> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  @SerializedName("PreviousPageLink")
  private String previousPageLink = null;

  /**
   * Boxed so absence can be null; its value is independent of how many items result holds.
   */
  @SerializedName("TotalCount")
  private Integer totalCount = null;

  public PagingResultOptionResource result(List<OptionResource> result) {
    this.result = result;
    return this;
  }

  public PagingResultOptionResource addResultItem(OptionResource resultItem) {
    // Guards the add: without it the first addResultItem on a new page would hit a null list.
    if (this.result == null) {
      this.result = new ArrayList<OptionResource>();
    }
    this.result.add(resultItem);
    return this;
  }

   /**
   * Result collection
   * @return result
  **/
  @ApiModelProperty(value = "Result collection")
  public List<OptionResource> getResult() {
    // Returns the internal reference, so callers share and can change the page's list; null if
    // never set.
    return result;
  }

  public void setResult(List<OptionResource> result) {
    this.result = result;
  }

  public PagingResultOptionResource nextPageLink(String nextPageLink) {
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

  public PagingResultOptionResource previousPageLink(String previousPageLink) {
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

  public PagingResultOptionResource totalCount(Integer totalCount) {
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
    // A null argument or one of any other runtime class, a subclass included, is unequal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagingResultOptionResource pagingResultOptionResource = (PagingResultOptionResource) o;
    // Null-safe field-by-field match; List.equals makes element order count.
    return Objects.equals(this.result, pagingResultOptionResource.result) &&
        Objects.equals(this.nextPageLink, pagingResultOptionResource.nextPageLink) &&
        Objects.equals(this.previousPageLink, pagingResultOptionResource.previousPageLink) &&
        Objects.equals(this.totalCount, pagingResultOptionResource.totalCount);
  }

  @Override
  public int hashCode() {
    // Hash over the fields equals checks, so equal pages land in the same bucket.
    return Arrays.hashCode(new Object[] {result, nextPageLink, previousPageLink, totalCount});
  }


  @Override
  public String toString() {
    // Prints the class name, then one labelled line per field, then a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class PagingResultOptionResource {\n");
    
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
    // Every newline gains four spaces after it so multi-line nested values stay aligned under the
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
