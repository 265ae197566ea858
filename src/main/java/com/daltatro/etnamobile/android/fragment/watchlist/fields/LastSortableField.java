/*
 * Defines the last-price column: it sorts with WatchListSecurity.LastOrderComparator, uses one
 * string for both the short and the full header, and formats at the precision of the security's
 * quote. QuoteTableModel makes it scrolling column 1.
 */
package com.daltatro.etnamobile.android.fragment.watchlist.fields;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

/**
 * The last price, at the quote's precision.
 */
public class LastSortableField extends SortableField<WatchListSecurity, Double> {

    @Override
    protected SortOrderComparator<WatchListSecurity, Double> createComparator() {
        return new WatchListSecurity.LastOrderComparator();
    }

    @Override
    protected int defineHeaderShortNameResId() {
        return R.string.lastMobile;
    }

    @Override
    protected int defineHeaderFullNameResId() {
        return R.string.lastMobile;
    }

    @Override
    protected String getFieldFormatted(Context context, WatchListSecurity element, Double fieldValue) {
        // The precision is read from the quote each time, so securities with different precisions
        // show different numbers of decimals in the same column.
        return FieldFormatUtil.getNumberFormatted(context, fieldValue, Quote.getPrecisionFor(element.getQuote()));
    }
}
