package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of positions; NextPageLink is "" on the last page.
 */
public class PagingResultPositionResource {
  @SerializedName("Result")
  private List<PositionResource> result = null;

  @SerializedName("NextPageLink")
  private String nextPageLink = null;

  public List<PositionResource> getResult() {
    return result;
  }

  public String getNextPageLink() {
    return nextPageLink;
  }
}
