/*
 * Defines the change-percent column of the quotes table: its sorting comparator, its header text,
 * its formatting, and a text colour chosen by the value. The base SortableField sets the text in
 * onBindField, and this class then colours it.
 */
package com.daltatro.etnamobile.android.fragment.watchlist.fields;

import android.content.Context;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

/**
 * The day's change in percent, coloured by its sign.
 */
public class ChangePercentSortableField extends SortableField<WatchListSecurity, Double> {

    /**
     * Used only to read the value for the colour in onBindField; sorting uses the new comparator
     * from createComparator.
     */
    private final WatchListSecurity.ChangePercentOrderComparator values = new WatchListSecurity.ChangePercentOrderComparator();

    @Override
    protected SortOrderComparator<WatchListSecurity, Double> createComparator() {
        return new WatchListSecurity.ChangePercentOrderComparator();
    }

    @Override
    protected int defineHeaderShortNameResId() {
        return R.string.changePercentMobile;
    }

    @Override
    protected int defineHeaderFullNameResId() {
        return R.string.changePercentMobile;
    }

    @Override
    protected String getFieldFormatted(Context context, WatchListSecurity element, Double fieldValue) {
        // The whole element is passed to the formatter, whereas the price fields pass only a
        // precision.
        return FieldFormatUtil.getPercentsFormatted(context, fieldValue, element);
    }

    @Override
    public void onBindField(Context context, TextView view, WatchListSecurity element) {
        super.onBindField(context, view, element);
        // The context must be a BaseToolbarActivity, or the cast throws. The colour comes from the
        // field value, read again through values.
        view.setTextColor(((BaseToolbarActivity) context).getFieldColorByValue(values.getField(element)));
    }
}
