/*
 * Holds one trading order and its legs, built either from a REST OrderResource through
 * convertFromModel or from streamed JSON through the Update subclass, and turns it into labelled
 * rows for a details screen. Raw date strings are stored as given and become epoch values only
 * when processDates runs, so that call must come before date rows or transaction-date sorting.
 * Option strike, type, expiration and root symbol are parsed lazily from the space-separated order
 * name the first time a getter needs them. Live changes are merged into an existing order by
 * updateOrder, which reconciles legs by id through updateLeg and processLeg.
 */
package com.daltatro.etnamobile.android.entities;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ExtendedHours;
import com.daltatro.etnamobile.android.entities.enums.OptionType;
import com.daltatro.etnamobile.android.entities.enums.OrderSideMf;
import com.daltatro.etnamobile.android.entities.enums.OrderStatus;
import com.daltatro.etnamobile.android.entities.enums.OrderTrailingType;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.QuantityQualifierEnum;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.enums.SortOrder;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.DateUtil;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.utils.PopupBuilder;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.OrderResource;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Order extends BaseTradeInfo {
    /**
     * Accepted ExecInst values that mark an order as all-or-none; a null ExecInst matches neither
     * entry, so isAllOrNone returns false for it.
     */
    private static final Set<String> ALL_OR_NONE = new HashSet<>();

    static {
        ALL_OR_NONE.add("AllOrNone");
        ALL_OR_NONE.add("65536");
    }

    private Long ParentId;
    private String Date;
    private String TransactionDate;
    private String CreateDate;
    private String ExpireDate;
    /**
     * Epoch values that processDates derives from the string fields above; they stay null until
     * that method runs.
     */
    private Long date;
    private Long transactionDate;
    private Long createDate;
    private Long expireDate;
    private Double Quantity;
    private Double LeavesQuantity;
    private Double ExecutedQuantity;
    private Double Price;
    private Double StopPrice;
    private Double LastPrice;
    private Double AveragePrice;
    private String TrailingLimitAmountType;
    /**
     * Cache of the converted trailing type, filled by its getter from the string field on first
     * use; the stop pair below works the same way.
     */
    private OrderTrailingType TrailingLimitAmountTypeEnum;
    private String TrailingStopAmountType;
    private OrderTrailingType TrailingStopAmountTypeEnum;
    private Double TrailingLimitAmount;
    private Double TrailingStopAmount;
    private OrderType InitialType;
    private OptionType UnderlyingOptionType;
    private Double UnderlyingStrike;
    private String UnderlyingExpirationDate;
    private Long underlyingExpirationDate;
    private Side side;
    private TimeInForce timeInForce;
    private ExtendedHours extendedHours;
    /**
     * Child orders of a multi-leg order; starting empty means a fresh order passes the
     * Legs.isEmpty checks as a single-leg order.
     */
    private List<Order> Legs = new ArrayList<>();
    private OrderStatus Status;
    private OrderStatus ExecutionStatus;
    private String ExecInst;
    private Integer ReinvestAction;

    @Deprecated
    private boolean isExpanded;
    private boolean activeStatusChanged;

    private String Description;
    private String Comment;

    // Mutual fund fields
    private OrderSideMf orderSideMf;

    // Option custom fields
    private String securityName;
    private Double strike;
    private OptionType optionType;
    /**
     * Starts as a default Expiration; getExpiration treats a zero date as unset and then triggers
     * name parsing.
     */
    private Expiration expiration = new Expiration();
    /**
     * Set by parseOptionFields to record whether the short formatter parsed the expiration, and
     * passed on when the expiry row is formatted.
     */
    private boolean useShortExpirationDate;

    private QuantityQualifierEnum QuantityQualifier;

    public Order() {
    }

    public boolean isComplex() {
        // Decided only by the initial type, so an order counts as complex whenever that type is in
        // OTO_OCO_TYPES, whatever its legs hold.
        return OrderType.OTO_OCO_TYPES.contains(getType());
    }

    public boolean isMutualFund() {
        return EtnaSecurityType.MutualFund.equals(getEtnaSecurityType());
    }

    @Override
    public List<Field> getDetailsFields(final Quote quote, final Context context) {
        // The quote's precision is used only by the average price row further down.
        int precision = Quote.getPrecisionFor(quote);

        List<Field> models = new ArrayList<>();
        // Side and quantity rows are added only for orders without legs.
        if (Legs.isEmpty()) {
            models.add(new Field(FieldFormatUtil.getSideFormatted(context, side, isOption()), R.string.sideFieldMobile));
            models.add(new Field(FieldFormatUtil.getQuantityFormatted(context, this, quote), R.string.quantityFieldMobile));
        }

        // The type row is added only for top-level orders, since hasParent is true for any leg
        // with a positive parent id.
        if (!hasParent()) {
            models.add(new Field(FieldFormatUtil.getOrderTypeFormatted(context, InitialType), R.string.typeFieldMobile));
        }

        // Price rows depend on the initial type: Stop adds the stop price, StopLimit adds stop and
        // limit, Limit adds limit, TrailingStop adds the trailing amount, TrailingStopLimit adds
        // trailing amount and limit offset.
        if (InitialType == OrderType.Stop || InitialType == OrderType.StopLimit) {
            models.add(new Field(FieldFormatUtil.getPriceFormatted(context, StopPrice, getSecurity()), R.string.stopPriceMobile));
        }

        if (InitialType == OrderType.TrailingStop || InitialType == OrderType.TrailingStopLimit) {
            models.add(new Field(FieldFormatUtil.getPriceFormatted(context, new Pair<>(getTrailingStopAmountType(), TrailingStopAmount), getSecurity()), R.string.TrailingAmountLabelIOS));
        }

        if (InitialType == OrderType.Limit || InitialType == OrderType.StopLimit) {
            models.add(new Field(FieldFormatUtil.getPriceFormatted(context, Price, getSecurity()), R.string.limitOrderPriceMobile));
        }

        if (InitialType == OrderType.TrailingStopLimit) {
            models.add(new Field(FieldFormatUtil.getPriceFormatted(context, new Pair<>(getTrailingLimitAmountType(), TrailingLimitAmount), getSecurity()), R.string.limitOffsetMobile));
        }

        models.add(new Field(FieldFormatUtil.getTimeInForceFormatted(context, this), R.string.durationFieldMobile));

        // The expiry date row appears only for good-till-date orders and reads expireDate, which
        // is null until processDates has run.
        if (TimeInForce.GoodTillDate.equals(getTimeInForce())) {
            models.add(new Field(FieldFormatUtil.getOrderDateFormatted(context, expireDate), R.string.orderExpireFieldMobile));
        }

        models.add(new Field(FieldFormatUtil.getExtendedHoursFormatted(context, this), R.string.extendedHoursFieldMobile));

        // Expiry, strike and put/call rows come from the lazy option getters, which may parse the
        // order name on first call.
        if (isOption() && Legs.isEmpty()) {
            models.add(new Field(FieldFormatUtil.getExpirationFormatted(context, getExpiration(), useShortExpirationDate, false), R.string.expiryFieldMobile));
            models.add(new Field(FieldFormatUtil.getStrikeFormatted(getStrike()), R.string.strikeFieldMobile));
            models.add(new Field(FieldFormatUtil.getOptionTypeFormatted(context, getOptionType()), R.string.putCallFieldMobile));
        }
        // The all-or-none row is shown only when the application configuration enables that
        // setting.
        if (DataManager.getInstance().getApplicationConfigurator().isEnableAONSettings()) {
            models.add(new Field(FieldFormatUtil.getBooleanToYesNoFormatted(context, isAllOrNone(), R.string.yesMobile, R.string.noMobile), R.string.allOrNoneMobile));
        }
        // The status row gets a popover listener only for rejected orders that carry a
        // Description; otherwise the listener is null and the row is plain.
        final View.OnClickListener statusOnClickListener = OrderStatus.Rejected.equals(Status)
                && Description != null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context == null) {
                    return;
                }
                PopupBuilder.buildDetailsPopover(context, Description, v).showAsDropDown(v);
            }
        } : null;
        models.add(new Field(FieldFormatUtil.getOrderStatusFormatted(context, Status), R.string.statusFieldMobile, statusOnClickListener));
        models.add(new Field(FieldFormatUtil.getProgressFormatted(context, LeavesQuantity, ExecutedQuantity), R.string.openFilledFieldMobile));
        models.add(new Field(FieldFormatUtil.getAveragePriceFormatted(context, this, precision), R.string.avgOpenPriceMobile));
        models.add(new Field(FieldFormatUtil.getOrderDateFormatted(context, createDate), R.string.enteredOnMobile));
        // A finish-time row is added only for statuses in STATUSES_WITH_DATE, and the status
        // itself supplies the row's label.
        if (OrderStatus.STATUSES_WITH_DATE.contains(getStatus())) {
            models.add(new Field(FieldFormatUtil.getOrderDateFormatted(context, transactionDate), getStatus().getFinishTimeLabel()));
        }
        models.add(new Field(FieldFormatUtil.getStringFormatted(context, getExchange()), R.string.exchangeFieldMobile));
        models.add(new Field(String.valueOf(getId()), R.string.orderIdFieldMobile));

        if (Comment != null && !Comment.isEmpty()) {
            // Comments of up to 20 characters are shown inline; longer ones get a click listener
            // that opens the full text in a popover.
            if (Comment.length() <= 20) {
                models.add(new Field(Comment, R.string.commentFieldMobile));
            } else {
                models.add(new Field(Comment, R.string.commentFieldMobile, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context == null) {
                            return;
                        }
                        PopupBuilder.buildDetailsPopover(context, Comment, v).showAsDropDown(v);
                    }
                }));
            }
        }

        return models;
    }

    @Override
    public boolean isActionAvailable() {
        // Actions are offered only for active orders that are not pending cancel and not child
        // legs.
        return OrderStatus.ACTIVE_STATUSES.contains(Status) && Status != OrderStatus.PendingCancel && !hasParent();
    }

    @Override
    public void processDates() {
        // Each string date is converted independently, so one missing value leaves only its own
        // Long field affected.
        this.date = DateUtil.processDate(Date);
        this.createDate = DateUtil.processDate(CreateDate);
        this.expireDate = DateUtil.processDate(ExpireDate);
        this.transactionDate = DateUtil.processDate(TransactionDate);
        // The underlying expiration is converted only for options.
        if (isOption()) {
            this.underlyingExpirationDate = DateUtil.processDate(UnderlyingExpirationDate);
        }
    }

    @Override
    public String getCompanyName() {
        return getSymbolDescription();
    }

    ///////inner classes//////
    public class Update extends Order {
        /**
         * Raw JSON for the legs as received in a stream message; parseInitialLegs decodes it.
         */
        private String LegsStr;

        private List<Order.Update> initialLegs;

        /**
         * Order matters: legs are cleared first, the JSON legs are decoded and processed
         * recursively, and percentage amounts are rescaled last. The call is not idempotent,
         * because a second call divides the percentage amounts again.
         */
        public void processStreamerFormat() {
            setLegs(new ArrayList<Order>());
            parseInitialLegs();
            overrideStreamerPercentsFormat();
        }

        private void overrideStreamerPercentsFormat() {
            // Percentage trailing amounts are divided by 100, so a streamed value of 5 is stored
            // as 0.05.
            if (OrderTrailingType.PERCENTAGE_ORDER_TRAILING.equals(getTrailingLimitAmountType())) {
                setTrailingLimitAmount(getTrailingLimitAmount() / 100);
            }
            if (OrderTrailingType.PERCENTAGE_ORDER_TRAILING.equals(getTrailingStopAmountType())) {
                setTrailingStopAmount(getTrailingStopAmount() / 100);
            }
        }

        private void parseInitialLegs() {
            // Starts as an empty list, so getInitialLegs returns empty rather than null when no
            // legs JSON was received.
            initialLegs = new ArrayList<>();
            if (LegsStr != null && !LegsStr.isEmpty()) {
                initialLegs = JsonUtils.readObject(LegsStr, new TypeToken<List<Order.Update>>() {
                });
                for (Order.Update leg : initialLegs) {
                    // Each decoded leg gets the same treatment, including its own percentage
                    // rescaling.
                    leg.processStreamerFormat();
                }
            }
        }

        public List<Order.Update> getInitialLegs() {
            return initialLegs;
        }
    }
    ///////inner classes end//////

    public void updateOrder(Order newOrder) {
        // The exchange is overwritten only when the new order carries a non-empty one, so a blank
        // update keeps the current value.
        if (!TextUtils.isEmpty(newOrder.getExchange())) {
            setExchange(newOrder.getExchange());
        }

        // Each existing leg is fed into the new order's leg list: updateLeg reprocesses it against
        // the new order, replaces the entry with the same id, or appends it if no id matches.
        for (Order leg : Legs) {
            newOrder.updateLeg(leg);
        }
        // This order then adopts the new order's list, which now holds the reconciled legs.
        Legs = newOrder.getLegs();

        securityName = newOrder.securityName;
        // Option fields are reparsed from this order's name only when the update brings a non-null
        // security name.
        if (securityName != null) {
            parseOptionFields();
        }
    }

    @Deprecated
    @SuppressWarnings({"ResultOfMethodCallIgnored", "MismatchedReadAndWriteOfArray"})
    private void parseOptionFields() {
        // The name is expected as root symbol, expiration tokens, an optional expiration-type
        // token, strike, then option type, separated by single spaces.
        String[] tmp = getName().split(" ");

        // With six tokens, indices 0 to 5, the expiration ends at index 3, the strike is at 4 and
        // the option type at 5.
        final int expirationStringLength = tmp.length - 3;
        final int strikeTokenNumber = tmp.length - 2;
        final int optionTypeTokenNumber = tmp.length - 1;

        securityName = tmp[0];
        // Names with fewer than five tokens only set the root symbol, so strike, type and
        // expiration keep their earlier values.
        if (tmp.length >= 5) {
            try {
                strike = Double.valueOf(tmp[strikeTokenNumber]);
                optionType = OptionType.valueOf(tmp[optionTypeTokenNumber]);
            } catch (Exception e) {
                Logger.printToLog(e);
            }

            StringBuilder expirationBuilder = new StringBuilder();
            Expiration.OptionExpirationType expirationType = Expiration.OptionExpirationType.getByFirstLetter(tmp[expirationStringLength]);
            // A non-regular expiration type occupies its own token before the strike
            int times = Expiration.OptionExpirationType.Regular.equals(expirationType) ? expirationStringLength : expirationStringLength - 1;
            for (int i = 1; i <= times; i++) {
                expirationBuilder.append(tmp[i]).append(" ");
            }
            String dateStr = expirationBuilder.toString();

            long expirationDate = 0;
            // Five tokens try the short format first and fall through to the long formats if it
            // fails; six or seven tokens try the two long formats in turn; any other count parses
            // nothing and leaves the date at 0.
            switch (tmp.length) {
                case 5:
                    try {
                        expirationDate = DateUtil.getOptionExpirationShortFormatter().parse(dateStr).getTime();
                        useShortExpirationDate = true;
                        break;
                    } catch (ParseException e) {
                        Logger.printToLog(e);
                    }
                    // fall through to the long formats
                case 6:
                case 7:
                    try {
                        expirationDate = DateUtil.getOptionExpirationLongFormatterEtna().parse(dateStr).getTime();
                        useShortExpirationDate = false;
                    } catch (ParseException e) {
                        Logger.printToLog(e);
                        try {
                            expirationDate = DateUtil.getOptionExpirationLongFormatterSogo().parse(dateStr).getTime();
                            useShortExpirationDate = false;
                        } catch (ParseException e1) {
                            Logger.printToLog(e1);
                        }
                    }
                    break;
            }
            // The expiration is replaced only after a successful parse, and the millisecond value
            // is divided by 1000 to give seconds.
            if (expirationDate > 0)
                expiration = new Expiration(expirationDate / 1000L, expirationType);
        }

        // When the security is a WatchListSecurity, its strike always overrides the parsed one,
        // while expiration and option type override only when non-null.
        if (getSecurity() instanceof WatchListSecurity) {
            double strikePrice = ((WatchListSecurity) getSecurity()).getStrikePrice();
            OptionType optType = ((WatchListSecurity) getSecurity()).getOptionType();
            Expiration exp = ((WatchListSecurity) getSecurity()).getExpiration();

            this.strike = strikePrice;
            if (exp != null)
                this.expiration = exp;
            if (optType != null)
                this.optionType = optType;
        }
    }

    public void updateLeg(Order leg) {
        // Linear search for a leg with the same id; ids must be non-null, since equals is called
        // on each existing leg's id.
        int i = -1;
        for (int j = 0, legsSize = Legs.size(); j < legsSize; j++) {
            Order order = Legs.get(j);
            if (order.getId().equals(leg.getId())) {
                i = j;
                break;
            }
        }
        // The incoming leg is processed against this order before it is stored, whether it
        // replaces an entry or is appended.
        leg.processLeg(this);
        if (i > -1) {
            Legs.set(i, leg);
        } else {
            Legs.add(leg);
        }
        sortLegs();
    }

    public void processLeg(Order parent) {
        // Dates are converted first, then option legs take the parent's symbol description in
        // place of their own.
        processDates();
        if (this.isOption()) {
            setSymbolDescription(parent.getSymbolDescription());
        }
    }

    @Deprecated
    public String getNameString() {
        String nameStr = getNameValue();
        if (isOption()) {
            // Only option legs with a parent strip the root symbol from the name and trim the
            // rest; other orders return the name unchanged.
            if (hasParent() && nameStr != null && securityName != null) {
                nameStr = nameStr.replace(securityName, "").trim();
            }
        }
        return nameStr;
    }

    public boolean isAssignableId(Long changeOrderID) {
        // Matches the order's own id, then its parent id when it has one, then any leg id; for
        // example, a change for a leg's id returns true on the parent order.
        if (getId().equals(changeOrderID)) {
            return true;
        }
        if (hasParent() && changeOrderID.equals(ParentId)) {
            return true;
        }
        if (!Legs.isEmpty()) {
            for (Order leg : Legs) {
                if (changeOrderID.equals(leg.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasParent() {
        // A null or non-positive parent id means a top-level order, so a parent id of 0 from the
        // model counts as no parent.
        return getParentId() != null && getParentId() > 0;
    }


    ///////getters & setters//////
    public Long getParentId() {
        return ParentId;
    }

    public Long getDate() {
        return date;
    }

    public Long getTransactionDate() {
        return transactionDate;
    }

    public Double getQuantity() {
        return Quantity;
    }

    public Double getLeavesQuantity() {
        return LeavesQuantity;
    }

    public Double getExecutedQuantity() {
        return ExecutedQuantity;
    }

    public Double getPrice() {
        return Price;
    }

    public static AdvancedLeg convertOrderToLeg(Order order) {
        AdvancedLeg leg = new AdvancedLeg(order.getSecurity(), order.getSide());
        leg.setQuantity(order.getQuantity());
        leg.setSecurityName(order.getName());
        leg.setSecurityDescription(order.getSymbolDescription());
        leg.setId(order.getId());
        leg.setParentOrderId(order.getParentId());
        if (order.isOption()) {
            leg.setOption(true);
            // A missing strike becomes 0 so the leg always receives a number.
            leg.setStrike(order.getStrike() != null ? order.getStrike() : 0);
            leg.setExpiration(order.getExpiration());
            leg.setOptionType(order.getOptionType());
            // For options the name set above is overwritten with the parsed root symbol from
            // getSecurityName.
            leg.setSecurityName(order.getSecurityName());
        }
        return leg;
    }

    public static List<AdvancedLeg> convertOrderToLegs(Order order) {
        // Each leg is converted on its own; the parent order itself is not turned into a leg.
        List<Order> originalLegs = order.getLegs();
        List<AdvancedLeg> legs = new ArrayList<>();
        for (Order originalLeg : originalLegs) {
            AdvancedLeg leg = convertOrderToLeg(originalLeg);
            legs.add(leg);
        }
        return legs;
    }

    public String getSecurityName() {
        // Parsing runs while securityName is null; after one parse it holds the first name token,
        // so later calls skip parsing.
        if (securityName == null) {
            parseOptionFields();
        }
        return securityName;
    }

    public Double getStrike() {
        // The strike getter parses only when both the root symbol and the strike are still unset.
        if (securityName == null && strike == null) {
            parseOptionFields();
        }
        return strike;
    }

    public OptionType getOptionType() {
        if (securityName == null && optionType == null) {
            parseOptionFields();
        }
        return optionType;
    }

    public Expiration getExpiration() {
        if (securityName == null && (expiration == null || expiration.getDate() == 0)) {
            parseOptionFields();
        }
        return expiration;
    }

    public void setPrice(Double price) {
        this.Price = price;
    }

    public Double getStopPrice() {
        return StopPrice;
    }

    public void setStopPrice(Double stopPrice) {
        StopPrice = stopPrice;
    }

    public Double getLastPrice() {
        return LastPrice;
    }

    public void setLastPrice(Double lastPrice) {
        LastPrice = lastPrice;
    }

    public Double getAveragePrice() {
        return AveragePrice;
    }

    public void setAveragePrice(Double averagePrice) {
        AveragePrice = averagePrice;
    }

    public OrderType getType() {
        return InitialType;
    }

    public void setType(OrderType InitialType) {
        this.InitialType = InitialType;
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    public TimeInForce getTimeInForce() {
        return timeInForce;
    }

    public void setTimeInForce(TimeInForce timeInForce) {
        this.timeInForce = timeInForce;
    }

    public OrderStatus getStatus() {
        return Status;
    }

    public void setStatus(OrderStatus status) {
        Status = status;
    }

    public boolean isAllOrNone() {
        // HashSet.contains accepts null, so an order with no ExecInst is simply not all-or-none.
        return ALL_OR_NONE.contains(ExecInst);
    }

    public void setLegs(List<Order> legs) {
        Legs = legs;
    }

    public List<Order> getLegs() {
        return Legs;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Deprecated
    public void sortLegs() {
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public Double getTrailingLimitAmount() {
        return TrailingLimitAmount;
    }

    public OrderTrailingType getTrailingLimitAmountType() {
        // The converted enum is cached on first call, so a later change to the string field is not
        // picked up unless the enum setter resets it.
        if (TrailingLimitAmountTypeEnum == null) {
            TrailingLimitAmountTypeEnum = OrderTrailingType.getTrailingAmountTypeConverted(TrailingLimitAmountType);
        }
        return TrailingLimitAmountTypeEnum;
    }

    public Double getTrailingStopAmount() {
        return TrailingStopAmount;
    }

    public OrderTrailingType getTrailingStopAmountType() {
        if (TrailingStopAmountTypeEnum == null) {
            TrailingStopAmountTypeEnum = OrderTrailingType.getTrailingAmountTypeConverted(TrailingStopAmountType);
        }
        return TrailingStopAmountTypeEnum;
    }

    public void setTrailingLimitAmount(Double trailingLimitAmount) {
        TrailingLimitAmount = trailingLimitAmount;
    }

    public void setTrailingStopAmount(Double trailingStopAmount) {
        TrailingStopAmount = trailingStopAmount;
    }

    public boolean isActiveStatusChanged() {
        return activeStatusChanged;
    }

    public void setActiveStatusChanged(boolean activeStatusChanged) {
        this.activeStatusChanged = activeStatusChanged;
    }

    public ExtendedHours getExtendedHours() {
        // A missing value defaults to AUTO and is stored, so later calls return the same object.
        if (extendedHours == null) {
            extendedHours = ExtendedHours.AUTO;
        }
        return extendedHours;
    }

    public void setExtendedHours(ExtendedHours extendedHours) {
        this.extendedHours = extendedHours;
    }

    public OrderStatus getExecutionStatus() {
        return ExecutionStatus;
    }

    public void setExecutionStatus(OrderStatus orderStatus) {
        ExecutionStatus = orderStatus;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getComment() {
        return Comment;
    }

    ///////getters & setters//////

    public OrderSideMf getOrderSideMf() {
        // Derived only for mutual funds and only while unset; a null result is recomputed on the
        // next call.
        if (orderSideMf == null && isMutualFund()) {
            if (OrderType.MutualFundsExchange.equals(getType())) {
                orderSideMf = OrderSideMf.exchange;
            }
            // This check runs after the exchange check, so when both match the order is reported
            // as FullLiquidation.
            if ("2".equals(ExecInst) || "FullLiquidation".equals(ExecInst)) {
                orderSideMf = OrderSideMf.FullLiquidation;
            }
        }
        return orderSideMf;
    }

    public String getExecInst() {
        return ExecInst;
    }

    public QuantityQualifierEnum getQuantityQualifierEnum() {
        return QuantityQualifier;
    }

    @Override
    public String toString() {
        // Uses getNameString, so an option leg prints its name without the root symbol.
        return "Order{" +
                "ID=" + getId() +
                ", " + side.name() + " " + Quantity + " of " + getNameString() +
                ", Price=" + Price +
                ", Status=" + Status.name() +
                ", activeStatusChanged=" + activeStatusChanged +
                '}';
    }

    public static class TransactionDateComparator extends SortOrderComparator<Order, Long> {

        public TransactionDateComparator() {
            // Sorting is descending, placing the most recent transaction date first.
            super(SortOrder.DESC);
        }

        @Override
        public Long getField(Order order) {
            // Reads the converted field, which is null until processDates has run on the order.
            return order.transactionDate;
        }
    }

    public void setParentId(Long parentId) {
        ParentId = parentId;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public void setQuantity(Double quantity) {
        Quantity = quantity;
    }

    public void setLeavesQuantity(Double leavesQuantity) {
        LeavesQuantity = leavesQuantity;
    }

    public void setExecutedQuantity(Double executedQuantity) {
        ExecutedQuantity = executedQuantity;
    }

    public void setTrailingLimitAmountType(String trailingLimitAmountType) {
        TrailingLimitAmountType = trailingLimitAmountType;
    }

    public void setTrailingLimitAmountTypeEnum(OrderTrailingType trailingLimitAmountTypeEnum) {
        TrailingLimitAmountTypeEnum = trailingLimitAmountTypeEnum;
    }

    public void setTrailingStopAmountType(String trailingStopAmountType) {
        TrailingStopAmountType = trailingStopAmountType;
    }

    public void setTrailingStopAmountTypeEnum(OrderTrailingType trailingStopAmountTypeEnum) {
        TrailingStopAmountTypeEnum = trailingStopAmountTypeEnum;
    }

    public void setInitialType(OrderType InitialType) {
        this.InitialType = InitialType;
    }

    public void setExecInst(String execInst) {
        ExecInst = execInst;
    }

    public void setUnderlyingOptionType(OptionType UnderlyingOptionType) {
        this.UnderlyingOptionType = UnderlyingOptionType;
    }

    public void setUnderlyingStrike(Double UnderlyingStrike) {
        this.UnderlyingStrike = UnderlyingStrike;
    }

    public void setUnderlyingExpirationDate(String underlyingExpirationDate) {
        UnderlyingExpirationDate = underlyingExpirationDate;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public void setQuantityQualifier(QuantityQualifierEnum quantityQualifier) {
        QuantityQualifier = quantityQualifier;
    }

    public static Order convertFromModel(OrderResource model) {
        Order order = new Order();

        // Currency, security type and signature are cleared rather than taken from the model.
        order.setCurrency(null);
        order.setSecurityType(null);
        order.setSignature(null);

        order.setName(model.getSymbol());
        order.setExchange(model.getExchange());
        // The model's description fills both the symbol description here and the Description field
        // below that the rejected-status popover shows.
        order.setSymbolDescription(model.getDescription());

        order.setId((long) model.getId().intValue());
        order.setParentId((long) model.getParentId().intValue());
        order.setSecurityId((long) model.getSecurityId().intValue());
        order.setAccountId(model.getAccountId());
        order.setSymbol(model.getSymbol());
        // Dates are stored as strings here; the Long fields stay null until processDates is called
        // on the returned order.
        order.setDate(convertFromDateModel(model.getDate()));
        order.setTransactionDate(convertFromDateModel(model.getTransactionDate()));
        order.setCreateDate(convertFromDateModel(model.getCreateDate()));
        order.setExpireDate(convertFromDateModel(model.getExpireDate()));
        order.setQuantity(model.getQuantity());
        order.setLeavesQuantity(model.getLeavesQuantity());
        order.setExecutedQuantity(model.getExecutedQuantity());
        order.setPrice(model.getPrice());
        order.setStopPrice(model.getStopPrice());
        order.setLastPrice(model.getLastPrice());
        order.setAveragePrice(model.getAveragePrice());
        order.setTrailingLimitAmount(model.getTrailingLimitAmount());
        order.setTrailingLimitAmountType(model.getTrailingLimitAmountType().getValue());
        order.setTrailingStopAmount(model.getTrailingStopAmount());
        order.setTrailingStopAmountType(model.getTrailingStopAmountType().getValue());
        order.setInitialType(OrderType.convertFrom(model.getInitialType()));
        // The quantity qualifier is set only when the model has one, otherwise it stays null.
        if (model.getQuantityQualifier() != null) {
            order.setQuantityQualifier(QuantityQualifierEnum.fromValue(model.getQuantityQualifier().getValue()));
        }
        order.setSide(Side.convertFrom(model.getSide()));
        order.setTimeInForce(TimeInForce.convertFrom(model.getTimeInForce()));
        order.setExtendedHours(ExtendedHours.parse(model.getExtendedHours()));
        order.setStatus(OrderStatus.convertFrom(model.getStatus()));
        // A missing exec instruction becomes null, which isAllOrNone and getOrderSideMf treat as
        // no match.
        order.setExecInst(convertExecInstEnum(model.getExecInst()));
        // Legs are converted recursively through convertFromModels, each becoming a full Order.
        order.setLegs(convertFromModels(model.getLegs()));
        order.setDescription(model.getDescription());
        order.setExecutionStatus(OrderStatus.convertFrom(model.getExecutionStatus()));
        order.setComment(model.getComment());
        return order;
    }

    private static String convertExecInstEnum(OrderResource.ExecInstEnum execInst) {
        // Converts the generated enum to its string value so ExecInst can be compared against
        // plain strings.
        return execInst != null ? execInst.getValue() : null;
    }

    public static List<Order> convertFromModels(List<OrderResource> models) {
        List<Order> orders = new ArrayList<>();
        // Models are converted in order, so the result keeps the same ordering as the input list.
        for (OrderResource model : models) {
            Order order = convertFromModel(model);
            orders.add(order);
        }
        return orders;
    }
}
