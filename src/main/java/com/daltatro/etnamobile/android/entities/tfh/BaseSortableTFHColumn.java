package com.daltatro.etnamobile.android.entities.tfh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.comparators.SortOrderComparator;
import com.daltatro.etnamobile.android.entities.enums.SortOrder;

import java.util.Comparator;
import java.util.List;

/**
 * A column whose header sorts the table by one of its fields. Each sort step goes ascending, then
 * descending, then on to the next field (wrapping around); the header shows the field sorted by
 * and the direction.
 */
public abstract class BaseSortableTFHColumn<T, V extends Comparable<? super V>> extends BaseTFHColumn<T> {

    private List<SortableField<T, V>> fields;
    /**
     * Index of the field sorted by, -1 while the column is not sorting the table.
     */
    private int sortedFieldIndex = -1;
    private SortOrder sortOrder = SortOrder.ASC;

    public BaseSortableTFHColumn(boolean notifyOnUpdates) {
        super(notifyOnUpdates);
    }

    protected abstract List<SortableField<T, V>> defineSortableFields();

    public List<SortableField<T, V>> getFields() {
        if (fields == null) {
            fields = defineSortableFields();
        }
        return fields;
    }

    /**
     * Moves to the next sort step and returns its comparator (null when the column has no
     * fields).
     */
    public Comparator<T> performSort() {
        if (getFields().isEmpty()) {
            return null;
        }
        if (sortedFieldIndex < 0) {
            sortedFieldIndex = 0;
            sortOrder = SortOrder.ASC;
        } else if (sortOrder == SortOrder.ASC) {
            sortOrder = SortOrder.DESC;
        } else {
            sortedFieldIndex = (sortedFieldIndex + 1) % getFields().size();
            sortOrder = SortOrder.ASC;
        }
        SortOrderComparator<T, V> comparator = getFields().get(sortedFieldIndex).getComparator();
        comparator.setSortOrder(sortOrder);
        return comparator;
    }

    public void clearSort() {
        sortedFieldIndex = -1;
    }

    private SortableField<T, V> getShownField() {
        return getFields().get(Math.max(sortedFieldIndex, 0));
    }

    @Override
    protected int defineHeaderHeightResId() {
        return R.dimen.listHeaderHeight;
    }

    @Override
    protected int defineHeaderLayoutResId() {
        return R.layout.sortable_tfh_column_header;
    }

    @Override
    protected int defineHeaderShortNameResId() {
        return getShownField().getHeaderShortNameResId();
    }

    @Override
    protected int defineHeaderFullNameResId() {
        return getShownField().getHeaderFullNameResId();
    }

    @Override
    protected int[] defineHeaderViewIDs() {
        return new int[]{R.id.sortHeader, R.id.sortIcon};
    }

    /**
     * Shows the name of the field sorted by (the first one when unsorted) and an arrow for the
     * direction, hidden when unsorted.
     */
    @Override
    protected void onBindHeader(CellViewHolder holder) {
        TextView name = holder.getTextView(R.id.sortHeader);
        if (name != null) {
            name.setText(defineHeaderShortNameResId());
        }
        ImageView icon = holder.getImage(R.id.sortIcon);
        if (icon != null) {
            icon.setVisibility(sortedFieldIndex < 0 ? View.INVISIBLE : View.VISIBLE);
            icon.setImageResource(sortOrder == SortOrder.ASC ? R.drawable.arrow_up : R.drawable.arrow_down);
        }
    }
}
