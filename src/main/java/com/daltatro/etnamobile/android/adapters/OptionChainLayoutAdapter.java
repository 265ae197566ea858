/*
 * Lays out an option chain: each Option row shows its strike plus ask and bid price and size for
 * the call and put legs. Strikes below the underlying's last price use one row layout and the rest
 * use another. The last price arrives once through updateLast, which rebinds everything so rows
 * can switch layout. Tapping an ask or bid cell toggles a leg (buy at the ask, sell short at the
 * bid) and reports OPTION_SELECT or OPTION_DESELECT to the processor, up to the configured maximum
 * leg count. Legs without a quote trigger a quote request through DataManager during binding.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Option;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.OptionType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.fragment.OptionChainFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessorEx;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.NumberFormatter;

import java.util.Set;

public class OptionChainLayoutAdapter extends LayoutElementAdapter<Option> {

    /**
     * Holds the price and size text views of one quote cell; the container is the clickable,
     * selectable cell itself.
     */
    private static class OptionQuoteField {

        TextView fieldValue;
        TextView fieldSize;
        View quoteFieldContainer;

        private OptionQuoteField(View view) {
            this.quoteFieldContainer = view;
            fieldValue = view.findViewById(R.id.valueField);
            fieldSize = view.findViewById(R.id.sizeField);
        }
    }

    /**
     * A fresh listener is built on each bind, so the cell's selected state is restored from
     * optionsSelected every time the view is reused.
     */
    private class OptionClickListenerEx implements View.OnClickListener {

        private OptionChainFragment.OptionInfo optionInfo;

        private OptionClickListenerEx(View itemView, Option option, OptionType optionType, Side side) {
            this.optionInfo = new OptionChainFragment.OptionInfo(option, optionType, side);
            itemView.setSelected(optionsSelected.contains(optionInfo));
        }

        @Override
        public void onClick(View view) {

            boolean selected = !view.isSelected();

            // Selecting is refused once the set already holds the configured maximum of legs,
            // while deselecting is always allowed; with a limit of 4 and 4 legs chosen, a fifth
            // tap does nothing.
            if (selected && optionsSelected.size() == configurator.getMaxLegsCount()) {
                return;
            }

            // The adapter never writes optionsSelected itself; it only marks the cell and reports
            // the change.
            view.setSelected(selected);

            if (selected) {
                optionInfoDataProcessor.processData(Op.OPTION_SELECT, optionInfo);
            } else {
                optionInfoDataProcessor.processData(Op.OPTION_DESELECT, optionInfo);
            }
        }
    }

    private abstract class OptionChainViewHolder extends LayoutViewHolderEx {

        /**
         * Field initializers run after the super constructor has inflated the layout, so getView
         * can find the four cells here.
         */
        OptionQuoteField callAsk = new OptionQuoteField(getView(R.id.callAsk));
        OptionQuoteField callBid = new OptionQuoteField(getView(R.id.callBid));
        OptionQuoteField putAsk = new OptionQuoteField(getView(R.id.putAsk));
        OptionQuoteField putBid = new OptionQuoteField(getView(R.id.putBid));

        OptionChainViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId, R.id.strikeField, R.id.callAsk, R.id.callBid, R.id.putAsk, R.id.putBid);
        }
    }

    public class StrikeBelowLastViewHolder extends OptionChainViewHolder {

        StrikeBelowLastViewHolder(ViewGroup parent) {
            super(parent, R.layout.option_chain_below_last_row);
        }
    }

    public class StrikeAboveLastViewHolder extends OptionChainViewHolder {

        StrikeAboveLastViewHolder(ViewGroup parent) {
            super(parent, R.layout.option_chain_above_last_row);
        }
    }

    /**
     * Shared with the caller; read to restore each cell's selection and to enforce the leg limit.
     */
    private Set<OptionChainFragment.OptionInfo> optionsSelected;
    /**
     * Stays 0 until updateLast receives a quote with a last price; while it is 0, no positive
     * strike counts as below last.
     */
    private Double lastValue = 0.0d;
    /**
     * Horizontal offset applied to each row as it is attached, so rows scrolled into view line up
     * with the current shift.
     */
    private float translationX;
    private ApplicationConfigurator configurator;
    private DataProcessorEx<OptionChainFragment.OptionInfo> optionInfoDataProcessor;
    /**
     * Strikes are always formatted with two decimals; per-quote precision applies only to prices.
     */
    private int symbolPrecision = 2;

    public OptionChainLayoutAdapter(Context context, Set<OptionChainFragment.OptionInfo> optionsSelected, DataProcessorEx<OptionChainFragment.OptionInfo> optionInfoDataProcessor) {
        super(context);

        this.optionsSelected = optionsSelected;
        this.optionInfoDataProcessor = optionInfoDataProcessor;
        this.configurator = DataManager.getInstance().getApplicationConfigurator();

        // Rows whose strike is below lastValue use the below-last layout, and other rows get the
        // above-last holder from createViewHolder; with a last of 101.5, strike 100 gets the below
        // layout and strike 105 the above.
        DataTypeForPosition below_last = new DataTypeForPosition() {
            @Override
            boolean useForDataPosition(int position) {
                return getDataItem(position).getStrike() < lastValue;
            }

            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new StrikeBelowLastViewHolder(parent);
            }
        };
        add(below_last);
    }

    @Override
    protected LayoutElementAdapter<Option>.LayoutViewHolderEx createViewHolder(ViewGroup parent) {
        return new StrikeAboveLastViewHolder(parent);
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    @Override
    public void onViewAttachedToWindow(LayoutViewHolder holder) {

        if (holder instanceof OptionChainViewHolder) {
            ((OptionChainViewHolder) holder).itemView.setTranslationX(translationX);
        }
    }

    @Override
    public void onBind(LayoutViewHolderEx holder, final Option option) {

        holder.getTextView(R.id.strikeField).setText(FieldFormatUtil.getStrikeFormatted(option.getStrike(), symbolPrecision));

        OptionChainViewHolder h = (OptionChainViewHolder) holder;

        processQuote(option.getCall(), h.callAsk, h.callBid);
        processQuote(option.getPut(), h.putAsk, h.putBid);

        // Cells of a missing leg lose their listener, so a recycled view cannot select a leg that
        // is not there.
        if (option.getCall() != null) {
            h.callAsk.quoteFieldContainer.setOnClickListener(new OptionClickListenerEx(h.callAsk.quoteFieldContainer, option, OptionType.Call, Side.Buy));
            h.callBid.quoteFieldContainer.setOnClickListener(new OptionClickListenerEx(h.callBid.quoteFieldContainer, option, OptionType.Call, Side.SellShort));
        } else {
            h.callAsk.quoteFieldContainer.setOnClickListener(null);
            h.callBid.quoteFieldContainer.setOnClickListener(null);
        }

        if (option.getPut() != null) {
            h.putAsk.quoteFieldContainer.setOnClickListener(new OptionClickListenerEx(h.putAsk.quoteFieldContainer, option, OptionType.Put, Side.Buy));
            h.putBid.quoteFieldContainer.setOnClickListener(new OptionClickListenerEx(h.putBid.quoteFieldContainer, option, OptionType.Put, Side.SellShort));
        } else {
            h.putAsk.quoteFieldContainer.setOnClickListener(null);
            h.putBid.quoteFieldContainer.setOnClickListener(null);
        }
    }

    public void updateLast(Quote quote) {

        // Only the first quote that carries a last price is used; once lastValue is non-zero,
        // later updates are ignored. The full refresh lets rows move between the below and above
        // layouts.
        if (lastValue == 0.0d && quote != null && quote.getLast() != null) {
            lastValue = quote.getLast();
            notifyDataSetChanged();
        }
    }

    /**
     * Fills one leg's ask cell (vh1) and bid cell (vh2). A missing leg leaves both cells with null
     * values, neutral change and precision 2. A leg without a quote keeps those defaults and also
     * requests a quote.
     */
    private void processQuote(Option.OptionType option, OptionQuoteField vh1, OptionQuoteField vh2) {

        Double askPrice = null;
        Double bidPrice = null;
        Double askSize = null;
        Double bidSize = null;
        int precision = 2;
        FieldBehavior askChange = FieldBehavior.NEUTRAL;
        FieldBehavior bidChange = FieldBehavior.NEUTRAL;

        if (option != null) {
            Quote quote = option.getQuote();
            if (quote != null) {
                askPrice = quote.getAsk();
                bidPrice = quote.getBid();
                askSize = quote.getAskSize();
                bidSize = quote.getBidSize();
                askChange = quote.getAskChangeValue();
                bidChange = quote.getBidChangeValue();
                precision = quote.getPrecision();
            } else {
                DataManager.getInstance().getmQuoteData().requestQuoteFor(option.getSecurity());
            }
        }

        processOptionField(vh1, askPrice, askSize, askChange, precision);
        processOptionField(vh2, bidPrice, bidSize, bidChange, precision);
    }

    /**
     * The size uses volume formatting, and the price gets the neutral color plus the ask or bid
     * change behavior, formatted to the quote's precision.
     */
    private void processOptionField(OptionQuoteField field, Double value, Double sizeValue, FieldBehavior behavior, int precision) {

        setupField(field.fieldSize, FieldFormatUtil.getVolumeFormatted(getContext(), sizeValue), true);
        setupField(field.fieldValue, NumberFormatter.format(value, precision), FieldBehavior.NEUTRAL.getColorId(), behavior);
    }

    public Double getLastValue() {
        return lastValue;
    }
}
