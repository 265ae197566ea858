// Stand-in for the org.solnera chart library, written for this project: the values an axis spans and shows.
package org.solnera.core;

/**
 * The automatic range is the data's extent (set by the area on each draw) widened by expandAutoValues.
 * The view is the shown window; NaN view values show the whole automatic range.
 */
public class AxisRange {
    private boolean movable;
    private boolean zoomable;
    private double maxViewLength = Double.NaN;
    private double minViewLength = Double.NaN;
    private double dataMax = Double.NaN;
    private double dataMin = Double.NaN;
    private double expandMax = Double.NaN;
    private double expandMin = Double.NaN;
    private double viewMax = Double.NaN;
    private double viewMin = Double.NaN;

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    /** Limits of the shown length when zooming; NaN sets no limit (zooming out stops at the whole data). */
    public void setMaxMinViewLength(double max, double min) {
        maxViewLength = max;
        minViewLength = min;
    }

    /** The automatic range always includes max and min. */
    public void expandAutoValues(double max, double min) {
        expandMax = maxOf(expandMax, max);
        expandMin = minOf(expandMin, min);
    }

    public void resetAutoValues() {
        expandMax = Double.NaN;
        expandMin = Double.NaN;
    }

    public void setViewValues(double max, double min) {
        viewMax = max;
        viewMin = min;
    }

    public void resetViewValues() {
        viewMax = Double.NaN;
        viewMin = Double.NaN;
    }

    /** Shifts a set view by delta; a range showing everything already follows its data. */
    public void move(double delta) {
        viewMax += delta;
        viewMin += delta;
    }

    boolean isMovable() {
        return movable;
    }

    boolean isZoomable() {
        return zoomable;
    }

    void setDataValues(double max, double min) {
        dataMax = max;
        dataMin = min;
    }

    double getMax() {
        return Double.isNaN(viewMax) ? maxOf(dataMax, expandMax) : viewMax;
    }

    double getMin() {
        return Double.isNaN(viewMin) ? minOf(dataMin, expandMin) : viewMin;
    }

    /** True when the range maps values to pixels. */
    boolean isValid() {
        return getMax() > getMin();
    }

    double clampLength(double length) {
        double autoLength = maxOf(dataMax, expandMax) - minOf(dataMin, expandMin);
        length = Math.min(length, Double.isNaN(maxViewLength) ? autoLength : maxViewLength);
        return Double.isNaN(minViewLength) ? length : Math.max(length, minViewLength);
    }

    /** Sets the view to [min, min + length], kept over the automatic range. */
    void showWindow(double min, double length) {
        double autoMax = maxOf(dataMax, expandMax);
        double autoMin = minOf(dataMin, expandMin);
        double low = Math.min(autoMin, autoMax - length);
        double high = Math.max(autoMin, autoMax - length);
        viewMin = Math.max(low, Math.min(high, min));
        viewMax = viewMin + length;
    }

    private static double maxOf(double a, double b) {
        return Double.isNaN(a) ? b : Double.isNaN(b) ? a : Math.max(a, b);
    }

    private static double minOf(double a, double b) {
        return Double.isNaN(a) ? b : Double.isNaN(b) ? a : Math.min(a, b);
    }
}
