/*
 * Sortable position field for quantity. It sorts with Position.QtyOrderComparator and uses one
 * header string for both names.
 */
package com.daltatro.etnamobile.android.fragment.position.fields;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

/**
 * The signed, shortened position quantity.
 */
public class QtyField extends SortableField<Position, Double> {

    @Override
    protected SortOrderComparator<Position, Double> createComparator() {
        return new Position.QtyOrderComparator();
    }

    @Override
    protected int defineHeaderShortNameResId() {
        return R.string.quantityFieldMobile;
    }

    @Override
    protected int defineHeaderFullNameResId() {
        return R.string.quantityFieldMobile;
    }

    @Override
    protected String getFieldFormatted(Context context, Position element, Double fieldValue) {
        // The passed fieldValue is not used: the text is built from the position and its quote, so
        // the displayed text and the sort key come from separate paths.
        return FieldFormatUtil.getShortenQuantityFormatted(context, element, element.getQuote());
    }
}
