package com.daltatro.etnamobile.android.entities.tfh;

import android.content.Context;
import android.widget.TextView;

import com.daltatro.etnamobile.android.comparators.SortOrderComparator;

import java.io.Serializable;

/**
 * One value of a table row that can be shown and sorted by. The comparator both reads the value
 * from the element and orders elements by it.
 */
public abstract class SortableField<T, V> implements Serializable {

    private SortOrderComparator<T, V> comparator;

    protected abstract SortOrderComparator<T, V> createComparator();

    protected abstract int defineHeaderShortNameResId();

    protected abstract int defineHeaderFullNameResId();

    protected abstract String getFieldFormatted(Context context, T element, V fieldValue);

    /**
     * Made once; its sort order is set by the column that sorts with it.
     */
    public SortOrderComparator<T, V> getComparator() {
        if (comparator == null) {
            comparator = createComparator();
        }
        return comparator;
    }

    public int getHeaderShortNameResId() {
        return defineHeaderShortNameResId();
    }

    public int getHeaderFullNameResId() {
        return defineHeaderFullNameResId();
    }

    public void onBindField(Context context, TextView view, T element) {
        view.setText(getFieldFormatted(context, element, getComparator().getField(element)));
    }
}
