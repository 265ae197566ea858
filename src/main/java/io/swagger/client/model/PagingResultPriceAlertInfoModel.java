package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of price alerts; NextPageLink is "" on the last page.
 */
public class PagingResultPriceAlertInfoModel {
  @SerializedName("Result")
  private List<PriceAlertInfoModel> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  public List<PriceAlertInfoModel> getResult() {
    return result;
  }

  public String getNextPageLink() {
    return nextPageLink;
  }
}
