/*
 * Gives LayoutElementAdapter one row layout and its bind. The signal list goes to the base class
 * as is, and true turns on its loading footer.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.StrategySignal;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.List;

/**
 * The signals of a strategy session, over the session's own (shared) signal list, with the live
 * last price of each signal's security.
 */
public class SignalViewHolderAdapter extends LayoutElementAdapter<StrategySignal> {

    public SignalViewHolderAdapter(Context context, List<StrategySignal> signals) {
        super(context, signals, true);
    }

    @Override
    protected LayoutViewHolderEx createViewHolder(ViewGroup parent) {
        return new LayoutViewHolderEx(parent, R.layout.strategy_signal_row, R.id.signalName, R.id.signalDate, R.id.signalPrice);
    }

    @Override
    public void onBind(LayoutViewHolderEx holder, StrategySignal signal) {
        holder.getTextView(R.id.signalName).setText(signal.getSecurity().getName());
        // The parsed signal date uses the same formatter as order dates.
        holder.getTextView(R.id.signalDate).setText(FieldFormatUtil.getOrderDateFormatted(context, signal.getDateParsed()));
        // Always two decimals, whereas the alert rows take their precision from the quote.
        holder.getTextView(R.id.signalPrice).setText(FieldFormatUtil.getNumberFormatted(context, signal.getLastPrice(), 2));
    }
}
