package com.daltatro.etnamobile.android.adapters;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHModel;
import com.daltatro.etnamobile.android.fragment.watchlist.QuoteTableModel;
import com.daltatro.etnamobile.android.fragment.watchlist.columns.DayChartColumn;

import java.util.List;

/**
 * The watchlist table's adapter. The exchange state goes to the day chart column, also after the
 * model is replaced.
 */
public class QuotesTableAdapter extends BaseTFHAdapter<WatchListSecurity> {

    private ExchangeState currentExchangeState = ExchangeState.undefined;

    public QuotesTableAdapter(Context context, QuoteTableModel tableModel, List<WatchListSecurity> securities) {
        super(context, tableModel, securities);
    }

    public ExchangeState getCurrentExchangeState() {
        return currentExchangeState;
    }

    public void setCurrentExchangeState(ExchangeState currentExchangeState) {
        this.currentExchangeState = currentExchangeState;
        applyExchangeState(tableModel);
    }

    @Override
    public void updateModel(BaseTFHModel<WatchListSecurity> tableModel) {
        applyExchangeState(tableModel);
        super.updateModel(tableModel);
    }

    private void applyExchangeState(BaseTFHModel<WatchListSecurity> model) {
        for (BaseTFHColumn<WatchListSecurity> column : model.getAvailableColumns()) {
            if (column instanceof DayChartColumn) {
                ((DayChartColumn) column).setCurrentExchangeState(currentExchangeState);
            }
        }
    }
}
