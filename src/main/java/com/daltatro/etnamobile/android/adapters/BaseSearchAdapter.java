/*
 * Renders search-result securities as rows showing name, description and up to three action
 * buttons: add to watchlist, create price alert and trade. Which buttons appear is fixed in the
 * constructor from the operations the data processor supports. The alert button also needs the
 * configurator's price-alert switch. The watchlist button further needs the modification flag set
 * through the setter. Each click sends the matching Op and that row's security back to the same
 * data processor. The filter does no narrowing: it reports the current count and values unchanged
 * and refreshes the list.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.interfaces.DataProcessorEx;

import java.util.ArrayList;

/**
 * The adapter is pretty straightforward and contains nothing logically different than a standard ListAdapter.
 * It inflates the symbol_search_row view and does a simple assignment of the values obtained from the backing dataset.
 */
public class BaseSearchAdapter extends BaseAdapter<Security> {

    /**
     * Serves two roles: its operations() set decides which actions are offered, and its
     * processData receives every button click.
     */
    private DataProcessorEx<Security> dataProcessor;
    private boolean allowCreatePA;
    private boolean allowAddToWL;
    private boolean allowTrade;
    /**
     * Defaults to false, so the watchlist button stays hidden until setModificationAllowed(true).
     * The flag is read in getView, so rows already bound keep their old visibility until they are
     * bound again.
     */
    private boolean modificationAllowed;

    public BaseSearchAdapter(Context context, DataProcessorEx<Security> dataProcessor, ApplicationConfigurator configurator) {
        // The backing list starts empty; rows appear only once items are added to the base
        // adapter.
        super(context, R.layout.symbol_search_row, new ArrayList<Security>());

        this.dataProcessor = dataProcessor;
        allowAddToWL = dataProcessor.operations().contains(Op.SECURITY_ADD_TO_WATCHLIST);
        // Both conditions must hold: operation support alone does not show the alert button while
        // price alerts are disabled in the main tabs config.
        allowCreatePA = configurator.getMainTabsConfig().isEnablePriceAlerts() && dataProcessor.operations().contains(Op.SECURITY_CREATE_ALERT);
        allowTrade = dataProcessor.operations().contains(Op.SECURITY_TRADE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when no recycled view is passed. The holder kept in the tag lets later
        // bindings skip the child lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutRes, parent, false);

            BaseSearchViewHolder vh = new BaseSearchViewHolder(convertView);
            convertView.setTag(vh);
        }
        final Security security = getItem(position);

        BaseSearchViewHolder vh = (BaseSearchViewHolder) convertView.getTag();
        vh.symbolName.setText(security.getName());
        vh.symbolDescription.setText(security.getDescription());

        vh.actionAddToWL.setVisibility(modificationAllowed && allowAddToWL ? View.VISIBLE : View.GONE);
        // Visibility comes from the flags, but the button is clickable only while security.isNew()
        // returns true.
        vh.actionAddToWL.setEnabled(security.isNew());
        // Listeners are reassigned on every bind because rows are recycled. Each one captures this
        // position's security, so a click always acts on the item currently shown.
        vh.actionAddToWL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProcessor.processData(Op.SECURITY_ADD_TO_WATCHLIST, security);
            }
        });

        vh.actionCreatePA.setVisibility(allowCreatePA ? View.VISIBLE : View.GONE);
        vh.actionCreatePA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProcessor.processData(Op.SECURITY_CREATE_ALERT, security);
            }
        });

        vh.actionTrade.setVisibility(allowTrade ? View.VISIBLE : View.GONE);
        vh.actionTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataProcessor.processData(Op.SECURITY_TRADE, security);
            }
        });

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The constraint is ignored; the result carries the current count and values as
                // they are.
                results.count = getCount();
                results.values = mValues;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Ignores the results object and simply asks the list to redraw from the unchanged
                // data.
                notifyDataSetChanged();
            }
        };
    }

    public boolean isModificationAllowed() {
        return modificationAllowed;
    }

    public void setModificationAllowed(boolean modificationAllowed) {
        this.modificationAllowed = modificationAllowed;
    }

    /**
     * Caches the two text views and three action views of one inflated row.
     */
    private class BaseSearchViewHolder {
        private TextView symbolName;
        private TextView symbolDescription;
        private View actionAddToWL;
        private View actionCreatePA;
        private View actionTrade;

        private BaseSearchViewHolder(View view) {
            symbolName = view.findViewById(R.id.symbolName);
            symbolDescription = view.findViewById(R.id.symbolDescription);
            actionAddToWL = view.findViewById(R.id.actionAddToWL);
            actionCreatePA = view.findViewById(R.id.actionCreatePA);
            actionTrade = view.findViewById(R.id.actionTrade);
        }
    }
}
