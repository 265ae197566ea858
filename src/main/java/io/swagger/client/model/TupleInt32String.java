/*
 * Read-only pair of an integer and a string that Gson fills from the JSON keys m_Item1 and
 * m_Item2.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

public class TupleInt32String {
  @SerializedName("m_Item1")
  private Integer mItem1 = null;

  @SerializedName("m_Item2")
  private String mItem2 = null;

  public Integer getMItem1() {
    return mItem1;
  }

  public String getMItem2() {
    return mItem2;
  }
}
