/*
 * A ViewGroup that lays out an adapter's cells itself. onChanged turns the adapter's widths and
 * heights into prefix-sum arrays, and layoutCells uses them with offsetX and offsetY to find the
 * visible scrolling columns and rows, recycle cells that left, and place each cell through
 * layoutCell. Cells are tracked by packed (row, column) key in cells and by view in cellKeys and
 * cellTypes, so drawChild and recycle can find a view's position and type. Once a touch passes the
 * slop it is intercepted; drags and flings shift the offsets through moveBy, which clamps them and
 * notifies the ScrollListener, and a tap without a drag reports a row.
 */
package com.daltatro.etnamobile.android.views.tablefixheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.daltatro.etnamobile.android.views.tablefixheaders.adapters.BaseTableAdapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A table whose header row (row -1) and first column (column -1) stay in place while the other
 * cells scroll both ways. Only the cells in view exist as children; cells that leave the view are
 * kept per view type and handed back to the adapter as convert views.
 */
public class TableFixHeaders extends ViewGroup implements BaseTableAdapter.Observer {

    /**
     * Receives the data row index, 0 and up, under a tap; the header row is never reported.
     */
    public interface RowClickListener {
        void onRowClick(int row);
    }

    /**
     * Notified after each move that changed an offset, from drags and fling frames alike.
     */
    public interface ScrollListener {
        /**
         * The distance the scrolling cells actually moved, in pixels.
         */
        void onScrollBy(int dX, int dY);
    }

    private BaseTableAdapter adapter;
    private RowClickListener rowClickListener;
    private ScrollListener scrollListener;

    /** Cumulative offsets: columnLeft[c] is the left edge of scrolling column c, columnLeft[n] the total. */
    private int[] columnLeft = new int[1];
    /**
     * Same layout for rows: rowTop[r] is the top of data row r below the header, and the last
     * entry is the total height; both arrays start as a single 0 so the totals read 0 without an
     * adapter.
     */
    private int[] rowTop = new int[1];
    /**
     * Sizes of column -1 and row -1 from the adapter; they form the fixed left and top strips.
     */
    private int fixedWidth;
    private int headerHeight;
    /**
     * How far the scrolling cells are shifted, kept within 0 to getMaxOffsetX and getMaxOffsetY.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Cells in view by packed key; cellKeys and cellTypes are reverse lookups and must change
     * together with it.
     */
    private final Map<Long, View> cells = new HashMap<>();
    private final Map<View, Long> cellKeys = new HashMap<>();
    private final Map<View, Integer> cellTypes = new HashMap<>();
    /**
     * Idle views per adapter view type, handed back as convert views; emptied on every data
     * change.
     */
    private final SparseArray<ArrayDeque<View>> recycled = new SparseArray<>();

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained at the first onTouchEvent of a gesture and recycled when it ends.
     */
    private VelocityTracker velocityTracker;
    /**
     * downX and downY mark where the gesture began, for the slop test; lastX and lastY hold the
     * previous position, for drag deltas.
     */
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setWillNotDraw(false);
    }

    public BaseTableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseTableAdapter adapter) {
        // Unregistering keeps the old adapter's changes from reaching this view.
        if (this.adapter != null) {
            this.adapter.unregisterObserver(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(this);
        }
        // A new adapter starts at the top-left corner.
        offsetX = 0;
        offsetY = 0;
        // Rebuilds sizes and drops all cells, also when the adapter is null.
        onChanged();
    }

    public void setRowClickListener(RowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onChanged() {
        // Every cell is recycled first, as its position and view type may no longer match the
        // data.
        recycleAll();
        if (adapter != null) {
            int columns = adapter.getColumnCount();
            int rows = adapter.getRowCount();
            // Index -1 asks the adapter for the fixed column's width and the header row's height.
            fixedWidth = adapter.getWidth(-1);
            headerHeight = adapter.getHeight(-1);
            columnLeft = new int[columns + 1];
            for (int c = 0; c < columns; c++) {
                // Example: widths 100, 80 and 120 give columnLeft {0, 100, 180, 300}.
                columnLeft[c + 1] = columnLeft[c] + adapter.getWidth(c);
            }
            rowTop = new int[rows + 1];
            for (int r = 0; r < rows; r++) {
                rowTop[r + 1] = rowTop[r] + adapter.getHeight(r);
            }
        } else {
            columnLeft = new int[1];
            rowTop = new int[1];
            fixedWidth = 0;
            headerHeight = 0;
        }
        // Clamped so a table that got smaller does not stay scrolled past its end.
        offsetX = clamp(offsetX, getMaxOffsetX());
        offsetY = clamp(offsetY, getMaxOffsetY());
        // The new layout pass remeasures with the new totals and creates the cells afresh.
        requestLayout();
        invalidate();
    }

    /**
     * Rebinds only cells in view by passing their current view as the convert view; the returned
     * view is ignored, so the adapter must update that view in place. Columns out of view are
     * bound when they scroll in.
     */
    @Override
    public void onItemChanged(int row, Collection<Integer> columns) {
        for (Integer column : columns) {
            View view = cells.get(key(row, column));
            if (view != null) {
                adapter.getView(row, column, view, this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the whole table, fixed strip plus all scrolling sizes; resolveSize caps it by
        // the parent's spec, and the viewport then scrolls over the rest.
        setMeasuredDimension(resolveSize(fixedWidth + columnLeft[columnLeft.length - 1], widthMeasureSpec),
                resolveSize(headerHeight + rowTop[rowTop.length - 1], heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The largest allowed offset depends on the size, e.g. a taller view shows more rows, so
        // offsetY may have to drop.
        offsetX = clamp(offsetX, getMaxOffsetX());
        offsetY = clamp(offsetY, getMaxOffsetY());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutCells();
    }

    /**
     * Recycles the cells that left the view, creates the ones that entered it and positions all.
     */
    private void layoutCells() {
        if (adapter == null) {
            return;
        }
        // -1 and -2 describe an empty range, so the loops from first to last run zero times and no
        // scrolling cell counts as visible.
        int firstColumn = -1, lastColumn = -2, firstRow = -1, lastRow = -2;
        // Space left for scrolling cells after the fixed strips.
        int viewportWidth = getWidth() - fixedWidth;
        int viewportHeight = getHeight() - headerHeight;
        for (int c = 0; c < columnLeft.length - 1; c++) {
            // A column shows when it overlaps [offsetX, offsetX + viewportWidth). Example:
            // columnLeft {0, 100, 180, 300}, offsetX 90 and a 100 px viewport give columns 0 to 2,
            // of column 2 only 10 px.
            if (columnLeft[c + 1] > offsetX && columnLeft[c] < offsetX + viewportWidth) {
                // Visible columns are contiguous, so firstColumn is set at the first match and
                // lastColumn grows with each further one.
                if (lastColumn < 0) firstColumn = c;
                lastColumn = c;
            }
        }
        for (int r = 0; r < rowTop.length - 1; r++) {
            if (rowTop[r + 1] > offsetY && rowTop[r] < offsetY + viewportHeight) {
                if (lastRow < 0) firstRow = r;
                lastRow = r;
            }
        }

        // Removing through the iterator lets entries leave the map during the walk without a
        // ConcurrentModificationException; fixed cells (-1) always count as visible.
        Iterator<Map.Entry<Long, View>> iterator = cells.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, View> entry = iterator.next();
            int row = rowOf(entry.getKey());
            int column = columnOf(entry.getKey());
            boolean rowVisible = row == -1 || (row >= firstRow && row <= lastRow);
            boolean columnVisible = column == -1 || (column >= firstColumn && column <= lastColumn);
            if (!rowVisible || !columnVisible) {
                recycle(entry.getValue());
                iterator.remove();
            }
        }

        // Corner cell first, then the header row, then each row's fixed cell followed by its
        // scrolling cells.
        layoutCell(-1, -1);
        for (int c = firstColumn; c <= lastColumn; c++) {
            layoutCell(-1, c);
        }
        for (int r = firstRow; r <= lastRow; r++) {
            layoutCell(r, -1);
            for (int c = firstColumn; c <= lastColumn; c++) {
                layoutCell(r, c);
            }
        }
    }

    private void layoutCell(int row, int column) {
        long key = key(row, column);
        View view = cells.get(key);
        if (view == null) {
            // The view type picks the pool, so a convert view always comes from a cell of the same
            // type.
            int type = adapter.getItemViewType(row, column);
            ArrayDeque<View> pool = recycled.get(type);
            // poll on an empty pool gives null, so the adapter creates a new view.
            view = adapter.getView(row, column, pool != null ? pool.poll() : null, this);
            LayoutParams params = view.getLayoutParams();
            // The final true stops the add from requesting another layout while this one runs.
            addViewInLayout(view, -1, params != null ? params : generateDefaultLayoutParams(), true);
            cells.put(key, view);
            cellKeys.put(view, key);
            cellTypes.put(view, type);
        }
        // Fixed cells sit at 0; scrolling ones start after the fixed strip and shift by the
        // offset. Example: fixedWidth 60, columnLeft[1] 100 and offsetX 90 put column 1 at x 70.
        int left = column < 0 ? 0 : fixedWidth + columnLeft[column] - offsetX;
        int top = row < 0 ? 0 : headerHeight + rowTop[row] - offsetY;
        int width = column < 0 ? fixedWidth : columnLeft[column + 1] - columnLeft[column];
        int height = row < 0 ? headerHeight : rowTop[row + 1] - rowTop[row];
        // Measured exactly to the adapter's sizes, whatever the cell's own layout params ask for.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(left, top, left + width, top + height);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Detaches the view without a layout request and pools it under its type; removing it from
     * cells is left to the caller.
     */
    private void recycle(View view) {
        removeViewInLayout(view);
        Integer type = cellTypes.remove(view);
        cellKeys.remove(view);
        ArrayDeque<View> pool = recycled.get(type);
        if (pool == null) {
            pool = new ArrayDeque<>();
            recycled.put(type, pool);
        }
        pool.add(view);
    }

    private void recycleAll() {
        for (View view : new ArrayList<>(cells.values())) {
            recycle(view);
        }
        // recycle leaves cells untouched, so the map is emptied here.
        cells.clear();
        // View types may mean other layouts after a change, so old views are not reused.
        recycled.clear();
    }

    /**
     * Scrolling cells are clipped to their region so they never cover the fixed row and column.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Only cells have keys; any other child is drawn without a clip.
        Long key = cellKeys.get(child);
        if (key == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int row = rowOf(key);
        int column = columnOf(key);
        canvas.save();
        // Example: a scrolling cell in a data row is clipped to x from fixedWidth and y from
        // headerHeight, and a header cell of a scrolling column to x from fixedWidth to the width
        // and y from 0 to headerHeight.
        canvas.clipRect(column < 0 ? 0 : fixedWidth, row < 0 ? 0 : headerHeight,
                column < 0 ? fixedWidth : getWidth(), row < 0 ? headerHeight : getHeight());
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Restoring undoes the clip before the next child is drawn.
        canvas.restore();
        return result;
    }

    /**
     * Moves the scrolling cells within bounds and reports the distance actually moved.
     */
    private void moveBy(int dx, int dy) {
        int newX = clamp(offsetX + dx, getMaxOffsetX());
        int newY = clamp(offsetY + dy, getMaxOffsetY());
        int movedX = newX - offsetX;
        int movedY = newY - offsetY;
        // No movement, e.g. a drag pushing past an edge, skips layout and the listener.
        if (movedX == 0 && movedY == 0) {
            return;
        }
        offsetX = newX;
        offsetY = newY;
        // Cells are placed right away rather than on a later layout pass, so newly visible cells
        // exist before the redraw.
        layoutCells();
        invalidate();
        if (scrollListener != null) {
            scrollListener.onScrollBy(movedX, movedY);
        }
    }

    /**
     * Content width beyond the viewport, or 0 when everything fits. Example: 300 px of columns,
     * width 260 and fixedWidth 60 give 300 - 200 = 100.
     */
    private int getMaxOffsetX() {
        return Math.max(0, columnLeft[columnLeft.length - 1] - (getWidth() - fixedWidth));
    }

    private int getMaxOffsetY() {
        return Math.max(0, rowTop[rowTop.length - 1] - (getHeight() - headerHeight));
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    @Override
    public void computeScroll() {
        // While a fling runs, each frame moves to the scroller's position and schedules another
        // frame.
        if (scroller.computeScrollOffset()) {
            moveBy(scroller.getCurrX() - offsetX, scroller.getCurrY() - offsetY);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down is not intercepted, so a child can still take a tap; the state is recorded
                // in case a drag follows.
                startTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once either axis passes the slop, returning true takes the gesture from the
                // child, and later events come to onTouchEvent. lastX still holds the down point,
                // so the first drag step covers the slop distance too.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Each event handled here feeds the tracker that supplies the fling velocity.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    // Previous minus current, so a finger moving left increases offsetX and
                    // reveals columns further right; fractions of a pixel are dropped at each
                    // step.
                    moveBy((int) (lastX - event.getX()), (int) (lastY - event.getY()));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int vx = (int) velocityTracker.getXVelocity();
                    int vy = (int) velocityTracker.getYVelocity();
                    if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
                        // Signs are flipped because a finger moving left must raise the offset;
                        // the fling bounds match the clamp range of moveBy.
                        scroller.fling(offsetX, offsetY, -vx, -vy, 0, getMaxOffsetX(), 0, getMaxOffsetY());
                        postInvalidateOnAnimation();
                    }
                } else {
                    // A lift without a drag counts as a tap on the row at that y.
                    performRowClick(event.getY());
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
        }
        // Always true, so the rest of the gesture keeps coming here.
        return true;
    }

    private void startTouch(MotionEvent event) {
        // A new touch stops any running fling.
        scroller.forceFinished(true);
        downX = lastX = event.getX();
        downY = lastY = event.getY();
        dragging = false;
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * A tap below the header row reports the data row under it.
     */
    private void performRowClick(float y) {
        if (rowClickListener == null || y < headerHeight) {
            return;
        }
        // Converts the tap to a position among data rows. Example: headerHeight 40, offsetY 100
        // and a tap at y 70 give 130, matched to the row whose range holds it.
        int position = (int) y - headerHeight + offsetY;
        for (int r = 0; r < rowTop.length - 1; r++) {
            if (position >= rowTop[r] && position < rowTop[r + 1]) {
                rowClickListener.onRowClick(r);
                return;
            }
        }
    }

    private static long key(int row, int column) {
        // Adding 1 turns the fixed index -1 into 0 so neither half is negative; the row goes in
        // the high 32 bits and the column in the low. Example: (-1, 2) gives 3.
        return ((long) (row + 1) << 32) | (column + 1);
    }

    private static int rowOf(long key) {
        // Reverses key: the high half minus 1.
        return (int) (key >> 32) - 1;
    }

    private static int columnOf(long key) {
        // The mask keeps only the low 32 bits before the 1 is taken off.
        return (int) (key & 0xffffffffL) - 1;
    }
}
