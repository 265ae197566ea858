/*
 * Feeds a fixed-header table from a column model and a private copy of the data list. Row -1
 * stands for the header row and column -1 for the fixed column. getData turns a (row, column) pair
 * into an element, null for the header row, plus the column object that builds views and supplies
 * heights, widths and view types. Those three values are cached in arrays offset by one, so index
 * 0 holds the -1 entry. Data changes go through invalidate, which re-sorts with the current
 * comparator and then resets the height and view-type caches. The model requests sorting through a
 * listener the adapter installs.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHModel;
import com.daltatro.etnamobile.android.views.tablefixheaders.adapters.BaseTableAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base implementation of BaseTableAdapter for Table Fix Headers.
 */
public class BaseTFHAdapter<T> extends BaseTableAdapter {

    /**
     * Marks a view-type slot not yet computed. Unlike the width and height caches, 0 cannot be the
     * marker here, because a view type may legitimately be 0.
     */
    private static final int VIEW_TYPE_UNKNOWN = -88;

    private Context context;

    protected BaseTFHModel<T> tableModel;

    private List<T> dataList;

    /**
     * Indexed by column + 1, so the fixed column (-1) uses slot 0. A value of 0 means not yet
     * computed.
     */
    private int[] widthCache;

    private int[] heightCache;

    /**
     * Indexed [row + 1][column + 1], covering the header row and fixed column as well as data
     * cells.
     */
    private int[][] viewTypeCache;

    private int paddingBottom;

    private Comparator<T> sortComparator;

    private TableSortListener<T> tableSortListener;

    public BaseTFHAdapter(Context context, BaseTFHModel<T> tableModel, List<T> list) {
        log("new BaseTFHAdapter");

        this.context = context;
        this.tableModel = tableModel;
        // Copies the caller's list, so later changes to that list do not reach the table without
        // update().
        this.dataList = new ArrayList<>();
        dataList.addAll(list);

        // Each array is one larger than the count to make room for the -1 header or fixed entry.
        // They rely on dataList being filled first, since getRowCount reads it.
        this.widthCache = new int[getColumnCount() + 1];
        this.heightCache = new int[getRowCount() + 1];

        // setUpTableSorting must come before refreshTableSorting, which hands tableSortListener to
        // the model; reversed, the model would receive null.
        refreshViewTypeCache();
        setUpTableSorting();
        refreshTableSorting();

        paddingBottom = context.getResources().getDimensionPixelSize(R.dimen.listPaddingBottom);
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        log("getView: row=" + row + ", column=" + column + ", convertView=" + convertView);

        Pair<T, BaseTFHColumn<T>> data = getData(row, column);
        T element = data.first;

        BaseTFHColumn<T> baseColumn = data.second;

        // A null element means the header row was requested (row < 0), so the column draws its
        // header instead of a cell.
        if (element == null) {
            return getHeaderView(baseColumn, convertView, parent);
        } else {
            return getCellView(element, baseColumn, convertView, parent);
        }
    }

    protected Pair<T, BaseTFHColumn<T>> getData(int row, int column) {
        log("getData: row=" + row + ", column=" + column);

        T element = ifCellHeaderRequested(row) ? null : getItem(row);
        // Column -1 selects the model's fixed column; any other value indexes the scrolling
        // columns directly.
        BaseTFHColumn<T> column1 = ifFixedCellRequested(column) ? tableModel.getFixedColumn() : tableModel.getScrollingColumns().get(column);
        return new Pair<>(element, column1);
    }

    private View getHeaderView(BaseTFHColumn<T> column, View convertView, ViewGroup parent) {
        log("getHeaderView: " + column);
        return column.getHeaderView(convertView, parent);
    }

    private View getCellView(T element, BaseTFHColumn<T> column, View convertView, ViewGroup parent) {
        log("getCellView: element=" + element + ", column=" + column);
        return column.getCellView(element, convertView, parent);
    }

    @Override
    public int getHeight(int row) {
        // Row r is cached in slot r + 1, so the header row (-1) uses slot 0. The height resource
        // comes from the fixed column, chosen by passing -1, with the header flag picking the
        // header or cell height.
        if (heightCache[row + 1] == 0) {
            int height = getContext().getResources().getDimensionPixelSize(getData(row, -1).second.getHeightResId(ifCellHeaderRequested(row)));

            // Adds paddingBottom only to the last data row of a non-empty list. For example, with
            // 5 rows only row 4 gets the extra padding, and the header row never does.
            if (!(dataList.isEmpty() || row != dataList.size() - 1)) {
                height += paddingBottom;
            }

            heightCache[row + 1] = height;
        }
        return heightCache[row + 1];
    }

    @Override
    public int getWidth(int column) {
        if (widthCache[column + 1] == 0) {
            // Passes row -1 so no item is fetched; only the column matters for width. For example,
            // column -1 resolves the fixed column into widthCache[0].
            widthCache[column + 1] = getContext().getResources().getDimensionPixelSize(getData(-1, column).second.getColumnWidthResId());
        }
        return widthCache[column + 1];
    }

    @Override
    public int getRowCount() {
        log("getRowCount: " + dataList.size());
        return dataList.size();
    }

    @Override
    public int getColumnCount() {
        log("getColumnCount: " + tableModel.getScrollingColumns().size());
        return tableModel.getScrollingColumns().size();
    }

    @Override
    public int getItemViewType(int row, int column) {
        log("getItemViewType: row=" + row + ", column=" + column);

        // Asks the model once per cell; after that the cached value is returned until
        // refreshViewTypeCache rebuilds the array.
        if (viewTypeCache[row + 1][column + 1] == VIEW_TYPE_UNKNOWN) {
            viewTypeCache[row + 1][column + 1] = tableModel.getItemViewType(getData(row, column).second, ifCellHeaderRequested(row));
        }

        return viewTypeCache[row + 1][column + 1];
    }

    @Override
    public int getViewTypeCount() {
        log("getViewTypeCount: " + tableModel.getViewTypeCount());
        return tableModel.getViewTypeCount();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public T getItem(int pos) {
        return dataList.get(pos);
    }

    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public void notifyItemChanged(int pos, ResponseType responseType) {
        // The model maps the response type to the column numbers it affects, so the base table
        // redraws only those cells in the row.
        Collection<Integer> affectedColumnsNumbers = tableModel.getAffectedColumnsBy(responseType);
        log("notifyItemChanged: pos=" + pos + ", affected=" + affectedColumnsNumbers);
        super.notifyItemChanged(pos, affectedColumnsNumbers);
    }

    @Override
    public void notifyDataSetChanged() {
        log("notifyDataSetChanged");

        // Heights are reset because the row count, and so which row is last and padded, may have
        // changed. Widths stay, as they depend only on columns.
        this.heightCache = new int[getRowCount() + 1];
        refreshViewTypeCache();

        super.notifyDataSetChanged();
    }

    public void notifyModelChanged() {
        log("notifyModelChanged");

        // Resets only widths, view types and sorting. It does not redraw by itself, so callers
        // such as updateModel follow it with invalidate.
        this.widthCache = new int[getColumnCount() + 1];
        refreshViewTypeCache();
        refreshTableSorting();
    }

    public void refreshViewTypeCache() {
        log("refreshViewTypeCache");

        // Sized from the current row and column counts. It must be rebuilt after either count
        // changes, or getItemViewType would index outside the array.
        viewTypeCache = new int[getRowCount() + 1][getColumnCount() + 1];

        for (int[] arr : viewTypeCache) {
            Arrays.fill(arr, VIEW_TYPE_UNKNOWN);
        }
    }

    /*
     * Table data modification methods
     */

    /**
     * Clears the list and then makes a notifyDataSetChanged() to update the UI.
     */
    public void clearAndNotify() {
        log("clearAndNotify");
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the underlying data source, adds all the items from the
     * collection and updates the UI.
     *
     * @param collection Collection to add.
     */
    public void update(List<T> collection) {
        log("update: elements=" + collection);

        dataList.clear();

        // A null collection just leaves the table empty.
        if (collection != null) {
            dataList.addAll(collection);
        }

        // Goes through invalidate, so the new data is sorted with the current comparator before it
        // is shown.
        invalidate();
    }

    /**
     * Replaces the object at the specified index with the new object to and
     * updates the UI.
     *
     * @param pos  The index of the item to replace.
     * @param item The new object.
     */
    public boolean update(int pos, T item, ResponseType responseType) {
        log("update: pos=" + pos + ", element=" + item + ", responseType" + responseType);

        // An out-of-range index changes nothing and returns false. A valid one replaces the item
        // and redraws only the affected columns, without re-sorting or resetting caches.
        if (pos >= 0 && pos < dataList.size()) {
            dataList.set(pos, item);
            notifyItemChanged(pos, responseType);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds an item to the underlying data source and updates the UI.
     *
     * @param item Item to add.
     * @return the result of adding the item to the list.
     */
    public boolean insert(T item) {
        // Null items are rejected. An accepted item is appended and then moved to its sorted place
        // by invalidate.
        if (item != null && dataList.add(item)) {
            invalidate();
            return true;
        } else return false;
    }

    /**
     * Removes an item from the underlying data source and updates the UI.
     *
     * @param item Item to remove.
     * @return the result of removing the item from the list.
     */
    public boolean remove(T item) {
        // List.remove(Object) removes only the first element equal to item.
        if (item != null && dataList.remove(item)) {
            invalidate();
            return true;
        } else {
            return false;
        }
    }

    public void invalidate() {
        log("invalidate");
        // Sorting runs before the notify, so the rebuilt caches and redrawn rows follow the sorted
        // order.
        updateSorted();
        notifyDataSetChanged();
    }

    public void updateModel(BaseTFHModel<T> tableModel) {
        log("updateModel: " + tableModel);

        this.tableModel = tableModel;
        // Column settings are saved as soon as the new model is set, before caches and sorting are
        // rebuilt against it.
        tableModel.saveColumnSettings(getContext());
        notifyModelChanged();

        invalidate();
    }

    /*
     * Sorting methods
     */

    public void sortWith(Comparator<T> comparator) {
        log("sortWith: comparator" + comparator);

        // The comparator is kept, so later inserts and updates made through invalidate stay
        // sorted. A null comparator leaves the current order as it is.
        this.sortComparator = comparator;
        invalidate();
    }

    private void sortData(Comparator<T> comparator) {
        log("sortData: comparator=" + comparator);

        // Collections.sort is stable, so equal elements keep their relative order between sorts.
        if (!dataList.isEmpty() && comparator != null) {
            Collections.sort(dataList, comparator);
        }
    }

    private void updateSorted() {
        log("updateSorted: comparator=" + sortComparator);
        sortData(sortComparator);
    }

    private boolean isSortingAvailable() {
        log("isSortingAvailable: " + (sortComparator != null));
        return sortComparator != null;
    }

    private void setUpTableSorting() {
        log("setUpModelSorting");

        // Routes the model's sort requests into sortWith, which stores the comparator and re-sorts
        // and redraws the table.
        tableSortListener = new TableSortListener<T>() {
            @Override
            public void onPerformTableSort(Comparator<T> comparator) {
                log("onPerformTableSort: comparator=" + comparator);
                sortWith(comparator);
            }
        };
    }

    private void refreshTableSorting() {
        log("refreshTableSorting");

        // Registers the listener on the current model. It runs again from notifyModelChanged, so a
        // replaced model also gets the listener.
        tableModel.setUpModelSorting(tableSortListener);
        tableModel.performSortFirstAvailableColumn();
    }

    /*
     * Utility methods
     */

    protected void log(String message) {
    }

    /**
     * Any negative row, not only -1, is treated as the header row.
     */
    protected boolean ifCellHeaderRequested(int row) {
        return row < 0;
    }

    protected boolean ifFixedCellRequested(int column) {
        return column < 0;
    }

    /*
     * Inner interfaces
     */

    public interface TableSortListener<T> extends Serializable {
        /**
         * The adapter's own implementation forwards the comparator to sortWith.
         */
        void onPerformTableSort(Comparator<T> comparator);
    }
}
