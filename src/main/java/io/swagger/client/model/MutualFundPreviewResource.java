/*
 * Holds the JSON result of a mutual fund preview, which Gson reads and writes under the keys named
 * in @SerializedName. It carries a success flag, an error description, its text and a list of
 * string arguments. Fields start null and are filled by the chainable methods, the plain setters
 * or Gson, and equals, hashCode and toString cover all four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MutualFundPreviewResource {
  @SerializedName("IsSuccessful")
  private Boolean isSuccessful = null;

  @SerializedName("ErrorDescription")
  private String errorDescription = null;

  @SerializedName("ErrorDescriptionText")
  private String errorDescriptionText = null;

  /**
   * Ordered string arguments carried next to the error description; this class does not combine
   * them with either description string.
   */
  @SerializedName("ErrorDescriptionArgs")
  private List<String> errorDescriptionArgs = null;

  public MutualFundPreviewResource isSuccessful(Boolean isSuccessful) {
    this.isSuccessful = isSuccessful;
    return this;
  }

   /**
   * Get isSuccessful
   * @return isSuccessful
  **/
  @ApiModelProperty(value = "")
  public Boolean isIsSuccessful() {
    // Returns the boxed Boolean as stored. It is null when never set, for example when the JSON
    // had no "IsSuccessful" key, so unboxing it into a boolean throws NullPointerException.
    return isSuccessful;
  }

  public void setIsSuccessful(Boolean isSuccessful) {
    this.isSuccessful = isSuccessful;
  }

  public MutualFundPreviewResource errorDescription(String errorDescription) {
    this.errorDescription = errorDescription;
    return this;
  }

   /**
   * Get errorDescription
   * @return errorDescription
  **/
  @ApiModelProperty(value = "")
  public String getErrorDescription() {
    return errorDescription;
  }

  public void setErrorDescription(String errorDescription) {
    this.errorDescription = errorDescription;
  }

  public MutualFundPreviewResource errorDescriptionText(String errorDescriptionText) {
    this.errorDescriptionText = errorDescriptionText;
    return this;
  }

   /**
   * Get errorDescriptionText
   * @return errorDescriptionText
  **/
  @ApiModelProperty(value = "")
  public String getErrorDescriptionText() {
    return errorDescriptionText;
  }

  public void setErrorDescriptionText(String errorDescriptionText) {
    this.errorDescriptionText = errorDescriptionText;
  }

  public MutualFundPreviewResource errorDescriptionArgs(List<String> errorDescriptionArgs) {
    this.errorDescriptionArgs = errorDescriptionArgs;
    return this;
  }

  /**
   * Creates an ArrayList on the first call, then appends. If a list was passed in through
   * errorDescriptionArgs or the setter, the item goes into that caller-owned list.
   */
  public MutualFundPreviewResource addErrorDescriptionArgsItem(String errorDescriptionArgsItem) {
    if (this.errorDescriptionArgs == null) {
      this.errorDescriptionArgs = new ArrayList<String>();
    }
    this.errorDescriptionArgs.add(errorDescriptionArgsItem);
    return this;
  }

   /**
   * Get errorDescriptionArgs
   * @return errorDescriptionArgs
  **/
  @ApiModelProperty(value = "")
  public List<String> getErrorDescriptionArgs() {
    return errorDescriptionArgs;
  }

  public void setErrorDescriptionArgs(List<String> errorDescriptionArgs) {
    this.errorDescriptionArgs = errorDescriptionArgs;
  }


  /**
   * Two previews are equal when all four fields match by Objects.equals. The argument lists are
   * compared element by element in order, so ["a","b"] and ["b","a"] differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MutualFundPreviewResource mutualFundPreviewResource = (MutualFundPreviewResource) o;
    return Objects.equals(this.isSuccessful, mutualFundPreviewResource.isSuccessful) &&
        Objects.equals(this.errorDescription, mutualFundPreviewResource.errorDescription) &&
        Objects.equals(this.errorDescriptionText, mutualFundPreviewResource.errorDescriptionText) &&
        Objects.equals(this.errorDescriptionArgs, mutualFundPreviewResource.errorDescriptionArgs);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal previews always produce equal
    // hash codes.
    return Objects.hash(isSuccessful, errorDescription, errorDescriptionText, errorDescriptionArgs);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MutualFundPreviewResource {\n");
    
    sb.append("    isSuccessful: ").append(toIndentedString(isSuccessful)).append("\n");
    sb.append("    errorDescription: ").append(toIndentedString(errorDescription)).append("\n");
    sb.append("    errorDescriptionText: ").append(toIndentedString(errorDescriptionText)).append("\n");
    sb.append("    errorDescriptionArgs: ").append(toIndentedString(errorDescriptionArgs)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as "null", so each of the four fields still gets its line in toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
