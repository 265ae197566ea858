/*
 * Carries one page of AchRelationshipResource items, the strings Gson maps to NextPageLink and
 * PreviousPageLink, and the TotalCount number. Nothing is required: every field may stay null, and
 * values arrive by deserialization, by the fluent methods that return this for chaining, or by the
 * setters. equals, hashCode and toString all walk the same four fields in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PagingResultAchRelationshipResource {
  /**
   * Null until assigned or until addResultItem first runs; setResult and result keep the caller's
   * list rather than copying it.
   */
  @SerializedName("Result")
  private List<AchRelationshipResource> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  @SerializedName("PreviousPageLink")
  private String previousPageLink = null;

  /**
   * Boxed Integer, so an absent TotalCount stays null rather than 0; no code here checks it
   * against the size of result.
   */
  @SerializedName("TotalCount")
  private Integer totalCount = null;

  public PagingResultAchRelationshipResource result(List<AchRelationshipResource> result) {
    this.result = result;
    return this;
  }

  public PagingResultAchRelationshipResource addResultItem(AchRelationshipResource resultItem) {
    // Only the first call on a null list allocates an ArrayList; later calls append to whatever
    // list is already held.
    if (this.result == null) {
      this.result = new ArrayList<AchRelationshipResource>();
    }
    this.result.add(resultItem);
    return this;
  }

   /**
   * Result collection
   * @return result
  **/
  @ApiModelProperty(value = "Result collection")
  public List<AchRelationshipResource> getResult() {
    return result;
  }

  public void setResult(List<AchRelationshipResource> result) {
    this.result = result;
  }

  public PagingResultAchRelationshipResource nextPageLink(String nextPageLink) {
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

  public PagingResultAchRelationshipResource previousPageLink(String previousPageLink) {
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

  public PagingResultAchRelationshipResource totalCount(Integer totalCount) {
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
    // Using getClass instead of instanceof keeps any subclass instance from comparing equal, and a
    // null argument returns false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagingResultAchRelationshipResource pagingResultAchRelationshipResource = (PagingResultAchRelationshipResource) o;
    // Objects.equals counts two nulls as equal and delegates the list to List.equals, which
    // compares elements pairwise in order.
    return Objects.equals(this.result, pagingResultAchRelationshipResource.result) &&
        Objects.equals(this.nextPageLink, pagingResultAchRelationshipResource.nextPageLink) &&
        Objects.equals(this.previousPageLink, pagingResultAchRelationshipResource.previousPageLink) &&
        Objects.equals(this.totalCount, pagingResultAchRelationshipResource.totalCount);
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode over the fields equals uses keeps the equals and hashCode contract; changing
    // one method without the other breaks hash-based collections.
    return Arrays.hashCode(new Object[] {result, nextPageLink, previousPageLink, totalCount});
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagingResultAchRelationshipResource {\n");
    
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
    // Replaces each newline with a newline plus four spaces; null is handled above and prints as
    // the word null instead of throwing.
    return o.toString().replace("\n", "\n    ");
  }

}
