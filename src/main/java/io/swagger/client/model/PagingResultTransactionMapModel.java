/*
 * One page of TransactionMapModel results plus a TotalCount that the JSON reports separately;
 * nothing here ties TotalCount to the size of the Result list.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagingResultTransactionMapModel {
  @SerializedName("Result")
  private List<TransactionMapModel> result = null;

  @SerializedName("TotalCount")
  private Integer totalCount = null;

  public List<TransactionMapModel> getResult() {
    return result;
  }

  public Integer getTotalCount() {
    return totalCount;
  }
}
