package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * One account transaction (e.g. a rebate).
 */
public class TransactionMapModel {
  @SerializedName("Id")
  private Integer id = null;

  @SerializedName("Description")
  private String description = null;

  @SerializedName("Date")
  private OffsetDateTime date = null;

  @SerializedName("Fee")
  private Fee fee = null;

  public String getDescription() {
    return description;
  }

  public OffsetDateTime getDate() {
    return date;
  }

  public Fee getFee() {
    return fee;
  }

  /**
   * Two entries are the same transaction when id, date and description agree (TransactionsTab keeps
   * them in a Set, so a page loaded twice adds nothing).
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TransactionMapModel other = (TransactionMapModel) o;
    return Objects.equals(this.id, other.id) &&
        Objects.equals(this.date, other.date) &&
        Objects.equals(this.description, other.description);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, date, description);
  }

  /**
   * An amount of money.
   */
  public static class Fee {
    @SerializedName("Value")
    private Double value = null;

    public Double getValue() {
      return value;
    }
  }
}
