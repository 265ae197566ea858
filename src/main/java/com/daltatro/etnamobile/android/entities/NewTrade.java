/*
 * Holds an order that is being placed or modified, in a Java-serializable form, and converts it to
 * the request models of the generated API client. The constructors fill it from an AdvancedTrade
 * in one of two ways: as a single order built from the first order and its first leg, or as a
 * parent whose child NewTrade objects carry each leg. Enum values are kept as ints, either
 * ordinals or codes. convertNewTrade and convertNewTradeToReplaceModel turn these ints back into
 * API enums and call themselves once per leg to build the create or modify requests.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.ExtendedHours;
import com.daltatro.etnamobile.android.entities.enums.OrderTrailingType;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;

import io.swagger.client.model.CreateOrderResource;
import io.swagger.client.model.ModifyOrderResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewTrade implements Serializable {

    /**
     * Order id; both constructors store 0 when the source has no id.
     */
    private int Id;
    private int SecurityId;
    private double Quantity;
    private double Price;
    private double StopPrice;

    /**
     * Side code from the leg side's getCode(), mapped back by Side.convertToSideEnum when
     * converting.
     */
    private int side;
    /**
     * Ordinal of OrderType, not a code; isComplex indexes OrderType.values() with it, so it must
     * stay within that array's range.
     */
    private int Type;
    private String Comment;
    /**
     * Ordinal of TimeInForce, mapped back by the TimeInForce converters.
     */
    private int timeInForce;
    private boolean AllOrNone;
    private String Exchange;
    /**
     * AUTO and null are both stored as an empty string, any other value as the enum name; see
     * setExtendedHours.
     */
    private String extendedHours;
    /**
     * Child orders of a multi-leg trade; each child made by the second constructor has an empty
     * Legs list of its own.
     */
    private List<NewTrade> Legs;
    /**
     * Declared transient, so it is null after Java deserialization, and convertNewTrade then sends
     * no symbol.
     */
    private transient Security security;

    private String shortName;
    private String fullName;
    private boolean isOption = false;

    /**
     * Nullable; the first constructor copies all four trailing fields, storing the types as
     * ordinals, while the second constructor leaves them null.
     */
    private Double TrailingStopAmount;
    private Integer TrailingStopAmountType;
    private Double TrailingLimitAmount;
    private Integer TrailingLimitAmountType;

    /**
     * Sent as the token of each create request built by convertNewTrade.
     */
    private String Token = "K";

    /**
     * Starts with an empty leg list, so converting a trade built this way finds no legs rather
     * than null.
     */
    public NewTrade() {
        Legs = new ArrayList<>();
    }

    /**
     * Builds a single-leg order. Prices, type, time in force and trailing settings come from the
     * first order, and security, quantity, side and names come from that order's first leg. Legs
     * stays empty, and a missing order id becomes 0.
     */
    public NewTrade(AdvancedTrade aTrade) {
        Trade trade = aTrade.getFirstOrder();
        Leg leg = trade.getLegs().get(0);

        SecurityId = leg.getSecurity().getId().intValue();
        security = leg.getSecurity();
        Quantity = leg.getQuantity();
        Price = trade.getPrice();
        StopPrice = trade.getStopPrice();
        side = leg.getSide().getCode();
        Type = trade.getOrderType().ordinal();
        Comment = trade.getComment();
        timeInForce = trade.getTimeInForce().ordinal();
        setExtendedHours(trade.getExtendedHours());
        Legs = new ArrayList<>();
        AllOrNone = trade.isAllOrNone();
        Exchange = trade.getExchange();
        Id = trade.getId() != null ? trade.getId().intValue() : 0;
        shortName = leg.getSecurityName();
        fullName = leg.getFullNameString();
        setIsOption(leg.isOption());

        TrailingStopAmount = trade.getTrailingStopAmount();
        TrailingStopAmountType = trade.getTrailingStopAmountType().ordinal();
        TrailingLimitAmount = trade.getTrailingLimitAmount();
        TrailingLimitAmountType = trade.getTrailingLimitAmountType().ordinal();
    }

    /**
     * Builds a multi-leg parent. Order-wide fields come from the first order, and each AdvancedLeg
     * becomes a child NewTrade with its own id, security, side and names. The parent's SecurityId,
     * Quantity and side stay 0. Each child quantity is the leg quantity times setMultiplier; for
     * example, a leg of 2 with a multiplier of 3 gives 6.
     */
    public NewTrade(AdvancedTrade aTrade, List<AdvancedLeg> aLegs, int setMultiplier) {
        Trade trade = aTrade.getFirstOrder();

        Id = trade.getId() != null ? trade.getId().intValue() : 0;

        Price = trade.getPrice();
        StopPrice = trade.getStopPrice();
        Comment = trade.getComment();
        Type = trade.getOrderType().ordinal();
        timeInForce = trade.getTimeInForce().ordinal();
        setExtendedHours(trade.getExtendedHours());
        AllOrNone = trade.isAllOrNone();
        Exchange = trade.getExchange();

        Legs = new ArrayList<>();
        for (AdvancedLeg aLeg : aLegs) {
            NewTrade nLeg = new NewTrade();
            nLeg.Id = aLeg.getId() != null ? aLeg.getId().intValue() : 0;
            nLeg.SecurityId = aLeg.getSecurity().getId().intValue();
            nLeg.security = aLeg.getSecurity();
            nLeg.side = aLeg.getSide().getCode();
            nLeg.Quantity = aLeg.getQuantity() * setMultiplier;
            nLeg.fullName = aLeg.getFullNameString();
            nLeg.shortName = aLeg.getSecurityName();
            nLeg.setIsOption( aLeg.isOption() );
            Legs.add(nLeg);
        }
    }

    public int getId() {
        return Id;
    }

    public int getSecurityId() {
        return SecurityId;
    }

    public double getQuantity() {
        return Quantity;
    }

    public double getPrice() {
        return Price;
    }

    public double getStopPrice() {
        return StopPrice;
    }

    public int getSide() {
        return side;
    }

    public int getType() {
        return Type;
    }

    public Integer getTrailingLimitAmountType() {
        return TrailingLimitAmountType;
    }
    public void setTrailingLimitAmountType(Integer trailingLimitAmountType) {
        this.TrailingLimitAmountType = trailingLimitAmountType;
    }

    public Double getTrailingLimitAmount() {
        return TrailingLimitAmount;
    }
    public void setTrailingLimitAmount(Double trailingLimitAmount) {
        this.TrailingLimitAmount = trailingLimitAmount;
    }

    public Integer getTrailingStopAmountType() {
        return TrailingStopAmountType;
    }
    public void setTrailingStopAmountType(Integer trailingStopAmountType) {
        this.TrailingStopAmountType = trailingStopAmountType;
    }

    public Double getTrailingStopAmount() {
        return TrailingStopAmount;
    }
    public void setTrailingStopAmount(Double trailingStopAmount) {
        this.TrailingStopAmount = trailingStopAmount;
    }

    public List<NewTrade> getLegs() {
        return Legs;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean isOption() {
        return isOption;
    }

    public void setIsOption(boolean isOption) {
        this.isOption = isOption;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setSecurityId(int securityId) {
        SecurityId = securityId;
    }

    public void setQuantity(double quantity) {
        Quantity = quantity;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setStopPrice(double stopPrice) {
        StopPrice = stopPrice;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getTimeInForce() {
        return timeInForce;
    }

    public void setTimeInForce(int timeInForce) {
        this.timeInForce = timeInForce;
    }

    public boolean isAllOrNone() {
        return AllOrNone;
    }

    public void setAllOrNone(boolean isAllOrNone) {
        this.AllOrNone = isAllOrNone;
    }

    public String getExchange() {
        return Exchange;
    }

    public void setExchange(String Exchange) {
        this.Exchange = Exchange;
    }

    public void setLegs(List<NewTrade> legs) {
        this.Legs = legs;
    }

    /**
     * Null is handled like AUTO, and both are stored as an empty string, while any other value is
     * stored by name. The null check comes first so that equals is never called on null.
     */
    public void setExtendedHours(ExtendedHours extendedHours) {
        if (extendedHours == null) {
            extendedHours = ExtendedHours.AUTO;
        }

        if (extendedHours.equals(ExtendedHours.AUTO)) {
            this.extendedHours = "";
        } else {
            this.extendedHours = extendedHours.name();
        }
    }

    public String getExtendedHours() {
        return extendedHours;
    }

    @Override
    public String toString() {
        return fullName;
    }

    /**
     * True when the stored ordinal maps to a member of OrderType.OTO_OCO_TYPES; a Type outside
     * OrderType.values() throws ArrayIndexOutOfBoundsException.
     */
    public boolean isComplex() {
        return OrderType.OTO_OCO_TYPES.contains(OrderType.values()[Type]);
    }
    public String getToken() {
        return Token;
    }
    public Security getSecurity() {
        return security;
    }

    /**
     * Maps a NewTrade to a create request, turning the stored ints back into API enums. Legs go
     * through convertToModels, which calls this method for each leg. A two-leg parent therefore
     * yields a request holding two nested requests, and each of those has an empty legs list when
     * built by the second constructor.
     */
    public static CreateOrderResource convertNewTrade(NewTrade nt) {
        CreateOrderResource ret = new CreateOrderResource();

        // The security is transient and can be null, for example after deserialization, and the
        // symbol is then left unset.
        if( nt.getSecurity() != null ) {
            ret.setSymbol(nt.getSecurity().getSymbol());
        }

        ret.setType(OrderType.convertToTypeEnum(nt.getType()));
        ret.setSide(Side.convertToSideEnum(nt.getSide()));
        ret.setTimeInforce(TimeInForce.convertToCreateTimeInforceEnum(nt.getTimeInForce()));
        ret.setQuantity(nt.getQuantity());
        ret.setPrice(nt.getPrice());
        ret.setStopPrice(nt.getStopPrice());
        ret.setExchange(nt.getExchange());

        ret.setTrailingStopAmountType(
                OrderTrailingType.convertToTrailingStopAmountTypeEnum(nt.getTrailingStopAmountType())
        );
        ret.setTrailingStopAmount(nt.getTrailingStopAmount());
        ret.setTrailingLimitAmountType(
                OrderTrailingType.convertToTrailingLimitAmountTypeEnum(nt.getTrailingLimitAmountType())
        );
        ret.setTrailingLimitAmount(nt.getTrailingLimitAmount());

        ret.setExtendedHours(nt.getExtendedHours());
        ret.setToken(nt.getToken());
        ret.setLegs(convertToModels(nt.getLegs()));

        // ExecInst is set only for all-or-none orders; otherwise the model's default is kept.
        if (nt.isAllOrNone()) {
            ret.setExecInst(CreateOrderResource.ExecInstEnum.ALLORNONE);
        }

        ret.setComment(nt.Comment);

        return ret;
    }

    /**
     * Keeps leg order; an empty input gives an empty list.
     */
    private static List<CreateOrderResource> convertToModels(List<NewTrade> nts) {
        List<CreateOrderResource> ret = new ArrayList<>();
        for (NewTrade nt : nts) {
            ret.add(convertNewTrade(nt));
        }
        return ret;
    }

    /**
     * Maps a NewTrade to a modify request. Quantity, prices and trailing amounts pass through
     * zeroToNull, so a 0 is sent as null; for example, a stop price of 0 is left out, while a
     * price of 12.5 is kept. Legs are converted recursively, the execution instructions map is
     * always empty, and the id and comment are copied as stored.
     */
    public static ModifyOrderResource convertNewTradeToReplaceModel(NewTrade nt) {
        ModifyOrderResource ret = new ModifyOrderResource();

        ret.setTimeInForce(TimeInForce.convertToModifyTimeInforceEnum(nt.getTimeInForce()));
        ret.setQuantity(zeroToNull(nt.getQuantity()));
        ret.setPrice(zeroToNull(nt.getPrice()));
        ret.setStopPrice(zeroToNull(nt.getStopPrice()));

        ret.setTrailingStopAmountType(
                OrderTrailingType.convertToTrailingStopAmountTypeEnum2(nt.getTrailingStopAmountType())
        );
        ret.setTrailingStopAmount(zeroToNull(nt.getTrailingStopAmount()));
        ret.setTrailingLimitAmountType(
                OrderTrailingType.convertToTrailingLimitAmountTypeEnum2(nt.getTrailingLimitAmountType())
        );
        ret.setTrailingLimitAmount(zeroToNull(nt.getTrailingLimitAmount()));
        ret.setExtendedHours(nt.getExtendedHours());

        // With no legs, the legs field is left unset rather than set to an empty list.
        if (!nt.getLegs().isEmpty()) {
            ret.setLegs(convertToReplaceModels(nt.getLegs()));
        }
        ret.setExecutionInstructions(new HashMap<>());
        ret.setId(nt.Id);
        ret.setComment(nt.Comment);

        return ret;
    }

    /**
     * Checks null first, because value == 0 unboxes the Double and would throw on null. For
     * example, 0.0 and null give null, while 3.0 gives 3.0.
     */
    private static Double zeroToNull(Double value) {
        if (value == null || value == 0) {
            return null;
        } else {
            return value;
        }
    }

    private static List<ModifyOrderResource> convertToReplaceModels(List<NewTrade> nts) {
        List<ModifyOrderResource> ret = new ArrayList<>();
        for (NewTrade nt : nts) {
            ret.add(convertNewTradeToReplaceModel(nt));
        }
        return ret;
    }
}
