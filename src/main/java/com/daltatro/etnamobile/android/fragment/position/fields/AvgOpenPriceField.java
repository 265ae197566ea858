/*
 * Sortable position field for the average open price. It sorts with
 * Position.AvgOpenPriceOrderComparator, uses the same header string for both the short and the
 * full name, and formats the value with getAveragePriceFormatted. The number of decimals comes
 * from Quote.getPrecisionFor applied to the position's quote, so the price lines up with that
 * security's quote prices.
 */
package com.daltatro.etnamobile.android.fragment.position.fields;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

/**
 * The average open price, at the precision of the position's quote.
 */
public class AvgOpenPriceField extends SortableField<Position, Double> {

    @Override
    protected SortOrderComparator<Position, Double> createComparator() {
        return new Position.AvgOpenPriceOrderComparator();
    }

    @Override
    protected int defineHeaderShortNameResId() {
        return R.string.posAvgOpenPriceMobile;
    }

    @Override
    protected int defineHeaderFullNameResId() {
        return R.string.posAvgOpenPriceMobile;
    }

    @Override
    protected String getFieldFormatted(Context context, Position element, Double fieldValue) {
        return FieldFormatUtil.getAveragePriceFormatted(context, fieldValue, Quote.getPrecisionFor(element.getQuote()));
    }
}
