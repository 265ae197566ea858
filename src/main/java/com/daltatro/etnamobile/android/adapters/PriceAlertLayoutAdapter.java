/*
 * Builds price alert rows in two layouts. A DataTypeForPosition registered in the constructor
 * takes alerts whose isActionAvailable is true and gives them the active layout. The default type
 * from createViewHolder serves the rest. Both layouts go through the single onBind, which tells
 * them apart by whether the date view exists.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.List;

/**
 * Price alert rows. Alerts that can still fire (New, Stopped) also show their creation date and
 * the live value of the watched quote field; a tap opens the alert's details.
 */
public class PriceAlertLayoutAdapter extends LayoutElementAdapter<PriceAlert> {

    /**
     * Gets Op.ALERT_DETAILS with the tapped alert.
     */
    private final DataProcessor<PriceAlert> dataProcessor;

    public PriceAlertLayoutAdapter(Context context, List<PriceAlert> alerts, DataProcessor<PriceAlert> dataProcessor) {
        // true turns on LayoutAdapter's loading footer.
        super(context, alerts, true);
        this.dataProcessor = dataProcessor;
        // The active layout adds the date and quote field views to the three that the plain layout
        // has.
        add(new DataTypeForPosition() {
            @Override
            boolean useForDataPosition(int position) {
                return getDataItem(position).isActionAvailable();
            }

            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new LayoutViewHolderEx(parent, R.layout.price_alert_row_active, R.id.alertSymbol, R.id.alertInfo,
                        R.id.alertStatus, R.id.alertDate, R.id.alertQuoteField);
            }
        });
    }

    @Override
    protected LayoutViewHolderEx createViewHolder(ViewGroup parent) {
        return new LayoutViewHolderEx(parent, R.layout.price_alert_row, R.id.alertSymbol, R.id.alertInfo, R.id.alertStatus);
    }

    @Override
    public void onBind(LayoutViewHolderEx holder, final PriceAlert alert) {
        PriceAlert.Trigger trigger = alert.getTrigger();
        holder.getTextView(R.id.alertSymbol).setText(trigger.getSecurity().getName());
        holder.getTextView(R.id.alertInfo).setText(FieldFormatUtil.getAlertTriggerFormatted(context, trigger));
        setupField(holder.getTextView(R.id.alertStatus), context.getString(alert.getType().getNameResourceId()),
                alert.getType().getColorId(), true);
        // Only the active layout has a date view, so this null check stands in for
        // isActionAvailable; plain rows skip both extra fields.
        if (holder.getView(R.id.alertDate) != null) {
            holder.getTextView(R.id.alertDate).setText(FieldFormatUtil.getAlertCreateDateFormatted(context, alert.getCreatedDate()));
            // A null behavior falls back to NEUTRAL, so setupField always gets one. The number's
            // precision comes from the trigger's quote, and its colour is always NEUTRAL.
            FieldBehavior behavior = trigger.getQuoteFieldBehavior();
            setupField(holder.getTextView(R.id.alertQuoteField),
                    FieldFormatUtil.getNumberFormatted(context, trigger.getQuoteField(), Quote.getPrecisionFor(trigger.getQuote())),
                    FieldBehavior.NEUTRAL.getColorId(), behavior != null ? behavior : FieldBehavior.NEUTRAL);
        }
        // A new listener on each bind captures this alert, so a recycled holder opens the alert it
        // now shows.
        holder.itemView.setOnClickListener(v -> dataProcessor.processData(Op.ALERT_DETAILS, alert));
    }
}
