/*
 * Defines a table column that shows and sorts by one Double field, with its id, cell layout, cell
 * height and response types all fixed by the constructor. The base class reads these through the
 * define methods. Binding a cell hands the element to the field, which reads the value through its
 * comparator and formats it into the theField text view.
 */
package com.daltatro.etnamobile.android.entities.tfh;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A scrolling column showing one sortable field in a cell layout whose text view is theField.
 */
public class SingleFieldColumn<T> extends BaseSortableTFHColumn<T, Double> {

    private final int id;
    private final int layoutResId;
    private final int heightResId;
    private final SortableField<T, Double> field;
    private final List<ResponseType> responseTypes;

    public SingleFieldColumn(int id, int layoutResId, int heightResId, SortableField<T, Double> field, ResponseType... responseTypes) {
        super(true);
        this.id = id;
        this.layoutResId = layoutResId;
        this.heightResId = heightResId;
        this.field = field;
        // Arrays.asList wraps the varargs array as a fixed-size list; when no response types are
        // given, the list is empty.
        this.responseTypes = Arrays.asList(responseTypes);
    }

    @Override
    protected List<SortableField<T, Double>> defineSortableFields() {
        // A one-element list, so this column offers only its own field to sort by.
        return Collections.singletonList(field);
    }

    @Override
    protected Collection<ResponseType> defineResponseTypes() {
        return responseTypes;
    }

    @Override
    protected int defineId() {
        return id;
    }

    @Override
    protected int[] defineCellViewIDs() {
        // The single cell view id matches the text view that onBindCell fills.
        return new int[]{R.id.theField};
    }

    @Override
    protected void onBindCell(CellViewHolder holder, T element) {
        // The element's value comes from the field's comparator, so display and sort use the same
        // reading.
        field.onBindField(holder.itemView.getContext(), holder.getTextView(R.id.theField), element);
    }

    @Override
    protected int defineCellLayoutResId() {
        return layoutResId;
    }

    @Override
    protected int defineColumnWidthResId() {
        return R.dimen.scrollableColumnWidth;
    }

    @Override
    protected int defineCellHeightResId() {
        return heightResId;
    }
}
