/*
 * Holds one user's trading preferences: default order parameters for stocks, options and forex, a
 * VerifyType choice for each order confirmation and status prompt, and the maximum stock and
 * option quantities. It converts to and from the swagger client model UserTradingSettingsModel.
 * Private nested classes form a tree: UserSettings owns an InstrumentInfo, which owns one Stocks,
 * one Options and one Forex, all built on Instrument. Copying (updateSettings and the copy
 * constructors) and comparison (checkDifference) walk down that same tree. Model conversion builds
 * fresh objects at each level and replaces the existing ones.
 */
package com.daltatro.etnamobile.android.entities.settings;

import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.ForexInstrumentsSettings;
import io.swagger.client.model.InstrumentsSettings;
import io.swagger.client.model.OptionsInstrumentsSettings;
import io.swagger.client.model.StocksInstrumentsSettings;
import io.swagger.client.model.UserTradingSettingsModel;

public class UserSettings {

    /**
     * Divisor used only by getMaxSpreadsQuantity.
     */
    private static final int SPREADS = 100;

    /**
     * Created eagerly so updateSettings, checkDifference and the deprecated accessors can
     * dereference it without a null check. setInstruments can still replace it.
     */
    private InstrumentInfo Instruments = new InstrumentInfo();
    /**
     * All eight VerifyType fields start as Show, so each isSkip... method returns false on a
     * freshly constructed object.
     */
    private VerifyType SkipVerifyOrder = VerifyType.Show;
    private VerifyType SkipVerifyCancelOrder = VerifyType.Show;
    private VerifyType SkipVerifyClosingPosition = VerifyType.Show;
    private VerifyType SkipVerifyOrderReplace =  VerifyType.Show;
    private VerifyType SkipPlaceOrderStatus =  VerifyType.Show;
    private VerifyType SkipCancelOrderStatus =  VerifyType.Show;
    private VerifyType SkipClosingPositionStatus =  VerifyType.Show;
    private VerifyType SkipOrderReplaceStatus =  VerifyType.Show;

    /**
     * Defaults used until updateSettings, a setter or convertFromModel overwrites them.
     */
    private int MaxStocksQuantity = 10000000;
    private int MaxOptionsQuantity = 99;

    public UserSettings() {    }

    /**
     * The no-arg constructor first creates a fresh InstrumentInfo. updateSettings then copies
     * values into it, so the copy shares no Stocks, Options or Forex object with the source and
     * later edits to one do not show in the other.
     */
    public UserSettings(UserSettings userSettings) {
        this();
        updateSettings(userSettings);
    }

    /**
     * Copies all ten scalar fields by assignment. Instrument data is copied value by value into
     * this object's existing Stocks, Options and Forex rather than by reference. The argument and
     * both Instruments fields must be non-null.
     */
    public void updateSettings(UserSettings userSettings) {
        Instruments.update(userSettings.Instruments);
        SkipVerifyOrder = userSettings.SkipVerifyOrder;
        SkipVerifyCancelOrder = userSettings.SkipVerifyCancelOrder;
        SkipVerifyClosingPosition = userSettings.SkipVerifyClosingPosition;
        SkipVerifyOrderReplace = userSettings.SkipVerifyOrderReplace;

        SkipPlaceOrderStatus = userSettings.SkipPlaceOrderStatus;
        SkipCancelOrderStatus = userSettings.SkipCancelOrderStatus;
        SkipClosingPositionStatus = userSettings.SkipClosingPositionStatus;
        SkipOrderReplaceStatus = userSettings.SkipOrderReplaceStatus;

        MaxStocksQuantity = userSettings.MaxStocksQuantity;
        MaxOptionsQuantity = userSettings.MaxOptionsQuantity;
    }

    /**
     * Reports true if the instruments differ, if any of the three verify fields compared here
     * differs, or if either maximum quantity differs. SkipVerifyOrderReplace and the four status
     * fields are not compared, so a change to only those returns false. Enum fields are compared
     * by identity, which is exact for enum constants.
     */
    public boolean checkDifference(UserSettings userSettings) {
        boolean changes = Instruments.checkDifference(userSettings.Instruments);
        if (SkipVerifyOrder != userSettings.SkipVerifyOrder) changes = true;
        if (SkipVerifyCancelOrder != userSettings.SkipVerifyCancelOrder) changes = true;
        if (SkipVerifyClosingPosition != userSettings.SkipVerifyClosingPosition) changes = true;
        if (MaxStocksQuantity != userSettings.MaxStocksQuantity) changes = true;
        if (MaxOptionsQuantity != userSettings.MaxOptionsQuantity) changes = true;
        return changes;
    }

    /**
     * These deprecated accessors all delegate into the nested instruments. Quantity, order type,
     * duration, exchange and AON go to Stocks; the option quantity and spreads go to Options.
     */
    @Deprecated
    public int getStocks() {
        return getInstruments().getStocks().getQuantity();
    }

    @Deprecated
    public void setStocks(int stocks) {
        getInstruments().getStocks().setQuantity(stocks);
    }

    @Deprecated
    public int getOptions() {
        return getInstruments().getOptions().getQuantity();
    }

    @Deprecated
    public void setOptions(int options) {
        getInstruments().getOptions().setQuantity(options);
    }

    @Deprecated
    public int getSpreads() {
        return getInstruments().getOptions().getSpreads();
    }

    @Deprecated
    public void setSpreads(int spreads) {
        getInstruments().getOptions().setSpreads(spreads);
    }

    @Deprecated
    public OrderType getOrderType() {
        return getInstruments().getStocks().getOrderType();
    }

    @Deprecated
    public void setOrderType(OrderType orderType) {
        getInstruments().getStocks().setOrderType(orderType);
    }

    @Deprecated
    public TimeInForce getDurationType() {
        return getInstruments().getStocks().getDurationType();
    }

    @Deprecated
    public void setDurationType(TimeInForce durationType) {
        getInstruments().getStocks().setDurationType(durationType);
    }

    @Deprecated
    public String getExchangeType() {
        return getInstruments().getStocks().getExchangeType();
    }

    @Deprecated
    public void setExchangeType(String exchangeType) {
        getInstruments().getStocks().setExchangeType(exchangeType);
    }

    @Deprecated
    public boolean isAON() {
        return getInstruments().getStocks().isAON();
    }

    @Deprecated
    public void setAON(boolean AON) {
        getInstruments().getStocks().setAON(AON);
    }

    private void log(String text) {
        com.daltatro.etnamobile.android.utils.Logger.printToLog("SKIP", text);
    }

    /**
     * Returns true for every value except Show: DoNotShow, ShowIfAnError, and also null, which
     * parse returns for an unrecognized string.
     */
    public boolean isSkipVerifyOrder() {
        return !VerifyType.Show.equals(SkipVerifyOrder);
    }

    /**
     * true maps to ShowIfAnError, not DoNotShow, so getSkipVerifyOrder then returns ShowIfAnError.
     */
    public void setSkipVerifyOrder(boolean skipVerifyOrder) {
        SkipVerifyOrder = skipVerifyOrder ? VerifyType.ShowIfAnError : VerifyType.Show;
    }

    public boolean isSkipVerifyCancelOrder() {
        return !VerifyType.Show.equals(SkipVerifyCancelOrder);
    }

    /**
     * Unlike the order and closing-position boolean setters, true here maps to DoNotShow.
     */
    public void setSkipVerifyCancelOrder(boolean skipVerifyOrder) {
        SkipVerifyCancelOrder = skipVerifyOrder ? VerifyType.DoNotShow : VerifyType.Show;
    }

    public boolean isSkipVerifyClosingPosition() {
        return !VerifyType.Show.equals(SkipVerifyClosingPosition);
    }

    public void setSkipVerifyClosingPosition(boolean SkipVerifyClosingPosition) {
        this.SkipVerifyClosingPosition = SkipVerifyClosingPosition ? VerifyType.ShowIfAnError : VerifyType.Show;
    }

    public int getMaxStocksQuantity() {
        return MaxStocksQuantity;
    }

    public int getMaxOptionsQuantity() {
        return MaxOptionsQuantity;
    }

    /**
     * Derived from the stock limit, not the option limit. With the default 10000000 this gives
     * 10000000 / 100 = 100000. Integer division drops any remainder, so 150 gives 1.
     */
    public int getMaxSpreadsQuantity() {
        return MaxStocksQuantity / SPREADS;
    }

    public InstrumentInfo getInstruments() {
        return Instruments;
    }

    /**
     * Lists only the fields shown. The order-replace and the four status VerifyType fields are
     * left out.
     */
    @Override
    public String toString() {
        return "UserSettings{" +
                "Instruments=" + Instruments +
                ", SkipVerifyOrder=" + SkipVerifyOrder +
                ", SkipVerifyCancelOrder=" + SkipVerifyCancelOrder +
                ", SkipVerifyClosingPosition=" + SkipVerifyClosingPosition +
                ", MaxStocksQuantity=" + MaxStocksQuantity +
                ", MaxOptionsQuantity=" + MaxOptionsQuantity +
                '}';
    }

    /**
     * These VerifyType overloads store the value as given, including null. A null literal argument
     * resolves to these overloads, since it cannot convert to a primitive boolean.
     */
    public void setSkipVerifyOrder(VerifyType skipVerifyOrder) { SkipVerifyOrder = skipVerifyOrder; }

    public void setSkipVerifyCancelOrder(VerifyType skipVerifyCancelOrder) { SkipVerifyCancelOrder = skipVerifyCancelOrder; }

    public void setSkipVerifyClosingPosition(VerifyType skipVerifyClosingPosition) { SkipVerifyClosingPosition = skipVerifyClosingPosition; }

    public void setSkipVerifyOrderReplace(VerifyType skipVerifyOrderReplace) {
        SkipVerifyOrderReplace = skipVerifyOrderReplace;
    }

    public void setSkipPlaceOrderStatus(VerifyType skipPlaceOrderStatus) {
        this.SkipPlaceOrderStatus = skipPlaceOrderStatus;
    }

    public void setSkipCancelOrderStatus(VerifyType skipCancelOrderStatus) {
        this.SkipCancelOrderStatus = skipCancelOrderStatus;
    }

    public void setSkipClosingPositionStatus(VerifyType skipClosingPositionStatus) {
        this.SkipClosingPositionStatus = skipClosingPositionStatus;
    }
    public void setSkipOrderReplaceStatus(VerifyType skipReplaceOrderStatus) {
        this.SkipOrderReplaceStatus = skipReplaceOrderStatus;
    }


    public void setInstruments(InstrumentInfo instruments) { Instruments = instruments; }

    public void setMaxStocksQuantity(int maxStocksQuantity) { MaxStocksQuantity = maxStocksQuantity; }

    public void setMaxOptionsQuantity(int maxOptionsQuantity) { MaxOptionsQuantity = maxOptionsQuantity; }

    public VerifyType getSkipVerifyOrder() { return SkipVerifyOrder; }

    public VerifyType getSkipVerifyCancelOrder() { return SkipVerifyCancelOrder; }

    public VerifyType getSkipVerifyClosingPosition() { return SkipVerifyClosingPosition; }

    public VerifyType getSkipVerifyOrderReplace() { return SkipVerifyOrderReplace; }

    public VerifyType getSkipPlaceOrderStatus() { return SkipPlaceOrderStatus; }

    public VerifyType getSkipCancelOrderStatus() { return SkipCancelOrderStatus; }
    public VerifyType getSkipClosingPositionStatus() { return SkipClosingPositionStatus; }
    public VerifyType getSkipOrderReplaceStatus() { return SkipOrderReplaceStatus; }

    /**
     * Starts from a default object and overwrites every field from the model. Any verify or status
     * string that VerifyType.parse cannot match is stored as null. us and its instruments must be
     * non-null, because both are dereferenced without a check.
     */
    public static UserSettings convertFromModel(UserTradingSettingsModel us) {

        UserSettings userSettings = new UserSettings();
        userSettings.setInstruments(InstrumentInfo.convertFromModel(us.getInstruments()));
        userSettings.setSkipVerifyCancelOrder(VerifyType.parse(us.getSkipVerifyCancelOrder()));
        userSettings.setSkipVerifyClosingPosition(VerifyType.parse(us.getSkipVerifyClosingPosition()));
        userSettings.setSkipVerifyOrder(VerifyType.parse(us.getSkipVerifyOrder()));
        userSettings.setSkipVerifyOrderReplace(VerifyType.parse(us.getSkipVerifyOrderReplace()));

        userSettings.setSkipCancelOrderStatus(VerifyType.parse(us.getSkipCancelOrderStatus()));
        userSettings.setSkipClosingPositionStatus(VerifyType.parse(us.getSkipClosingPositionStatus()));
        userSettings.setSkipOrderReplaceStatus(VerifyType.parse(us.getSkipOrderReplaceStatus()));
        userSettings.setSkipPlaceOrderStatus(VerifyType.parse(us.getSkipPlaceOrderStatus()));

        userSettings.setMaxStocksQuantity(us.getMaxStocksQuantity());
        userSettings.setMaxOptionsQuantity(us.getMaxOptionsQuantity());
        return userSettings;

    }

    /**
     * Calls name() on each of the eight VerifyType fields, so each must be non-null here. A field
     * restored as null by parse would raise NullPointerException at this point.
     */
    public static UserTradingSettingsModel convertToModel(UserSettings userSettings) {

        UserTradingSettingsModel userSettingsModel = new UserTradingSettingsModel();

        userSettingsModel.setInstruments(InstrumentInfo.convertToModel(userSettings.getInstruments()));
        userSettingsModel.setMaxOptionsQuantity(userSettings.getMaxOptionsQuantity());
        userSettingsModel.setMaxStocksQuantity(userSettings.getMaxStocksQuantity());
        userSettingsModel.setSkipVerifyCancelOrder(userSettings.getSkipVerifyCancelOrder().name());
        userSettingsModel.setSkipVerifyClosingPosition(userSettings.getSkipVerifyClosingPosition().name());
        userSettingsModel.setSkipVerifyOrder(userSettings.getSkipVerifyOrder().name());
        userSettingsModel.setSkipVerifyOrderReplace(userSettings.getSkipVerifyOrderReplace().name());

        userSettingsModel.setSkipCancelOrderStatus(userSettings.getSkipCancelOrderStatus().name());
        userSettingsModel.setSkipClosingPositionStatus(userSettings.getSkipClosingPositionStatus().name());
        userSettingsModel.setSkipOrderReplaceStatus(userSettings.getSkipOrderReplaceStatus().name());
        userSettingsModel.setSkipPlaceOrderStatus(userSettings.getSkipPlaceOrderStatus().name());

        return userSettingsModel;
    }

    public enum VerifyType {
        Show,
        DoNotShow,
        ShowIfAnError;

        /**
         * valueOf matches the exact, case-sensitive constant name, so "Show" parses but "show"
         * does not. An unknown or null value throws; the exception is caught, logged together with
         * the value, and null is returned to the caller instead of being propagated.
         */
        public static VerifyType parse(String  value) {
            try {
                return VerifyType.valueOf(value);

            } catch (Exception e) {
                Logger.printToLog("Error converting VerifyType " + value);
                Logger.printToLog(e);
                return null;
            }
        }

    }

    /**
     * Holds the order defaults that every instrument kind shares. Subclasses change only the
     * starting Quantity, and Options adds Spreads.
     */
    private static class Instrument {
        /**
         * Typed as Number, but only int values are ever assigned here, so it holds an Integer.
         * That keeps the equals check in checkDifference exact: Integer 100 equals Integer 100.
         */
        protected Number Quantity = 0;
        protected TimeInForce DurationType = TimeInForce.Day;
        protected OrderType orderType = OrderType.Market;
        protected String ExchangeType = "Auto";
        protected boolean AON = false;


        public Instrument() {   }

        public Instrument(Instrument instrument) {
            this();
            update(instrument);
        }

        /**
         * Assigns each field from the argument. The field types are enums, String and Integer, so
         * these shared references cannot be changed through the copy.
         */
        public void update(Instrument instrument) {
            Quantity = instrument.Quantity;
            orderType = instrument.orderType;
            DurationType = instrument.DurationType;
            ExchangeType = instrument.ExchangeType;
            AON = instrument.AON;
        }

        /**
         * Every check runs, and any mismatch sets changes. When this side's orderType,
         * DurationType or ExchangeType is null, that field is skipped, so a null here never counts
         * as a difference. instrument must be non-null, and so must this side's Quantity.
         */
        public boolean checkDifference(Instrument instrument) {
            boolean changes = false;
            if (!Quantity.equals(instrument.Quantity)) changes = true;
            if (orderType != null && orderType != instrument.orderType) changes = true;
            if (DurationType != null && DurationType != instrument.DurationType) changes = true;
            if (ExchangeType != null && !ExchangeType.equals(instrument.ExchangeType)) changes = true;
            if (AON != instrument.AON) changes = true;
            return changes;
        }

        public int getQuantity() { return Quantity.intValue(); }

        public void setQuantity(int quantity) { Quantity = quantity; }

        public OrderType getOrderType() { return orderType; }

        public void setOrderType(OrderType orderType) { this.orderType = orderType; }

        public TimeInForce getDurationType() { return DurationType; }

        public void setDurationType(TimeInForce durationType) { DurationType = durationType; }

        public String getExchangeType() { return ExchangeType; }

        public void setExchangeType(String exchangeType) { ExchangeType = exchangeType; }

        public boolean isAON() { return AON; }

        /**
         * Takes a Boolean so the model's possibly-null isAON() result can be passed straight in.
         * Null leaves the current value, which is false by default.
         */
        public void setAON(Boolean AON) { if (AON != null) this.AON = AON; }

        @Override
        public String toString() {
            return  "Instrument{" +
                    "Quantity=" + Quantity +
                    ", OrderType=" + orderType +
                    ", DurationType=" + DurationType +
                    ", ExchangeType='" + ExchangeType + '\'' +
                    ", AON=" + AON +
                    '}';
        }

    }

    /**
     * Stock defaults differ from the base class only in starting Quantity, which is 100 instead of
     * 0.
     */
    private static class Stocks extends Instrument {

        public Stocks() {
            Quantity = 100;
        }

        /**
         * Overwrites every field from the model. The exception is AON, which keeps false when
         * model.isAON() is null. model must be non-null.
         */
        public static Stocks convertFormModel(StocksInstrumentsSettings model) {
            Stocks result = new Stocks();
            result.setDurationType(TimeInForce.parse(model.getDurationType()));
            result.setExchangeType(model.getExchangeType());
            result.setOrderType(OrderType.parse(model.getOrderType()));
            result.setQuantity(model.getQuantity());
            result.setAON(model.isAON());
            return result;
        }

        /**
         * Calls name() on the duration and order type, so both must be non-null. An Instrument can
         * hold null there through setOrderType or setDurationType.
         */
        public static StocksInstrumentsSettings convertToModel(Stocks stocks) {
            StocksInstrumentsSettings result = new StocksInstrumentsSettings();
            result.setQuantity(stocks.getQuantity());
            result.setAON(stocks.isAON());
            result.setDurationType(stocks.getDurationType().name());
            result.setExchangeType(stocks.getExchangeType());
            result.setOrderType(stocks.getOrderType().name());
            return result;
        }
    }

    /**
     * Option defaults: Quantity and Spreads both start at 1.
     */
    private static class Options extends Instrument {
        protected int Spreads;

        public Options() {
            Quantity = 1;
            Spreads = 1;
        }

        /**
         * The instanceof guard means that a non-Options argument copies only the shared fields and
         * leaves Spreads unchanged.
         */
        @Override
        public void update(Instrument instrument) {
            super.update(instrument);
            if (instrument instanceof Options)
             Spreads = ((Options) instrument).Spreads;
        }

        /**
         * Spreads takes part in the comparison only when the argument is itself an Options
         * instance. Otherwise only the shared fields decide the result.
         */
        @Override
        public boolean checkDifference(Instrument instrument) {
            boolean changes = super.checkDifference(instrument);
            if (instrument instanceof Options)
                if (Spreads != ((Options) instrument).Spreads) changes = true;
            return changes;
        }

        public int getSpreads() { return Spreads; }

        public void setSpreads(int spreads) { Spreads = spreads; }


        /**
         * Same pattern as Stocks, plus Spreads copied from the model.
         */
        public static Options convertFromModel(OptionsInstrumentsSettings model) {
            Options result = new Options();
            result.setSpreads(model.getSpreads());
            result.setDurationType(TimeInForce.parse(model.getDurationType()));
            result.setExchangeType(model.getExchangeType());
            result.setOrderType(OrderType.parse(model.getOrderType()));
            result.setQuantity(model.getQuantity());
            result.setAON(model.isAON());
            return result;
        }

        /**
         * Same non-null precondition as Stocks.convertToModel, because name() is called on the
         * duration and order type.
         */
        public static OptionsInstrumentsSettings convertToModel(Options options) {
            OptionsInstrumentsSettings result = new OptionsInstrumentsSettings();
            result.setSpreads(options.getSpreads());
            result.setQuantity(options.getQuantity());
            result.setDurationType(options.getDurationType().name());
            result.setExchangeType(options.getExchangeType());
            result.setOrderType(options.getOrderType().name());
            result.setAON(options.isAON());
            return result;
        }

    }

    /**
     * Forex defaults differ from the base class only in starting Quantity, which is 1.
     */
    private static class Forex extends Instrument {
        public Forex() {
            Quantity = 1;
        }

        public static Forex convertFromModel(ForexInstrumentsSettings model) {
            Forex result = new Forex();
            result.setDurationType(TimeInForce.parse(model.getDurationType()));
            result.setExchangeType(model.getExchangeType());
            result.setOrderType(OrderType.parse(model.getOrderType()));
            result.setQuantity(model.getQuantity());
            result.setAON(model.isAON());
            return result;
        }

        public static ForexInstrumentsSettings convertToModel(Forex forex) {
            ForexInstrumentsSettings result = new ForexInstrumentsSettings();
            result.setDurationType(forex.getDurationType().name());
            result.setExchangeType(forex.getExchangeType());
            result.setOrderType(forex.getOrderType().name());
            result.setQuantity(forex.getQuantity());
            result.setAON(forex.isAON());
            return result;
        }
    }

    /**
     * Groups the three instrument objects. update and checkDifference pair them by kind: stocks
     * with stocks, options with options, forex with forex.
     */
    private static class InstrumentInfo {
        private Stocks stocks = new Stocks();
        private Options options = new Options();
        private Forex forex = new Forex();

        public InstrumentInfo() {}
        
        public InstrumentInfo(InstrumentInfo instrumentInfo) {
            this();
            update(instrumentInfo);
        }

        /**
         * Mutates the existing instrument objects in place rather than replacing them. That is why
         * the copy constructors end up with independent objects.
         */
        public void update(InstrumentInfo instrumentInfo) {
            stocks.update(instrumentInfo.stocks);
            options.update(instrumentInfo.options);
            forex.update(instrumentInfo.forex);
        }

        /**
         * The || operators short-circuit and stop at the first kind that differs. The result is
         * the same as checking all three.
         */
        public boolean checkDifference(InstrumentInfo instrumentInfo) {
            return stocks.checkDifference(instrumentInfo.stocks) ||
                options.checkDifference(instrumentInfo.options) ||
                forex.checkDifference(instrumentInfo.forex);
        }

        public Stocks getStocks() {
            return stocks;
        }

        public Options getOptions() {
            return options;
        }

        public Forex getForex() {
            return forex;
        }

        /**
         * These setters replace the instance by reference, so unlike update the caller and this
         * object share the same instrument.
         */
        public void setStocks(Stocks stocks) {
            this.stocks = stocks;
        }

        public void setOptions(Options options) {
            this.options = options;
        }

        public void setForex(Forex forex) {
            this.forex = forex;
        }

        @Override
        public String toString() {
            return "InstrumentInfo{" +
             "Stocks=" + stocks +
                ", Options=" + options +
                ", Forex=" + forex +
                '}';
        }

        /**
         * Dereferences each sub-model without a check, so the stocks, options and forex settings
         * must all be present in model.
         */
        public static InstrumentInfo convertFromModel(InstrumentsSettings model) {
            InstrumentInfo result = new InstrumentInfo();
            result.setStocks(Stocks.convertFormModel(model.getStocks()));
            result.setOptions(Options.convertFromModel(model.getOptions()));
            result.setForex(Forex.convertFromModel(model.getForex()));
            return result;
        }

        /**
         * Each nested convertToModel needs non-null duration and order types on its instrument.
         */
        public static InstrumentsSettings convertToModel(InstrumentInfo info) {
            InstrumentsSettings result = new InstrumentsSettings();
            result.setStocks(Stocks.convertToModel(info.getStocks()));
            result.setOptions(Options.convertToModel(info.getOptions()));
            result.setForex(Forex.convertToModel(info.getForex()));
            return result;
        }
    }

}
