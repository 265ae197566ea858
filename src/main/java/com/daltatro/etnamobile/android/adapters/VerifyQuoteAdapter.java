/*
 * Lists one non-clickable row per quote to verify before a trade is placed, showing last, bid and
 * ask prices with their sizes and exchanges. The constructor flattens the trades and all their
 * nested legs into one list. For each row, getSymbolName searches that list by security id to pick
 * the displayed name and to bold the ask or the bid according to the trade's side. Prices and
 * sizes come from the row's quote. The precision and the security used for matching come from the
 * quote DataManager holds for the same security.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.NewTrade;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class VerifyQuoteAdapter extends BaseAdapter<Quote> {
    private ApplicationConfigurator configurator;
    private List<NewTrade> trades;

    public VerifyQuoteAdapter(Context context, ApplicationConfigurator configurator, List<Quote> dataList, List<NewTrade> trades) {
        super(context, R.layout.quote_info_data_row, dataList);
        // Flattening lets getSymbolName match a leg of a multi-leg trade as well as a top-level
        // trade.
        this.trades = extractLegs(trades, true);
        this.configurator = configurator;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Quote quote = getItem(position);
        Quote etnaQuote = DataManager.getInstance().getQuoteFor(quote.getSecurity());
        int precision = Quote.getPrecisionFor(etnaQuote);

        QuoteInfoRowViewHolder qih;
        // On the first use of a row view it is inflated and its holder is cached in the view's
        // tag. A recycled view reuses that holder.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutRes, parent, false);
            qih = new QuoteInfoRowViewHolder(convertView);
            convertView.setTag(qih);
        } else qih = (QuoteInfoRowViewHolder) convertView.getTag();

        qih.symbolText.setText(getSymbolName(etnaQuote, qih));

        qih.lastText.setText(NumberFormatter.format(quote.getLast(), precision));
        qih.bidText.setText(NumberFormatter.format(quote.getBid(), precision));
        qih.askText.setText(NumberFormatter.format(quote.getAsk(), precision));

        qih.lastSizeText.setText(FieldFormatUtil.getQuoteSizeFormatted(getContext(), configurator, quote.getVolume(), quote.getLastExchange()));
        qih.bidSizeText.setText(FieldFormatUtil.getQuoteSizeFormatted(getContext(), configurator, quote.getBidSize(), quote.getBidExchange()));
        qih.askSizeText.setText(FieldFormatUtil.getQuoteSizeFormatted(getContext(), configurator, quote.getAskSize(), quote.getAskExchange()));

        return convertView;
    }

    private String getSymbolName(Quote quote, QuoteInfoRowViewHolder qih) {
        // Both prices are reset to normal first, because a recycled view may still carry bold from
        // a previous row.
        qih.askText.setTypeface(null, Typeface.NORMAL);
        qih.bidText.setTypeface(null, Typeface.NORMAL);
        // The first trade in the flattened list whose security id matches wins. A side in
        // Side.POSITIVE_SIDES bolds the ask, and any other side bolds the bid.
        for (NewTrade trade: trades)
            if (trade.getSecurityId() == quote.getSecurity().getId().longValue()) {
                if (Side.POSITIVE_SIDES.contains(Side.getByCode(trade.getSide())))
                    qih.askText.setTypeface(null, Typeface.BOLD);
                else qih.bidText.setTypeface(null, Typeface.BOLD);

                // With one trade in total, or with equal full and short names, the full name is
                // shown. Otherwise every occurrence of the short name is removed from the full
                // name, then the result is trimmed. For example, full "XYZ Jan 100 Call" with
                // short "XYZ" gives "Jan 100 Call".
                return trades.size() == 1 || trade.getFullName().equals(trade.getShortName())
                        ? trade.getFullName()
                        : trade.getFullName().replace(trade.getShortName(), "").trim();
            }

        // With no matching trade the security's own name is used and both prices stay normal.
        return quote.getSecurity().getName();
    }

    public static class QuoteInfoRowViewHolder {
        private TextView symbolText;

        private TextView lastText;
        private TextView lastSizeText;

        private TextView bidText;
        private TextView bidSizeText;

        private TextView askText;
        private TextView askSizeText;

        public QuoteInfoRowViewHolder(View itemView) {
            symbolText = itemView.findViewById(R.id.symbolText);

            lastText = itemView.findViewById(R.id.lastText);
            lastSizeText = itemView.findViewById(R.id.lastSizeText);

            bidText = itemView.findViewById(R.id.bidText);
            bidSizeText = itemView.findViewById(R.id.bidSizeText);

            askText = itemView.findViewById(R.id.askText);
            askSizeText = itemView.findViewById(R.id.askSizeText);
        }

        /**
         * Bolds the symbol and the three prices but not the size fields.
         */
        public void makeBold() {
            symbolText.setTypeface(null, Typeface.BOLD);
            lastText.setTypeface(null, Typeface.BOLD);
            bidText.setTypeface(null, Typeface.BOLD);
            askText.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Builds a depth-first, pre-order list in which each trade is followed by its legs. For
     * example, A with legs B and C, where B has leg D, gives A, B, D, C. With recursive false,
     * only direct legs are added. A null entry in trades throws NullPointerException on getLegs.
     */
    private static List<NewTrade> extractLegs(List<NewTrade> trades, boolean recursive) {
        List<NewTrade> legs = new ArrayList<>();
        for (NewTrade trade : trades) {
            legs.add(trade);
            if (!trade.getLegs().isEmpty()) {
                List<NewTrade> tradeLegs = trade.getLegs();
                if (recursive)
                    tradeLegs = extractLegs(tradeLegs, true);

                legs.addAll(tradeLegs);
            }
        }

        return legs;
    }

}
