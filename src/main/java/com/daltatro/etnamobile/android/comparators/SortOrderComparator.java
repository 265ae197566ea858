package com.daltatro.etnamobile.android.comparators;

import com.daltatro.etnamobile.android.entities.enums.SortOrder;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders elements by the value getField returns, in the direction of the sort order. Null
 * elements and null values always go last, whatever the direction.
 */
public abstract class SortOrderComparator<T, V> implements Comparator<T>, Serializable {

    protected SortOrder sortOrder;

    public SortOrderComparator() {
        this(SortOrder.ASC);
    }

    public SortOrderComparator(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public abstract V getField(T object);

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(T o1, T o2) {
        return compareValues(o1 == null ? null : getField(o1), o2 == null ? null : getField(o2));
    }

    @SuppressWarnings("unchecked")
    protected int compareValues(Object v1, Object v2) {
        if (v1 == null || v2 == null) {
            return v1 == v2 ? 0 : v1 == null ? 1 : -1;
        }
        return sortOrder.getDirection() * ((Comparable<Object>) v1).compareTo(v2);
    }
}
