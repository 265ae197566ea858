/*
 * Describes one notification subscription as three values: channel, event type and state. Each is
 * an enum carried in JSON as its text value. Every enum has its own Gson adapter and fromValue
 * lookup, so unknown text in any of the three fields reads as null rather than failing. Plain
 * getters and setters let a caller read a subscription, change its channel or state, and send it
 * back.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SubscriptionModel {
  @JsonAdapter(ChannelEnum.Adapter.class)
  public enum ChannelEnum {
    /**
     * DISABLED is one of the channel values itself, not a separate flag on the model.
     */
    WEBPOPUPALERT("WebPopupAlert"),
    EMAIL("Email"),
    MOBILETEXT("MobileText"),
    MOBILEPUSH("MobilePush"),
    DISABLED("Disabled");

    private String value;

    ChannelEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // toString returns the text value, so concatenation and logging show "MobilePush", not
      // MOBILEPUSH.
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the JSON text; null when nothing matches.
     */
    public static ChannelEnum fromValue(String text) {
      // Matching is exact, so "Email" maps to EMAIL while "email" or "EMAIL" gives null.
      for (ChannelEnum b : ChannelEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<ChannelEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ChannelEnum enumeration) throws IOException {
        // Writes the text value, so EMAIL goes out as "Email".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ChannelEnum read(final JsonReader jsonReader) throws IOException {
        return ChannelEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  @JsonAdapter(SubscriptionTypeEnum.Adapter.class)
  public enum SubscriptionTypeEnum {
    /**
     * Ten event kinds; each JSON text is the mixed-case form of its constant, for example
     * ORDERFORREVIEW is "OrderForReview".
     */
    ORDEREXECUTION("OrderExecution"),
    ORDERONREVIEW("OrderOnReview"),
    ORDERPLACEMENT("OrderPlacement"),
    ORDERREPLACEMENT("OrderReplacement"),
    ORDERFORREVIEW("OrderForReview"),
    PRICEALERT("PriceAlert"),
    REJECTEDACCOUNTREQUEST("RejectedAccountRequest"),
    APPROVEDACCOUNTREQUESTBYCLEARING("ApprovedAccountRequestByClearing"),
    OPENINGACCOUNTREQUEST("OpeningAccountRequest"),
    OPENINGACCOUNTREQUESTREJECTEDBYCLEARING("OpeningAccountRequestRejectedByClearing");

    private String value;

    SubscriptionTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the JSON text; null when nothing matches.
     */
    public static SubscriptionTypeEnum fromValue(String text) {
      for (SubscriptionTypeEnum b : SubscriptionTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<SubscriptionTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SubscriptionTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SubscriptionTypeEnum read(final JsonReader jsonReader) throws IOException {
        // An event type the server adds that is not listed here reads as null, leaving
        // subscriptionType unset.
        return SubscriptionTypeEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  /**
   * Despite the shared name, this is separate from PriceAlertEditableModel.StateEnum; the two hold
   * unrelated constants and cannot be swapped.
   */
  @JsonAdapter(StateEnum.Adapter.class)
  public enum StateEnum {
    NOTLINKED("NotLinked"),
    ACTIVE("Active"),
    SUSPENDED("Suspended"),
    NOTVERIFIED("NotVerified");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the JSON text; null when nothing matches.
     */
    public static StateEnum fromValue(String text) {
      for (StateEnum b : StateEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<StateEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final StateEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StateEnum read(final JsonReader jsonReader) throws IOException {
        // Unknown state text, for example "Pending", yields null.
        return StateEnum.fromValue(jsonReader.nextString());
      }
    }
  }

  /**
   * All three fields start as null; Gson fills them on read, and the setters change them before a
   * write.
   */
  @SerializedName("Channel")
  private ChannelEnum channel = null;

  @SerializedName("SubscriptionType")
  private SubscriptionTypeEnum subscriptionType = null;

  @SerializedName("State")
  private StateEnum state = null;

  public ChannelEnum getChannel() {
    return channel;
  }

  /**
   * Replaces the channel in place; unlike the chainable models here, these setters return nothing.
   */
  public void setChannel(ChannelEnum channel) {
    this.channel = channel;
  }

  public SubscriptionTypeEnum getSubscriptionType() {
    return subscriptionType;
  }

  public void setSubscriptionType(SubscriptionTypeEnum subscriptionType) {
    this.subscriptionType = subscriptionType;
  }

  public StateEnum getState() {
    return state;
  }

  public void setState(StateEnum state) {
    this.state = state;
  }
}
