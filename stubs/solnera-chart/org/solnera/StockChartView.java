// Stand-in for the org.solnera chart library (StockChartView), written for this project: a plain stock chart view.
package org.solnera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.solnera.core.Area;
import org.solnera.core.Axis;
import org.solnera.core.AxisRange;
import org.solnera.core.ColorSettings;

/**
 * Areas are stacked top to bottom. Touch (while clickable): a tap shows OHLCV details of the bar under the
 * finger, a long press aims a crosshair (kept chart_aim_vertical_gap above the finger) that follows the finger,
 * a drag pans a movable bottom range and a pinch zooms a zoomable one.
 */
public class StockChartView extends View {
    private final List<Area> areas = new ArrayList<>();
    private final Map<Axis.Side, AxisRange> globalRanges = new EnumMap<>(Axis.Side.class);
    private final ColorSettings colorSettings;
    private final float aimGap;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private final RectF bounds = new RectF();
    private Area touched;
    private boolean aiming;

    public StockChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorSettings = new ColorSettings(context, attrs);
        aimGap = getResources().getDimension(R.dimen.chart_aim_vertical_gap);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (touched.select(e.getX(), e.getY(), Area.CandleDetailsMode.OHLCV)) {
                    invalidate();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                aiming = aim(e);
                if (aiming) {
                    holdTouches();
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (Math.abs(distanceX) > Math.abs(distanceY) && touched.pan(distanceX)) {
                    holdTouches();
                    invalidate();
                }
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (touched.zoom(detector.getScaleFactor(), detector.getFocusX())) {
                    holdTouches();
                    invalidate();
                }
                return true;
            }
        });
        setClickable(true);
    }

    public List<Area> getAreas() {
        return areas;
    }

    public Area addArea() {
        Area area = new Area(this);
        for (Map.Entry<Axis.Side, AxisRange> global : globalRanges.entrySet()) {
            area.getAxis(global.getKey()).setAxisRange(global.getValue());
        }
        areas.add(area);
        return area;
    }

    /** All areas share range on that side (e.g. one time scale for every area). */
    public void enableGlobalAxisRange(Axis.Side side, AxisRange range) {
        globalRanges.put(side, range);
        for (Area area : areas) {
            area.getAxis(side).setAxisRange(range);
        }
    }

    public ColorSettings getColorSettings() {
        return colorSettings;
    }

    /** Shifts shown windows by x bars and y values; a range showing all its data follows it anyway. */
    public void move(float x, float y) {
        List<AxisRange> moved = new ArrayList<>();
        for (Area area : areas) {
            moveOnce(area.getBottomAxis().getAxisRange(), x, moved);
            moveOnce(area.getLeftAxis().getAxisRange(), y, moved);
            moveOnce(area.getRightAxis().getAxisRange(), y, moved);
        }
    }

    private static void moveOnce(AxisRange range, double delta, List<AxisRange> moved) {
        if (!moved.contains(range)) {
            moved.add(range);
            range.move(delta);
        }
    }

    /** Back to showing all the data (no zoom, no scroll). */
    public void resetView() {
        for (Area area : areas) {
            for (Axis.Side side : Axis.Side.values()) {
                area.getAxis(side).getAxisRange().resetViewValues();
            }
        }
    }

    public void dismissDetails() {
        for (Area area : areas) {
            area.dismissDetails();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < areas.size(); i++) {
            areas.get(i).draw(canvas, areaBounds(i));
        }
    }

    private RectF areaBounds(int index) {
        float height = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / areas.size();
        float top = getPaddingTop() + index * height;
        bounds.set(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + height);
        return bounds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            aiming = false;
            touched = null;
            for (int i = 0; i < areas.size() && touched == null; i++) {
                if (event.getY() < areaBounds(i).bottom || i == areas.size() - 1) {
                    touched = areas.get(i);
                }
            }
        }
        if (!isEnabled() || !isClickable() || touched == null) {
            return super.onTouchEvent(event);
        }
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        if (aiming && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            aim(event);
        }
        return true;
    }

    private boolean aim(MotionEvent e) {
        boolean selected = touched.select(e.getX(), e.getY() - aimGap, Area.CandleDetailsMode.AIM);
        if (selected) {
            invalidate();
        }
        return selected;
    }

    /** Keeps a scrolling parent (NestedScrollView) from taking the gesture. */
    private void holdTouches() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
}
