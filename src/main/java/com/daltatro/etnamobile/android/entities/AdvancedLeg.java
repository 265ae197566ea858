/*
 * Describes one leg of a multi-leg order: either a stock, or an option with a type, strike and
 * expiration, on top of Leg's security, side and quantity. An attached Quote supplies bid and ask,
 * and the side decides which of the two is the leg's working price. isFilledLeg checks that every
 * required field is set before the leg counts as complete. Equality combines Leg's fields with
 * security, strike, option type and side.
 */
package com.daltatro.etnamobile.android.entities;

import android.util.Log;

import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.OptionType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.utils.EventFileLogger;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

public class AdvancedLeg extends Leg {
    private OptionType optionType;
    private double strike;
    private Long parentOrderId;
    private Quote quote;
    /**
     * Whether validation errors should be displayed for this leg
     */
    private boolean showErrors;

    /**
     * Starts as an empty Expiration, so getExpiration returns non-null until null is set
     * explicitly.
     */
    private Expiration expiration = new Expiration();

    /**
     * Starts an option leg with the given quantity but clears security and side, so both must be
     * set later before isFilledLeg passes.
     */
    public AdvancedLeg(Security option, int quantity) {
        super(option);
        setSecurity(null);
        setSide(null);
        setQuantity(quantity);
        setOption(true);
    }

    public AdvancedLeg(Security security, Side side) {
        super(security);
        setSide(side);
    }

    public AdvancedLeg(Side side, Number quantity, Security security, OptionType optionType, double strike, Quote quote) {
        super(security);
        this.optionType = optionType;
        this.strike = strike;
        setQuantity(quantity);
        setSide(side);
        setOption(true);

        setQuote(quote);
    }

    /**
     * @return BID for SELL side, ASK for BUY side
     */
    public double getField() {
        if (quote != null) {
            // Sides in POSITIVE_SIDES read the ask and all other sides read the bid; a missing
            // quote or price gives 0.
            if (Side.POSITIVE_SIDES.contains(getSide())) {
                return (quote.getAsk() != null) ? (quote.getAsk()) : 0;
            } else {
                return (quote.getBid() != null) ? (quote.getBid()) : 0;
            }
        }
        return 0;
    }

    public Double getBid() {
        if (quote == null) {
            return null;
        }
        return quote.getBid();
    }

    public Double getAsk() {
        if (quote == null) {
            return null;
        }
        return quote.getAsk();
    }

    @Deprecated
    public FieldBehavior getFieldBehaviour() {
        if (quote != null) {

            // Uses the same side rule as getField, applied to the direction of the price change.
            if (Side.POSITIVE_SIDES.contains(getSide())) {
                return quote.getAskChangeValue();
            } else {
                return quote.getBidChangeValue();
            }
        } else {
            return FieldBehavior.NEUTRAL;
        }
    }

    @Override
    public String getFullNameString() {
        StringBuilder sb = new StringBuilder();
        if (getSecurityName() != null) {
            sb.append(getSecurityName()).append(" ");
        }

        // Parts are added only when set, so a stock leg with no strike or expiration renders as
        // just the security name. The trailing space is trimmed.
        if (expiration != null && expiration.getDate() != 0) {
            sb.append(FieldFormatUtil.getExpirationFormatted(null, expiration, true)).append(" ");
        }

        if (strike != 0) {
            sb.append(FieldFormatUtil.getStrikeFormatted(strike))
                .append(" ");
        }

        // The type is printed only when the leg is flagged as an option.
        if (optionType != null && isOption()) {
            sb.append(optionType).append(" ");
        }
        return sb.toString().trim();
    }

    public void setStrike(double strike) {
        this.strike = strike;
    }

    public double getStrike() {
        return strike;
    }

    public void setOptionType(OptionType optionType) {
        this.optionType = optionType;
    }

    public OptionType getOptionType() {
        return optionType;
    }

    public Expiration getExpiration() {
        return expiration;
    }

    public void setExpiration(Expiration expiration) {
        // Every call is logged, and a null value also logs the current stack trace.
        EventFileLogger.getInstance().writeDBGInfo("EXPIRATION_LOG: " + this.toString() + "\nSetting Expiration = " + expiration);
        if (expiration == null) {
            EventFileLogger.getInstance().writeDBGInfo("EXPIRATION_LOG: EXPIRATION IS NULL\n" + Log.getStackTraceString(new Throwable()));
        }
        this.expiration = expiration;
    }

    public Long getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(Long parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public Quote getQuote() {
        return quote;
    }

    public void setQuote(Quote quote) {
        this.quote = quote;
    }

    public int getSideResourceId() {
        // Needs a non-null side.
        return getSide().getLabelResourceCode(isOption());
    }

    public boolean isShowErrors() {
        return showErrors;
    }

    public void setShowErrors(boolean showErrors) {
        this.showErrors = showErrors;
    }

    public boolean isFilledLeg() {
        boolean isValid = getSecurity() != null
            && getSecurityName() != null
            && getSecurity().getId() != null
            && getSide() != null
            && getQuantity() != null;

        // Option legs also need a type, a positive expiration date and a positive strike.
        if (isOption()) {
            isValid &= optionType != null
                && expiration != null
                && expiration.getDate() > 0
                && strike > 0;
        }

        return isValid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AdvancedLeg)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        AdvancedLeg that = (AdvancedLeg) o;

        // A leg without a security never equals another leg here; it equals only itself, through
        // the identity check.
        if (getSecurity() == null || !getSecurity().equals(that.getSecurity())) {
            return false;
        }

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(that.strike, strike) != 0) {
            return false;
        }
        if (optionType != that.optionType) {
            return false;
        }
        return getSide() == that.getSide();

    }

    @Override
    public int hashCode() {
        // Security is left out of the hash. Equal legs still hash alike, since every field hashed
        // here is also compared in equals.
        int result = super.hashCode();
        result = 31 * result + (optionType != null ? optionType.hashCode() : 0);
        long temp;
        temp = Double.doubleToLongBits(strike);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (getSide() != null ? getSide().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdvancedLeg{" +
            getFullNameString() +
            "}";
    }
}
