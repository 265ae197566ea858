/*
 * Models an order side with a numeric code, separate label resources for stock and option orders,
 * and a colour attribute. Static helpers map between the order-entry button ids, the numeric codes
 * and the REST client's side enums. The client enums are matched by constant name. Lookups that
 * find no match, and conversions that fail, return null, and the conversions log the error.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.CreateOrderResource;
import io.swagger.client.model.OrderResource;

import java.util.Arrays;
import java.util.List;

public enum Side {

    /**
     * The codes 0, 1, 4 and 9 are not the ordinals. That is why getByCode searches by the code
     * field instead of indexing values().
     */
    Buy(0, R.string.buySideMobile, R.string.buyToOpenSideMobile, R.attr.quoteFieldRiseColor),
    Sell(1, R.string.sellStockMobile, R.string.sellOptionMobile, R.attr.quoteFieldFallColor),
    SellShort(4, R.string.sellShortStockMobile, R.string.sellShortOptionMobile, R.attr.quoteFieldFallColor),
    BuyToCover(9, R.string.buyToCoverSideMobile, R.string.buyToCloseSideMobile, R.attr.quoteFieldRiseColor);

    private final int code;
    private final int stockLabelResourceCode;
    private final int optionLabelResourceCode;
    private final int colorId;

    /**
     * Buy and BuyToCover are also the two sides given the rise colour attribute.
     */
    public static final List<Side> POSITIVE_SIDES = Arrays.asList(Buy, BuyToCover);

    Side(int code, int stockLabelResourceCode, int optionLabelResourceCode, int colorId) {
        this.code = code;
        this.stockLabelResourceCode = stockLabelResourceCode;
        this.optionLabelResourceCode = optionLabelResourceCode;
        this.colorId = colorId;
    }

    public int getCode() {
        return code;
    }

    /**
     * For example, Sell gives sellOptionMobile when isOption is true and sellStockMobile
     * otherwise.
     */
    public int getLabelResourceCode(boolean isOption) {
        return isOption ? optionLabelResourceCode : stockLabelResourceCode;
    }

    public int getColorId() {
        return colorId;
    }

    /**
     * Buy is the fallback, so buyOrderBtn and any unrecognised id both resolve to Buy. The final
     * case needs no break because it is the last one.
     */
    public static Side getByButtonId(int buttonId) {
        Side side = Buy;
        switch (buttonId) {
            case R.id.sellOrderBtn:
                side = Sell;
                break;
            case R.id.sellShortOrderBtn:
                side = SellShort;
                break;
            case R.id.buyToCoverOrderBtn:
                side = BuyToCover;
        }
        return side;
    }

    /**
     * Mirrors getByButtonId, with buyOrderBtn as the default. Switching on a null side throws
     * NullPointerException.
     */
    public static int getButtonIdBySide(Side side){
        int buttonId = R.id.buyOrderBtn;
        switch (side) {
            case Sell:
                buttonId = R.id.sellOrderBtn;
                break;
            case SellShort:
                buttonId = R.id.sellShortOrderBtn;
                break;
            case BuyToCover:
                buttonId = R.id.buyToCoverOrderBtn;
                break;
        }
        return buttonId;
    }

    /**
     * Linear search over the four sides. A code with no side, such as 2, returns null.
     */
    public static Side getByCode(int code) {
        for (Side side : Side.values()) {
            if (side.code == code) {
                return side;
            }
        }
        return null;
    }

    /**
     * Pairs Buy with Sell and BuyToCover with SellShort. Calling equals on the constant means a
     * null argument falls through and returns null.
     */
    public static Side getOppositeSide(Side side) {
        if (Buy.equals(side)) {
            return Sell;
        } else if (Sell.equals(side)) {
            return Buy;
        } else if (BuyToCover.equals(side)) {
            return SellShort;
        } else if (SellShort.equals(side)) {
            return BuyToCover;
        }
        return null;
    }


    /**
     * valueOf matches only a string that is exactly a constant name, such as "SellShort". A null
     * sideEnum, or a value with no matching constant, throws an exception that is caught and
     * logged, and the method returns null.
     */
    public static Side convertFrom(OrderResource.SideEnum sideEnum) {
        try {
            return valueOf(sideEnum.getValue());
        } catch (Exception e) {
            Logger.printToLog("Error converting order side " + sideEnum);
            Logger.printToLog(e);
            return null;
        }
    }

    /**
     * Code 4 resolves to SellShort, and the client enum is then looked up from "SellShort". An
     * unknown code makes getByCode return null, so name() throws. The exception is caught and
     * logged, and the method returns null.
     */
    public static CreateOrderResource.SideEnum convertToSideEnum(int code) {
        try {
            return CreateOrderResource.SideEnum.fromValue(getByCode(code).name());
        } catch (Exception e) {
            Logger.printToLog("Error converting order side " + code);
            Logger.printToLog(e);
            return null;
        }
    }
}
