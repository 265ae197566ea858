/*
 * Represents an order's time-in-force, each with a display string and the id of its selection
 * button. getByCode treats the wire code as the constant's ordinal, so declaration order is part
 * of the contract. The parse and convert helpers move between names, codes and the REST client's
 * create, modify and order enums by constant name. They log the error and return null on failure.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.DisplayNameResIdProvider;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.CreateOrderResource;
import io.swagger.client.model.ModifyOrderResource;
import io.swagger.client.model.OrderResource;

public enum TimeInForce implements DisplayNameResIdProvider {

    Day(R.string.dayMobile, R.id.dayBtn),
    GoodTillCancel(R.string.durationGTCMobile, R.id.goodTillCancelBtn),
    AtTheOpening(R.string.durationAtTheOpeningMobile, R.id.atTheOpeningBtn),
    ImmediateOrCancel(R.string.durationImmediateOrCancelMobile, R.id.immediateOrCancelBtn),
    FillOrKill(R.string.durationFillOrKillMobile, R.id.fillOrKillBtn),
    GoodTillCrossing(R.string.durationGTXMobile, R.id.goodTillCrossingBtn),
    GoodTillDate(R.string.durationGTDMobile, R.id.goodTillDateBtn),
    /**
     * Unknown7 to Unknown9 occupy ordinals 7 to 9, so GoodTillTime sits at ordinal 10 for
     * getByCode. All three reuse dayBtn.
     */
    Unknown7(R.string.nullPrettyValue, R.id.dayBtn),
    Unknown8(R.string.nullPrettyValue, R.id.dayBtn),
    Unknown9(R.string.nullPrettyValue, R.id.dayBtn),
    GoodTillTime(R.string.durationGTTMobile, R.id.goodTillTimeBtn);

    private final int stringResourceId;
    private final int buttonID;

    TimeInForce(int stringResourceId, int buttonID) {
        this.stringResourceId = stringResourceId;
        this.buttonID = buttonID;
    }

    @Override
    public int getDisplayNameResourceId() {
        return stringResourceId;
    }

    public int getButtonID() {
        return buttonID;
    }

    /**
     * Returns the first match in declaration order. dayBtn therefore always yields Day, never one
     * of the Unknown constants that share that id. An unmatched id returns null.
     */
    public static TimeInForce getByButtonId(int buttonId) {
        for (TimeInForce timeInForce : TimeInForce.values()) {
            if (timeInForce.buttonID == buttonId) {
                return timeInForce;
            }
        }
        return null;
    }

    /**
     * The code is used directly as an index into values(). For example, 10 gives GoodTillTime. A
     * negative code or one above 10 throws ArrayIndexOutOfBoundsException, which is caught and
     * logged, and the method returns null.
     */
    public static TimeInForce getByCode(int code) {
        try {
            return TimeInForce.values()[code];
        } catch (Exception e) {
            Logger.printToLog("Error converting TimeInForce " + code);
            Logger.printToLog(e);
            return null;
        }
    }

    /**
     * The match is exact and case-sensitive, so "day" fails where "Day" succeeds. A null value
     * also ends in the caught exception and returns null.
     */
    public static TimeInForce parse(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            Logger.printToLog("Error converting TimeInForce " + value);
            Logger.printToLog(e);
            return null;
        }
    }

    /**
     * Relies on the client enum's value string being spelled exactly like a constant name. A null
     * argument or a mismatch is logged, and the method returns null.
     */
    public static TimeInForce convertFrom(OrderResource.TimeInForceEnum timeInForceEnum) {
        try {
            return valueOf(timeInForceEnum.getValue());
        } catch (Exception e) {
            Logger.printToLog("Error converting TimeInForce " + timeInForceEnum);
            Logger.printToLog(e);
            return null;
        }
    }

    /**
     * Code 1 resolves to GoodTillCancel, and the client enum is looked up from "GoodTillCancel".
     * An out-of-range code makes getByCode return null, so name() throws, and the method logs the
     * error and returns null.
     */
    public static CreateOrderResource.TimeInforceEnum convertToCreateTimeInforceEnum(int code) {
        try {
            return CreateOrderResource.TimeInforceEnum.fromValue(getByCode(code).name());
        } catch (Exception e) {
            Logger.printToLog("Error converting TimeInForce " + code);
            Logger.printToLog(e);
            return null;
        }
    }

    /**
     * Uses the same ordinal-to-name path as the create conversion, but targets the enum of the
     * modify-order resource.
     */
    public static ModifyOrderResource.TimeInForceEnum convertToModifyTimeInforceEnum(int code) {
        try {
            return ModifyOrderResource.TimeInForceEnum.fromValue(getByCode(code).name());
        } catch (Exception e) {
            Logger.printToLog("Error converting TimeInForce " + code);
            Logger.printToLog(e);
            return null;
        }
    }
}
