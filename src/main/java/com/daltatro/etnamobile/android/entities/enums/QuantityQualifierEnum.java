/*
 * Lists the ways a mutual-fund order quantity can be expressed, either as a share count or as one
 * of several dollar-based forms, each with its wire string and input hint. Values map to the
 * generated buy and sell request enums by comparing wire strings, and to the selection buttons by
 * id. Failed lookups return null instead of a default.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

import io.swagger.client.model.BuyMutualFundResource;
import io.swagger.client.model.SellMutualFundResource;

public enum QuantityQualifierEnum {
    /**
     * Only Shares uses the share-count hint; the four dollar and rounding forms share one hint.
     */
    Shares("Shares", R.string.quantityFieldMobile),
    EvenDollar("EvenDollar", R.string.quantityHintMfMobile),
    GrossDollar("GrossDollar", R.string.quantityHintMfMobile),
    MinusRounding("MinusRounding", R.string.quantityHintMfMobile),
    PlusRounding("PlusRounding", R.string.quantityHintMfMobile);


    private String value;
    private int hintResource;

    QuantityQualifierEnum(String value, int hintResource) {
        this.value = value;
        this.hintResource = hintResource;
    }

    public String getValue() {
        return value;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return java.lang.String.valueOf(value);
    }

    /**
     * Matches the wire string exactly and case-sensitively; null or unknown text returns null.
     */
    public static QuantityQualifierEnum fromValue(String text) {
        for (QuantityQualifierEnum b : QuantityQualifierEnum.values()) {
            if (java.lang.String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }

    /**
     * mfOperationTypeEnum must be non-null, since getValue() is called on it with no guard.
     * Returns null when the generated buy enum has no value with the same string.
     */
    public static BuyMutualFundResource.QuantityQualifierEnum getBuyResource(QuantityQualifierEnum mfOperationTypeEnum) {
        for (BuyMutualFundResource.QuantityQualifierEnum Resource : BuyMutualFundResource.QuantityQualifierEnum.values()) {
            if (mfOperationTypeEnum.getValue().equals(Resource.getValue())) {
                return Resource;
            }
        }
        return null;
    }

    /**
     * Uses the same matching as getBuyResource, against the sell request's enum.
     */
    public static SellMutualFundResource.QuantityQualifierEnum getSellResource(QuantityQualifierEnum mfOperationTypeEnum) {
        for (SellMutualFundResource.QuantityQualifierEnum Resource : SellMutualFundResource.QuantityQualifierEnum.values()) {
            if (mfOperationTypeEnum.getValue().equals(Resource.getValue())) {
                return Resource;
            }
        }
        return null;
    }

    /**
     * Unlike the button lookups in the other order enums, an unknown id gives null here, so
     * callers must handle having no selection.
     */
    public static QuantityQualifierEnum getByButtonId(int buttonId) {
        switch (buttonId) {
            case R.id.shares_mf:
                return Shares;
            case R.id.even_dollar_mf:
                return EvenDollar;
            case R.id.gross_dollar_mf:
                return GrossDollar;
            case R.id.minus_rounding_mf:
                return MinusRounding;
            case R.id.plus_rounding_mf:
                return PlusRounding;
            default:
                return null;
        }
    }

    public int getHintResource() {
        return hintResource;
    }
}
