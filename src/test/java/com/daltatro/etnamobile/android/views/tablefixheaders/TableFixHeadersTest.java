/*
 * Lays out a TableFixHeaders at 400x300 over an adapter whose cells show "row:column", with -1 for
 * the header row and the first column. It then drives the table with synthetic touch events and
 * checks cell positions, reported scroll sums, row clicks and a partial redraw. values is indexed
 * one above the adapter's coordinates so that -1 fits at index 0. Cells are found by text among
 * the table's current children, so only cells that are laid out can be found.
 */
package com.daltatro.etnamobile.android.views.tablefixheaders;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.views.tablefixheaders.adapters.BaseTableAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The positions and watchlist tables: a 400x300 view over 20 rows x 10 columns of 100x50 cells,
 * whose header row and first column are also 100x50.
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the app's own would start its analytics and push services.
@Config(application = Application.class)
public class TableFixHeadersTest {

    /**
     * The body is 20x50 = 1000 tall and 10x100 = 1000 wide, far larger than the 400x300 view, so
     * both directions scroll.
     */
    private static final int ROWS = 20, COLUMNS = 10, WIDTH = 100, HEIGHT = 50;

    private final String[][] values = new String[ROWS + 1][COLUMNS + 1];
    private final BaseTableAdapter adapter = new BaseTableAdapter() {
        @Override public int getRowCount() { return ROWS; }
        @Override public int getColumnCount() { return COLUMNS; }
        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            // Reuses the recycled view when given one, so a rebind changes the same TextView in
            // place.
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            view.setText(values[row + 1][column + 1]);
            return view;
        }
        @Override public int getHeight(int row) { return HEIGHT; }
        @Override public int getWidth(int column) { return WIDTH; }
        @Override public int getItemViewType(int row, int column) { return 0; }
        @Override public int getViewTypeCount() { return 1; }
    };
    private final List<Integer> clickedRows = new ArrayList<>();
    /**
     * Running sums of the x and y deltas the scroll listener reports.
     */
    private final int[] scrolled = new int[2];
    private TableFixHeaders table;

    @Before
    public void setUp() {
        for (int r = -1; r < ROWS; r++) {
            for (int c = -1; c < COLUMNS; c++) {
                // For example, r = -1 and c = 2 store "-1:2" at values[0][3].
                values[r + 1][c + 1] = r + ":" + c;
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        table = new TableFixHeaders(context);
        table.setAdapter(adapter);
        table.setRowClickListener(clickedRows::add);
        table.setScrollListener((dX, dY) -> {
            scrolled[0] += dX;
            scrolled[1] += dY;
        });
        // Measure and layout must run here, or the table has no children for cell to find.
        table.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 400, 300);
    }

    private View cell(String text) {
        for (int i = 0; i < table.getChildCount(); i++) {
            View child = table.getChildAt(i);
            if (text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        return null;
    }

    private void touch(int action, long time, float x, float y) {
        // Every event uses down time 0. Only the event times differ.
        table.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /** A slow drag by the finger's distance, ending at rest so no fling follows. */
    private void drag(int dx, int dy) {
        long t = SystemClock.uptimeMillis();
        // Starts inside the body, clear of the fixed header row and first column.
        touch(MotionEvent.ACTION_DOWN, t, 250, 200);
        touch(MotionEvent.ACTION_MOVE, t + 50, 250 + dx, 200 + dy);
        // A second move at the same point 950 ms later brings the tracked speed to near zero, so
        // lifting the finger starts no fling.
        touch(MotionEvent.ACTION_MOVE, t + 1000, 250 + dx, 200 + dy);
        touch(MotionEvent.ACTION_UP, t + 1050, 250 + dx, 200 + dy);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), x, y);
        touch(MotionEvent.ACTION_UP, SystemClock.uptimeMillis() + 50, x, y);
    }

    @Test
    public void headerRowAndFirstColumnStayWhileBodyScrolls() {
        View header = cell("-1:2"), first = cell("3:-1"), body = cell("3:2");
        int headerLeft = header.getLeft(), firstTop = first.getTop(), bodyLeft = body.getLeft(), bodyTop = body.getTop();

        // Dragging the finger left 120 and up 80 scrolls the content by +120 and +80.
        drag(-120, -80);

        assertEquals(120, scrolled[0]);
        assertEquals(80, scrolled[1]);
        // The corner cell stays at 0,0, the header row moves only sideways, the first column moves
        // only up and down, and the body moves both ways.
        assertEquals(0, cell("-1:-1").getLeft());
        assertEquals(0, cell("-1:-1").getTop());
        assertEquals(0, header.getTop());
        assertEquals(headerLeft - 120, header.getLeft());
        assertEquals(0, first.getLeft());
        assertEquals(firstTop - 80, first.getTop());
        assertEquals(bodyLeft - 120, body.getLeft());
        assertEquals(bodyTop - 80, body.getTop());
    }

    @Test
    public void scrollingStopsAtTheLastRowAndColumn() {
        drag(-5000, -5000);

        // Scrolling is clamped, so the last cell's edges meet the view's own. For example, the
        // furthest x scroll is 100 + 1000 - 400 = 700.
        assertEquals(400, cell("19:9").getRight());
        assertEquals(300, cell("19:9").getBottom());
    }

    @Test
    public void tapReportsTheRowUnderItAfterScrolling() {
        drag(0, -80);

        // After scrolling 80, row r's top is 50 + 50r - 80. Row 1 spans y 20 to 70, so a tap at y
        // 60 hits it, while the tap at y 20 lands in the header row and reports nothing.
        tap(250, 20);
        tap(20, 60);

        assertEquals(Collections.singletonList(1), clickedRows);
    }

    @Test
    public void itemChangeRedrawsOnlyTheNamedColumnsOfTheRow() {
        View changed = cell("2:1"), unchanged = cell("2:2");
        // values[3][2] is adapter cell (2,1), one above each index.
        values[3][2] = "new 2:1";
        values[3][3] = "new 2:2";

        // Only column 1 of row 2 is rebound. Since the views found before are checked, the change
        // happens in place.
        adapter.notifyItemChanged(2, Collections.singletonList(1));

        assertEquals("new 2:1", ((TextView) changed).getText().toString());
        assertEquals("2:2", ((TextView) unchanged).getText().toString());
    }
}
