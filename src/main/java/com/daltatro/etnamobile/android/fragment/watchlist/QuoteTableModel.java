/*
 * Declares the columns of the watchlist quotes table for the BaseTFHModel base: one fixed security
 * column and six scrolling ones. The five number columns are built by column with ids 1 to 5 and
 * are tied to QUOTE_UPDATE; the day chart column is added as it is. The base gets the settings key
 * and the initial string resource for the saved column choice and order.
 */
package com.daltatro.etnamobile.android.fragment.watchlist;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHModel;
import com.daltatro.etnamobile.android.entities.tfh.SingleFieldColumn;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.fragment.watchlist.columns.DayChartColumn;
import com.daltatro.etnamobile.android.fragment.watchlist.columns.WatchListSecuritySortableColumn;
import com.daltatro.etnamobile.android.fragment.watchlist.fields.ChangePercentSortableField;
import com.daltatro.etnamobile.android.fragment.watchlist.fields.LastSortableField;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The watchlist table: the security column stays fixed; last, change %, bid, ask, volume and the
 * day chart scroll, in the user's saved order and selection (R.string.initialQuoteColumns at
 * first).
 */
public class QuoteTableModel extends BaseTFHModel<WatchListSecurity> {

    public QuoteTableModel(Context context) {
        super(context);
    }

    @Override
    protected BaseTFHColumn<WatchListSecurity> defineFixedColumn() {
        return new WatchListSecuritySortableColumn(true);
    }

    @Override
    protected List<BaseTFHColumn<WatchListSecurity>> defineScrollingColumns() {
        List<BaseTFHColumn<WatchListSecurity>> columns = new ArrayList<>();
        // Each number column gets its own id, from 1 to 5 in display order; the day chart column
        // gets no id here.
        columns.add(column(1, new LastSortableField()));
        columns.add(column(2, new ChangePercentSortableField()));
        columns.add(column(3, priceField(new WatchListSecurity.BidOrderComparator(), R.string.bidMobile)));
        columns.add(column(4, priceField(new WatchListSecurity.AskOrderComparator(), R.string.askMobile)));
        columns.add(column(5, volumeField()));
        // The chart column is built by its own class, not through column, so it does not use the
        // single-field cell.
        columns.add(new DayChartColumn(true));
        return columns;
    }

    @Override
    protected String getColumnSettingsKey() {
        // The key under which the column settings are kept. If it changes, settings kept under the
        // old key are no longer found by this model.
        return "QUOTE_TABLE_COLUMNS";
    }

    @Override
    public int getInitialSettingsStringRes() {
        return R.string.initialQuoteColumns;
    }

    /**
     * A scrolling column showing one quote field in a single-field cell.
     */
    private static BaseTFHColumn<WatchListSecurity> column(int id, SortableField<WatchListSecurity, Double> field) {
        // Every number column shares the same cell layout and row height; only the id and the
        // field differ.
        return new SingleFieldColumn<>(id, R.layout.single_field_tfh_cell, R.dimen.commonRowHeight, field, ResponseType.QUOTE_UPDATE);
    }

    /**
     * Bid and ask differ only in comparator and header text, so one factory builds both. The same
     * string resource serves as both the short and the full header.
     */
    private static SortableField<WatchListSecurity, Double> priceField(final SortOrderComparator<WatchListSecurity, Double> comparator,
                                                                       final int nameResId) {
        return new SortableField<WatchListSecurity, Double>() {
            @Override
            protected SortOrderComparator<WatchListSecurity, Double> createComparator() {
                return comparator;
            }

            @Override
            protected int defineHeaderShortNameResId() {
                return nameResId;
            }

            @Override
            protected int defineHeaderFullNameResId() {
                return nameResId;
            }

            @Override
            protected String getFieldFormatted(Context context, WatchListSecurity element, Double fieldValue) {
                // Formats with the precision taken from the security's quote, the same way
                // LastSortableField formats the last price.
                return FieldFormatUtil.getNumberFormatted(context, fieldValue, Quote.getPrecisionFor(element.getQuote()));
            }
        };
    }

    private static SortableField<WatchListSecurity, Double> volumeField() {
        return new SortableField<WatchListSecurity, Double>() {
            @Override
            protected SortOrderComparator<WatchListSecurity, Double> createComparator() {
                // Creates a new comparator on each call, whereas priceField returns the one passed
                // in on every call.
                return new WatchListSecurity.VolumeOrderComparator();
            }

            @Override
            protected int defineHeaderShortNameResId() {
                return R.string.volumeFieldMobile;
            }

            @Override
            protected int defineHeaderFullNameResId() {
                return R.string.volumeFieldMobile;
            }

            @Override
            protected String getFieldFormatted(Context context, WatchListSecurity element, Double fieldValue) {
                // Volume uses its own formatter and no quote precision.
                return FieldFormatUtil.getVolumeFormatted(context, fieldValue);
            }
        };
    }
}
