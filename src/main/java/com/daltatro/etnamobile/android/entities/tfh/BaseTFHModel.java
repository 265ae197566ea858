/*
 * Builds and holds the column layout for rows of type T: one fixed column plus an ordered set of
 * scrolling columns that the user can select. The constructor asks the subclass for the fixed
 * column and the default scrolling columns. It reorders and filters those by the settings stored
 * under the subclass key, then calls updateColumns. updateColumns rebuilds the selected list, the
 * view-type registry and the map from response type to the columns it affects. Every actual column
 * shares one data processor, so a header click on a sortable column clears the sort on the others
 * and hands that column's comparator to the sort listener.
 */
package com.daltatro.etnamobile.android.entities.tfh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.daltatro.etnamobile.android.adapters.BaseTFHAdapter;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseTFHModel<T> implements Serializable {

    /**
     * Not serialized, so after deserialization this is null and getViewTypesDisplay falls back to
     * raw ids.
     */
    private transient Context context;
    private ModelDataProcessor<T> dataProcessor;
    /**
     * Layout resource ids, where an id's index in this list is the adapter view type. The list
     * only grows, because updateColumns appends unseen ids and never removes any, so indexes
     * already handed out stay valid when columns change.
     */
    private List<Integer> viewTypes;
    /**
     * Values are positions among the scrolling columns; the fixed column is stored as -1.
     */
    private Map<ResponseType, Set<Integer>> columnsByResponseType;
    private BaseTFHColumn<T> fixedColumn;
    private List<BaseTFHColumn<T>> availableColumns;
    private List<BaseTFHColumn<T>> scrollingColumns;
    private List<BaseTFHColumn<T>> actualColumns;
    private BaseTFHAdapter.TableSortListener<T> tableSortListener;
    private transient List<ColumnSetting> columnSettings;

    public BaseTFHModel(Context context) {
        this.context = context;
        log("new BaseTFHModel");
        dataProcessor = new ModelDataProcessorImpl();

        viewTypes = new ArrayList<>();
        columnsByResponseType = new HashMap<>();

        fixedColumn = defineFixedColumn();
        availableColumns = new ArrayList<>();
        scrollingColumns = new ArrayList<>();
        actualColumns = new ArrayList<>();
        // This must come after the fields above are set, because updateColumns reads fixedColumn
        // and clears the lists. The abstract hooks called here run before the subclass's own field
        // initializers, so they must not rely on subclass fields.
        updateColumns(applySavedColumnSettings(defineScrollingColumns()));
    }

    public BaseTFHColumn<T> getFixedColumn() {
        log("getFixedColumn: " + fixedColumn);
        return fixedColumn;
    }

    public List<BaseTFHColumn<T>> getScrollingColumns() {
        return scrollingColumns;
    }

    public List<BaseTFHColumn<T>> getAvailableColumns() {
        return availableColumns;
    }

    private List<BaseTFHColumn<T>> getActualColumns() {
        return actualColumns;
    }

    public int getItemViewType(BaseTFHColumn<T> column, boolean isHeaderType) {
        log("getItemViewType: column=" + column + ", header=" + isHeaderType);
        // Returns -1 when the column's layout id was never registered by updateColumns.
        return viewTypes.indexOf(isHeaderType ? column.getHeaderLayoutResId() : column.getCellLayoutResId());
    }

    public int getViewTypeCount() {
        log("getViewTypeCount: " + viewTypes.size());
        return viewTypes.size();
    }

    public void updateColumns(List<BaseTFHColumn<T>> columns) {
        log("updateColumns: columns=" + columns);
        availableColumns.clear();
        availableColumns.addAll(columns);
        // A set collapses ids shared by several columns; removeAll below then keeps only ids not
        // yet in viewTypes. The order among newly appended ids follows HashSet iteration and is
        // unspecified.
        Set<Integer> newViewTypes = new HashSet<>();
        newViewTypes.addAll(fixedColumn.getViewTypes());
        scrollingColumns.clear();
        for (BaseTFHColumn<T> column : columns) {
            if (column.isSelected()) {
                scrollingColumns.add(column);
            }
            newViewTypes.addAll(column.getViewTypes());
        }
        newViewTypes.removeAll(viewTypes);
        viewTypes.addAll(newViewTypes);

        // The fixed column always sits at index 0, ahead of the selected scrolling columns in
        // their stored order.
        actualColumns.clear();
        actualColumns.add(fixedColumn);
        actualColumns.addAll(scrollingColumns);
        for (BaseTFHColumn<T> column : actualColumns) {
            column.setDataProcessor(dataProcessor);
        }

        columnsByResponseType.clear();
        for (int i = 0; i < actualColumns.size(); i++) {
            BaseTFHColumn<T> column = actualColumns.get(i);
            for (ResponseType responseType : column.getResponseTypes()) {
                if (!columnsByResponseType.containsKey(responseType)) {
                    columnsByResponseType.put(responseType, new HashSet<Integer>());
                }
                // i - 1 shifts past the fixed column at index 0. Example: actual [fixed, A, B]
                // with B reacting to X gives X -> {1}, and the fixed column reacting to X adds -1.
                columnsByResponseType.get(responseType).add(i - 1);
            }
        }
    }

    /**
     * Returns null, not an empty collection, for a response type that no actual column declared.
     */
    public Collection<Integer> getAffectedColumnsBy(ResponseType responseType) {
        return columnsByResponseType.get(responseType);
    }

    public void setUpModelSorting(BaseTFHAdapter.TableSortListener<T> tableSortListener) {
        log("setUpModelSorting");
        this.tableSortListener = tableSortListener;
    }

    /**
     * Scans in actual order, so a sortable fixed column wins over every scrolling column.
     */
    public void performSortFirstAvailableColumn() {
        for (BaseTFHColumn<T> column : getActualColumns()) {
            if (column instanceof BaseSortableTFHColumn<?, ?>) {
                BaseSortableTFHColumn<T, ?> sortableTFHColumn = (BaseSortableTFHColumn<T, ?>) column;
                dispatchSortModel(sortableTFHColumn, sortableTFHColumn.performSort());
                break;
            }
        }
    }

    private void dispatchSortModel(BaseSortableTFHColumn<T, ? extends Comparable> column,
                                   Comparator<T> columnComparator) {
        clearSortExcept(column);
        if (tableSortListener != null) {
            tableSortListener.onPerformTableSort(columnComparator);
        }
    }

    /**
     * With null, every sortable column is cleared, since no column equals null.
     */
    private void clearSortExcept(BaseSortableTFHColumn<T, ?> exceptColumn) {
        for (BaseTFHColumn<T> column : getActualColumns()) {
            if (column instanceof BaseSortableTFHColumn<?, ?>) {
                if (!column.equals(exceptColumn)) {
                    ((BaseSortableTFHColumn) column).clearSort();
                }
            }
        }
    }

    public void removeModelSortListeners() {
        log("removeModelSortListeners");
        tableSortListener = null;
        clearSortExcept(null);
    }

    /**
     * Example: stored settings with ids [3, 1] and defaults with ids 1, 2, 3 give [column 3,
     * column 1], each with its stored selection. Column 2 is left out. Removing a matched column
     * from defaults means a repeated id in the settings cannot add the same column twice.
     */
    protected List<BaseTFHColumn<T>> applySavedColumnSettings(List<BaseTFHColumn<T>> defaultColumns) {
        columnSettings = AccountInfoStoreManager.getSortedTFHColumns(context, getColumnSettingsKey(),
                getInitialSettingsStringRes());
        List<BaseTFHColumn<T>> sortedColumns = new ArrayList<>();
        for (ColumnSetting setting : columnSettings) {
            Iterator<BaseTFHColumn<T>> iterator = defaultColumns.iterator();
            while (iterator.hasNext()) {
                BaseTFHColumn<T> column = iterator.next();
                if (column.getId() == setting.id) {
                    column.setSelected(setting.selected);
                    sortedColumns.add(column);
                    iterator.remove();
                    break;
                }
            }
        }
        return sortedColumns;
    }

    /**
     * Saves every available column, selected or not, in its current order, so the next
     * applySavedColumnSettings restores both the order and the selection.
     */
    public void saveColumnSettings(Context context) {
        fixedColumn.setContext(context);
        columnSettings = new ArrayList<>();
        for (BaseTFHColumn<T> column : availableColumns) {
            column.setContext(context);
            columnSettings.add(new ColumnSetting(column.getId(), column.isSelected()));
        }
        AccountInfoStoreManager.saveSortedTFHColumns(context, getColumnSettingsKey(), columnSettings);
    }

    @Override
    public String toString() {
        return "BaseTFHModel{" +
                "viewTypes=" + getViewTypesDisplay() +
                ", fixedColumn=" + fixedColumn +
                ", availableColumns=" + availableColumns +
                ", scrollingColumns=" + scrollingColumns +
                '}';
    }

    private String getViewTypesDisplay() {
        if (context != null) {
            List<String> output = new ArrayList<>(viewTypes.size());
            for (Integer resId : viewTypes) {
                output.add(context.getResources().getResourceEntryName(resId));
            }
            return TextUtils.join(", ", output);
        }
        return viewTypes.toString();
    }

    protected void log(String message) {}

    protected abstract BaseTFHColumn<T> defineFixedColumn();

    protected abstract List<BaseTFHColumn<T>> defineScrollingColumns();

    protected abstract String getColumnSettingsKey();

    public abstract int getInitialSettingsStringRes();

    /**
     * Only REQUEST_HEADER_CLICK is acted on; any other request code, or a click on a non-sortable
     * column, does nothing.
     */
    private class ModelDataProcessorImpl implements ModelDataProcessor<T>, Serializable {
        @Override
        public void processData(int requestCode, BaseTFHColumn<T> column, View view) {
            switch (requestCode) {
                case BaseTFHColumn.REQUEST_HEADER_CLICK:
                    if (column instanceof BaseSortableTFHColumn<?, ?>) {
                        BaseSortableTFHColumn<T, ?> sortableTFHColumn = (BaseSortableTFHColumn<T, ?>) column;
                        dispatchSortModel(sortableTFHColumn, sortableTFHColumn.performSort());
                    }
                    break;
            }
        }
    }

    /**
     * Equality uses id only; selected plays no part.
     */
    public static class ColumnSetting {
        int id;
        boolean selected;

        ColumnSetting(int id, boolean selected) {
            this.selected = selected;
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ColumnSetting that = (ColumnSetting) o;
            return id == that.id;
        }
    }
}
