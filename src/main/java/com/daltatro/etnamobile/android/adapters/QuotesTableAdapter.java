/*
 * Extends BaseTFHAdapter for watchlist securities in two ways. It keeps the latest exchange state
 * and pushes it into every DayChartColumn of the model, both when the state changes and before a
 * new model is installed. It also asks the quote data for a quote when a row without one is drawn.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHModel;
import com.daltatro.etnamobile.android.fragment.watchlist.QuoteTableModel;
import com.daltatro.etnamobile.android.fragment.watchlist.columns.DayChartColumn;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.List;

/**
 * The watchlist table's adapter. The exchange state goes to the day chart column, also after the
 * model is replaced.
 */
public class QuotesTableAdapter extends BaseTFHAdapter<WatchListSecurity> {

    /**
     * Stays undefined until setCurrentExchangeState is called.
     */
    private ExchangeState currentExchangeState = ExchangeState.undefined;

    public QuotesTableAdapter(Context context, QuoteTableModel tableModel, List<WatchListSecurity> securities) {
        super(context, tableModel, securities);
    }

    public ExchangeState getCurrentExchangeState() {
        return currentExchangeState;
    }

    public void setCurrentExchangeState(ExchangeState currentExchangeState) {
        this.currentExchangeState = currentExchangeState;
        // Reaches the current model's columns at once; a model set later gets the state in
        // updateModel.
        applyExchangeState(tableModel);
    }

    /** A row without a quote asks for the cached one, as the tiles do: once, from its fixed cell. */
    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        // Checked on every draw, so while the quote stays null each redraw of that row repeats the
        // request; rows that have a quote skip it.
        if (row >= 0 && column < 0 && getItem(row).getQuote() == null) {
            DataManager.getInstance().getmQuoteData().requestQuoteFor(getItem(row));
        }
        return super.getView(row, column, convertView, parent);
    }

    @Override
    public void updateModel(BaseTFHModel<WatchListSecurity> tableModel) {
        // Runs before super.updateModel, so the new model's day chart columns already hold the
        // state when the base class takes the model.
        applyExchangeState(tableModel);
        super.updateModel(tableModel);
    }

    private void applyExchangeState(BaseTFHModel<WatchListSecurity> model) {
        // Covers all available columns, not just the shown ones, so a day chart column shown later
        // already has the state.
        for (BaseTFHColumn<WatchListSecurity> column : model.getAvailableColumns()) {
            if (column instanceof DayChartColumn) {
                ((DayChartColumn) column).setCurrentExchangeState(currentExchangeState);
            }
        }
    }
}
