/*
 * Holds a top price and a bottom price as Doubles and two lists of Integer values, under the JSON
 * keys TopPrice, BottomPrice, RedCandles and GreenCandles. Prices are set by chained methods or by
 * setters. Each list is either replaced whole or grown one item at a time, and the first
 * add...Item call creates an ArrayList. Nothing keeps topPrice above bottomPrice or relates the
 * lists' contents to the prices. toString builds its text with a StringBuilder, one line per
 * field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LevelInfoMapModel {

  @SerializedName("TopPrice")
  private Double topPrice = null;

  @SerializedName("BottomPrice")
  private Double bottomPrice = null;

  @SerializedName("RedCandles")
  private List<Integer> redCandles = null;

  @SerializedName("GreenCandles")
  private List<Integer> greenCandles = null;

  public LevelInfoMapModel topPrice(Double topPrice) {
    this.topPrice = topPrice;
    return this;
  }

  /**
   * Get topPrice
   * @return topPrice
  **/
  @ApiModelProperty()
  public Double getTopPrice() {
    return topPrice;
  }

  public void setTopPrice(Double topPrice) {
    this.topPrice = topPrice;
  }

  public LevelInfoMapModel bottomPrice(Double bottomPrice) {
    this.bottomPrice = bottomPrice;
    return this;
  }

  /**
   * Get bottomPrice
   * @return bottomPrice
  **/
  @ApiModelProperty()
  public Double getBottomPrice() {
    return bottomPrice;
  }

  public void setBottomPrice(Double bottomPrice) {
    this.bottomPrice = bottomPrice;
  }

  /**
   * Keeps the caller's list by reference, so later addRedCandlesItem calls append to it and the
   * caller sees those changes.
   */
  public LevelInfoMapModel redCandles(List<Integer> redCandles) {
    this.redCandles = redCandles;
    return this;
  }

  public LevelInfoMapModel addRedCandlesItem(Integer redCandlesItem) {
    // Lazy creation: a fresh object holds null. After addRedCandlesItem(3) is called twice, the
    // list is [3, 3], with the duplicate kept.
    if (this.redCandles == null) {
      this.redCandles = new ArrayList<Integer>();
    }
    this.redCandles.add(redCandlesItem);
    return this;
  }

  /**
   * Get redCandles
   * @return redCandles
  **/
  @ApiModelProperty()
  public List<Integer> getRedCandles() {
    return redCandles;
  }

  public void setRedCandles(List<Integer> redCandles) {
    this.redCandles = redCandles;
  }

  public LevelInfoMapModel greenCandles(List<Integer> greenCandles) {
    this.greenCandles = greenCandles;
    return this;
  }

  public LevelInfoMapModel addGreenCandlesItem(Integer greenCandlesItem) {
    if (this.greenCandles == null) {
      this.greenCandles = new ArrayList<Integer>();
    }
    this.greenCandles.add(greenCandlesItem);
    return this;
  }

  /**
   * Get greenCandles
   * @return greenCandles
  **/
  @ApiModelProperty()
  public List<Integer> getGreenCandles() {
    return greenCandles;
  }

  public void setGreenCandles(List<Integer> greenCandles) {
    this.greenCandles = greenCandles;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LevelInfoMapModel levelInfoMapModel = (LevelInfoMapModel) o;
    // Lists compare by order and contents, so [1, 2] and [2, 1] make two objects unequal. A null
    // list and an empty list also differ.
    return Objects.equals(this.topPrice, levelInfoMapModel.topPrice) &&
        Objects.equals(this.bottomPrice, levelInfoMapModel.bottomPrice) &&
        Objects.equals(this.redCandles, levelInfoMapModel.redCandles) &&
        Objects.equals(this.greenCandles, levelInfoMapModel.greenCandles);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields, in the same order, that equals compares, so equal objects get
    // equal hashes.
    return Arrays.hashCode(new Object[]{topPrice, bottomPrice, redCandles, greenCandles});
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LevelInfoMapModel {\n");

    sb.append("    topPrice: ").append(toIndentedString(topPrice)).append("\n");
    sb.append("    bottomPrice: ").append(toIndentedString(bottomPrice)).append("\n");
    sb.append("    redCandles: ").append(toIndentedString(redCandles)).append("\n");
    sb.append("    greenCandles: ").append(toIndentedString(greenCandles)).append("\n");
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
    // An Integer list prints as, for example, [1, 2], with no newlines, so replace leaves list
    // text as it is.
    return o.toString().replace("\n", "\n    ");
  }

}
