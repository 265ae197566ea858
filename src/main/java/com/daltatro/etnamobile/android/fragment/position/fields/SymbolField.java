/*
 * Sortable position field for the symbol column. It sorts with
 * Position.SymbolOrderComparatorCompatible and uses one header string for both names. The passed
 * fieldValue is ignored: the shown text is whatever getTradeInfoNameFormattedForPositions builds
 * from the position, turned into a String with toString.
 */
package com.daltatro.etnamobile.android.fragment.position.fields;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

/**
 * The position's security name; sorts by symbol, invalid symbols last.
 */
public class SymbolField extends SortableField<Position, Double> {

    @Override
    protected SortOrderComparator<Position, Double> createComparator() {
        return new Position.SymbolOrderComparatorCompatible();
    }

    @Override
    protected int defineHeaderShortNameResId() {
        return R.string.symbolMobile;
    }

    @Override
    protected int defineHeaderFullNameResId() {
        return R.string.symbolMobile;
    }

    @Override
    protected String getFieldFormatted(Context context, Position element, Double fieldValue) {
        return FieldFormatUtil.getTradeInfoNameFormattedForPositions(context, element).toString();
    }
}
