/*
 * Holds one order as a mutable set of nullable fields that Gson maps to and from a JSON object,
 * each field under the key named in its @SerializedName. Every choice-valued field uses a nested
 * enum whose Adapter writes the constant's wire text and reads text back through fromValue, which
 * yields null for anything it does not recognise. Each field has a chaining method that assigns
 * and returns this, a getter and a void setter, and the legs list and executionInstructions map
 * also get helpers that create the collection on first use. equals, hashCode and toString each
 * cover every field and recurse into legs, which holds further orders of this same type.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * Order entity.
 */
public class OrderResource {
    /**
     * Every field starts as null, meaning "not set". With Gson's default settings a null field is
     * left out when writing JSON, and a key missing from the input leaves the field null, so a
     * partial order round-trips without zeros or defaults being filled in.
     */
    @SerializedName("Id")
    private Integer id = null;

    /**
     * Boxed Integer, so it may be null; unboxing it into an int, for example in arithmetic, throws
     * NullPointerException when unset. A fractional JSON number such as 1.5 cannot be read into an
     * Integer, and Gson reports a syntax error for the whole object.
     */
    @SerializedName("SecurityId")
    private Integer securityId = null;

    /**
     * Plain string with no format check; an empty string is stored and written as is, distinct
     * from null.
     */
    @SerializedName("Symbol")
    private String symbol = null;

    /**
     * Boxed Double: a JSON integer such as 100 is read as 100.0, and an absent key leaves null,
     * which is distinct from 0.0. Callers doing arithmetic must check for null first.
     */
    @SerializedName("Quantity")
    private Double quantity = null;

    /**
     * Stored without any check against type; a Market order may still carry a price here, and
     * nothing clears it.
     */
    @SerializedName("Price")
    private Double price = null;

    /**
     * Held alongside price with no link between them; nothing in this class checks that either is
     * set for a given type value, so an order of type Stop with a null stopPrice can be built and
     * serialised.
     */
    @SerializedName("StopPrice")
    private Double stopPrice = null;

    /**
     * clientId, parentClientId and origClientId are free-form strings; nothing here ties a leg's
     * parentClientId to the clientId of the order that holds it in legs.
     */
    @SerializedName("ClientId")
    private String clientId = null;

    @SerializedName("ParentClientId")
    private String parentClientId = null;

    /**
     * Independent of clientId: assigning one never changes the other, and equals compares both.
     */
    @SerializedName("OrigClientId")
    private String origClientId = null;

    /**
     * executedQuantity, lastQuantity and leavesQuantity are stored independently. Setting
     * executedQuantity to 40 on an order with quantity 100 does not change leavesQuantity; it
     * stays whatever was last assigned or read, so code recording fills must set each one itself.
     */
    @SerializedName("ExecutedQuantity")
    private Double executedQuantity = null;

    /**
     * Overwritten by each assignment; this class keeps no history of earlier prices or quantities.
     */
    @SerializedName("LastPrice")
    private Double lastPrice = null;

    @SerializedName("LastQuantity")
    private Double lastQuantity = null;

    @SerializedName("LeavesQuantity")
    private Double leavesQuantity = null;

    /**
     * Stored as sent; it is not recomputed from lastPrice and lastQuantity when those change.
     */
    @SerializedName("AveragePrice")
    private Double averagePrice = null;

    /**
     * Side. Assigned by client.
     */
    @JsonAdapter(SideEnum.Adapter.class)
    public enum SideEnum {
        /**
         * The text in parentheses is the exact JSON string for each constant: the Adapter writes
         * "SellShort" for SELLSHORT, and only the same spelling and case reads back, so
         * "sellshort" or "SELLSHORT" in the input become null.
         */
        BUY("Buy"),

        SELL("Sell"),

        SELLSHORT("SellShort"),

        BUYTOCOVER("BuyToCover");

        /**
         * Wire text for the constant; assigned once by the constructor and read by getValue,
         * toString and fromValue.
         */
        private String value;

        /**
         * Runs once per constant when the enum class is initialised, binding each name to its JSON
         * text.
         */
        SideEnum(String value) {
            this.value = value;
        }

        /**
         * Returns the JSON text, e.g. "BuyToCover" for BUYTOCOVER; the Adapter's write relies on
         * this rather than name(), which would give the upper-case Java name.
         */
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Returns the wire text rather than the constant name, so OrderResource.toString shows
            // "side: Buy" and not "side: BUY".
            return String.valueOf(value);
        }

        /**
         * Maps JSON text back to a constant by comparing it with each constant's value using
         * case-sensitive equals; "Sell" gives SELL. A null argument matches nothing because
         * equals(null) is false.
         */
        public static SideEnum fromValue(String text) {
            // Linear scan over values(), which returns a fresh array on each call; since no two
            // constants share text, the first match is the only match.
            for (SideEnum b : SideEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Unrecognised text yields null instead of an exception, so a side value missing from
            // this list deserialises as an unset side and the rest of the order still loads.
            return null;
        }

        public static class Adapter extends TypeAdapter<SideEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final SideEnum enumeration) throws IOException {
                // Emits the wire text as a JSON string, e.g. "Buy", which is exactly what read
                // accepts, so write followed by read returns the same constant.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public SideEnum read(final JsonReader jsonReader) throws IOException {
                // nextString also accepts a numeric token and returns its text, so a JSON 1
                // arrives here as "1".
                String value = jsonReader.nextString();
                // Hands the text to fromValue; "1" from the previous step matches no constant, and
                // the field ends up null rather than the read failing.
                return SideEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Null until set or read; getSide then returns null, so a switch on it must guard for null to
     * avoid a NullPointerException.
     */
    @SerializedName("Side")
    private SideEnum side = null;

    /**
     * date, transactionDate and settDate use OffsetDateTime, which keeps the UTC offset; its
     * equals compares local time and offset, so the same instant written as 10:00 at +01:00 and as
     * 09:00 at UTC counts as different here and in equals below.
     */
    @SerializedName("Date")
    private OffsetDateTime date = null;

    @SerializedName("TransactionDate")
    private OffsetDateTime transactionDate = null;

    @SerializedName("SettDate")
    private OffsetDateTime settDate = null;

    /**
     * Current order status. Assigned by OMS or executor.
     */
    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        /**
         * Java names are the wire texts upper-cased with word breaks removed: PARTIALLYFILLED is
         * written as "PartiallyFilled". StatusEnum.valueOf needs the Java name, while fromValue
         * needs the wire text; mixing them up returns null or throws IllegalArgumentException.
         */
        NEW("New"),

        PARTIALLYFILLED("PartiallyFilled"),

        FILLED("Filled"),

        DONEFORDAY("DoneForDay"),

        CANCELED("Canceled"),

        REPLACED("Replaced"),

        PENDINGCANCEL("PendingCancel"),

        STOPPED("Stopped"),

        REJECTED("Rejected"),

        SUSPENDED("Suspended"),

        PENDINGNEW("PendingNew"),

        CALCULATED("Calculated"),

        EXPIRED("Expired"),

        ACCEPTEDFORBIDDING("AcceptedForBidding"),

        PENDINGREPLACE("PendingReplace"),

        ERROR("Error"),

        HELD("Held");

        private String value;

        StatusEnum(String value) {
            this.value = value;
        }

        /**
         * Gives the wire text the Adapter writes, e.g. "AcceptedForBidding" for
         * ACCEPTEDFORBIDDING.
         */
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Same exact-match rule as SideEnum.fromValue: "Filled" gives FILLED, while "filled" or
         * "FILLED" give null.
         */
        public static StatusEnum fromValue(String text) {
            for (StatusEnum b : StatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Returning null lets an order whose status text is absent from this list still parse,
            // but such an order then looks the same as one whose Status key was missing.
            return null;
        }

        /**
         * Write and read are exact inverses for every constant because both go through value; this
         * Adapter serves only fields of type StatusEnum.
         */
        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public StatusEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return StatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Separate from executionStatus; setting one never changes the other, and nothing here keeps
     * them in step.
     */
    @SerializedName("Status")
    private StatusEnum status = null;

    /**
     * Last modification status. Assigned by OMS or executor.
     */
    @JsonAdapter(ExecutionStatusEnum.Adapter.class)
    public enum ExecutionStatusEnum {
        /**
         * Same wire texts as StatusEnum, but a distinct Java type, so a StatusEnum cannot be
         * assigned here directly. ExecutionStatusEnum.fromValue(status.getValue()) converts
         * between them, turning StatusEnum.FILLED into ExecutionStatusEnum.FILLED.
         */
        NEW("New"),

        PARTIALLYFILLED("PartiallyFilled"),

        FILLED("Filled"),

        DONEFORDAY("DoneForDay"),

        CANCELED("Canceled"),

        REPLACED("Replaced"),

        PENDINGCANCEL("PendingCancel"),

        STOPPED("Stopped"),

        REJECTED("Rejected"),

        SUSPENDED("Suspended"),

        PENDINGNEW("PendingNew"),

        CALCULATED("Calculated"),

        EXPIRED("Expired"),

        ACCEPTEDFORBIDDING("AcceptedForBidding"),

        PENDINGREPLACE("PendingReplace"),

        ERROR("Error"),

        HELD("Held");

        private String value;

        ExecutionStatusEnum(String value) {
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
         * Returns null for text outside the list, like every fromValue in this class.
         */
        public static ExecutionStatusEnum fromValue(String text) {
            for (ExecutionStatusEnum b : ExecutionStatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Used for executionStatus only; a JSON value of "Held" reads as HELD and is written back
         * as "Held".
         */
        public static class Adapter extends TypeAdapter<ExecutionStatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final ExecutionStatusEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ExecutionStatusEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return ExecutionStatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("ExecutionStatus")
    private ExecutionStatusEnum executionStatus = null;

    /**
     * Type. Assigned by client.
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        /**
         * Wire texts for order kinds. The price, stopPrice and trailing fields are separate and
         * are not checked against the chosen constant here.
         */
        MARKET("Market"),

        LIMIT("Limit"),

        STOP("Stop"),

        STOPLIMIT("StopLimit"),

        PEGGED("Pegged"),

        TRAILINGSTOP("TrailingStop"),

        TRAILINGSTOPLIMIT("TrailingStopLimit"),

        ONECANCELOTHER("OneCancelOther"),

        ONETRIGGEROTHER("OneTriggerOther"),

        ONETRIGGERONECANCELOTHER("OneTriggerOneCancelOther"),

        EXTERNAL("External"),

        MUTUALFUNDSEXCHANGE("MutualFundsExchange");

        private String value;

        TypeEnum(String value) {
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
         * Case-sensitive match: "StopLimit" gives STOPLIMIT, while "Stop Limit" with a space gives
         * null.
         */
        public static TypeEnum fromValue(String text) {
            for (TypeEnum b : TypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
                // Writes the mixed-case text, e.g. "TrailingStopLimit", never the Java name.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("Type")
    private TypeEnum type = null;

    /**
     * Indicate order processing status within OMS. Assigned by OMS.
     */
    @JsonAdapter(RequestStatusEnum.Adapter.class)
    public enum RequestStatusEnum {
        /**
         * Shares some texts with StatusEnum, such as "Rejected" and "Error", yet REJECTED here and
         * StatusEnum.REJECTED are different objects, so Objects.equals between the two is false.
         */
        REQUIREVALIDATION("RequireValidation"),

        VALIDATED("Validated"),

        REJECTED("Rejected"),

        EXECUTING("Executing"),

        COMPLETE("Complete"),

        ERROR("Error");

        private String value;

        RequestStatusEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static RequestStatusEnum fromValue(String text) {
            for (RequestStatusEnum b : RequestStatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Unknown text gives null, which equals treats the same as an unset requestStatus.
            return null;
        }

        public static class Adapter extends TypeAdapter<RequestStatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final RequestStatusEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public RequestStatusEnum read(final JsonReader jsonReader) throws IOException {
                // As in the other adapters, a numeric JSON token is accepted here as its text and
                // then maps to null.
                String value = jsonReader.nextString();
                return RequestStatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("RequestStatus")
    private RequestStatusEnum requestStatus = null;

    /**
     * Execution target. Assigned by OMS.
     */
    @JsonAdapter(TargetEnum.Adapter.class)
    public enum TargetEnum {
        /**
         * Texts for the target field; ALL is an ordinary constant with text "All" and has no
         * special handling in this class.
         */
        IGNORE("Ignore"),

        NEW("New"),

        MODIFY("Modify"),

        CANCEL("Cancel"),

        EXECUTION("Execution"),

        STATUS("Status"),

        CANCELREJECT("CancelReject"),

        REJECT("Reject"),

        ERROR("Error"),

        ALL("All");

        private String value;

        TargetEnum(String value) {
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
         * "Cancel" gives CANCEL and "CancelReject" gives CANCELREJECT; matching is on the whole
         * string, so one text being a prefix of another causes no mix-up.
         */
        public static TargetEnum fromValue(String text) {
            for (TargetEnum b : TargetEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<TargetEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TargetEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TargetEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TargetEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("Target")
    private TargetEnum target = null;

    @SerializedName("Description")
    private String description = null;

    @SerializedName("ErrorDescriptionText")
    private String errorDescriptionText = null;

    @SerializedName("Comment")
    private String comment = null;

    /**
     * Time in force. Assigned by client.
     */
    @JsonAdapter(TimeInForceEnum.Adapter.class)
    public enum TimeInForceEnum {
        /**
         * Time-in-force values; expireDate is a separate field, and nothing here requires it for
         * GOODTILLDATE or GOODTILLTIME.
         */
        DAY("Day"),

        GOODTILLCANCEL("GoodTillCancel"),

        ATTHEOPENING("AtTheOpening"),

        IMMEDIATEORCANCEL("ImmediateOrCancel"),

        FILLORKILL("FillOrKill"),

        GOODTILLCROSSING("GoodTillCrossing"),

        GOODTILLDATE("GoodTillDate"),

        GOODTILLTIME("GoodTillTime");

        private String value;

        TimeInForceEnum(String value) {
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
         * "Day" gives DAY; an absent or unknown value leaves timeInForce null.
         */
        public static TimeInForceEnum fromValue(String text) {
            for (TimeInForceEnum b : TimeInForceEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<TimeInForceEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TimeInForceEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TimeInForceEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TimeInForceEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("TimeInForce")
    private TimeInForceEnum timeInForce = null;

    /**
     * Execution instruction. Assigned by client.
     */
    @JsonAdapter(ExecInstEnum.Adapter.class)
    public enum ExecInstEnum {
        /**
         * execInst holds one constant per order, so combining, say, DONOTREDUCE with ALLORNONE
         * cannot be expressed in this field.
         */
        CASHAMOUNTORDER("CashAmountOrder"),

        FULLLIQUIDATION("FullLiquidation"),

        DONOTINCREASE("DoNotIncrease"),

        DONOTREDUCE("DoNotReduce"),

        ALLORNONE("AllOrNone");

        private String value;

        ExecInstEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static ExecInstEnum fromValue(String text) {
            for (ExecInstEnum b : ExecInstEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<ExecInstEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final ExecInstEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ExecInstEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return ExecInstEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("ExecInst")
    private ExecInstEnum execInst = null;

    /**
     * Null means no expiry was sent; no comparison with date or createDate happens in this class.
     */
    @SerializedName("ExpireDate")
    private OffsetDateTime expireDate = null;

    @SerializedName("CounterPartyOrderId")
    private String counterPartyOrderId = null;

    /**
     * accountId, userId, requestId, stateId and parentId are all boxed Integers; none is checked
     * against another here, e.g. parentId is not compared with the id of an order that holds this
     * one in legs.
     */
    @SerializedName("AccountId")
    private Integer accountId = null;

    @SerializedName("UserId")
    private Integer userId = null;

    @SerializedName("RequestId")
    private Integer requestId = null;

    @SerializedName("StateId")
    private Integer stateId = null;

    @SerializedName("ParentId")
    private Integer parentId = null;

    /**
     * Nested orders of this same class; Gson reads a JSON array of objects into a List, and each
     * element goes through the same field mapping as the outer order, including its own legs.
     */
    @SerializedName("Legs")
    private List<OrderResource> legs = null;

    /**
     * exchange, executionVenue and lastMarket are free-form strings; none is validated or compared
     * with another.
     */
    @SerializedName("Exchange")
    private String exchange = null;

    @SerializedName("ExecutionVenue")
    private String executionVenue = null;

    /**
     * Gets or Sets TrailingStopAmountType
     */
    @JsonAdapter(TrailingStopAmountTypeEnum.Adapter.class)
    public enum TrailingStopAmountTypeEnum {
        /**
         * The wire texts are exactly "Absolute" and "Persentage"; fromValue needs that spelling
         * and case, so "absolute" reads as null.
         */
        ABSOLUTE("Absolute"),

        PERSENTAGE("Persentage");

        private String value;

        TrailingStopAmountTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static TrailingStopAmountTypeEnum fromValue(String text) {
            for (TrailingStopAmountTypeEnum b : TrailingStopAmountTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<TrailingStopAmountTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TrailingStopAmountTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TrailingStopAmountTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TrailingStopAmountTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * The amount type and trailingStopAmount are separate fields; this class does not apply one to
     * the other or check that both are set.
     */
    @SerializedName("TrailingStopAmountType")
    private TrailingStopAmountTypeEnum trailingStopAmountType = null;

    @SerializedName("TrailingStopAmount")
    private Double trailingStopAmount = null;

    /**
     * Gets or Sets TrailingLimitAmountType
     */
    @JsonAdapter(TrailingLimitAmountTypeEnum.Adapter.class)
    public enum TrailingLimitAmountTypeEnum {
        /**
         * Same texts as TrailingStopAmountTypeEnum but its own type, so a value cannot move
         * between the stop and limit type fields without going through getValue and fromValue.
         */
        ABSOLUTE("Absolute"),

        PERSENTAGE("Persentage");

        private String value;

        TrailingLimitAmountTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static TrailingLimitAmountTypeEnum fromValue(String text) {
            for (TrailingLimitAmountTypeEnum b : TrailingLimitAmountTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<TrailingLimitAmountTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TrailingLimitAmountTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TrailingLimitAmountTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TrailingLimitAmountTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("TrailingLimitAmountType")
    private TrailingLimitAmountTypeEnum trailingLimitAmountType = null;

    @SerializedName("TrailingLimitAmount")
    private Double trailingLimitAmount = null;

    /**
     * Separate from date; neither is filled in automatically by this class, so a new OrderResource
     * has both null.
     */
    @SerializedName("CreateDate")
    private OffsetDateTime createDate = null;

    /**
     * Initial type. Assigned by OMS.
     */
    @JsonAdapter(InitialTypeEnum.Adapter.class)
    public enum InitialTypeEnum {
        /**
         * Identical wire texts to TypeEnum, held in a separate field; nothing here copies type
         * into initialType, so each changes only through its own setter or JSON.
         */
        MARKET("Market"),

        LIMIT("Limit"),

        STOP("Stop"),

        STOPLIMIT("StopLimit"),

        PEGGED("Pegged"),

        TRAILINGSTOP("TrailingStop"),

        TRAILINGSTOPLIMIT("TrailingStopLimit"),

        ONECANCELOTHER("OneCancelOther"),

        ONETRIGGEROTHER("OneTriggerOther"),

        ONETRIGGERONECANCELOTHER("OneTriggerOneCancelOther"),

        EXTERNAL("External"),

        MUTUALFUNDSEXCHANGE("MutualFundsExchange");

        private String value;

        InitialTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static InitialTypeEnum fromValue(String text) {
            for (InitialTypeEnum b : InitialTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<InitialTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final InitialTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public InitialTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return InitialTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("InitialType")
    private InitialTypeEnum initialType = null;

    /**
     * Plain string rather than an enum, so any text is accepted and kept as is, including an empty
     * string, which is stored and written distinctly from null.
     */
    @SerializedName("ExtendedHours")
    private String extendedHours = null;

    /**
     * Boxed Boolean with three states: true, false and null. Its getter is isIsExternal, not
     * getIsExternal.
     */
    @SerializedName("IsExternal")
    private Boolean isExternal = null;

    /**
     * Gson matches the key "ExecBrocker" exactly; a key spelled any other way in the input is
     * ignored and this field stays null.
     */
    @SerializedName("ExecBrocker")
    private String execBrocker = null;

    /**
     * String-to-string map; Gson reads a JSON object into it and turns a numeric or boolean value
     * into its text, so {"x": 5} gives the entry "x" to "5".
     */
    @SerializedName("ExecutionInstructions")
    private Map<String, String> executionInstructions = null;

    /**
     * Execution transaction type.
     */
    @JsonAdapter(TransTypeEnum.Adapter.class)
    public enum TransTypeEnum {
        /**
         * Wire texts for transType; CANCEL here and TargetEnum.CANCEL share a name but are
         * unrelated types.
         */
        NEW("New"),

        CANCEL("Cancel"),

        CORRECT("Correct"),

        STATUS("Status");

        private String value;

        TransTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static TransTypeEnum fromValue(String text) {
            for (TransTypeEnum b : TransTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<TransTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TransTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TransTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TransTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("TransType")
    private TransTypeEnum transType = null;

    /**
     * Free-form string; nothing here checks that it is unique or set when transType is.
     */
    @SerializedName("ExecId")
    private String execId = null;

    @SerializedName("Token")
    private String token = null;

    /**
     * Kept as a raw Integer; this class does not interpret its bits or check its range.
     */
    @SerializedName("ValidationsToBypass")
    private Integer validationsToBypass = null;

    /**
     * Sits beside requestId with no link enforced; both may be null independently.
     */
    @SerializedName("ParentRequestId")
    private Integer parentRequestId = null;

    /**
     * settlementDate and settDate are separate fields under separate keys ("SettlementDate" and
     * "SettDate"); setting one leaves the other unchanged, and equals checks both.
     */
    @SerializedName("SettlementDate")
    private OffsetDateTime settlementDate = null;

    @SerializedName("LastMarket")
    private String lastMarket = null;

    /**
     * Gets or Sets QuantityQualifier
     */
    @JsonAdapter(QuantityQualifierEnum.Adapter.class)
    public enum QuantityQualifierEnum {
        /**
         * Qualifier texts; quantity itself stays a plain Double and is not rescaled by this value
         * here.
         */
        SHARES("Shares"),

        EVENDOLLAR("EvenDollar"),

        GROSSDOLLAR("GrossDollar"),

        MINUSROUNDING("MinusRounding"),

        PLUSROUNDING("PlusRounding");

        private String value;

        QuantityQualifierEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static QuantityQualifierEnum fromValue(String text) {
            for (QuantityQualifierEnum b : QuantityQualifierEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<QuantityQualifierEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final QuantityQualifierEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public QuantityQualifierEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return QuantityQualifierEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("QuantityQualifier")
    private QuantityQualifierEnum quantityQualifier = null;

    /**
     * Integer with no enum behind it; any value, including negatives, is stored as given.
     */
    @SerializedName("ReinvestAction")
    private Integer reinvestAction = null;

    /**
     * Chaining form of the setter: assigns and returns this, so several fields can be set in one
     * expression, e.g. new OrderResource().id(5).symbol(s).quantity(100.0).
     */
    public OrderResource id(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * Unique order id. Assigned by OMS.
     * @return id
     **/
    @ApiModelProperty("Unique order id. Assigned by OMS.")
    public Integer getId() {
        return id;
    }

    /**
     * Same assignment as id(Integer) without returning the object; both forms write the same
     * field, so mixing them is fine.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public OrderResource securityId(Integer securityId) {
        this.securityId = securityId;
        return this;
    }

    /**
     * Security internal id;
     * @return securityId
     **/
    @ApiModelProperty("Security internal id;")
    public Integer getSecurityId() {
        return securityId;
    }

    public void setSecurityId(Integer securityId) {
        this.securityId = securityId;
    }

    public OrderResource symbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    /**
     * Get symbol
     * @return symbol
     **/
    @ApiModelProperty("")
    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Accepts null to clear the value; there is no check for zero or negative quantities.
     */
    public OrderResource quantity(Double quantity) {
        this.quantity = quantity;
        return this;
    }

    /**
     * Quantity. Assigned by client.
     * @return quantity
     **/
    @ApiModelProperty("Quantity. Assigned by client.")
    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    /**
     * Stores any Double, including NaN or infinity; nothing here rejects them.
     */
    public OrderResource price(Double price) {
        this.price = price;
        return this;
    }

    /**
     * Price (not used for some order types). Assigned by client.
     * @return price
     **/
    @ApiModelProperty("Price (not used for some order types). Assigned by client.")
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public OrderResource stopPrice(Double stopPrice) {
        this.stopPrice = stopPrice;
        return this;
    }

    /**
     * Stop price (used for stop orders). Assigned by client.
     * @return stopPrice
     **/
    @ApiModelProperty("Stop price (used for stop orders). Assigned by client.")
    public Double getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(Double stopPrice) {
        this.stopPrice = stopPrice;
    }

    public OrderResource clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    /**
     * Client order id (ClOrdID). Assigned by OMS.
     * @return clientId
     **/
    @ApiModelProperty("Client order id (ClOrdID). Assigned by OMS.")
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public OrderResource parentClientId(String parentClientId) {
        this.parentClientId = parentClientId;
        return this;
    }

    /**
     * Client order id (ClOrdID) of parent order in a case of mleg order.
     * @return parentClientId
     **/
    @ApiModelProperty("Client order id (ClOrdID) of parent order in a case of mleg order.")
    public String getParentClientId() {
        return parentClientId;
    }

    public void setParentClientId(String parentClientId) {
        this.parentClientId = parentClientId;
    }

    public OrderResource origClientId(String origClientId) {
        this.origClientId = origClientId;
        return this;
    }

    /**
     * Client order id (ClOrdID). Assigned by OMS.
     * @return origClientId
     **/
    @ApiModelProperty("Client order id (ClOrdID). Assigned by OMS.")
    public String getOrigClientId() {
        return origClientId;
    }

    public void setOrigClientId(String origClientId) {
        this.origClientId = origClientId;
    }

    public OrderResource executedQuantity(Double executedQuantity) {
        this.executedQuantity = executedQuantity;
        return this;
    }

    /**
     * Executed quantity. Assigned by executor.
     * @return executedQuantity
     **/
    @ApiModelProperty("Executed quantity. Assigned by executor.")
    public Double getExecutedQuantity() {
        return executedQuantity;
    }

    public void setExecutedQuantity(Double executedQuantity) {
        this.executedQuantity = executedQuantity;
    }

    public OrderResource lastPrice(Double lastPrice) {
        this.lastPrice = lastPrice;
        return this;
    }

    /**
     * Last quote. Assigned by executor.
     * @return lastPrice
     **/
    @ApiModelProperty("Last quote. Assigned by executor.")
    public Double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(Double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public OrderResource lastQuantity(Double lastQuantity) {
        this.lastQuantity = lastQuantity;
        return this;
    }

    /**
     * Last transaction executed quantity. Assigned by executor.
     * @return lastQuantity
     **/
    @ApiModelProperty("Last transaction executed quantity. Assigned by executor.")
    public Double getLastQuantity() {
        return lastQuantity;
    }

    public void setLastQuantity(Double lastQuantity) {
        this.lastQuantity = lastQuantity;
    }

    public OrderResource leavesQuantity(Double leavesQuantity) {
        this.leavesQuantity = leavesQuantity;
        return this;
    }

    /**
     * Unfilled quantity. Assigned by executor.
     * @return leavesQuantity
     **/
    @ApiModelProperty("Unfilled quantity. Assigned by executor.")
    public Double getLeavesQuantity() {
        return leavesQuantity;
    }

    public void setLeavesQuantity(Double leavesQuantity) {
        this.leavesQuantity = leavesQuantity;
    }

    public OrderResource averagePrice(Double averagePrice) {
        this.averagePrice = averagePrice;
        return this;
    }

    /**
     * Average execution price. Assigned by executor.
     * @return averagePrice
     **/
    @ApiModelProperty("Average execution price. Assigned by executor.")
    public Double getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(Double averagePrice) {
        this.averagePrice = averagePrice;
    }

    /**
     * Passing null clears the side; with Gson's default settings the Side key is then omitted on
     * output.
     */
    public OrderResource side(SideEnum side) {
        this.side = side;
        return this;
    }

    /**
     * Side. Assigned by client.
     * @return side
     **/
    @ApiModelProperty("Side. Assigned by client.")
    public SideEnum getSide() {
        return side;
    }

    public void setSide(SideEnum side) {
        this.side = side;
    }

    public OrderResource date(OffsetDateTime date) {
        this.date = date;
        return this;
    }

    /**
     * Last modification date. Assigned by OMS.
     * @return date
     **/
    @ApiModelProperty("Last modification date. Assigned by OMS.")
    public OffsetDateTime getDate() {
        return date;
    }

    public void setDate(OffsetDateTime date) {
        this.date = date;
    }

    public OrderResource transactionDate(OffsetDateTime transactionDate) {
        this.transactionDate = transactionDate;
        return this;
    }

    /**
     * Last transaction date. Assigned by OMS or executor.
     * @return transactionDate
     **/
    @ApiModelProperty("Last transaction date. Assigned by OMS or executor.")
    public OffsetDateTime getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(OffsetDateTime transactionDate) {
        this.transactionDate = transactionDate;
    }

    public OrderResource settDate(OffsetDateTime settDate) {
        this.settDate = settDate;
        return this;
    }

    /**
     * date of settlement. Received from execution venue or calculated by OMS, assigned by OMS or executor.
     * @return settDate
     **/
    @ApiModelProperty("date of settlement. Received from execution venue or calculated by OMS, assigned by OMS or executor.")
    public OffsetDateTime getSettDate() {
        return settDate;
    }

    public void setSettDate(OffsetDateTime settDate) {
        this.settDate = settDate;
    }

    /**
     * Sets only status; executionStatus and requestStatus keep their previous values.
     */
    public OrderResource status(StatusEnum status) {
        this.status = status;
        return this;
    }

    /**
     * Current order status. Assigned by OMS or executor.
     * @return status
     **/
    @ApiModelProperty("Current order status. Assigned by OMS or executor.")
    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public OrderResource executionStatus(ExecutionStatusEnum executionStatus) {
        this.executionStatus = executionStatus;
        return this;
    }

    /**
     * Last modification status. Assigned by OMS or executor.
     * @return executionStatus
     **/
    @ApiModelProperty("Last modification status. Assigned by OMS or executor.")
    public ExecutionStatusEnum getExecutionStatus() {
        return executionStatus;
    }

    public void setExecutionStatus(ExecutionStatusEnum executionStatus) {
        this.executionStatus = executionStatus;
    }

    /**
     * Does not touch initialType or any price field; callers switching type must adjust those
     * themselves.
     */
    public OrderResource type(TypeEnum type) {
        this.type = type;
        return this;
    }

    /**
     * Type. Assigned by client.
     * @return type
     **/
    @ApiModelProperty("Type. Assigned by client.")
    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public OrderResource requestStatus(RequestStatusEnum requestStatus) {
        this.requestStatus = requestStatus;
        return this;
    }

    /**
     * Indicate order processing status within OMS. Assigned by OMS.
     * @return requestStatus
     **/
    @ApiModelProperty("Indicate order processing status within OMS. Assigned by OMS.")
    public RequestStatusEnum getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(RequestStatusEnum requestStatus) {
        this.requestStatus = requestStatus;
    }

    public OrderResource target(TargetEnum target) {
        this.target = target;
        return this;
    }

    /**
     * Execution target. Assigned by OMS.
     * @return target
     **/
    @ApiModelProperty("Execution target. Assigned by OMS.")
    public TargetEnum getTarget() {
        return target;
    }

    public void setTarget(TargetEnum target) {
        this.target = target;
    }

    public OrderResource description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Used to indicate reject reason or broker comment. Assigned by executor.
     * @return description
     **/
    @ApiModelProperty("Used to indicate reject reason or broker comment. Assigned by executor.")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public OrderResource errorDescriptionText(String errorDescriptionText) {
        this.errorDescriptionText = errorDescriptionText;
        return this;
    }

    /**
     * Used to decrypt error
     * @return errorDescriptionText
     **/
    @ApiModelProperty("Used to decrypt error")
    public String getErrorDescriptionText() {
        return errorDescriptionText;
    }

    public void setErrorDescriptionText(String errorDescriptionText) {
        this.errorDescriptionText = errorDescriptionText;
    }

    public OrderResource comment(String comment) {
        this.comment = comment;
        return this;
    }

    /**
     * Client side comments. Assigned by client.
     * @return comment
     **/
    @ApiModelProperty("Client side comments. Assigned by client.")
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public OrderResource timeInForce(TimeInForceEnum timeInForce) {
        this.timeInForce = timeInForce;
        return this;
    }

    /**
     * Time in force. Assigned by client.
     * @return timeInForce
     **/
    @ApiModelProperty("Time in force. Assigned by client.")
    public TimeInForceEnum getTimeInForce() {
        return timeInForce;
    }

    public void setTimeInForce(TimeInForceEnum timeInForce) {
        this.timeInForce = timeInForce;
    }

    public OrderResource execInst(ExecInstEnum execInst) {
        this.execInst = execInst;
        return this;
    }

    /**
     * Execution instruction. Assigned by client.
     * @return execInst
     **/
    @ApiModelProperty("Execution instruction. Assigned by client.")
    public ExecInstEnum getExecInst() {
        return execInst;
    }

    public void setExecInst(ExecInstEnum execInst) {
        this.execInst = execInst;
    }

    /**
     * Null clears the expiry; no check that the time lies after date.
     */
    public OrderResource expireDate(OffsetDateTime expireDate) {
        this.expireDate = expireDate;
        return this;
    }

    /**
     * Expire date. Assigned by client.
     * @return expireDate
     **/
    @ApiModelProperty("Expire date. Assigned by client.")
    public OffsetDateTime getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(OffsetDateTime expireDate) {
        this.expireDate = expireDate;
    }

    public OrderResource counterPartyOrderId(String counterPartyOrderId) {
        this.counterPartyOrderId = counterPartyOrderId;
        return this;
    }

    /**
     * Executor order id. Assigned by executor.
     * @return counterPartyOrderId
     **/
    @ApiModelProperty("Executor order id. Assigned by executor.")
    public String getCounterPartyOrderId() {
        return counterPartyOrderId;
    }

    public void setCounterPartyOrderId(String counterPartyOrderId) {
        this.counterPartyOrderId = counterPartyOrderId;
    }

    public OrderResource accountId(Integer accountId) {
        this.accountId = accountId;
        return this;
    }

    /**
     * Account id. Assigned by OMS.
     * @return accountId
     **/
    @ApiModelProperty("Account id. Assigned by OMS.")
    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public OrderResource userId(Integer userId) {
        this.userId = userId;
        return this;
    }

    /**
     * User id. Assigned by OMS.
     * @return userId
     **/
    @ApiModelProperty("User id. Assigned by OMS.")
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public OrderResource requestId(Integer requestId) {
        this.requestId = requestId;
        return this;
    }

    /**
     * Request id. Assigned by OMS.
     * @return requestId
     **/
    @ApiModelProperty("Request id. Assigned by OMS.")
    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public OrderResource stateId(Integer stateId) {
        this.stateId = stateId;
        return this;
    }

    /**
     * State id. Assigned by OMS.
     * @return stateId
     **/
    @ApiModelProperty("State id. Assigned by OMS.")
    public Integer getStateId() {
        return stateId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public OrderResource parentId(Integer parentId) {
        this.parentId = parentId;
        return this;
    }

    /**
     * Parent order id. Assigned by OMS.
     * @return parentId
     **/
    @ApiModelProperty("Parent order id. Assigned by OMS.")
    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes the caller makes to
     * that list show up in this order, and addLegsItem appends into the caller's list.
     */
    public OrderResource legs(List<OrderResource> legs) {
        this.legs = legs;
        return this;
    }

    /**
     * Creates an ArrayList the first time it is needed, so a fresh order can take legs one at a
     * time; the argument is added as given, null included, and duplicates are kept.
     */
    public OrderResource addLegsItem(OrderResource legsItem) {
        if (this.legs == null) {
            this.legs = new ArrayList<OrderResource>();
        }
        // A list passed in earlier through legs or setLegs must support add; one from
        // Arrays.asList would throw UnsupportedOperationException here.
        this.legs.add(legsItem);
        return this;
    }

    /**
     * Multileg order legs. Assigned by client.
     * @return legs
     **/
    @ApiModelProperty("Multileg order legs. Assigned by client.")
    public List<OrderResource> getLegs() {
        // Returns the live list, or null when no legs were set, so callers iterating it must check
        // for null; changes through the returned list alter this order and its equals and
        // hashCode.
        return legs;
    }

    public void setLegs(List<OrderResource> legs) {
        this.legs = legs;
    }

    public OrderResource exchange(String exchange) {
        this.exchange = exchange;
        return this;
    }

    /**
     * Desired exchange. Assigned by client.
     * @return exchange
     **/
    @ApiModelProperty("Desired exchange. Assigned by client.")
    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public OrderResource executionVenue(String executionVenue) {
        this.executionVenue = executionVenue;
        return this;
    }

    /**
     * Executor name, to which the order was routed. Assigned by OMS router.
     * @return executionVenue
     **/
    @ApiModelProperty("Executor name, to which the order was routed. Assigned by OMS router.")
    public String getExecutionVenue() {
        return executionVenue;
    }

    public void setExecutionVenue(String executionVenue) {
        this.executionVenue = executionVenue;
    }

    public OrderResource trailingStopAmountType(TrailingStopAmountTypeEnum trailingStopAmountType) {
        this.trailingStopAmountType = trailingStopAmountType;
        return this;
    }

    /**
     * Assigned by client.
     * @return trailingStopAmountType
     **/
    @ApiModelProperty("Assigned by client.")
    public TrailingStopAmountTypeEnum getTrailingStopAmountType() {
        return trailingStopAmountType;
    }

    public void setTrailingStopAmountType(TrailingStopAmountTypeEnum trailingStopAmountType) {
        this.trailingStopAmountType = trailingStopAmountType;
    }

    public OrderResource trailingStopAmount(Double trailingStopAmount) {
        this.trailingStopAmount = trailingStopAmount;
        return this;
    }

    /**
     * Assigned by client.
     * @return trailingStopAmount
     **/
    @ApiModelProperty("Assigned by client.")
    public Double getTrailingStopAmount() {
        return trailingStopAmount;
    }

    public void setTrailingStopAmount(Double trailingStopAmount) {
        this.trailingStopAmount = trailingStopAmount;
    }

    public OrderResource trailingLimitAmountType(TrailingLimitAmountTypeEnum trailingLimitAmountType) {
        this.trailingLimitAmountType = trailingLimitAmountType;
        return this;
    }

    /**
     * Assigned by client.
     * @return trailingLimitAmountType
     **/
    @ApiModelProperty("Assigned by client.")
    public TrailingLimitAmountTypeEnum getTrailingLimitAmountType() {
        return trailingLimitAmountType;
    }

    public void setTrailingLimitAmountType(TrailingLimitAmountTypeEnum trailingLimitAmountType) {
        this.trailingLimitAmountType = trailingLimitAmountType;
    }

    public OrderResource trailingLimitAmount(Double trailingLimitAmount) {
        this.trailingLimitAmount = trailingLimitAmount;
        return this;
    }

    /**
     * Assigned by client.
     * @return trailingLimitAmount
     **/
    @ApiModelProperty("Assigned by client.")
    public Double getTrailingLimitAmount() {
        return trailingLimitAmount;
    }

    public void setTrailingLimitAmount(Double trailingLimitAmount) {
        this.trailingLimitAmount = trailingLimitAmount;
    }

    public OrderResource createDate(OffsetDateTime createDate) {
        this.createDate = createDate;
        return this;
    }

    /**
     * Creation date. Assigned by OMS.
     * @return createDate
     **/
    @ApiModelProperty("Creation date. Assigned by OMS.")
    public OffsetDateTime getCreateDate() {
        return createDate;
    }

    public void setCreateDate(OffsetDateTime createDate) {
        this.createDate = createDate;
    }

    public OrderResource initialType(InitialTypeEnum initialType) {
        this.initialType = initialType;
        return this;
    }

    /**
     * Initial type. Assigned by OMS.
     * @return initialType
     **/
    @ApiModelProperty("Initial type. Assigned by OMS.")
    public InitialTypeEnum getInitialType() {
        return initialType;
    }

    public void setInitialType(InitialTypeEnum initialType) {
        this.initialType = initialType;
    }

    public OrderResource extendedHours(String extendedHours) {
        this.extendedHours = extendedHours;
        return this;
    }

    /**
     * indicates the extended trading session for GTX order execution (pre-market session, post-market session)  if empty - than there is no specific requirement for extended session
     * @return extendedHours
     **/
    @ApiModelProperty("indicates the extended trading session for GTX order execution (pre-market session, post-market session)  if empty - than there is no specific requirement for extended session")
    public String getExtendedHours() {
        return extendedHours;
    }

    public void setExtendedHours(String extendedHours) {
        this.extendedHours = extendedHours;
    }

    /**
     * Chaining form of setIsExternal; the getter for the same field is isIsExternal.
     */
    public OrderResource isExternal(Boolean isExternal) {
        this.isExternal = isExternal;
        return this;
    }

    /**
     * This property indicates that order was accepted from external system and fields like ClientOrderId should be persisted.  It's a hack for orders from MessageAcceptor.  Assigned be client.
     * @return isExternal
     **/
    @ApiModelProperty("This property indicates that order was accepted from external system and fields like ClientOrderId should be persisted.  It's a hack for orders from MessageAcceptor.  Assigned be client.")
    public Boolean isIsExternal() {
        // Returns the boxed value, which may be null; using it directly in an if unboxes it and
        // throws NullPointerException when unset, so Boolean.TRUE.equals(isIsExternal()) is the
        // null-tolerant test.
        return isExternal;
    }

    public void setIsExternal(Boolean isExternal) {
        this.isExternal = isExternal;
    }

    public OrderResource execBrocker(String execBrocker) {
        this.execBrocker = execBrocker;
        return this;
    }

    /**
     * Order route name. Assigned by executor.
     * @return execBrocker
     **/
    @ApiModelProperty("Order route name. Assigned by executor.")
    public String getExecBrocker() {
        return execBrocker;
    }

    public void setExecBrocker(String execBrocker) {
        this.execBrocker = execBrocker;
    }

    /**
     * Stores the map reference without copying, as legs does for its list.
     */
    public OrderResource executionInstructions(Map<String, String> executionInstructions) {
        this.executionInstructions = executionInstructions;
        return this;
    }

    /**
     * Creates a HashMap on first use; putting an existing key replaces its earlier value, so two
     * calls with key "a" leave only the second value.
     */
    public OrderResource putExecutionInstructionsItem(String key, String executionInstructionsItem) {
        if (this.executionInstructions == null) {
            this.executionInstructions = new HashMap<String, String>();
        }
        // A map passed in earlier through executionInstructions or setExecutionInstructions must
        // allow put, otherwise this throws UnsupportedOperationException.
        this.executionInstructions.put(key, executionInstructionsItem);
        return this;
    }

    /**
     * Algo order execution instructions.
     * @return executionInstructions
     **/
    @ApiModelProperty("Algo order execution instructions.")
    public Map<String, String> getExecutionInstructions() {
        // Returns the live map, or null when nothing was set or put.
        return executionInstructions;
    }

    public void setExecutionInstructions(Map<String, String> executionInstructions) {
        this.executionInstructions = executionInstructions;
    }

    public OrderResource transType(TransTypeEnum transType) {
        this.transType = transType;
        return this;
    }

    /**
     * Execution transaction type.
     * @return transType
     **/
    @ApiModelProperty("Execution transaction type.")
    public TransTypeEnum getTransType() {
        return transType;
    }

    public void setTransType(TransTypeEnum transType) {
        this.transType = transType;
    }

    public OrderResource execId(String execId) {
        this.execId = execId;
        return this;
    }

    /**
     * Execution id.
     * @return execId
     **/
    @ApiModelProperty("Execution id.")
    public String getExecId() {
        return execId;
    }

    public void setExecId(String execId) {
        this.execId = execId;
    }

    public OrderResource token(String token) {
        this.token = token;
        return this;
    }

    /**
     * Additional identity key (usid in market scanner).
     * @return token
     **/
    @ApiModelProperty("Additional identity key (usid in market scanner).")
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * No range or bit check; any Integer, or null, is stored.
     */
    public OrderResource validationsToBypass(Integer validationsToBypass) {
        this.validationsToBypass = validationsToBypass;
        return this;
    }

    /**
     * Flag property indicating validation rules to bypass
     * @return validationsToBypass
     **/
    @ApiModelProperty("Flag property indicating validation rules to bypass")
    public Integer getValidationsToBypass() {
        return validationsToBypass;
    }

    public void setValidationsToBypass(Integer validationsToBypass) {
        this.validationsToBypass = validationsToBypass;
    }

    public OrderResource parentRequestId(Integer parentRequestId) {
        this.parentRequestId = parentRequestId;
        return this;
    }

    /**
     * Get parentRequestId
     * @return parentRequestId
     **/
    @ApiModelProperty("")
    public Integer getParentRequestId() {
        return parentRequestId;
    }

    public void setParentRequestId(Integer parentRequestId) {
        this.parentRequestId = parentRequestId;
    }

    /**
     * Writes only settlementDate; settDate keeps its own value.
     */
    public OrderResource settlementDate(OffsetDateTime settlementDate) {
        this.settlementDate = settlementDate;
        return this;
    }

    /**
     * Date of settlement deal
     * @return settlementDate
     **/
    @ApiModelProperty("Date of settlement deal")
    public OffsetDateTime getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(OffsetDateTime settlementDate) {
        this.settlementDate = settlementDate;
    }

    public OrderResource lastMarket(String lastMarket) {
        this.lastMarket = lastMarket;
        return this;
    }

    /**
     * Exchange where order was filled. Assigned by executor.
     * @return lastMarket
     **/
    @ApiModelProperty("Exchange where order was filled. Assigned by executor.")
    public String getLastMarket() {
        return lastMarket;
    }

    public void setLastMarket(String lastMarket) {
        this.lastMarket = lastMarket;
    }

    public OrderResource quantityQualifier(QuantityQualifierEnum quantityQualifier) {
        this.quantityQualifier = quantityQualifier;
        return this;
    }

    /**
     * Get quantityQualifier
     * @return quantityQualifier
     **/
    @ApiModelProperty("")
    public QuantityQualifierEnum getQuantityQualifier() {
        return quantityQualifier;
    }

    public void setQuantityQualifier(QuantityQualifierEnum quantityQualifier) {
        this.quantityQualifier = quantityQualifier;
    }

    /**
     * Any Integer is accepted; null clears it.
     */
    public OrderResource reinvestAction(Integer reinvestAction) {
        this.reinvestAction = reinvestAction;
        return this;
    }

    /**
     * Get reinvestAction
     * @return reinvestAction
     **/
    @ApiModelProperty("")
    public Integer getReinvestAction() {
        return reinvestAction;
    }

    public void setReinvestAction(Integer reinvestAction) {
        this.reinvestAction = reinvestAction;
    }

    /**
     * Field-by-field value equality over every field: two orders built separately with the same
     * values are equal, and a single difference, even in comment, makes them unequal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        // Fast path for the same reference, skipping the field walk.
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain OrderResource, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderResource orderResource = (OrderResource) o;
        // Objects.equals treats two nulls as equal and a null against a value as unequal. Double
        // fields use Double.equals, so two NaN values compare equal while 0.0 and -0.0 do not.
        // legs and executionInstructions compare element by element, which calls each leg's own
        // equals.
        return Objects.equals(this.id, orderResource.id) &&
                Objects.equals(this.securityId, orderResource.securityId) &&
                Objects.equals(this.symbol, orderResource.symbol) &&
                Objects.equals(this.quantity, orderResource.quantity) &&
                Objects.equals(this.price, orderResource.price) &&
                Objects.equals(this.stopPrice, orderResource.stopPrice) &&
                Objects.equals(this.clientId, orderResource.clientId) &&
                Objects.equals(this.parentClientId, orderResource.parentClientId) &&
                Objects.equals(this.origClientId, orderResource.origClientId) &&
                Objects.equals(this.executedQuantity, orderResource.executedQuantity) &&
                Objects.equals(this.lastPrice, orderResource.lastPrice) &&
                Objects.equals(this.lastQuantity, orderResource.lastQuantity) &&
                Objects.equals(this.leavesQuantity, orderResource.leavesQuantity) &&
                Objects.equals(this.averagePrice, orderResource.averagePrice) &&
                Objects.equals(this.side, orderResource.side) &&
                Objects.equals(this.date, orderResource.date) &&
                Objects.equals(this.transactionDate, orderResource.transactionDate) &&
                Objects.equals(this.settDate, orderResource.settDate) &&
                Objects.equals(this.status, orderResource.status) &&
                Objects.equals(this.executionStatus, orderResource.executionStatus) &&
                Objects.equals(this.type, orderResource.type) &&
                Objects.equals(this.requestStatus, orderResource.requestStatus) &&
                Objects.equals(this.target, orderResource.target) &&
                Objects.equals(this.description, orderResource.description) &&
                Objects.equals(this.errorDescriptionText, orderResource.errorDescriptionText) &&
                Objects.equals(this.comment, orderResource.comment) &&
                Objects.equals(this.timeInForce, orderResource.timeInForce) &&
                Objects.equals(this.execInst, orderResource.execInst) &&
                Objects.equals(this.expireDate, orderResource.expireDate) &&
                Objects.equals(this.counterPartyOrderId, orderResource.counterPartyOrderId) &&
                Objects.equals(this.accountId, orderResource.accountId) &&
                Objects.equals(this.userId, orderResource.userId) &&
                Objects.equals(this.requestId, orderResource.requestId) &&
                Objects.equals(this.stateId, orderResource.stateId) &&
                Objects.equals(this.parentId, orderResource.parentId) &&
                Objects.equals(this.legs, orderResource.legs) &&
                Objects.equals(this.exchange, orderResource.exchange) &&
                Objects.equals(this.executionVenue, orderResource.executionVenue) &&
                Objects.equals(this.trailingStopAmountType, orderResource.trailingStopAmountType) &&
                Objects.equals(this.trailingStopAmount, orderResource.trailingStopAmount) &&
                Objects.equals(this.trailingLimitAmountType, orderResource.trailingLimitAmountType) &&
                Objects.equals(this.trailingLimitAmount, orderResource.trailingLimitAmount) &&
                Objects.equals(this.createDate, orderResource.createDate) &&
                Objects.equals(this.initialType, orderResource.initialType) &&
                Objects.equals(this.extendedHours, orderResource.extendedHours) &&
                Objects.equals(this.isExternal, orderResource.isExternal) &&
                Objects.equals(this.execBrocker, orderResource.execBrocker) &&
                Objects.equals(this.executionInstructions, orderResource.executionInstructions) &&
                Objects.equals(this.transType, orderResource.transType) &&
                Objects.equals(this.execId, orderResource.execId) &&
                Objects.equals(this.token, orderResource.token) &&
                Objects.equals(this.validationsToBypass, orderResource.validationsToBypass) &&
                Objects.equals(this.parentRequestId, orderResource.parentRequestId) &&
                Objects.equals(this.settlementDate, orderResource.settlementDate) &&
                Objects.equals(this.lastMarket, orderResource.lastMarket) &&
                Objects.equals(this.quantityQualifier, orderResource.quantityQualifier) &&
                Objects.equals(this.reinvestAction, orderResource.reinvestAction);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal orders get equal hashes; a null
        // field contributes 0. Every field is mutable, so changing an order after putting it in a
        // HashSet or using it as a HashMap key leaves it under its old hash, where lookups no
        // longer find it.
        return Objects.hash(id, securityId, symbol, quantity, price, stopPrice, clientId, parentClientId, origClientId, executedQuantity, lastPrice, lastQuantity, leavesQuantity, averagePrice, side, date, transactionDate, settDate, status, executionStatus, type, requestStatus, target, description, errorDescriptionText, comment, timeInForce, execInst, expireDate, counterPartyOrderId, accountId, userId, requestId, stateId, parentId, legs, exchange, executionVenue, trailingStopAmountType, trailingStopAmount, trailingLimitAmountType, trailingLimitAmount, createDate, initialType, extendedHours, isExternal, execBrocker, executionInstructions, transType, execId, token, validationsToBypass, parentRequestId, settlementDate, lastMarket, quantityQualifier, reinvestAction);
    }


    /**
     * Builds a multi-line dump with one "name: value" line per field, indented four spaces inside
     * "class OrderResource {" and "}". Enum fields show their wire text through their own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderResource {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    securityId: ").append(toIndentedString(securityId)).append("\n");
        sb.append("    symbol: ").append(toIndentedString(symbol)).append("\n");
        sb.append("    quantity: ").append(toIndentedString(quantity)).append("\n");
        sb.append("    price: ").append(toIndentedString(price)).append("\n");
        sb.append("    stopPrice: ").append(toIndentedString(stopPrice)).append("\n");
        sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
        sb.append("    parentClientId: ").append(toIndentedString(parentClientId)).append("\n");
        sb.append("    origClientId: ").append(toIndentedString(origClientId)).append("\n");
        sb.append("    executedQuantity: ").append(toIndentedString(executedQuantity)).append("\n");
        sb.append("    lastPrice: ").append(toIndentedString(lastPrice)).append("\n");
        sb.append("    lastQuantity: ").append(toIndentedString(lastQuantity)).append("\n");
        sb.append("    leavesQuantity: ").append(toIndentedString(leavesQuantity)).append("\n");
        sb.append("    averagePrice: ").append(toIndentedString(averagePrice)).append("\n");
        sb.append("    side: ").append(toIndentedString(side)).append("\n");
        sb.append("    date: ").append(toIndentedString(date)).append("\n");
        sb.append("    transactionDate: ").append(toIndentedString(transactionDate)).append("\n");
        sb.append("    settDate: ").append(toIndentedString(settDate)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    executionStatus: ").append(toIndentedString(executionStatus)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    requestStatus: ").append(toIndentedString(requestStatus)).append("\n");
        sb.append("    target: ").append(toIndentedString(target)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    errorDescriptionText: ").append(toIndentedString(errorDescriptionText)).append("\n");
        sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
        sb.append("    timeInForce: ").append(toIndentedString(timeInForce)).append("\n");
        sb.append("    execInst: ").append(toIndentedString(execInst)).append("\n");
        sb.append("    expireDate: ").append(toIndentedString(expireDate)).append("\n");
        sb.append("    counterPartyOrderId: ").append(toIndentedString(counterPartyOrderId)).append("\n");
        sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
        sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
        sb.append("    requestId: ").append(toIndentedString(requestId)).append("\n");
        sb.append("    stateId: ").append(toIndentedString(stateId)).append("\n");
        sb.append("    parentId: ").append(toIndentedString(parentId)).append("\n");
        // Nested orders print inside the list's brackets; toIndentedString pushes each of their
        // inner lines four more spaces, so a leg's fields end up eight spaces in.
        sb.append("    legs: ").append(toIndentedString(legs)).append("\n");
        sb.append("    exchange: ").append(toIndentedString(exchange)).append("\n");
        sb.append("    executionVenue: ").append(toIndentedString(executionVenue)).append("\n");
        sb.append("    trailingStopAmountType: ").append(toIndentedString(trailingStopAmountType)).append("\n");
        sb.append("    trailingStopAmount: ").append(toIndentedString(trailingStopAmount)).append("\n");
        sb.append("    trailingLimitAmountType: ").append(toIndentedString(trailingLimitAmountType)).append("\n");
        sb.append("    trailingLimitAmount: ").append(toIndentedString(trailingLimitAmount)).append("\n");
        sb.append("    createDate: ").append(toIndentedString(createDate)).append("\n");
        sb.append("    initialType: ").append(toIndentedString(initialType)).append("\n");
        sb.append("    extendedHours: ").append(toIndentedString(extendedHours)).append("\n");
        sb.append("    isExternal: ").append(toIndentedString(isExternal)).append("\n");
        sb.append("    execBrocker: ").append(toIndentedString(execBrocker)).append("\n");
        // A map prints on one line as {key=value}, so indenting leaves it unchanged unless a key
        // or value itself contains a newline.
        sb.append("    executionInstructions: ").append(toIndentedString(executionInstructions)).append("\n");
        sb.append("    transType: ").append(toIndentedString(transType)).append("\n");
        sb.append("    execId: ").append(toIndentedString(execId)).append("\n");
        sb.append("    token: ").append(toIndentedString(token)).append("\n");
        sb.append("    validationsToBypass: ").append(toIndentedString(validationsToBypass)).append("\n");
        sb.append("    parentRequestId: ").append(toIndentedString(parentRequestId)).append("\n");
        sb.append("    settlementDate: ").append(toIndentedString(settlementDate)).append("\n");
        sb.append("    lastMarket: ").append(toIndentedString(lastMarket)).append("\n");
        sb.append("    quantityQualifier: ").append(toIndentedString(quantityQualifier)).append("\n");
        sb.append("    reinvestAction: ").append(toIndentedString(reinvestAction)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Unset fields print as the text null instead of calling toString on a null reference.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces. For a leg whose text is "class
        // OrderResource {\n    id: 7\n}", the result is "class OrderResource {\n        id: 7\n
        // }", so its closing brace lines up with the outer field names.
        return o.toString().replace("\n", "\n    ");
    }

}
