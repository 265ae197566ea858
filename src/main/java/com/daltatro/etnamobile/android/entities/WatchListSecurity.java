/*
 * Models a security shown in a watch list by extending Security with trading flags, exchange data,
 * option details (strike, option type, expiration), the latest quote and cached chart data. Static
 * converters build instances from generated API models (SecurityModel, EquityResource,
 * OptionResource) or from an Option.OptionType; the list variants map each element in order.
 * Security types are stored as enum ordinals in Type and read back through getSecurityType. The
 * nested comparators sort by one quote field or by symbol. Every quote comparator yields null when
 * no quote is set, leaving null ordering to SortOrderComparator.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.OptionType;

import io.swagger.client.model.EquityResource;
import io.swagger.client.model.OptionResource;
import io.swagger.client.model.SecurityModel;

import java.util.ArrayList;
import java.util.List;

public class WatchListSecurity extends Security {
    private int VolumePrecision;
    private boolean Enabled;
    private boolean AllowMargin;
    private boolean AllowShort;
    private boolean AllowTrade;
    private boolean HasOptions;

    private String Exchange;
    private String Currency;
    private int ExpirationType;
    private int MarginRate;
    @Deprecated
    private long ParentId;
    private long SeriesId;
    private double StrikePrice;
    /**
     * Boxed, so null means no contract size; only convertFromModel fills it, and only from the
     * model's value.
     */
    private Double ContractSize;
    private OptionType optionType;

    /**
     * Holds an ordinal, not a code: converters store the source enum's ordinal, and
     * getSecurityType indexes EtnaSecurityType.values() with it. Both enums must therefore list
     * their constants in the same order.
     */
    private int Type;
    private String SourceId;
    private String UnderlyingSecuritySymbol;
    private String Unit;
    /**
     * Built from epoch seconds and an OptionExpirationType ordinal. It stays null for equities and
     * for SecurityModels that lack either an expiration date or an expiration type.
     */
    private Expiration expiration;
    /**
     * Boxed Boolean, so null (not set) stays distinct from false.
     */
    private Boolean hasPosition;
    private Boolean hasOrder;

    /**
     * Every nested quote comparator reads its sort value from this quote.
     */
    private Quote mQuote;
    /**
     * Transient, so plain Java serialization and Gson's default settings skip it; a restored
     * object starts with false. Only setChartValid can set it to true.
     */
    private transient boolean chartValid = false;
    private List<ChartData> chartDataList;

    /**
     * @return the Exchange
     */
    public String getExchange() {
        return Exchange;
    }

    /**
     * @param exchange the Exchange to set
     */
    public void setExchange(String exchange) {
        Exchange = exchange;
    }

    /**
     * @return the Currency
     */
    public String getCurrency() {
        return Currency;
    }

    /**
     * @param currency the Currency to set
     */
    public void setCurrency(String currency) {
        Currency = currency;
    }

    /**
     * @return the Enabled
     */
    public boolean isEnabled() {
        return Enabled;
    }

    /**
     * @param enabled the Enabled to set
     */
    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    /**
     * @return the AllowMargin
     */
    public boolean isAllowMargin() {
        return AllowMargin;
    }

    /**
     * @param allowMargin the AllowMargin to set
     */
    public void setAllowMargin(boolean allowMargin) {
        AllowMargin = allowMargin;
    }

    /**
     * @return the AllowShort
     */
    public boolean isAllowShort() {
        return AllowShort;
    }

    /**
     * @param allowShort the AllowShort to set
     */
    public void setAllowShort(boolean allowShort) {
        AllowShort = allowShort;
    }

    /**
     * @return the AllowTrade
     */
    public boolean isAllowTrade() {
        return AllowTrade;
    }

    /**
     * @param allowTrade the AllowTrade to set
     */
    public void setAllowTrade(boolean allowTrade) {
        AllowTrade = allowTrade;
    }

    /**
     * @return the HasOptions
     */
    public boolean isHasOptions() {
        return HasOptions;
    }

    /**
     * @param hasOptions the HasOptions to set
     */
    public void setHasOptions(boolean hasOptions) {
        HasOptions = hasOptions;
    }

    /**
     * @return the ExpirationType
     */
    public int getExpirationType() {
        return ExpirationType;
    }

    /**
     * @param expirationType the ExpirationType to set
     */
    public void setExpirationType(int expirationType) {
        ExpirationType = expirationType;
    }

    /**
     * @return the MarginRate
     */
    public int getMarginRate() {
        return MarginRate;
    }

    /**
     * @param marginRate the MarginRate to set
     */
    public void setMarginRate(int marginRate) {
        MarginRate = marginRate;
    }

    @Deprecated
    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long parentId) {
        ParentId = parentId;
    }

    /**
     * @return the SeriesId
     */
    public long getSeriesId() {
        return SeriesId;
    }

    /**
     * @param seriesId the SeriesId to set
     */
    public void setSeriesId(long seriesId) {
        SeriesId = seriesId;
    }

    /**
     * @return the StrikePrice
     */
    public double getStrikePrice() {
        return StrikePrice;
    }

    /**
     * @param strikePrice the StrikePrice to set
     */
    public void setStrikePrice(double strikePrice) {
        StrikePrice = strikePrice;
    }

    /**
     * @return the Type
     */
    public int getType() {
        return Type;
    }

    /**
     * @param type the Type to set
     */
    public void setType(int type) {
        Type = type;
    }

    @Override
    public EtnaSecurityType getSecurityType() {
        // Maps the stored ordinal back to the enum. A Type outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException. For example, Type 2 returns
        // EtnaSecurityType.values()[2].
        return EtnaSecurityType.values()[getType()];
    }

    /**
     * @return the SourceId
     */
    public String getSourceId() {
        return SourceId;
    }

    /**
     * @param sourceId the SourceId to set
     */
    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }


    /**
     * @return the UnderlyingSecuritySymbol
     */
    public String getUnderlyingSecuritySymbol() {
        return UnderlyingSecuritySymbol;
    }

    /**
     * @param underlyingSecuritySymbol the UnderlyingSecuritySymbol to set
     */
    public void setUnderlyingSecuritySymbol(String underlyingSecuritySymbol) {
        UnderlyingSecuritySymbol = underlyingSecuritySymbol;
    }

    /**
     * @return the Unit
     */
    public String getUnit() {
        return Unit;
    }

    /**
     * @param unit the Unit to set
     */
    public void setUnit(String unit) {
        Unit = unit;
    }


    /**
     * @return the mQuote
     */
    public Quote getQuote() {
        return mQuote;
    }

    /**
     * @param quote the mQuote to set
     */
    public void setQuote(Quote quote) {
        this.mQuote = quote;
    }

    public boolean isChartValid() {
        return chartValid;
    }

    public void setChartValid(boolean chartValid) {
        this.chartValid = chartValid;
    }

    public List<ChartData> getChartDataList() {
        return chartDataList;
    }

    /**
     * Replacing the data always clears the valid flag. A caller that has finished processing the
     * new list must call setChartValid(true) after this, not before, or the flag is lost.
     */
    public void setChartDataList(List<ChartData> chartDataList) {
        this.chartDataList = chartDataList;
        this.chartValid = false;
    }

    public int getVolumePrecision() {
        return VolumePrecision;
    }

    public Boolean getHasPosition() {
        return hasPosition;
    }

    public void setHasPosition(Boolean hasPosition) {
        this.hasPosition = hasPosition;
    }

    public Boolean getHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(Boolean hasOrder) {
        this.hasOrder = hasOrder;
    }

    public void setVolumePrecision(int volumePrecision) {
        VolumePrecision = volumePrecision;
    }

    public Double getContractSize() {
        return ContractSize;
    }

    public void setContractSize(Double contractSize) {
        ContractSize = contractSize;
    }

    /**
     * Copies the common security fields, then the option fields. getId() is converted with
     * longValue(), and the model's type becomes its ordinal, so a null id or type throws
     * NullPointerException. Expiration fields are optional here, unlike in
     * convertFromOptionResource.
     */
    public static WatchListSecurity convertFromModel(SecurityModel model) {

        WatchListSecurity result = new WatchListSecurity();
        result.setId(model.getId().longValue());
        result.setSymbol(model.getSymbol());
        result.setDescription(model.getDescription());

        result.setPrecision(model.getPrecision());
        result.setExchange(model.getExchange());
        result.setCurrency(model.getCurrency());
        result.setUnderlyingSecuritySymbol(model.getUnderlyingSecuritySymbol());
        result.setType(model.getType().ordinal());
        result.setVolumePrecision(model.getVolumePrecision());
        result.setPrecision(model.getPrecision());

        result.setContractSize(model.getContractSize());
        result.setOptionType(OptionType.convertFrom(model.getOptionType()));
        result.setStrikePrice(model.getStrikePrice());
        // Boxed Long so that a missing date can pass through as null; toEpochSecond gives seconds
        // since the epoch.
        Long expirationDateUtc = model.getExpirationDate() != null ? model.getExpirationDate().toEpochSecond() : null;
        // Converts through the enum's value rather than its ordinal. Only the OptionExpirationType
        // ordinal is then passed on to Expiration.
        Expiration.OptionExpirationType expirationType = model.getExpirationType() != null ? Expiration.OptionExpirationType.fromValue(model.getExpirationType().getValue()) : null;
        // Expiration is set only when both parts are present. A date with no type, for example,
        // leaves expiration null instead of building a partial object.
        if (expirationDateUtc != null && expirationType != null){
            result.setExpiration(new Expiration(expirationDateUtc, expirationType.ordinal()));
        }

        return result;
    }

    public static List<WatchListSecurity> convertFromModels(List<SecurityModel> models) {

        // Presized to the input, and one result is added per model in input order; a null list
        // throws on size().
        List<WatchListSecurity> result = new ArrayList<WatchListSecurity>(models.size());

        for (SecurityModel model : models) {
            result.add(convertFromModel(model));
        }

        return result;
    }

    /**
     * Equity resources carry no separate name or signature, so the symbol fills both. Option
     * fields, the underlying symbol and the expiration are left at their defaults.
     */
    public static WatchListSecurity convertFromEquityModel(EquityResource model) {

        WatchListSecurity result = new WatchListSecurity();
        result.setId(model.getId().longValue());
        result.setSymbol(model.getSymbol());
        result.setName(model.getSymbol());
        result.setSignature(model.getSymbol());
        result.setDescription(model.getDescription());

        result.setPrecision(model.getPrecision());
        result.setExchange(model.getExchange());
        result.setCurrency(model.getCurrency());
        result.setType(model.getType().ordinal());
        result.setVolumePrecision(model.getVolumePrecision());
        result.setPrecision(model.getPrecision());

        return result;
    }

    public static List<WatchListSecurity> convertFromEquityModels(List<EquityResource> models) {

        // Same one-to-one, order-keeping mapping as convertFromModels.
        List<WatchListSecurity> result = new ArrayList<WatchListSecurity>(models.size());

        for (EquityResource model : models) {
            result.add(convertFromEquityModel(model));
        }

        return result;
    }

    public OptionType getOptionType() {
        return optionType;
    }

    public void setOptionType(OptionType optionType) {
        this.optionType = optionType;
    }

    public Expiration getExpiration() {
        return expiration;
    }

    public void setExpiration(Expiration expiration) {
        this.expiration = expiration;
    }

    /**
     * Unlike convertFromModel, this builds the expiration without null checks. A resource with no
     * expiration date or expiration type throws NullPointerException. The underlying symbol comes
     * from the resource's underlying asset symbol.
     */
    public static WatchListSecurity convertFromOptionResource(OptionResource optionResource) {
        WatchListSecurity security = new WatchListSecurity();

        security.setId(optionResource.getId().longValue());
        security.setSymbol(optionResource.getSymbol());
        security.setName(optionResource.getSymbol());
        security.setSignature(optionResource.getSymbol());
        security.setDescription(optionResource.getDescription());
        security.setPrecision(optionResource.getPrecision());
        security.setExchange(optionResource.getExchange());
        security.setCurrency(optionResource.getCurrency());
        security.setUnderlyingSecuritySymbol(optionResource.getUnderlyingAssetSymbol());
        security.setType(optionResource.getType().ordinal());
        security.setVolumePrecision(optionResource.getVolumePrecision());
        security.setPrecision(optionResource.getPrecision());

        security.setStrikePrice(optionResource.getStrikePrice());
        security.setOptionType(OptionType.convertFrom(optionResource.getOptionType()));
        security.setExpiration(new Expiration(optionResource.getExpirationDate().toEpochSecond(), Expiration.OptionExpirationType.fromValue(optionResource.getExpirationType().getValue()).ordinal()));
        return security;
    }

    public static List<WatchListSecurity> convertFromOptionResources(List<OptionResource> list) {
        // One result per resource, in the order given.
        List<WatchListSecurity> result = new ArrayList<>();
        for (OptionResource optionResource : list) {
            result.add(convertFromOptionResource(optionResource));

        }
        return result;
    }

    /**
     * Builds an option security from an Option.OptionType entry. Type is forced to Option and
     * precision is fixed at 2, since the entry supplies neither. The entry's own Expiration object
     * is stored as given.
     */
    public static WatchListSecurity fromOptionType(Option.OptionType optionType) {

        WatchListSecurity result = new WatchListSecurity();
        result.setId(optionType.getId());
        result.setSymbol(optionType.getName());
        result.setName(optionType.getName());
        result.setSignature(optionType.getSignature());
        result.setType(EtnaSecurityType.Option.ordinal());
        result.setPrecision(2);
        result.setStrikePrice(optionType.getStrike());
        result.setOptionType(OptionType.convertFrom(optionType.getOptionTypeEnum()));
        result.setExpiration(optionType.getExpiration());
        return result;
    }

    /**
     * Reads the same field (getLast) as LastOrderComparator, so both give the same order.
     */
    public static class PriceOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            // A missing quote yields null instead of throwing; how nulls sort is decided by
            // SortOrderComparator.
            return o.getQuote() != null ? o.getQuote().getLast() : null;
        }
    }

    public static class YearLowOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getWeek52Low() : null;
        }
    }

    public static class YearHighOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getWeek52High() : null;
        }
    }

    public static class LowOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getLow() : null;
        }
    }

    public static class HighOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getHigh() : null;
        }
    }

    public static class OpenOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getOpen() : null;
        }
    }

    public static class CloseOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getClose() : null;
        }
    }

    public static class ChangePercentOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getChangePc() : null;
        }
    }

    public static class ChangeOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getChange() : null;
        }
    }

    public static class BidSizeOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            // The size is exposed as a Double like every other quote field, so all of these
            // comparators share one Double field type.
            return o.getQuote() != null ? o.getQuote().getBidSize() : null;
        }
    }

    public static class BidOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getBid() : null;
        }
    }

    public static class AskSizeOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getAskSize() : null;
        }
    }

    public static class AskOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getAsk() : null;
        }
    }

    public static class TotalDailyVolumeOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            // Sorts by the quote's total daily volume. VolumeOrderComparator below sorts by
            // getVolume instead.
            return o.getQuote() != null ? o.getQuote().getTotalDailyVolume() : null;
        }
    }

    public static class VolumeOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getVolume() : null;
        }
    }

    public static class LastOrderComparator extends SortOrderComparator<WatchListSecurity, Double> {

        @Override
        public Double getField(WatchListSecurity o) {
            return o.getQuote() != null ? o.getQuote().getLast() : null;
        }
    }

    /**
     * The only comparator keyed on a String. It reads the symbol inherited from Security, not
     * anything from the quote, so it works on securities that have no quote.
     */
    public static class SymbolOrderComparator extends SortOrderComparator<WatchListSecurity, String> {

        @Override
        public String getField(WatchListSecurity o) {
            return o.getSymbol();
        }
    }

}
