/*
 * Describes each order type the app knows, pairing it with display and price-label string
 * resources and with flags for whether its form needs a limit price, a stop price or both.
 * Constants are found three ways: by ordinal code (getByCode, convertToTypeEnum), by exact name
 * (parse) and by order-entry button id. convertFrom tries the name first and falls back to reading
 * the value as an ordinal. getAllowedTypes chooses between a fixed multi-leg list and the
 * configured list. Button lookups default to Market, while code and name lookups log the failure
 * and return null.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.DisplayNameResIdProvider;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.CreateOrderResource;
import io.swagger.client.model.OrderResource;

import java.util.Arrays;
import java.util.List;

/**
 * Ordinals matter because getByCode and convertToTypeEnum index values() directly: 0 is Market, 3
 * is StopLimit, 19 is TrailingStop and 25 is MutualFundsExchange. Inserting or reordering
 * constants changes what every stored or sent code means.
 */
public enum OrderType implements DisplayNameResIdProvider {
    Market(R.string.orderTypeMarketMobile,
            R.string.marketString,
            R.string.orderTypeMarketMobile,
            R.string.orderTypeMarketMobile
    ),
    Limit(R.string.orderTypeLimitMobile,
            R.string.limitString,
            R.string.limitOrderPrice,
            R.string.limitOrderPrice,
            true,
            false),
    Stop(R.string.orderTypeStopMobile,
            R.string.stopString,
            R.string.stopOrderPrice,
            R.string.stopOrderPrice,
            true
    ),
    StopLimit(R.string.orderTypeStopLimitMobile,
            R.string.stopLimitString,
            R.string.stopLimitOrderPrice,
            R.string.cancelOrderStopLimitPriceInfo,
            true,
            true),
    /**
     * Constants built with the no-argument constructor keep 0 for every resource id and false for
     * both price flags.
     */
    MARKETONCLOSE_ORDER_TYPE_ENUM,
    WITHORWITHOUT_ORDER_TYPE_ENUM,
    LIMITORBETTER_ORDER_TYPE_ENUM,
    LIMITWITHORWITHOUT_ORDER_TYPE_ENUM,
    ONBASIS_ORDER_TYPE_ENUM,
    ONCLOSE_ORDER_TYPE_ENUM,
    LIMITONCLOSE_ORDER_TYPE_ENUM,
    FOREXC_ORDER_TYPE_ENUM,
    PREVIOUSLYQUOTED_ORDER_TYPE_ENUM,
    PREVIOUSLYINDICATED_ORDER_TYPE_ENUM,
    /**
     * Two-argument form: all three price labels take marketString and no price flag is set.
     */
    Pegged(R.string.orderTypeMarketMobile,
            R.string.marketString),
    FOREXF_ORDER_TYPE_ENUM,
    FOREXG_ORDER_TYPE_ENUM,
    FOREXH_ORDER_TYPE_ENUM,
    FUNARI_ORDER_TYPE_ENUM,
       TrailingStop(
            R.string.orderTypeTrailingStopMobile,
            R.string.trailingStopStringAndroid,
            R.string.OrderTypeInfoTrailingStopAndroid,
            R.string.cancelOrderTrailingStopPriceInfo,
            true
               ),  TrailingStopLimit( R.string.orderTypeTrailingStopLimitMobile,
        R.string.trailingStopLimitStringAndroid,
        R.string.OrderTypeInfoTrailingStopLimitAndroid,
        R.string.cancelOrderTrailingStopLimitPriceInfo,
        true,
        true),
    /**
     * The three-argument form first delegates to the two-argument constructor, so all price labels
     * equal the second id. It then adds a description resource, which every other constructor
     * leaves at 0.
     */
    OneCancelOther(R.string.orderTypeOCOMobile,
            R.string.orderTypeOCOMobile,
            R.string.orderTypeOCODescriptionMobile),
    OneTriggerOther(R.string.orderTypeOTOMobile,
            R.string.orderTypeOTOMobile,
            R.string.orderTypeOTODescriptionMobile),
    External(R.string.orderTypeMarketMobile,
            R.string.marketString),
    n24,
    MutualFundsExchange(R.string.orderTypeMarketMobile,
            R.string.marketString,
            R.string.orderTypeMarketMobile,
            R.string.orderTypeMarketMobile);

    private int orderDescriptionResId;

    public int getOrderDescriptionResId() {
        return orderDescriptionResId;
    }

    public int getShortPriceStringId() {
        return shortPriceStringId;
    }

    public int getNormalPriceStringId() {
        return normalPriceStringId;
    }

    public int getFullPriceStringId() {
        return fullPriceStringId;
    }

    private int shortPriceStringId;
    private int normalPriceStringId;

    public boolean isWithStopPrice() {
        return withStopPrice;
    }

    public boolean isWithLimitPrice() {
        return withLimitPrice;
    }

    private int fullPriceStringId;
    /**
     * Both flags start false, so price inputs are enabled only by the constructors that take
     * boolean arguments.
     */
    private boolean withLimitPrice = false;
    private boolean withStopPrice = false;

    /**
     * Multi-leg orders are limited to these two types whatever the configuration says.
     */
    private static final List<OrderType> MULTI_LEG_TYPES = Arrays.asList(OrderType.Market, OrderType.Limit);
    public static final List<OrderType> OPEN_DETAILS_TYPES = Arrays.asList(OrderType.Market, OrderType.Limit,
            OrderType.Stop, OrderType.StopLimit, OrderType.TrailingStop,OrderType.TrailingStopLimit);
    public static final List<OrderType> OTO_OCO_TYPES = Arrays.asList(OrderType.OneCancelOther,
            OrderType.OneTriggerOther);

    OrderType() {
    }

    OrderType(int displayNameCode, int shortPriceStringId) {
        this.displayNameCode = displayNameCode;
        this.shortPriceStringId = shortPriceStringId;
        this.normalPriceStringId = shortPriceStringId;
        this.fullPriceStringId = shortPriceStringId;
    }

    OrderType(int displayNameCode, int shortPriceStringId, int normalPriceStringId, int fullPriceStringId) {
        this.displayNameCode = displayNameCode;
        this.shortPriceStringId = shortPriceStringId;
        this.normalPriceStringId = normalPriceStringId;
        this.fullPriceStringId = fullPriceStringId;
    }

    /**
     * Parameters are stored one label slot down: the one named normalPriceStringId becomes the
     * short label, fullPriceStringId the normal label and orderPriceStringId the full label. Only
     * withStopPrice is set, so Stop and TrailingStop ask for a stop price but not a limit price.
     */
    OrderType(int displayNameCode, int normalPriceStringId, int fullPriceStringId, int orderPriceStringId, boolean withAnyPrice) {
        this.displayNameCode = displayNameCode;
        this.shortPriceStringId = normalPriceStringId;
        this.normalPriceStringId = fullPriceStringId;
        this.fullPriceStringId = orderPriceStringId;
        this.withStopPrice = withAnyPrice;
    }

    /**
     * Uses the same label mapping as the five-argument form. Limit passes (true, false), while
     * StopLimit and TrailingStopLimit pass (true, true).
     */
    OrderType(int displayNameCode, int normalPriceStringId, int fullPriceStringId, int orderPriceStringId,
              boolean withLimitPrice, boolean withStopPrice) {
        this.displayNameCode = displayNameCode;
        this.shortPriceStringId = normalPriceStringId;
        this.normalPriceStringId = fullPriceStringId;
        this.fullPriceStringId = orderPriceStringId;
        this.withLimitPrice = withLimitPrice;
        this.withStopPrice = withStopPrice;
    }

    OrderType(int displayNameCode, int shortPriceStringId, int orderDescriptionResId) {
        this(displayNameCode, shortPriceStringId);
        this.orderDescriptionResId = orderDescriptionResId;
    }

    private int displayNameCode;

    /**
     * Unknown ids give Market rather than null.
     */
    public static OrderType getByButtonId(int buttonId) {
        switch (buttonId) {
            case R.id.MarketButton:
                return Market;
            case R.id.LimitButton:
                return Limit;
            case R.id.StopButton:
                return Stop;
            case R.id.StopLimitButton:
                return StopLimit;
            case R.id.TrailingStopButton:
                return TrailingStop;
            case R.id.TrailingStopLimitButton:
                return TrailingStopLimit;
            default:
                return Market;
        }
    }

    /**
     * Inverse of getByButtonId for the six button-backed types; every other type maps to
     * MarketButton, so a round trip turns, for example, Pegged into Market. A null orderType
     * throws NullPointerException from the switch.
     */
    public static int getButtonIdByOrderType(OrderType orderType) {
        switch (orderType) {
            case Market:
                return R.id.MarketButton;
            case Limit:
                return R.id.LimitButton;
            case Stop:
                return R.id.StopButton;
            case StopLimit:
                return R.id.StopLimitButton;
            case TrailingStop:
                return R.id.TrailingStopButton;
            case TrailingStopLimit:
                return R.id.TrailingStopLimitButton;
            default:
                return R.id.MarketButton;
        }
    }

    /**
     * applicationConfigurator is read only when isMultiLeg is false.
     */
    public static List<OrderType> getAllowedTypes(ApplicationConfigurator applicationConfigurator, boolean isMultiLeg) {
        if (isMultiLeg) {
            return MULTI_LEG_TYPES;
        }
        return applicationConfigurator.getOrderTypeSettings().getOrderTypes();
    }

    @Override
    public int getDisplayNameResourceId() {
        return displayNameCode;
    }

    /**
     * First treats the value as a constant name, so "StopLimit" gives StopLimit. If valueOf
     * throws, it parses the value as an ordinal, so "3" also gives StopLimit. A number out of
     * range, such as "99", makes getByCode log and return null. Text that is neither a name nor a
     * number logs the first exception and returns null, and a null initialType throws in both
     * tries and also returns null.
     */
    public static OrderType convertFrom(OrderResource.InitialTypeEnum initialType) {
        try {
            return OrderType.valueOf(initialType.getValue());
        } catch (Exception e) {
            try {
                return OrderType.getByCode(Integer.parseInt(initialType.getValue()));
            } catch (Exception e1) {
                Logger.printToLog("Error converting order type " + initialType);
                Logger.printToLog(e);
                return null;
            }
        }
    }

    public static OrderType getByCode(int code) {
        try {
            return OrderType.values()[code];
        } catch (Exception e) {
            Logger.printToLog("Error converting order type " + code);
            Logger.printToLog(e);
            return null;
        }
    }

    /**
     * The name must match exactly and case-sensitively, so "trailingstop" fails; null input is
     * also logged and returns null.
     */
    public static OrderType parse(String typeString) {
        try {
            return OrderType.valueOf(typeString);
        } catch (Exception e) {
            Logger.printToLog("Error converting order type " + typeString);
            Logger.printToLog(e);
            return null;
        }
    }

    /**
     * Passes the constant's name to the generated API's fromValue. An out-of-range code makes
     * getByCode return null and name() throw, which is caught, logged and returned as null.
     */
    public static CreateOrderResource.TypeEnum convertToTypeEnum(int code) {
        try {
            return CreateOrderResource.TypeEnum.fromValue(OrderType.getByCode(code).name());
        } catch (Exception e) {
            Logger.printToLog("Error converting order type " + code);
            Logger.printToLog(e);
            return null;
        }
    }
}
