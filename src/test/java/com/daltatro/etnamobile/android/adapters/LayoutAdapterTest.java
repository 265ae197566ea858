/*
 * Tests LayoutElementAdapter through a small subclass, Rows, over three strings: which row kind
 * each position gets, expanding and collapsing a row, and updates under a sort order. row()
 * creates and binds a holder for the view type the adapter reports at a position, as RecyclerView
 * would, so the checks read the views of the inflated layout.
 */
package com.daltatro.etnamobile.android.adapters;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltatro.etnamobile.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Rows laid out as in the orders and account lists: a header row, data rows where items marked
 * "+" (orders with legs) get an expandable row, the others the default row, and the loading row
 * last.
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the app's own would start its analytics and push services.
@Config(application = Application.class)
public class LayoutAdapterTest {

    /**
     * JUnit makes a new test instance for each test, so every test starts from a fresh, unsorted
     * and unexpanded adapter.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);
    private final Rows adapter = new Rows(context);

    private static class Rows extends LayoutElementAdapter<String> {

        Rows(Context context) {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
            // updates change the adapter's items.
            super(context, new ArrayList<>(Arrays.asList("a", "+b", "c")), true);
            // A header row with the account button layout; it has nothing to bind.
            addHeader(new ExtraRow() {
                @Override
                LayoutViewHolder createViewHolder(ViewGroup parent) {
                    return new ExtraRowHolder(parent, R.layout.account_management_button);
                }

                @Override
                void bind(LayoutViewHolder holder) {
                }
            });
            // Data rows whose item starts with "+" use this type; all other items fall back to the
            // default createViewHolder below.
            add(new ExpandableDataType() {
                @Override
                boolean useForDataPosition(int position) {
                    return getDataItem(position).startsWith("+");
                }

                @Override
                LayoutViewHolder createViewHolder(ViewGroup parent) {
                    return new LayoutViewHolderEx(parent, R.layout.order_row_expandable, R.id.orderSecurityName);
                }

                @Override
                LayoutViewHolder createExpandedViewHolder(ViewGroup parent) {
                    // The expanded layout shares the name text view id, so binding the item text
                    // works for all three layouts.
                    return new LayoutViewHolderEx(parent, R.layout.order_row_expanded, R.id.orderSecurityName);
                }
            });
        }

        @Override
        protected LayoutViewHolderEx createViewHolder(ViewGroup parent) {
            return new LayoutViewHolderEx(parent, R.layout.order_row_non_expandable, R.id.orderSecurityName);
        }

        @Override
        public void onBind(LayoutViewHolderEx holder, String data) {
            // Every data row kind shows the item text in the same view.
            holder.getTextView(R.id.orderSecurityName).setText(data);
        }
    }

    private LayoutAdapter<String>.LayoutViewHolder row(int position) {
        // Each call inflates a new view, so a row's kind reflects the adapter's state at the time
        // of the call.
        LayoutAdapter<String>.LayoutViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(LayoutAdapter<String>.LayoutViewHolder holder) {
        return holder.getTextView(R.id.orderSecurityName).getText().toString();
    }

    @Test
    public void eachPositionGetsItsRowKindAndItem() {
        adapter.setLoading(true);
        // With loading on there are five rows: the header, the three items and the loading row.
        assertEquals(5, adapter.getItemCount());

        assertNotNull(row(0).itemView.findViewById(R.id.manageAccountButton));
        assertEquals("a", text(row(1)));
        // A default row has no expand arrow.
        assertNull(row(1).itemView.findViewById(R.id.expandedView));
        assertEquals("+b", text(row(2)));
        assertNotNull(row(2).itemView.findViewById(R.id.expandedView));
        assertEquals("c", text(row(3)));
        assertNotNull(row(4).itemView.findViewById(R.id.footerProgress));

        adapter.setLoading(false);
        // Without loading, the loading row is gone.
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void arrowExpandsARowAndATapOnTheExpandedRowCollapsesIt() {
        // Tapping the arrow switches position 2 to the expanded layout, which has a details
        // button.
        row(2).itemView.findViewById(R.id.expandedView).performClick();
        LayoutAdapter<String>.LayoutViewHolder expanded = row(2);
        assertEquals("+b", text(expanded));
        assertNotNull(expanded.itemView.findViewById(R.id.detailsButton));

        // A tap on the expanded row collapses it, so a new row at position 2 shows the arrow
        // again.
        expanded.itemView.performClick();
        assertNotNull(row(2).itemView.findViewById(R.id.expandedView));
    }

    @Test
    public void updatesStayInTheSortOrder() {
        adapter.sortWith(Collections.reverseOrder());
        // The update replaces the items, so "+b" and "c" are gone, and the new items are placed by
        // the comparator rather than in the order given: d, b, a in reverse natural order.
        adapter.update(Arrays.asList("b", "d", "a"));

        assertEquals(Arrays.asList("d", "b", "a"), adapter.getDataList());
    }
}
