package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Collection of entity.
 */

public class PagingResultAccountRequestResource {
  
  /**
   * Fields stay null when their key is missing from the JSON. The SerializedName string is the key
   * Gson uses, so changing it breaks the mapping.
   */
  @SerializedName("Result")
  private List<AccountRequestResource> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  @SerializedName("PreviousPageLink")
  private String previousPageLink = null;

  @SerializedName("TotalCount")
  private Integer totalCount = null;

  /**
   * Result collection
   * @return result
   */
  @ApiModelProperty("Result collection")
  public List<AccountRequestResource> getResult() {
    return result;
  }

  /**
   * Sets the value of the result property.
   * @param result Result collection
   */
  public void setResult(List<AccountRequestResource> result) {
    // The list is kept as passed, not copied, so outside changes to it show through here.
    this.result = result;
  }

  public PagingResultAccountRequestResource result(List<AccountRequestResource> result) {
    this.result = result;
    return this;
  }

  /**
   * Creates the list on the first add, so null means nothing was ever added or received. If the
   * setter was given an unmodifiable list, add throws UnsupportedOperationException.
   */
  public PagingResultAccountRequestResource addResultItem(AccountRequestResource resultItem) {
    if (this.result == null) {
      this.result = new ArrayList<AccountRequestResource>();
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

  public PagingResultAccountRequestResource nextPageLink(String nextPageLink) {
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

  public PagingResultAccountRequestResource previousPageLink(String previousPageLink) {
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

  public PagingResultAccountRequestResource totalCount(Integer totalCount) {
    this.totalCount = totalCount;
    return this;
  }



  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact-class comparison, so a subclass instance is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagingResultAccountRequestResource pagingResultAccountRequestResource = (PagingResultAccountRequestResource) o;
    // A null result differs from an empty one. Lists must have equal elements in the same order.
    return Objects.equals(this.result, pagingResultAccountRequestResource.result) &&
        Objects.equals(this.nextPageLink, pagingResultAccountRequestResource.nextPageLink) &&
        Objects.equals(this.previousPageLink, pagingResultAccountRequestResource.previousPageLink) &&
        Objects.equals(this.totalCount, pagingResultAccountRequestResource.totalCount);
  }

  /**
   * Uses the same four fields as equals. Keep the two in step when adding a field.
   */
  @Override
  public int hashCode() {
    return Objects.hash(result, nextPageLink, previousPageLink, totalCount);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagingResultAccountRequestResource {\n");
    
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
    if (o == null) {
      return "null";
    }
    // Indents each line after the first by four spaces: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
