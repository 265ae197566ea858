package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.OrderSideMf;
import com.daltatro.etnamobile.android.entities.enums.QuantityQualifierEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Class holding MFs Order settings
 */
public class MutualFundsOrderSettings {
    /**
     * All possible qualifiers, default for Buy and Sell sides
     */
    static List<QuantityQualifierEnum> defaultList = Arrays.asList(QuantityQualifierEnum.values());
    /**
     * Empty List for FullExchange and FullLiquidation sides
     */
    static List<QuantityQualifierEnum> emptyList = Collections.emptyList();
    /**
     * Each default side has a null QuantityQualifier, so it reports its own default qualifiers.
     * This list is shared by every instance.
     */
    static List<MutualFundOrderSide> defaultSettings = Arrays.asList(new Buy(), new Sell(), new FullExchange(), new FullLiquidation());

    Buy Buy;
    Sell Sell;
    FullExchange FullExchange;
    FullLiquidation FullLiquidation;

    /**
     * Return all order sides if every one of them is set, otherwise the default list
     */
    public List<MutualFundOrderSide> getAllOrderSideQualifiers() {
        // This is all or nothing: if any one side is null, the sides that were set are discarded
        // as well. Both branches list the sides in the same order.
        return Buy != null && Sell != null && FullExchange != null && FullLiquidation != null
                ? Arrays.asList(Buy, Sell, FullExchange, FullLiquidation)
                : defaultSettings;
    }

    public static abstract class MutualFundOrderSide {
        List<QuantityQualifierEnum> QuantityQualifier;

        /**
         * Get predefined qualifiers for this side to use if the qualifier for this side
         * is not defined
         */
        protected abstract List<QuantityQualifierEnum> getDefaultQualifiers();

        /**
         * Get the order side this entry represents
         */
        public abstract OrderSideMf getOrderSide();

        /**
         * Get possible qualifiers for this side
         */
        public List<QuantityQualifierEnum> getSideQualifiers() {
            // Only null falls back to the defaults. An empty list that was set is returned as it
            // is, meaning no qualifiers are allowed.
            return QuantityQualifier != null ? QuantityQualifier : getDefaultQualifiers();
        }


    }

    static class Buy extends MutualFundOrderSide {
        @Override
        protected List<QuantityQualifierEnum> getDefaultQualifiers() {
            return MutualFundsOrderSettings.defaultList;
        }

        @Override
        public OrderSideMf getOrderSide() {
            return OrderSideMf.buy;
        }
    }

    static class Sell extends MutualFundOrderSide {
        @Override
        protected List<QuantityQualifierEnum> getDefaultQualifiers() {
            return MutualFundsOrderSettings.defaultList;
        }

        @Override
        public OrderSideMf getOrderSide() {
            return OrderSideMf.sell;
        }
    }

    static class FullExchange extends MutualFundOrderSide {
        @Override
        protected List<QuantityQualifierEnum> getDefaultQualifiers() {
            return MutualFundsOrderSettings.emptyList;
        }

        @Override
        public OrderSideMf getOrderSide() {
            return OrderSideMf.exchange;
        }
    }

    static class FullLiquidation extends MutualFundOrderSide {
        @Override
        protected List<QuantityQualifierEnum> getDefaultQualifiers() {
            return MutualFundsOrderSettings.emptyList;
        }

        @Override
        public OrderSideMf getOrderSide() {
            return OrderSideMf.FullLiquidation;
        }
    }
}
