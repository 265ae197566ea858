/*
 * Models one page of DocumentResource results with Gson-mapped paging data: the Result list,
 * NextPageLink and PreviousPageLink strings and a TotalCount. Fields default to null and can be
 * set one at a time or chained, since each fluent method returns the same instance. equals and
 * hashCode compare and hash exactly these fields, and toString prints them one per line with
 * nested values indented.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PagingResultDocumentResource {
  /**
   * A missing Result key leaves this null, so read it with a null check before iterating.
   */
  @SerializedName("Result")
  private List<DocumentResource> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  @SerializedName("PreviousPageLink")
  private String previousPageLink = null;

  @SerializedName("TotalCount")
  private Integer totalCount = null;

  public PagingResultDocumentResource result(List<DocumentResource> result) {
    // Keeps the caller's reference, so adding to that list later also adds to this page.
    this.result = result;
    return this;
  }

  public PagingResultDocumentResource addResultItem(DocumentResource resultItem) {
    // The null check makes addResultItem usable on a newly built object; with result already set,
    // it appends to that list.
    if (this.result == null) {
      this.result = new ArrayList<DocumentResource>();
    }
    this.result.add(resultItem);
    return this;
  }

   /**
   * Result collection
   * @return result
  **/
  @ApiModelProperty(value = "Result collection")
  public List<DocumentResource> getResult() {
    // Hands out the internal list directly; it is null unless something set or added to it.
    return result;
  }

  public void setResult(List<DocumentResource> result) {
    this.result = result;
  }

  public PagingResultDocumentResource nextPageLink(String nextPageLink) {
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

  public PagingResultDocumentResource previousPageLink(String previousPageLink) {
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

  public PagingResultDocumentResource totalCount(Integer totalCount) {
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
    // Rejects null and any object whose runtime class differs, including subclasses.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagingResultDocumentResource pagingResultDocumentResource = (PagingResultDocumentResource) o;
    // All four fields must match; Objects.equals makes null against null a match but null against
    // an empty list a mismatch.
    return Objects.equals(this.result, pagingResultDocumentResource.result) &&
        Objects.equals(this.nextPageLink, pagingResultDocumentResource.nextPageLink) &&
        Objects.equals(this.previousPageLink, pagingResultDocumentResource.previousPageLink) &&
        Objects.equals(this.totalCount, pagingResultDocumentResource.totalCount);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals so two equal pages give the same hash.
    return Arrays.hashCode(new Object[] {result, nextPageLink, previousPageLink, totalCount});
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagingResultDocumentResource {\n");
    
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
    // Indents all but the first line, so a two-line value "a\nb" prints as "a\n    b" beneath its
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
