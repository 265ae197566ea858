/*
 * Maps every adapter position either to an extra row or to a data-list index, headers first, then
 * data, then footers, counting only the extra rows whose isVisible is true at that moment. View
 * types encode which builder makes a row: 0 for the default type, 1 + 2i and 2 + 2i for the
 * collapsed and expanded rows of the i-th registered data type, and 100000 plus the list index for
 * extra rows; onCreateViewHolder decodes them back. Expanded state is kept per item rather than
 * per position, and setupField's flashes are undone later by a posted runnable.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.ColorRestoreRunnable;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.QuoteFlashMode;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView adapter over a data list whose rows come from data types: the first registered
 * DataTypeForPosition that claims a data position builds its row, otherwise the default data type
 * does. An ExpandableDataType has a second, expanded row per item, toggled by the row's
 * expandedView arrow (collapsed) or a tap on the row (expanded). Extra rows (headers, footers, the
 * loading footer) are shown before and after the data rows.
 */
public abstract class LayoutAdapter<T> extends RecyclerView.Adapter<LayoutAdapter<T>.LayoutViewHolder> {

    /**
     * Data-type view types stay below EXTRA_ROW_TYPE while fewer than 50000 data types are
     * registered.
     */
    private static final int DEFAULT_TYPE = 0;
    private static final int EXTRA_ROW_TYPE = 100000;

    protected Context context;
    /**
     * The caller's list, not a copy.
     */
    private final List<T> dataList;
    /**
     * Checked in registration order; the first to claim a position wins.
     */
    private final List<DataTypeForPosition> dataTypes = new ArrayList<>();
    /**
     * Built lazily when the first default row is created.
     */
    private DataType defaultDataType;
    /**
     * Headers and footers share this list; the header flag tells them apart, and their order
     * within each group is the display order.
     */
    private final List<ExtraRow> extraRows = new ArrayList<>();
    /**
     * Keyed by item equality, so the expanded state follows an item when its position moves and
     * survives update() for equal items; only clearAndNotify empties it.
     */
    private final Set<T> expandedItems = new HashSet<>();
    private Comparator<? super T> comparator;
    private boolean loading;

    /**
     * The list is used as it is, not copied, so changes through getDataList() reach its owner.
     */
    public LayoutAdapter(Context context, List<T> dataList) {
        this(context, dataList, false);
    }

    /**
     * With a loading footer, a progress row ends the list while setLoading(true) holds.
     */
    LayoutAdapter(Context context, List<T> dataList, boolean loadingFooter) {
        this.context = context;
        // Without a list the adapter starts with its own empty one.
        this.dataList = dataList != null ? dataList : new ArrayList<T>();
        if (loadingFooter) {
            // Added here, before any subclass footer, so the loading row is the first footer.
            addFooter(new LoadingFooter());
        }
    }

    /**
     * Builds the rows no registered DataTypeForPosition claims.
     */
    public abstract DataType defineDefaultDataType();

    public void add(DataTypeForPosition dataType) {
        dataTypes.add(dataType);
    }

    void addHeader(ExtraRow row) {
        row.header = true;
        extraRows.add(row);
    }

    void addFooter(ExtraRow row) {
        extraRows.add(row);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public T getDataItem(int position) {
        return dataList.get(position);
    }

    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    /**
     * Replaces the data with the items, sorted by the comparator given to sortWith.
     */
    public void update(Collection<? extends T> items) {
        // The copy is taken before clearing so that passing getDataList() itself, or a view of it,
        // does not end up empty.
        List<T> copy = new ArrayList<>(items);
        dataList.clear();
        dataList.addAll(copy);
        sortData();
        notifyDataSetChanged();
    }

    /**
     * Sorts the data now and after every update.
     */
    public void sortWith(Comparator<? super T> comparator) {
        this.comparator = comparator;
        sortData();
        notifyDataSetChanged();
    }

    private void sortData() {
        if (comparator != null) {
            Collections.sort(dataList, comparator);
        }
    }

    public void clearAndNotify() {
        dataList.clear();
        expandedItems.clear();
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        // Only an actual change refreshes; the whole set is notified because the loading footer's
        // visibility changes the row count.
        if (this.loading != loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void notifyDataItemChanged(int dataPosition) {
        // Example: with two visible headers, data index 3 is adapter position 5.
        notifyItemChanged(getHeaderCount() + dataPosition);
    }

    /**
     * Resolves a theme attribute to a colour (0 when the theme lacks it).
     */
    public int getColorById(int attrId) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{attrId});
        // 0 is the fallback colour.
        int color = attributes.getColor(0, 0);
        attributes.recycle();
        return color;
    }

    void setupField(TextView view, CharSequence text, boolean visible) {
        view.setText(text);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setupField(TextView view, CharSequence text, int colorAttr) {
        setupField(view, text, colorAttr, null, true);
    }

    void setupField(TextView view, CharSequence text, int colorAttr, boolean visible) {
        setupField(view, text, colorAttr, null, visible);
    }

    void setupField(TextView view, CharSequence text, int colorAttr, FieldBehavior behavior) {
        setupField(view, text, colorAttr, behavior, true);
    }

    /**
     * Colours the text with the theme attribute colorAttr. A rising or falling behaviour flashes
     * the field (background or text, per the user's flash mode) for the configured delay.
     */
    void setupField(TextView view, CharSequence text, int colorAttr, FieldBehavior behavior, boolean visible) {
        // The normal colour is applied first, and the runnable below is given that colour to
        // restore after the flash.
        setupField(view, text, visible);
        int color = getColorById(colorAttr);
        view.setTextColor(color);
        // Null or neutral behaviour only colours the text, with no flash.
        if (behavior == null || behavior == FieldBehavior.NEUTRAL) {
            return;
        }
        int flashColor = getColorById(behavior.getColorId());
        // AREA mode flashes the background; any other mode flashes the text colour.
        if (AccountInfoStoreManager.getUserSettings().getQuoteFlashMode() == QuoteFlashMode.AREA) {
            view.setBackgroundColor(flashColor);
        } else {
            view.setTextColor(flashColor);
        }
        // The flash lasts the configured quote flashing delay.
        view.postDelayed(new ColorRestoreRunnable(view, color),
                DataManager.getInstance().getApplicationConfigurator().getDefaultQuoteFlashingDelay());
    }

    private int getHeaderCount() {
        int count = 0;
        for (ExtraRow row : extraRows) {
            // Hidden headers do not count, so data positions shift when a header's visibility
            // changes.
            if (row.header && row.isVisible()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The visible extra row at an adapter position, or null for a data row.
     */
    private ExtraRow getExtraRow(int position) {
        int headers = getHeaderCount();
        boolean header = position < headers;
        // Example: with two visible headers and five data items, position 1 is header index 1,
        // position 7 is footer index 7 - 2 - 5 = 0, and position 4 gives -3, a data row.
        int index = header ? position : position - headers - dataList.size();
        if (index < 0) {
            return null;
        }
        for (ExtraRow row : extraRows) {
            // index counts down only over visible rows of the same group, so it reaches zero at
            // the index-th of them.
            if (row.header == header && row.isVisible() && index-- == 0) {
                return row;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Visibility is evaluated on every count, so whatever changes an isVisible result has to
        // notify the adapter.
        int count = dataList.size();
        for (ExtraRow row : extraRows) {
            if (row.isVisible()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        ExtraRow row = getExtraRow(position);
        if (row != null) {
            // indexOf finds the right type as long as each ExtraRow is added once.
            return EXTRA_ROW_TYPE + extraRows.indexOf(row);
        }
        int dataPosition = position - getHeaderCount();
        for (int i = 0; i < dataTypes.size(); i++) {
            DataTypeForPosition dataType = dataTypes.get(i);
            if (dataType.useForDataPosition(dataPosition)) {
                // Only an ExpandableDataType can yield the expanded type.
                boolean expanded = dataType instanceof LayoutAdapter.ExpandableDataType && expandedItems.contains(dataList.get(dataPosition));
                // Example: the third registered type (i = 2) gives 5 when collapsed and 6 when
                // expanded.
                return 1 + 2 * i + (expanded ? 1 : 0);
            }
        }
        return DEFAULT_TYPE;
    }

    @Override
    public LayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= EXTRA_ROW_TYPE) {
            return extraRows.get(viewType - EXTRA_ROW_TYPE).createViewHolder(parent);
        }
        if (viewType == DEFAULT_TYPE) {
            if (defaultDataType == null) {
                // Created here rather than in the constructor so the subclass's override runs
                // after the subclass constructor has finished.
                defaultDataType = defineDefaultDataType();
            }
            return defaultDataType.createViewHolder(parent);
        }
        // Decoding 6 gives index (6 - 1) / 2 = 2 and remainder 1, the expanded row.
        DataTypeForPosition dataType = dataTypes.get((viewType - 1) / 2);
        boolean expanded = (viewType - 1) % 2 == 1;
        return expanded ? ((ExpandableDataType) dataType).createExpandedViewHolder(parent) : dataType.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(LayoutViewHolder holder, int position) {
        ExtraRow row = getExtraRow(position);
        if (row != null) {
            row.bind(holder);
            return;
        }
        // Data rows bind the item found after subtracting the visible headers.
        final T item = dataList.get(position - getHeaderCount());
        holder.onBind(item);
        int viewType = holder.getItemViewType();
        if (viewType != DEFAULT_TYPE && dataTypes.get((viewType - 1) / 2) instanceof LayoutAdapter.ExpandableDataType) {
            final boolean expanded = (viewType - 1) % 2 == 1;
            // A collapsed row toggles through its expandedView arrow only, so a layout without
            // that id cannot expand; an expanded row toggles on a tap anywhere.
            View toggle = expanded ? holder.itemView : holder.itemView.findViewById(R.id.expandedView);
            if (toggle != null) {
                toggle.setOnClickListener(v -> {
                    if (expanded) {
                        expandedItems.remove(item);
                    } else {
                        expandedItems.add(item);
                    }
                    // The item is looked up again at click time because its position may have
                    // moved since binding; if it is gone, nothing is refreshed.
                    int index = dataList.indexOf(item);
                    if (index >= 0) {
                        // Rebinding makes getItemViewType return the other type, so RecyclerView
                        // swaps the row's layout.
                        notifyDataItemChanged(index);
                    }
                });
            }
        }
    }

    /**
     * A row holding the views listed by id when it was built.
     */
    public abstract class LayoutViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public LayoutViewHolder(ViewGroup parent, int layoutId, int... viewIds) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            for (int id : viewIds) {
                // Only the listed ids are looked up; getView returns null for any other id.
                views.put(id, itemView.findViewById(id));
            }
        }

        public View getView(int id) {
            return views.get(id);
        }

        public TextView getTextView(int id) {
            return (TextView) getView(id);
        }

        public ImageView getImage(int id) {
            return (ImageView) getView(id);
        }

        abstract void onBind(T data);
    }

    /**
     * Builds the rows of one kind.
     */
    public abstract class DataType {
        abstract LayoutViewHolder createViewHolder(ViewGroup parent);
    }

    /**
     * A row kind used for the data positions it claims.
     */
    public abstract class DataTypeForPosition extends DataType {
        abstract boolean useForDataPosition(int position);
    }

    /**
     * A row kind whose items can be expanded into a second row layout.
     */
    public abstract class ExpandableDataType extends DataTypeForPosition {
        abstract LayoutViewHolder createExpandedViewHolder(ViewGroup parent);
    }

    /**
     * A row outside the data list.
     */
    abstract class ExtraRow {
        private boolean header;

        abstract LayoutViewHolder createViewHolder(ViewGroup parent);

        abstract void bind(LayoutViewHolder holder);

        boolean isVisible() {
            return true;
        }

        public void notifyItemChanged() {
            // Scans positions for this row; a hidden row is never found, so nothing is notified.
            for (int position = 0; position < getItemCount(); position++) {
                if (getExtraRow(position) == this) {
                    LayoutAdapter.this.notifyItemChanged(position);
                    return;
                }
            }
        }
    }

    /**
     * A holder for extra rows, which bind themselves rather than data.
     */
    class ExtraRowHolder extends LayoutViewHolder {
        ExtraRowHolder(ViewGroup parent, int layoutId, int... viewIds) {
            super(parent, layoutId, viewIds);
        }

        @Override
        void onBind(T data) {
        }
    }

    private class LoadingFooter extends ExtraRow {
        @Override
        LayoutViewHolder createViewHolder(ViewGroup parent) {
            return new ExtraRowHolder(parent, R.layout.loading_footer);
        }

        @Override
        void bind(LayoutViewHolder holder) {
        }

        @Override
        boolean isVisible() {
            // Hidden rows are left out of every count, so setLoading's full refresh adds or
            // removes this row.
            return loading;
        }
    }

    /**
     * The account management button row; while account requests are pending it is disabled.
     */
    public class AccountManagementFooter extends ExtraRow {

        private final DataProcessor<Account> dataProcessor;
        private boolean pendingAccountRequestsMode;

        public AccountManagementFooter(DataProcessor<Account> dataProcessor) {
            this.dataProcessor = dataProcessor;
        }

        public void setPendingAccountRequestsMode(boolean pendingAccountRequestsMode) {
            // Does not notify; the caller must rebind the row for the button to change.
            this.pendingAccountRequestsMode = pendingAccountRequestsMode;
        }

        @Override
        LayoutViewHolder createViewHolder(ViewGroup parent) {
            return new ExtraRowHolder(parent, R.layout.account_management_button, R.id.manageAccountButton);
        }

        @Override
        void bind(LayoutViewHolder holder) {
            View button = holder.getView(R.id.manageAccountButton);
            button.setEnabled(!pendingAccountRequestsMode);
            // The active account is read at tap time.
            button.setOnClickListener(v -> dataProcessor.processData(Op.ACCOUNT_MANAGEMENT_LAUNCH,
                    DataManager.getInstance().getmAccountData().getActiveAccount()));
        }
    }
}
