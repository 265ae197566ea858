/*
 * Receives a quote snapshot from JSON. Gson fills the twelve fields, and callers read them through
 * getters only, since there are no setters. Every field is a nullable wrapper, so a missing price
 * or size comes back as null rather than zero, and callers must check before unboxing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.OffsetDateTime;

/**
 * A quote snapshot of an order preview.
 */
public class QuoteModel {
  @SerializedName("SecurityId")
  private Integer securityId = null;

  @SerializedName("Symbol")
  private String symbol = null;

  @SerializedName("Last")
  private Double last = null;

  @SerializedName("Bid")
  private Double bid = null;

  @SerializedName("Ask")
  private Double ask = null;

  /**
   * BidSize, AskSize and Volume are Double rather than Integer, so fractional quantities survive
   * parsing.
   */
  @SerializedName("BidSize")
  private Double bidSize = null;

  @SerializedName("AskSize")
  private Double askSize = null;

  @SerializedName("Volume")
  private Double volume = null;

  @SerializedName("LastExchange")
  private String lastExchange = null;

  @SerializedName("BidExchange")
  private String bidExchange = null;

  @SerializedName("AskExchange")
  private String askExchange = null;

  /**
   * Unlike the epoch-second fields of the alert and candle models, this date keeps its zone offset
   * as an OffsetDateTime.
   */
  @SerializedName("Date")
  private OffsetDateTime date = null;

  public Integer getSecurityId() {
    return securityId;
  }

  public String getSymbol() {
    return symbol;
  }

  public Double getLast() {
    return last;
  }

  public Double getBid() {
    return bid;
  }

  public Double getAsk() {
    return ask;
  }

  public Double getBidSize() {
    return bidSize;
  }

  public Double getAskSize() {
    return askSize;
  }

  public Double getVolume() {
    return volume;
  }

  public String getLastExchange() {
    return lastExchange;
  }

  public String getBidExchange() {
    return bidExchange;
  }

  public String getAskExchange() {
    return askExchange;
  }

  public OffsetDateTime getDate() {
    return date;
  }
}
