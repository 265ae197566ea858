/*
 * Models one trading position received from the API, and computes profit and loss figures from the
 * quote attached to it. convertPositionFromModel copies a PositionResource into the fields. After
 * that, any getter for a derived value calls checkCalculate, which runs calculate once per
 * position, guarded by the calculated flag from the base class. calculate takes one of two paths.
 * If the configurator enables formulas and a formula map and script engine exist, it evaluates
 * script formulas with the Rhino ScriptEngine. Otherwise it uses fixed arithmetic based on bid,
 * ask, close, last or mark. The configuration flags, the formula map and the engine are static, so
 * every position shares them. The nested comparators each return one field for sorting lists of
 * positions.
 */
package com.daltatro.etnamobile.android.entities;

import android.content.Context;
import android.text.format.DateUtils;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.enums.FormulaFieldType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.DateUtil;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.utils.NumberFormatter;
import com.daltatro.etnamobile.android.utils.TraderNumberFormat;

import io.swagger.client.model.PositionResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class Position extends BaseTradeInfo {

    private String CompanyName;

    /**
     * Server-supplied figures copied in by convertPositionFromModel. The sign of Quantity gives
     * the side: convertToLeg and the day-percent logic both treat a negative quantity as short.
     */
    private Double AverageClosePrice;
    private Double AverageOpenPrice;
    private Double CostBasis;
    private Double DailyCostBasis;
    private Double DailyCloseProfitLoss;
    private Double Quantity;
    private Double RealizedProfitLoss;
    private Double StopLossPrice;

    /**
     * May be null; getContractSize then falls back to a default, but calculateCompat requires it
     * to be set.
     */
    private Double ContractSize;

    private Double TakeProfitPrice;
    private Double ExcessChanges;
    /**
     * MarketValue, GainOpen, GainDay and GainOpenPercents can be set directly, but a calculation
     * overwrites them.
     */
    private Double MarketValue;
    private Double GainOpen;
    private Double GainDay;
    private Double GainOpenPercents;
    private Double DayQuantity;
    /**
     * Raw date strings from the model. processDates parses them into the Long fields below and
     * derives modifiedToday.
     */
    private String CreateDate;
    private String ModifyDate;
    private Long createDate;
    private Long modifyDate;
    private boolean modifiedToday;

    /**
     * Change values that only the formula path fills. They are fed back into the template on the
     * next formula pass.
     */
    private Double ChangePcCalculated;
    private Double ChangeCalculated;
    private Double GainDayPercents;
    private Double PrevCloseMarketValue;
    private Double totalPl;

    /**
     * Null means the configurator has not been read yet. Because the field is static, it is read
     * once and shared by all positions.
     */
    private static Boolean ifToUseMark;
    private static Boolean ifToUseFormulas;
    /**
     * Maps each output field to a script expression, which is evaluated after the variable
     * assignments in conditionsTemplate.
     */
    private static Map<FormulaFieldType, String> formulaMap;

    /**
     * Shared by all positions. While the map is null, getIfToUseFormulas returns false and the
     * built-in arithmetic is used.
     */
    public static void setFormulaMap(Map<FormulaFieldType, String> formulaMap) {
        Position.formulaMap = formulaMap;
    }
    private static ScriptEngine scriptEngine;
    private static String conditionsTemplate;

    static {

        // ScriptEngineManager returns null when no engine with this name is registered, and a null
        // engine also disables the formula path.
        scriptEngine = new ScriptEngineManager().getEngineByName("rhino");
        // Positional %n$s slots bind each script variable to a value. String.format writes a null
        // Double as the text null, so a missing value reaches the script as null. The trailing
        // statement makes PreviousClose an alias of PrevClose.
        conditionsTemplate = "Last = %1$s; PrevClose = %2$s; Mark = %3$s; ClosePrice = %4$s; Quantity = %5$s; " +
                "RPLDay = %6$s; CostBasis = %7$s; RealizedPL = %8$s; AverageOpenPrice = %9$s; AverageClosePrice = %10$s; " +
                "DailyCostBasis = %11$s; ContractSize = %12$s; DayQuantity = %13$s; ContractSizePosition = %14$s; " +
                "MarketValue = %15$s; PLOpen = %16$s; PLDay = %17$s; PLPc = %18$s; " +
                "PrevCloseMarketValue = %19$s; Change = %20$s; ChangePc = %21$s; " +
                "PreviousClose = PrevClose; ";
    }
    public Position() {

    }

    /**
     * Builds the detail rows in a fixed order. Precision comes from the quote, so all price rows
     * use the same number of decimals.
     */
    @Override
    public List<Field> getDetailsFields(Quote quote, Context context) {


        int precision = Quote.getPrecisionFor(quote);
        setQuote(quote);
        // Runs after setQuote, so the quote being shown is attached before any derived values such
        // as GainDay or MarketValue are read.
        checkCalculate();
        TraderNumberFormat formatter = NumberFormatter.getNumberFormatter(precision);

        List<Field> list = new ArrayList<Field>();

        list.add(new Field(FieldFormatUtil.getSecurityTypeFormatted(context, getEtnaSecurityType()), R.string.securityTypeMobile));
        list.add(new Field(FieldFormatUtil.getPositionSideFormatted(context, Quantity), R.string.positionMobile));
        list.add(new Field(FieldFormatUtil.getQuantityFormatted(context, this, quote),
                R.string.quantityFieldMobile, FieldFormatUtil.getFieldBehaviorFormatted(Quantity)));
        list.add(new Field(formatter.formatWithNulls(GainDay),
                R.string.plDayMobile, FieldFormatUtil.getFieldBehaviorFormatted(GainDay)));
        list.add(new Field(FieldFormatUtil.getValueAndPercentsFormatted(context, Quantity, GainOpen, precision, GainOpenPercents,
                this), R.string.plOpenMobile, FieldFormatUtil.getFieldBehaviorFormatted(GainOpen)));
        list.add(new Field(formatter.formatWithNulls(AverageOpenPrice),
                R.string.posAvgOpenPriceMobile));
        list.add(new Field(formatter.formatWithNulls(MarketValue),
                R.string.marketValueFieldMobile));
        list.add(new Field(formatter.formatWithNulls(RealizedProfitLoss),
                R.string.realizedPLMobile, FieldFormatUtil.getFieldBehaviorFormatted(RealizedProfitLoss)));
        list.add(new Field(FieldFormatUtil.getOrderDateFormatted(context, createDate),
                R.string.createDateFieldMobile));
        list.add(new Field(FieldFormatUtil.getOrderDateFormatted(context, modifyDate),
                R.string.modifyDateFieldMobile));

        return list;
    }

    @Override
    public boolean isActionAvailable() {
        // A position with zero quantity offers no actions.
        return Quantity != 0;
    }

    public static class TotalPLComparator extends SortOrderComparator<Position, Double> {

        @Override
        public Double getField(Position object) {
            // Reads the field directly without checkCalculate, so it sorts on whatever totalPl was
            // last set to.
            return object.totalPl;
        }
    }

    @Override
    public void processDates() {
        // Turns the raw date strings into Longs; modifiedToday then decides how GainDayPercents is
        // set by the formula path.
        createDate = DateUtil.processDate(CreateDate);
        modifyDate = DateUtil.processDate(ModifyDate);
        modifiedToday = DateUtils.isToday(modifyDate);
    }

    /**
     * Sets calculated even when calculation exits early for missing quote data or fails in a
     * script. After that, getter calls return the stored values without retrying.
     */
    private void checkCalculate() {
        if (!calculated) {
            calculate(mQuote, currentExchangeState);
            calculated = true;
        }
    }

    private Boolean getIfToUseMark() {
        if (ifToUseMark == null) {
            // Mark usage is read once; the result is later passed to calculateCompat as
            // ignoreQuoteForMarkValue.
            ifToUseMark = DataManager.getInstance().getApplicationConfigurator().isEnableMark();
        }
        return ifToUseMark;
    }

    private boolean getIfToUseFormulas() {
        if (ifToUseFormulas == null) {
            ifToUseFormulas = DataManager.getInstance().getApplicationConfigurator().isEnablePositionFormulas();
        }
        // The config flag alone is not enough; a formula map and an engine must both be present.
        return ifToUseFormulas && formulaMap != null && scriptEngine != null;

    }

    /**
     * A ScriptException is logged and not rethrown, so fields assigned before the failing formula
     * keep their new values and the rest keep their old ones.
     */
    private void calculate(Quote quote, ExchangeState currentExchangeState) {
        if (getIfToUseFormulas()) {
            try {
                calculateWithFormulas(quote, scriptEngine);
            } catch (ScriptException e) {
                Logger.printToLog(new Exception("Error calculating position with formulas"));
                Logger.printToLog(e);
            }
        } else {
            calculateCompat(quote, currentExchangeState, getIfToUseMark());
        }
    }

    private void calculateWithFormulas(Quote quote, ScriptEngine scriptEngine) throws ScriptException {

        // Formulas run only when there is a quote with both last and close prices; otherwise every
        // field is left unchanged.
        if (quote != null && quote.getLast() != null && quote.getClose() != null) {

            int iterationCount = 0;

            // when MarketValue is not known yet, the formulas are evaluated 2 more times
            // so that values depending on other calculated fields get filled in
            if (MarketValue == null) {
                // The loop runs with i from 0 to iterationCount inclusive, which gives three
                // passes here and one pass otherwise.
                iterationCount = 2;
            }

            // For a position modified today the day percentage is set again after the formulas
            // run, from the newly computed GainOpenPercents.
            if (modifiedToday) {
                GainDayPercents = GainOpenPercents;
            } else if (Quantity != 0 && quote.getChangePc() != null) {
                // For a short position the sign is flipped: Quantity -10 with ChangePc 1.5 gives
                // GainDayPercents -1.5. A zero or null quantity, or no ChangePc, lands in the else
                // branch and gives 0.
                GainDayPercents = Quantity < 0 ? -quote.getChangePc() : quote.getChangePc();
            } else {
                GainDayPercents = 0d;
            }

            for (int i = 0; i <= iterationCount; i++) {

                // Rebuilt on every pass from the current field values, so outputs of one pass
                // become inputs to the next. ContractSize takes the security's own size, while
                // ContractSizePosition takes this position's size.
                String currentConditions = String.format(conditionsTemplate, quote.getLast(), quote.getPreviousClose(),
                        quote.getMark(), quote.getClose(), Quantity, DailyCloseProfitLoss, CostBasis, RealizedProfitLoss,
                        AverageOpenPrice, AverageClosePrice, DailyCostBasis, getContractSizeFrom(quote.getSecurity()),
                        DayQuantity, getContractSize(), MarketValue, GainOpen, GainDay, GainOpenPercents,
                        PrevCloseMarketValue, ChangeCalculated, ChangePcCalculated);

                // The variable string is fixed before this inner loop. A formula therefore sees
                // values from the start of the pass, not results assigned earlier in the same
                // pass. Evaluation order follows the map's key order.
                for (FormulaFieldType fieldType : formulaMap.keySet()) {

                    // The assignments are prepended to every formula, so each evaluation sees the
                    // same full set of variables.
                    Double fieldValue = (Double) scriptEngine.eval(currentConditions + formulaMap.get(fieldType));
                    // Field types without a case here are evaluated but their results are
                    // discarded.
                    switch (fieldType) {
                        case TotalPL:
                            totalPl = fieldValue;
                            break;

                        case PLOpen:
                            GainOpen = fieldValue;
                            break;


                        case Change:
                            ChangeCalculated = fieldValue;
                            break;

                        case ChangePc:
                            ChangePcCalculated = fieldValue;
                            break;


                        case PLDay:
                            GainDay = fieldValue;
                            break;


                        case PLPc:
                            GainOpenPercents = fieldValue;
                            break;


                        case PrevCloseMarketValue:
                            PrevCloseMarketValue = fieldValue;
                            break;


                        case MarketValue:
                            MarketValue = fieldValue;
                            break;

                    }
                }
            }

            if (modifiedToday) {
                // Copies over the GainOpenPercents produced by the final pass, replacing the value
                // set before the loop.
                GainDayPercents = GainOpenPercents;
            }
        }
    }

    private void calculateCompat(Quote quote, ExchangeState currentExchangeState, boolean ignoreQuoteForMarkValue) {
        // Every listed input must be non-null, or nothing is computed and the fields keep their
        // current values.
        if (Quantity != null && quote != null && quote.getLast() != null && quote.getClose() != null && RealizedProfitLoss != null && ContractSize != null
                && CostBasis != null && quote.getBid() != null && quote.getAsk() != null) {
            mQuote = quote;

            // Used for market value; the prior-day figures below use the close price instead.
            Double PriceWithMarketState = getPriceBasedOnMarketState(quote, currentExchangeState, ignoreQuoteForMarkValue);


            // For example, Quantity 10, ContractSize 1 and price 50 give MarketValue 500. With
            // AverageOpenPrice 45, GainOpen is 500 - 450 = 50.
            MarketValue = PriceWithMarketState * Quantity * ContractSize;
            GainOpen = MarketValue - AverageOpenPrice * Quantity * ContractSize;

            // The cost of opening the position is the divisor for the percentage. When the average
            // open price is zero, CostBasis is used instead so the divisor is not zero.
            Double tmp = AverageOpenPrice != 0d ? AverageOpenPrice * Quantity * ContractSize : CostBasis;

            // Math.abs makes the sign of the percentage follow GainOpen alone. A short of Quantity
            // -10 at price 50 with average 55 gives GainOpen 50, divisor 550, about 9.09%.
            GainOpenPercents = (GainOpen * 100D) / Math.abs(tmp);

            PrevCloseMarketValue = quote.getClose() * Quantity * ContractSize;

            // The daily baseline is the previous-close value when DailyCloseProfitLoss is
            // non-zero, and DailyCostBasis otherwise. For example, a close of 48 on 10 units makes
            // the baseline 480, so GainDay is 500 - 480 = 20.
            tmp = DailyCloseProfitLoss != 0 ? PrevCloseMarketValue : DailyCostBasis;
            GainDay = MarketValue - tmp;

            // Total profit and loss is the open gain plus realized profit and loss.
            totalPl = GainOpen + (RealizedProfitLoss != null ? RealizedProfitLoss : 0d);


        }
    }

    /**
     * The price comes from the mark when mark usage is on and a mark exists. Otherwise, for forex
     * or an opened exchange, a long position uses the bid and a zero or short position uses the
     * ask. In any other state the close is used. A null or zero result falls back to last.
     */
    private Double getPriceBasedOnMarketState(Quote quote, ExchangeState currentExchangeState, boolean ignoreQuoteForMarkValue) {
        if (ignoreQuoteForMarkValue && quote.getMark() != null) {
            return quote.getMark();
        }

        Double marketStateDependedPrice = (isForex() || ExchangeState.opened.equals(currentExchangeState)) ?
                (Quantity.doubleValue() > 0 ? quote.getBid() : quote.getAsk()) : quote.getClose();


        if (marketStateDependedPrice == null || marketStateDependedPrice == 0) {
            marketStateDependedPrice = quote.getLast();
        }


        return marketStateDependedPrice;
    }

    public static class MarkOrderComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            // Positions without a quote yield null; how SortOrderComparator places null is decided
            // there.
            return object.getQuote() != null ? object.getQuote().getMark() : null;

        }
    }

    public static class AskOrderComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            return object.getQuote() != null ? object.getQuote().getAsk() : null;
        }
    }

    public static class BidOrderComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            return object.getQuote() != null ? object.getQuote().getBid() : null;
        }
    }

    public static class LastOrderComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            return object.getQuote() != null ? object.getQuote().getLast() : null;
        }
    }

    public static class AvgOpenPriceOrderComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            // Reads the raw server value, so no calculation runs.
            return object.getAverageOpenPrice();
        }

    }

    public static class QtyOrderComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {

            return object.getQuantity();
        }


    }

    public static class SymbolOrderComparator extends SortOrderComparator<Position, String> {
        @Override
        public String getField(Position object) {
            return object.getSymbol();
        }
    }

    public static class SymbolOrderComparatorCompatible extends SortOrderComparator<Position, Double> {

        /**
         * Positions that are null or have no symbol always sort after valid ones, whatever the
         * direction. Only symbols present on both sides are compared, with the result scaled by
         * the sort direction.
         */
        @Override
        public int compare(Position p1, Position p2) {

            boolean p1Invalid = p1 == null || p1.getSymbol() == null;
            boolean p2Invalid = p2 == null || p2.getSymbol() == null;

            if (p1Invalid && p2Invalid) {
                return 0;
            }
            if (p1Invalid) {
                return 1;
            }
            if (p2Invalid) {
                return -1;
            }
            return sortOrder.getDirection() * p1.getSymbol().compareTo(p2.getSymbol());
        }

        @Override
        public Double getField(Position object) {
            return null;
        }
    }

    public Double getMarketValue() {
        // The derived getters all calculate on first access, which needs the quote and exchange
        // state to be set beforehand.
        checkCalculate();
        return MarketValue;
    }

    public Double getGainOpen() {
        checkCalculate();
        return GainOpen;
    }

    public Double getGainOpenPercents() {
        checkCalculate();
        return GainOpenPercents;
    }

    public Double getDailyCloseProfitLoss() {
        // A raw server value that is never calculated.
        return DailyCloseProfitLoss;

    }

    public static class CostBasisComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            // These comparators read fields directly and do not trigger a calculation, unlike the
            // gain comparators below.
            return object.CostBasis;
        }
    }

    public static class RealizedProfitLossComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            return object.RealizedProfitLoss;
        }
    }

    public static class MarketValueComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            return object.MarketValue;
        }
    }

    public static class ChangePercentComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {

            return object.getQuote() != null ? object.getQuote().getChangePc() : null;
        }
    }

    public static class GainDayPercentsComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            // Goes through the getter, so sorting forces a calculation on any position not yet
            // calculated.
            return object.getGainDayPercents();
        }
    }

    public static class GainDayComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            return object.getGainDay();
        }
    }

    public static class GainOpenPercentsComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            return object.getGainOpenPercents();
        }
    }

    public static class GainOpenComparator extends SortOrderComparator<Position, Double> {
        @Override
        public Double getField(Position object) {
            return object.getGainOpen();
        }

    }

    public Double getDayQuantity() {
        return DayQuantity;
    }

    public Double getExcessChanges() {
        return ExcessChanges;
    }

    public Double getGainDay() {
        checkCalculate();
        return GainDay;
    }

    public Double getGainDayPercents() {
        checkCalculate();
        return GainDayPercents;
    }

    @Override
    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyPositionName) {
        this.CompanyName = companyPositionName;
    }

    public Double getAverageClosePrice() {
        return AverageClosePrice;
    }

    public void setAverageClosePrice(Double averageClosePrice) {
        this.AverageClosePrice = averageClosePrice;
    }

    public Double getAverageOpenPrice() {
        return AverageOpenPrice;
    }

    public void setAverageOpenPrice(Double averageOpenPrice) {
        this.AverageOpenPrice = averageOpenPrice;
    }

    public Double getCostBasis() {
        return CostBasis;
    }

    public void setCostBasis(Double costBasis) {
        this.CostBasis = costBasis;
    }

    public Double getDailyCostBasis() {
        return DailyCostBasis;
    }

    public void setDailyCostBasis(Double dailyCostBasis) {
        this.DailyCostBasis = dailyCostBasis;
    }

    public Double getQuantity() {
        return Quantity;
    }

    public void setQuantity(Double quantity) {
        this.Quantity = quantity;
    }

    public Double getRealizedProfitLoss() {
        return RealizedProfitLoss;
    }

    public void setRealizedProfitLoss(Double realizedProfitLoss) {
        this.RealizedProfitLoss = realizedProfitLoss;
    }

    public Double getStopLossPrice() {
        return StopLossPrice;
    }

    public void setStopLossPrice(Double stopLossPrice) {
        this.StopLossPrice = stopLossPrice;
    }

    public Double getTakeProfitPrice() {
        return TakeProfitPrice;
    }

    public void setTakeProfitPrice(Double takeProfitPrice) {
        this.TakeProfitPrice = takeProfitPrice;
    }

    public double getContractSize() {

        // Without ContractSize, options default to 100 and everything else to 1.
        return ContractSize != null ? ContractSize : isOption() ? 100d : 1d;
    }

    /**
     * A WatchListSecurity that has its own contract size takes priority; every other security
     * falls back to this position's size.
     */
    private double getContractSizeFrom(Security security) {


        if (security instanceof WatchListSecurity) {
            WatchListSecurity watchListSecurity = (WatchListSecurity) security;
            if (watchListSecurity.getContractSize() != null) {
                return watchListSecurity.getContractSize();
            }
        }
        return getContractSize();
    }




    /**
     * Builds a leg that closes the position: a long position sells and a zero or short one buys to
     * cover, always for the absolute quantity. Option legs also carry the position name and an
     * empty description.
     */
    public Leg convertToLeg() {
        Leg result = new Leg(Quantity > 0 ? Side.Sell : Side.BuyToCover, Math.abs(Quantity), getSecurity());
        if (isOption()) {
            result.setOption(true);
            result.setSecurityName(getName());
            result.setSecurityDescription("");
        }
        return result;
    }

    public Double getTotalPl() {
        return totalPl;
    }

    public void setTotalPl(Double totalPl) {
        this.totalPl = totalPl;
    }


    public void setDailyCloseProfitLoss(Double dailyCloseProfitLoss) {
        DailyCloseProfitLoss = dailyCloseProfitLoss;
    }

    public void setDayQuantity(Double dayQuantity) {
        DayQuantity = dayQuantity;
    }

    public void setExcessChanges(Double excessChanges) {
        ExcessChanges = excessChanges;
    }

    public void setMarketValue(Double marketValue) {
        MarketValue = marketValue;
    }

    public void setGainDay(Double gainDay) {
        GainDay = gainDay;
    }

    public void setGainOpen(Double gainOpen) {
        GainOpen = gainOpen;
    }

    public void setGainOpenPercents(Double gainOpenPercents) {
        GainOpenPercents = gainOpenPercents;
    }

    public void setContractSize(Double contractSize) {
        ContractSize = contractSize;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    /**
     * Converts each resource into one position, keeping the list order.
     */
    public static List<Position> convertPositionsFromModel(List<PositionResource> list) {
        List<Position> convertedList = new ArrayList<Position>();

        for (PositionResource pr : list) {
            convertedList.add(convertPositionFromModel(pr));
        }
        return convertedList;
    }

    /**
     * Only copies values. processDates is not called here, so the parsed dates and modifiedToday
     * stay unset until it runs.
     */
    public static Position convertPositionFromModel(PositionResource positionResource) {
        Position position = new Position();

        position.setId((long) positionResource.getId().intValue());
        position.setSecurityId((long) positionResource.getSecurityId().intValue());
        position.setAccountId(positionResource.getAccountId());
        position.setName(positionResource.getName());
        position.setSymbol(positionResource.getSymbol());
        position.setCurrency(positionResource.getSecurityCurrency());
        position.setSecurityType(positionResource.getSecurityType());

        position.setCompanyName(positionResource.getCompanyName());
        position.setAverageClosePrice(positionResource.getAverageClosePrice());
        position.setAverageOpenPrice(positionResource.getAverageOpenPrice());
        position.setCostBasis(positionResource.getCostBasis());
        position.setDailyCostBasis(positionResource.getDailyCostBasis());
        position.setDailyCloseProfitLoss(positionResource.getDailyCloseProfitLoss());
        position.setQuantity(positionResource.getQuantity());
        position.setDayQuantity(positionResource.getDayQuantity());
        position.setRealizedProfitLoss(positionResource.getRealizedProfitLoss());
        position.setStopLossPrice(positionResource.getStopLossPrice());
        position.setTakeProfitPrice(positionResource.getTakeProfitPrice());
        position.setExcessChanges(positionResource.getExcessChanges());
        position.setContractSize(positionResource.getContractSize());
        // Dates are stored as strings via convertFromDateModel; processDates parses them later.
        position.setCreateDate(convertFromDateModel(positionResource.getCreateDate()));
        position.setModifyDate(convertFromDateModel(positionResource.getModifyDate()));

        return position;
    }

}
