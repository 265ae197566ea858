/*
 * Builds the ticket from the Trade given to setupTrade. Each leg becomes an AdvancedLeg held by a
 * LegRow view inside tradeSection, and a quote is requested and subscribed for each leg. Quote
 * replies in onMessageOk refresh every matching row and the market line; side and quantity edits
 * and leg removals recompute that line too. getData copies each row's quantity into its leg, adds
 * the legs to the trade and sends a verify request behind a progress dialog. legRows is the state
 * shared by the quote hooks, the price precision and the extended-hours rule.
 */
package com.daltatro.etnamobile.android.fragment.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.ExtendedHoursSettings;
import com.daltatro.etnamobile.android.entities.Leg;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.TimeInForceSettings;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Option ticket for one or more option legs (from the option chain, or a replaced, similar or
 * opposite option order in "initTrade"). Each leg row shows the contract and its live bid/ask and
 * opens to edit side and quantity or to remove the leg; the order controls below are the common
 * ones, with debit/credit for more than one leg. "optionTicket_Mode_Data" true replaces the order.
 */
public class OptionTicketFragmentEx extends BaseTradeFragment {
    /**
     * Rows in screen order. The list size also gives the insertion index for the next row in
     * tradeSection.
     */
    private final List<LegRow> legRows = new ArrayList<>();
    private boolean replaceMode;
    private TextView marketInfo;

    public OptionTicketFragmentEx() {
        super(new ArrayList<ResponseType>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.option_ticket_2, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // These fields are set before super.onActivityCreated, so replaceMode and marketInfo are
        // ready if setupTrade is reached from there.
        replaceMode = getActivity().getIntent().getBooleanExtra("optionTicket_Mode_Data", false);
        marketInfo = getView().findViewById(R.id.marketInfo);
        getView().findViewById(R.id.spreadsNumberText).setVisibility(View.GONE);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void setupTrade(Trade trade) {
        // A second call after the rows exist returns here, so legs are never added twice.
        if (trade == null || !legRows.isEmpty()) {
            return;
        }
        ((TextView) getView().findViewById(R.id.strategyInfo)).setText(selectedSecurity != null ? selectedSecurity.getName() : trade.getName());
        LinearLayout tradeSection = getView().findViewById(R.id.tradeSection);
        for (Leg leg : trade.getLegs()) {
            // A plain Leg is rebuilt from its security and side. The quantity is copied on the
            // next line for both kinds of leg.
            AdvancedLeg advancedLeg = leg instanceof AdvancedLeg ? (AdvancedLeg) leg : new AdvancedLeg(leg.getSecurity(), leg.getSide());
            advancedLeg.setQuantity(leg.getQuantity());
            LegRow row = new LegRow(advancedLeg, tradeSection);
            // Inserting at index legRows.size() keeps each row after the earlier ones and before
            // the rest of tradeSection's children.
            tradeSection.addView(row.view, legRows.size());
            legRows.add(row);
            DataManager.getInstance().getmQuoteData().requestQuoteFor(advancedLeg.getSecurity());
            DataManager.getInstance().getmQuoteData().subscribeToQuotes(advancedLeg.getSecurity());
        }
        // A trade with no legs leaves the order controls unset.
        if (legRows.isEmpty()) {
            return;
        }
        // The trade's order type wins over the current selection; the flag is true only with more
        // than one leg.
        setupOrderType(trade.getOrderType() != null ? trade.getOrderType() : selectedOrderType, legRows.size() > 1);
        setupPriceFields(trade);
        // Time in force is applied only when the trade gives both it and an order type.
        if (trade.getTimeInForce() != null && trade.getOrderType() != null) {
            setupTimeInForce(trade.getOrderType(), trade.getTimeInForce());
        }
        // This runs after the time-in-force setup and reads selectedTimeInForce at that point.
        setupExtendedHours(selectedTimeInForce, trade.getExtendedHours() != null ? trade.getExtendedHours() : selectedExtendedHours);
        Leg firstLeg = legRows.get(0).leg;
        // The exchange setup is keyed on the first leg; the last argument is true when that leg
        // has no id.
        setupExchanges(trade.getExchange() != null ? trade.getExchange() : selectedExchange, firstLeg, firstLeg.getId() == null);
        // A null all-or-none flag counts as false.
        setupAllOrNone(trade.isAllOrNone() != null && trade.isAllOrNone(), false, replaceMode, false);
        if (replaceMode) {
            // The existing comment is carried over only when replacing.
            vh.commentField.setText(trade.getComment());
        }
        updateMarketInfo();
    }

    @Override
    protected boolean getData() {
        // The base checks run first; if they return false, nothing is sent.
        if (!super.getData()) {
            return false;
        }
        List<AdvancedLeg> legs = new ArrayList<>();
        for (LegRow row : legRows) {
            // The quantity is read from the row's field, with 0 passed as the fallback.
            row.leg.setQuantity(getValueFrom(row.quantityField, 0));
            legs.add(row.leg);
            // Each leg goes both into the trade and into the separate list passed to
            // sendVerifyTrade.
            trade.addLeg(row.leg);
        }
        if (initTrade != null) {
            trade.setParentSecurity(initTrade.getParentSecurity());
            // Only a replacement keeps the original id; a similar or opposite order goes out with
            // a null id.
            trade.setId(replaceMode ? initTrade.getId() : null);
        }
        // The dialog is kept in the shared alertDialog field.
        alertDialog = AlertBuilder.createProgressDialog(getActivity(), getString(R.string.verifying));
        alertDialog.show();
        DataManager.getInstance().sendVerifyTrade(trade, legs, replaceMode, 1);
        return true;
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        if (response.getResponseType() == ResponseType.QUOTE_UPDATE) {
            Quote quote = (Quote) response.getResult();
            for (LegRow row : legRows) {
                // Every row on this security is refreshed, not just the first one, so two legs on
                // the same contract both update.
                if (quote.getSecurity().equals(row.leg.getSecurity())) {
                    row.leg.setQuote(quote);
                    row.bind();
                    updateMarketInfo();
                }
            }
        }
    }

    /**
     * The net price of one spread at the market: asks paid on buying legs less bids received on
     * selling legs, each leg weighted by its share of the smallest leg quantity.
     */
    private void updateMarketInfo() {
        // Worked example: legs with quantities 2 and 4 give smallest 2 and ratios 1 and 2. A
        // positive-side leg with field 1.50 and a negative-side leg with field 0.80 give 1.50 −
        // 1.60 = −0.10. Quantities under 1, including an empty field read as 0, count as 1, so the
        // divisor is never zero.
        double smallest = Double.MAX_VALUE;
        for (LegRow row : legRows) {
            smallest = Math.min(smallest, Math.max(1d, getValueFrom(row.quantityField, 0)));
        }
        double net = 0;
        for (LegRow row : legRows) {
            double ratio = Math.max(1d, getValueFrom(row.quantityField, 0)) / smallest;
            net += (Side.POSITIVE_SIDES.contains(row.leg.getSide()) ? 1 : -1) * row.leg.getField() * ratio;
        }
        // Printed at the precision of the first leg's quote.
        marketInfo.setText(FieldFormatUtil.getNumberFormatted(getContext(), net, getPricePrecision()));
    }

    @Override
    protected void onRequestDataAsync() {
        // The base requests are made first, then one quote request per current leg.
        super.onRequestDataAsync();
        for (LegRow row : legRows) {
            DataManager.getInstance().getmQuoteData().requestQuoteFor(row.leg.getSecurity());
        }
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        super.onSubscribeToQuotesAsync();
        for (LegRow row : legRows) {
            DataManager.getInstance().getmQuoteData().subscribeToQuotes(row.leg.getSecurity());
        }
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        super.onUnsubscribeFromQuotesAsync();
        for (LegRow row : legRows) {
            DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(row.leg.getSecurity());
        }
    }

    @Override
    protected int getPricePrecision() {
        // Uses the first leg's quote; with no rows, null is passed.
        return Quote.getPrecisionFor(legRows.isEmpty() ? null : legRows.get(0).leg.getQuote());
    }

    @Override
    protected boolean isExtendedHoursEnabled(ExtendedHoursSettings extendedHoursSettings) {
        // Extended hours are offered only for a single-leg ticket whose leg allows them.
        return legRows.size() == 1 && allowExtHoursFor(legRows.get(0).leg, extendedHoursSettings);
    }

    @Override
    protected boolean isTimeInForceEnabled(TimeInForceSettings timeInForceSettings) {
        // Time in force is always offered, whatever the settings say.
        return true;
    }

    @Override
    protected void showTutorial() {
    }

    /**
     * One leg: the summary line, and the side/quantity editor that the arrow opens.
     */
    private class LegRow {
        /**
         * The leg this row edits; the side changes at once, while the quantity reaches the leg
         * only in getData.
         */
        private final AdvancedLeg leg;
        private final View view;
        private final View setupLegContainer;
        private final EditText quantityField;

        private LegRow(AdvancedLeg leg, ViewGroup parent) {
            this.leg = leg;
            view = LayoutInflater.from(getContext()).inflate(R.layout.leg_expandable_row_new, parent, false);
            setupLegContainer = view.findViewById(R.id.setupLegContainer);
            // The editor starts collapsed; the expand control toggles it.
            setupLegContainer.setVisibility(View.GONE);
            // Strike, type and expiration come from the option chain and are not changed here.
            view.findViewById(R.id.optionSection).setVisibility(View.GONE);
            view.findViewById(R.id.expandedView).setOnClickListener(v -> setupLegContainer.setVisibility(
                    setupLegContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

            RadioGroup orderSideGroup = view.findViewById(R.id.orderSideGroup);
            setupButtons(getContext(), configurator, orderSideGroup, leg, leg.getQuote());
            // The saved side is checked before the listener is attached, so this initial check
            // does not trigger a rebind.
            orderSideGroup.check(Side.getButtonIdBySide(leg.getSide()));
            orderSideGroup.setOnCheckedChangeListener((group, checkedId) -> {
                leg.setSide(Side.getByButtonId(checkedId));
                bind();
                updateMarketInfo();
            });
            quantityField = view.findViewById(R.id.quantityField);
            // Shows the leg's quantity as a whole number (3.0 shows as 3), or the user's default
            // options quantity when the leg has none.
            quantityField.setText(String.valueOf(leg.getQuantity() != null ? leg.getQuantity().intValue() : userSettings.getOptions()));
            // The summary and the market line refresh only when the field loses focus, not on
            // every keystroke.
            quantityField.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    bind();
                    updateMarketInfo();
                }
            });
            view.findViewById(R.id.removeLegBtn).setOnClickListener(v -> removeLeg(this));
            // Called last because bind reads quantityField, which is assigned above.
            bind();
        }

        /**
         * The summary copies the quantity field's text, not the leg's stored quantity, so it shows
         * unsaved edits.
         */
        private void bind() {
            ((TextView) view.findViewById(R.id.securityName)).setText(leg.getSecurityName() != null ? leg.getSecurityName() : leg.getSecurity().getName());
            ((TextView) view.findViewById(R.id.optionType)).setText(FieldFormatUtil.getOptionTypeFormatted(getContext(), leg.getOptionType()));
            ((TextView) view.findViewById(R.id.optionStrike)).setText(FieldFormatUtil.getStrikeFormatted(leg.getStrike()));
            ((TextView) view.findViewById(R.id.optionExpirationDateText)).setText(FieldFormatUtil.getExpirationFormatted(getContext(), leg.getExpiration()));
            ((TextView) view.findViewById(R.id.legSide)).setText(FieldFormatUtil.getSideFormatted(getContext(), leg.getSide(), true));
            ((TextView) view.findViewById(R.id.legQuantity)).setText(quantityField.getText());
            ((TextView) view.findViewById(R.id.bidField)).setText(FieldFormatUtil.getNumberFormatted(getContext(), leg.getBid(), getPricePrecision()));
            ((TextView) view.findViewById(R.id.askField)).setText(FieldFormatUtil.getNumberFormatted(getContext(), leg.getAsk(), getPricePrecision()));
        }
    }

    /**
     * The last leg stays; a ticket with one leg left has no debit/credit choice.
     */
    private void removeLeg(LegRow row) {
        // With one row left, removal does nothing.
        if (legRows.size() < 2) {
            return;
        }
        // The quote subscription is dropped before the row leaves legRows, so the unsubscribe hook
        // will no longer see it.
        DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(row.leg.getSecurity());
        legRows.remove(row);
        ((ViewGroup) row.view.getParent()).removeView(row.view);
        // The order type is set up again with the new leg count, so going down to one leg removes
        // the multi-leg choice.
        setupOrderType(selectedOrderType, legRows.size() > 1);
        updateMarketInfo();
    }
}
