package com.daltatro.etnamobile.android.comparators;

import com.daltatro.etnamobile.android.entities.enums.SortOrder;

/**
 * Orders by getField first and, when those are equal, by getSecondaryField, both in the same
 * direction.
 */
public abstract class DualFieldSortOrderComparator<T, V1, V2> extends SortOrderComparator<T, V1> {

    public DualFieldSortOrderComparator() {
        super();
    }

    public DualFieldSortOrderComparator(SortOrder sortOrder) {
        super(sortOrder);
    }

    public abstract V2 getSecondaryField(T object);

    @Override
    public int compare(T o1, T o2) {
        int result = super.compare(o1, o2);
        if (result != 0 || o1 == null || o2 == null) {
            return result;
        }
        return compareValues(getSecondaryField(o1), getSecondaryField(o2));
    }
}
