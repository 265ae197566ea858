/*
 * Abstract, serializable base for trade records that hold identifying strings, an account id and
 * an optional Quote, and that resolve a Security from either. getSecurity prefers the quote's
 * security unless the quote reports that it needs an update. Otherwise it builds a Security once
 * from SecurityId, Signature, Symbol, Name and the subclass's getCompanyName, then caches it.
 * setQuote and setCurrentExchangeState both clear the calculated flag, so subclasses know derived
 * values must be recomputed. Identity rests on Id alone.
 */
package com.daltatro.etnamobile.android.entities;

import android.content.Context;

import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.utils.DateUtil;

import java.io.Serializable;
import java.util.List;

import org.threeten.bp.OffsetDateTime;

public abstract class BaseTradeInfo implements Serializable {

    private Long Id;

    @Deprecated
    public String getNameValue(){
        return getSecurity().getName();
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    private String Name;

    private Long SecurityId;

    public void setSecurityId(Long securityId) {
        SecurityId = securityId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    private String Symbol;

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    private String Exchange;

    public String getExchange() {
        return Exchange;
    }

    public void setExchange(String exchange) {
        Exchange = exchange;
    }

    private String Currency;

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    private String SymbolDescription;

    public String getSymbolDescription() {
        return SymbolDescription;
    }

    public void setSymbolDescription(String symbolDescription) {
        SymbolDescription = symbolDescription;
    }

    private String SecurityType;

    public String getSecurityType() {
        return SecurityType;
    }

    public void setSecurityType(String securityType) {
        SecurityType = securityType;
    }

    private int AccountId;

    public int getAccountId() {
        return AccountId;
    }

    @Deprecated
    public EtnaSecurityType getEtnaSecurityType() {
        return getSecurity().getSecurityType();
    }

    /**
     * Only ever cleared in this class, by setQuote and setCurrentExchangeState.
     */
    protected boolean calculated = false;

    protected ExchangeState currentExchangeState;

    private Security security;

    /**
     * The fallback Security is built only while the cache is null. SecurityId, Signature, Symbol
     * and Name must therefore be set before the first call, or the cached instance keeps the
     * earlier values.
     */
    public Security getSecurity() {
        if(mQuote != null && !mQuote.needsSecurityUpdate()){
            return mQuote.getSecurity();
        }
        if(security == null) {
            security = new Security(SecurityId, Signature, Symbol, Name, getCompanyName());
        }
        return security;
    }

    protected abstract String getCompanyName();

    /**
     * Goes through getEtnaSecurityType and so through getSecurity, which may build and cache the
     * fallback Security as a side effect.
     */
    public boolean isOption() {
        return EtnaSecurityType.Option.equals(getEtnaSecurityType());
    }

    protected boolean isForex() {
        return EtnaSecurityType.ForeignExchangeContract.equals(getEtnaSecurityType());
    }

    protected Quote mQuote;

    public abstract List<Field> getDetailsFields(final Quote quote, final Context context);

    public Quote getQuote() {
        return mQuote;
    }

    public void setQuote(Quote quote) {
        mQuote = quote;
        calculated = false;
    }

    public void setCurrentExchangeState(ExchangeState exchangeState) {
        calculated = false;
        this.currentExchangeState = exchangeState;
    }

    public abstract boolean isActionAvailable();

    public abstract void processDates();

    /**
     * Equality requires the exact same runtime class and equal Id. Calling it while this Id is
     * null throws NullPointerException, as does hashCode, so Id must be set before the object is
     * used in hashed collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        BaseTradeInfo that = (BaseTradeInfo) obj;

        return Id.equals(that.Id);

    }

    private String Signature;

    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setAccountId(int accountId) {
        AccountId = accountId;
    }

    @Override
    public int hashCode() {
        return Id.hashCode();
    }

    /**
     * Sorts by the resolved security's name through getNameValue, not by the Name field, so the
     * quote's security wins when one applies.
     */
    static public class NameComparator extends SortOrderComparator<BaseTradeInfo, String> {
        @Override
        public String getField(BaseTradeInfo item) {
            return item.getNameValue();
        }
    }

    /**
     * Scales epoch seconds to the milliseconds DateUtil.formatDate takes, e.g. 1,700 seconds
     * becomes 1,700,000 ms. A null date throws NullPointerException.
     */
    protected static String convertFromDateModel(OffsetDateTime date) {
        return DateUtil.formatDate(date.toEpochSecond() * 1000);
    }
}
