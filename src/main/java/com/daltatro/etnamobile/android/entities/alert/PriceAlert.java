/*
 * Models a price alert: a status code, a creation time and a trigger on a security's bid, ask or
 * last price compared against a threshold until an expiration time. Raw fields are kept as
 * received (State, CreatedDate, and in Trigger the Operator, Field and ExpirationDate strings),
 * and typed views are derived from them on demand: a Status, enum constants and epoch-millisecond
 * Longs, with some cached in transient fields. Static converters map to and from the generated API
 * models, turning seconds into milliseconds and back. Update carries flat streamer fields that
 * processStreamerFormat folds into a Trigger, and Comparator supplies the sort keys for listing
 * alerts.
 */
package com.daltatro.etnamobile.android.entities.alert;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.DualFieldSortOrderComparator;
import com.daltatro.etnamobile.android.entities.Field;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.SortOrder;
import com.daltatro.etnamobile.android.utils.DateUtil;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.PriceAlertEditableModel;
import io.swagger.client.model.PriceAlertInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PriceAlert implements Serializable {

    Long Id;
    Long UserId;
    Integer State;
    Trigger Trigger;
    String CreatedDate;

    /**
     * Caches derived from State and CreatedDate; transient keeps them out of Java serialization,
     * so after deserialization they start null and are rebuilt on first use.
     */
    transient Status status;
    transient Long parsedCreatedDate;

    /**
     * Reached through the super() call in Update's constructor.
     */
    @SuppressWarnings("unused")
    private PriceAlert() {
    }

    public PriceAlert(Long id) {
        Id = id;
    }

    /**
     * Copies the serialized fields and builds a new Trigger from the source's, so editing the
     * copy's trigger leaves the source untouched; copyOf must have a non-null trigger. The
     * transient caches are not copied and are recomputed lazily.
     */
    public PriceAlert(PriceAlert copyOf) {
        Id = copyOf.Id;
        UserId = copyOf.UserId;
        State = copyOf.State;
        CreatedDate = copyOf.CreatedDate;
        Trigger = new Trigger(copyOf.Trigger);
    }

    /**
     * setType runs after the copy so both the raw State and the cached status take the new value.
     */
    public PriceAlert(PriceAlert copyOf, Status type) {
        this(copyOf);
        setType(type);
    }

    public Long getId() {
        return Id;
    }

    public Long getUserId() {
        return UserId;
    }

    /**
     * Resolves State through getByValue once and caches it. Since getByValue falls back to
     * Unknown, the result is never null, even when State is null.
     */
    public Status getType() {
        if (status == null) {
            status = Status.getByValue(State);
        }
        return status;
    }

    /**
     * Keeps the two representations in step, unlike setState or setStatus, which each change only
     * one of them.
     */
    public void setType(Status type) {
        status = type;
        State = type.value;
    }

    /**
     * Parsed once from CreatedDate. Alerts built by convertAlertFromModel already have this cache
     * filled and no CreatedDate string.
     */
    public Long getCreatedDate() {
        if (parsedCreatedDate == null) {
            parsedCreatedDate = DateUtil.processDate(CreatedDate);
        }
        return parsedCreatedDate;
    }

    public Trigger getTrigger() {
        return Trigger;
    }

    public void setTrigger(Trigger triggerInfo) {
        Trigger = triggerInfo;
    }

    /**
     * Returns an empty list when no context is available to resolve strings. Otherwise the list
     * always holds condition, status, creation date and expiration date, in that order, with the
     * status field tinted by the status colour attribute.
     */
    public List<Field> getDetailsFields(Context context) {

        List<Field> fields = new ArrayList<>();
        if (context == null) {
            return fields;

        }

        Field condition = new Field(FieldFormatUtil.getAlertTriggerFormatted(context, getTrigger()),
                R.string.conditionMobile);
        Field status = new Field(context.getString(getType().getNameResourceId()),
                R.string.statusFieldMobile, getType().getColorId());

        Field createdDate = new Field(FieldFormatUtil.getOrderDateFormatted(context, getCreatedDate()),
                R.string.createDateFieldMobile);

        Field validUntil = new Field(FieldFormatUtil.getOrderDateFormatted(context, getTrigger().getExpirationDate()),
                R.string.expirationDateFieldMobile);

        fields.add(condition);
        fields.add(status);

        fields.add(createdDate);
        fields.add(validUntil);

        return fields;
    }

    public boolean isActionAvailable() {
        return getType() != null && getType().ifSupportsModification();
    }

    /**
     * Identity is the Id alone, so two alerts with the same Id but different triggers or states
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PriceAlert that = (PriceAlert) o;

        return getId().equals(that.getId());

    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return "PriceAlert{" +
                "Id=" + Id +
                ", UserId=" + UserId +
                ", State=" + State +
                ", CreatedDate='" + CreatedDate + '\'' +
                ", Trigger=" + Trigger +
                '}';
    }

    public void setParsedCreatedDate(Long receiveDate) {
        parsedCreatedDate = receiveDate;
    }

    /**
     * Changes only the raw value; a status already cached by getType or setStatus is kept, so use
     * setType when both must change.
     */
    public void setState(Integer state) {
        State = state;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setUserId(Long userId) {
        UserId = userId;
    }

    /**
     * The parsed date cached by getCreatedDate is not cleared here.
     */
    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * value is the integer stored in State, independent of declaration order (Stopped is 3,
     * Completed is 2). Unknown, with -800, is the fallback for unmatched or null codes. Only New
     * and Stopped allow modification, matching ACTIVE_STATUSES.
     */
    public static enum Status {
        Unknown(-800, R.string.nullPrettyValue, R.attr.colorToastNeutral, false),
        New(0, R.string.newAlertStatusMobile, R.attr.quoteFieldRiseColor, true),
        Stopped(3, R.string.stoppedAlertStatusMobile, R.attr.quoteFieldFallColor, true),
        Completed(2, R.string.completedAlertStatusMobile, R.attr.colorToastNeutral, false),
        Expired(1, R.string.expiredAlertStatusMobile, R.attr.colorToastNeutral, false);

        public static final List<Status> ALL_STATUSES = Arrays.asList(values());
        public static final List<Status> ACTIVE_STATUSES = Arrays.asList(New, Stopped);
        public static final List<Status> TRIGGERED_STATUSES = Arrays.asList(Completed);
        public static final List<Status> OTHER_STATUSES = Arrays.asList(Expired, Unknown);
        int value;
        int nameResourceId;
        int colorResId;
        boolean supportsModification;

        Status(int value, int nameResourceId, int colorResId, boolean supportsModification) {
            this.value = value;
            this.nameResourceId = nameResourceId;
            this.colorResId = colorResId;
            this.supportsModification = supportsModification;
        }

        /**
         * Linear scan over the constants. For example, 3 returns Stopped, while null or 7 return
         * Unknown.
         */
        public static Status getByValue(Integer value) {
            if (value != null) {
                for (Status status : values()) {
                    if (status.value == value) {
                        return status;
                    }
                }
            }
            return Unknown;
        }

        public int getValue() {
            return value;
        }

        public int getNameResourceId() {
            return nameResourceId;
        }

        public int getColorId() {
            return colorResId;
        }

        public boolean ifSupportsModification() {
            return supportsModification;
        }

    }

    /**
     * Trigger condition. SecurityId, symbol, Field, Operator, Argument and ExpirationDate are the
     * serialized state; the transient parsed expiration, security and quote are filled lazily or
     * by setters.
     */
    public static class Trigger implements Serializable {
        Long SecurityId;
        String symbol;
        String Field;
        String Operator;
        Double Argument;
        String ExpirationDate;

        transient Long parsedExpirationDate;
        transient Security security;
        transient Quote quote;

        /**
         * Copies only the serialized fields; the parsed expiration, security and quote of the
         * source are not carried over.
         */
        public Trigger(Trigger copyOf) {
            SecurityId = copyOf.SecurityId;
            symbol = copyOf.symbol;
            Field = copyOf.Field;
            Operator = copyOf.Operator;
            Argument = copyOf.Argument;
            ExpirationDate = copyOf.ExpirationDate;
        }

        /**
         * The Date is stored as a string through DateUtil.formatDate, and getExpirationDate parses
         * it back to milliseconds. Expiration must be non-null.
         */
        public Trigger(Long SecurityId, String symbol, String Field, String Operator, Double Argument, Date Expiration) {
            this.SecurityId = SecurityId;
            this.symbol = symbol;
            this.Field = Field;
            this.Operator = Operator;
            this.Argument = Argument;
            this.ExpirationDate = DateUtil.formatDate(Expiration.getTime());

            Logger.printToLog("creating trigger: " + toString());
        }

        /**
         * Keeps the passed Security so getSecurity returns it instead of building a new one from
         * id and symbol.
         */
        public Trigger(Security security, String Field, String Operator, Double Argument, Date Expiration) {
            this(security.getId(), security.getSymbol(), Field, Operator, Argument, Expiration);
            this.security = security;
        }

        /**
         * Enum.valueOf needs the exact constant name, such as "GTEQ"; any other string throws
         * IllegalArgumentException, and null throws NullPointerException.
         */
        public OperatorType getOperator() {
            return OperatorType.valueOf(Operator);
        }

        public FieldType getField() {
            return FieldType.valueOf(Field);
        }

        public Long getSecurityId() {
            return SecurityId;
        }

        public Double getArgument() {
            return Argument;
        }

        public Long getExpirationDate() {
            if (parsedExpirationDate == null) {
                parsedExpirationDate = DateUtil.processDate(ExpirationDate);
            }
            return parsedExpirationDate;
        }

        /**
         * Without an attached Security, for example after copying or deserialization, one is built
         * from the stored id and symbol and cached.
         */
        public Security getSecurity() {
            if (security == null) {
                security = new Security(getSecurityId(), symbol);
            }
            return security;
        }

        public void setSecurity(Security security) {
            this.security = security;
        }

        public Quote getQuote() {
            return quote;
        }

        public void setQuote(Quote quote) {
            this.quote = quote;
        }

        /**
         * Picks the quote value matching the trigger's field; returns null until setQuote has
         * supplied a quote.
         */
        public Double getQuoteField() {
            if (quote == null) return null;
            switch (getField()) {
                case Ask:
                    return quote.getAsk();
                case Bid:
                    return quote.getBid();
                case Last:
                    return quote.getLast();
            }
            return null;
        }

        /**
         * Same selection as getQuoteField, but returns the change indicator of the chosen quote
         * value.
         */
        public FieldBehavior getQuoteFieldBehavior() {
            if (quote == null) return null;
            switch (getField()) {
                case Ask:
                    return quote.getAskChangeValue();
                case Bid:
                    return quote.getBidChangeValue();
                case Last:
                    return quote.getLastChangeValue();
            }
            return null;
        }


        /**
         * Compares the parsed views, so Operator and Field are compared as enums and the
         * expiration as milliseconds; symbol is not part of equality. Calling it fills the
         * expiration cache on both triggers.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Trigger triggerInfo = (Trigger) o;

            if (getOperator() != null ? !getOperator().equals(triggerInfo.getOperator()) : triggerInfo.getOperator() != null)
                return false;
            if (getField() != null ? !getField().equals(triggerInfo.getField()) : triggerInfo.getField() != null)
                return false;
            if (getSecurityId() != null ? !getSecurityId().equals(triggerInfo.getSecurityId()) : triggerInfo.getSecurityId() != null)
                return false;
            if (getArgument() != null ? !getArgument().equals(triggerInfo.getArgument()) : triggerInfo.getArgument() != null)
                return false;
            return getExpirationDate() != null ? getExpirationDate().equals(triggerInfo.getExpirationDate()) : triggerInfo.getExpirationDate() == null;

        }

        /**
         * Combines the same five values as equals with the usual multiplier of 31, so equal
         * triggers hash alike.
         */
        @Override
        public int hashCode() {
            int result = getOperator() != null ? getOperator().hashCode() : 0;
            result = 31 * result + (getField() != null ? getField().hashCode() : 0);
            result = 31 * result + (getSecurityId() != null ? getSecurityId().hashCode() : 0);
            result = 31 * result + (getArgument() != null ? getArgument().hashCode() : 0);
            result = 31 * result + (getExpirationDate() != null ? getExpirationDate().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "TriggerInfo{" +
                    "Symbol=" + symbol +
                    ", Operator='" + Operator + '\'' +
                    ", Field='" + Field + '\'' +
                    ", SecurityId=" + SecurityId +
                    ", Argument=" + Argument +
                    ", ExpirationDate='" + ExpirationDate + '\'' +
                    '}';
        }

        /**
         * Each operator pairs its display string with the id of the button that selects it in the
         * alert editor.
         */
        public static enum OperatorType {

            LTEQ(R.string.belowEqualsMobile, R.id.alertOperatorLTEQBtn),
            GTEQ(R.string.aboveEqualsMobile, R.id.alertOperatorGTEQBtn);

            int nameResourceId;
            int buttonID;

            OperatorType(int nameResourceId, int buttonID) {
                this.nameResourceId = nameResourceId;
                this.buttonID = buttonID;
            }

            public int getNameResourceId() {
                return nameResourceId;
            }

            public int getButtonID() {
                return buttonID;
            }

            /**
             * Maps a clicked button id back to its operator; returns null for an id that belongs
             * to no operator.
             */
            public static OperatorType getByButtonId(int btnId) {
                for (OperatorType type : values()) {
                    if (type.buttonID == btnId) {
                        return type;
                    }
                }
                return null;
            }
        }

        public static enum FieldType {

            Bid(R.string.bidMobile, R.id.alertFieldBidBtn),
            Ask(R.string.askMobile, R.id.alertFieldAskBtn),
            Last(R.string.lastMobile, R.id.alertFieldLastBtn);

            int nameResourceId;
            int buttonID;

            FieldType(int nameResourceId, int buttonID) {
                this.nameResourceId = nameResourceId;
                this.buttonID = buttonID;
            }

            public int getNameResourceId() {
                return nameResourceId;
            }

            public int getButtonID() {
                return buttonID;
            }

            /**
             * Same lookup as OperatorType.getByButtonId; returns null when no field uses the id.
             */
            public static FieldType getByButtonId(int btnId) {
                for (FieldType type : values()) {
                    if (type.buttonID == btnId) {
                        return type;
                    }
                }
                return null;
            }
        }

    }

    /**
     * Alert change as received from a streamer: trigger data arrives as flat fields instead of a
     * nested Trigger, and EntityAction marks a deletion.
     */
    public static class Update extends PriceAlert {
        Action EntityAction;

        String Symbol;
        Long SecurityId;
        String Field;
        String ExpirationDate;
        Double Argument;
        String Operator;

        public Update() {
            super();
        }

        /**
         * Must run before getTrigger is used, since the inherited trigger stays null until here.
         * CreatedDate is parsed and re-formatted into the form DateUtil.formatDate produces, and
         * the flat fields become a Trigger whose expiration is stored the same way.
         */
        public void processStreamerFormat() {
            CreatedDate = DateUtil.formatDate(new Date(DateUtil.processDate(CreatedDate)).getTime());
            this.setTrigger(new Trigger(SecurityId, Symbol, Field, Operator, Argument,
                    new Date(DateUtil.processDate(ExpirationDate))));
        }

        public Action getEntityAction() {
            return EntityAction;
        }

        /**
         * Returns the flat streamer field, not the trigger's id, so it is usable before
         * processStreamerFormat runs.
         */
        public Long getSecurityId() {
            return SecurityId;
        }

        public static enum Action {Deletion}

    }

    /**
     * Supplies two keys to the base comparator with SortOrder.DESC: whether the alert can still be
     * modified first, then the creation time in milliseconds.
     */
    public static class Comparator extends DualFieldSortOrderComparator<PriceAlert, Boolean, Long> {

        public Comparator() {
            super(SortOrder.DESC);
        }


        @Override
        public Boolean getField(PriceAlert alert) {
            return alert.isActionAvailable();
        }

        @Override
        public Long getSecondaryField(PriceAlert alert) {
            return alert.getCreatedDate();
        }
    }


    /**
     * Model dates arrive in seconds and are stored as milliseconds. For example, a created date of
     * 1700000000 becomes 1700000000000, written straight into the parsed cache so CreatedDate
     * stays null. The status is found by matching the model state's ordinal against Status.value
     * and set directly, leaving State null.
     */
    public static PriceAlert convertAlertFromModel(PriceAlertInfoModel model) {
        PriceAlert alert = new PriceAlert(Long.valueOf(model.getId().intValue()));
        // model dates are in seconds, convert to milliseconds
        alert.setTrigger(new Trigger(Long.valueOf(model.getSecurityId().intValue()), model.getSymbol(), model.getField(),
                model.getOperator(), model.getArgument(), new Date(model.getExpirationDate().longValue() * 1000L)));
        alert.setParsedCreatedDate(model.getCreatedDate() * 1000L);
        alert.setStatus(Status.getByValue(model.getState().ordinal()));
        return alert;
    }

    /**
     * Converts element by element, preserving input order; an empty list yields an empty list.
     */
    public static List<PriceAlert> convertAlertsFromModelList(List<PriceAlertInfoModel> models) {
        List<PriceAlert> alerts = new ArrayList<>();


        for (PriceAlertInfoModel model : models) {
            alerts.add(convertAlertFromModel(model));
        }

        return alerts;
    }

    /**
     * Converts milliseconds back to seconds by integer division, so 1700000000999 becomes
     * 1700000000 and the sub-second part is dropped. Field and operator are sent as their enum
     * constant names.
     */
    public static PriceAlertEditableModel convertTriggerToModel(Trigger trigger) {
        return new PriceAlertEditableModel()
                .argument(trigger.getArgument())
                .expirationDate(trigger.getExpirationDate() / 1000)
                .field(trigger.getField().name())
                .operator(trigger.getOperator().name())
                .securityId(trigger.getSecurityId().intValue());
    }

    public static PriceAlertEditableModel convertAlertToModel(PriceAlert alert) {
        // Reads the cached status field directly, not State, so status must already be set by
        // setType, setStatus or an earlier getType. Its constant name is handed to
        // StateEnum.fromValue.
        return convertTriggerToModel(alert.getTrigger()).state(PriceAlertEditableModel.StateEnum.fromValue(alert.status.name()));
    }

}
