/*
 * Maps trailing-amount kinds (absolute or percentage) to UI radio button ids, wire strings and the
 * generated create- and modify-order API enums. A constant can be resolved from its ordinal code
 * or from a synonym string. The four convert methods chain getByCode with the constant's name, so
 * an integer code from the app becomes the matching request enum. Lookups by button id or string
 * fall back to ABSOLUTE_ORDER_TRAILING, while the code-based ones return null.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.CreateOrderResource;
import io.swagger.client.model.ModifyOrderResource;

import java.util.Arrays;
import java.util.List;

public enum OrderTrailingType {

    /**
     * Each synonym list holds the ordinal as text plus a word, and getTrailingAmountTypeConverted
     * matches either one; for example, "1" or "Persentage" gives PERCENTAGE_ORDER_TRAILING.
     */
    ABSOLUTE_ORDER_TRAILING(Arrays.asList("0", "Absolute")),
    PERCENTAGE_ORDER_TRAILING(Arrays.asList("1", "Persentage"));

    private List<String> synonyms;

    OrderTrailingType(List<String> synonyms) {
        this.synonyms = synonyms;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    /**
     * Any id other than typePercent gives ABSOLUTE_ORDER_TRAILING, including typeAbsolute and
     * unrelated ids.
     */
    public static OrderTrailingType getByButtonId(int buttonId) {
        switch (buttonId) {
            case R.id.typePercent:
                return PERCENTAGE_ORDER_TRAILING;
            default:
                return ABSOLUTE_ORDER_TRAILING;
        }
    }

    public static int getButtonId(OrderTrailingType orderTrailingType) {
        if(orderTrailingType == null) {
            return R.id.typeAbsolute;
        }

        switch (orderTrailingType) {
            case PERCENTAGE_ORDER_TRAILING:
                return R.id.typePercent;
            default:
                return R.id.typeAbsolute;
        }
    }

    /**
     * Matches the text exactly and case-sensitively against each constant's synonyms, in
     * declaration order; null or unknown text falls back to ABSOLUTE_ORDER_TRAILING rather than
     * null.
     */
    public static OrderTrailingType getTrailingAmountTypeConverted(String getTrailingAmountType) {
        for (OrderTrailingType Resource : OrderTrailingType.values()){
            if(Resource.getSynonyms().contains(getTrailingAmountType)){
                return Resource;
            }
        }
        return ABSOLUTE_ORDER_TRAILING;
    }

    /**
     * The code is the ordinal, so declaration order fixes the meaning: 0 is absolute and 1 is
     * percentage. Negative or larger codes are logged and give null.
     */
    public static OrderTrailingType getByCode(int code) {
        try {
            return OrderTrailingType.values()[code];
        } catch (Exception e) {
            Logger.printToLog("Error converting OrderTrailingType " + code);
            Logger.printToLog(e);
            return null;
        }
    }

    /**
     * For example, code 1 resolves to PERCENTAGE_ORDER_TRAILING and that name is passed to
     * fromValue. A null code fails on unboxing, and an out-of-range code makes getByCode return
     * null so name() throws; both land in the catch and return null.
     */
    public static CreateOrderResource.TrailingStopAmountTypeEnum convertToTrailingStopAmountTypeEnum(Integer code) {
        try {
            return CreateOrderResource.TrailingStopAmountTypeEnum.fromValue(OrderTrailingType.getByCode(code).name());
        } catch (Exception e) {
            Logger.printToLog("Error converting order type " + code);
            Logger.printToLog(e);
            return null;
        }
    }
    public static CreateOrderResource.TrailingLimitAmountTypeEnum convertToTrailingLimitAmountTypeEnum (Integer code) {
        try {
            return CreateOrderResource.TrailingLimitAmountTypeEnum.fromValue(OrderTrailingType.getByCode(code).name());
        } catch (Exception e) {
            Logger.printToLog("Error converting order type " + code);
            Logger.printToLog(e);
            return null;
        }
    }

    /**
     * Same chain as the create-order variants above, but it targets the modify-order request
     * enums.
     */
    public static ModifyOrderResource.TrailingStopAmountTypeEnum convertToTrailingStopAmountTypeEnum2(Integer code) {
        try {
            return ModifyOrderResource.TrailingStopAmountTypeEnum.fromValue(OrderTrailingType.getByCode(code).name());
        } catch (Exception e) {
            Logger.printToLog("Error converting order type " + code);
            Logger.printToLog(e);
            return null;
        }
    }
    public static ModifyOrderResource.TrailingLimitAmountTypeEnum convertToTrailingLimitAmountTypeEnum2(Integer code){
        try {
            return ModifyOrderResource.TrailingLimitAmountTypeEnum.fromValue(OrderTrailingType.getByCode(code).name());
        } catch (Exception e) {
            Logger.printToLog("Error converting order type " + code);
            Logger.printToLog(e);
            return null;
        }
    }



}
