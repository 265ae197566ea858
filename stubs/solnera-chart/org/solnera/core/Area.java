// Stand-in for the org.solnera chart library, written for this project: one chart area, its series and drawing.
package org.solnera.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

import org.solnera.StockChartView;
import org.solnera.core.provider.ILabelFormatProvider;
import org.solnera.points.StockPoint;
import org.solnera.series.AbstractSeries;
import org.solnera.series.BarSeries;
import org.solnera.series.StockSeries;
import org.solnera.utils.GridPainter;

/**
 * An area draws its series on the bar-index scale of its bottom axis and on the value scale of the
 * vertical axis each series names. The first StockSeries is the one details (crosshair) refer to.
 */
public class Area {

    public enum CandleDetailsMode {OHLCV, AIM}

    public interface CandleDrawDetailsListener {
        /** Called on every draw while details are shown; null once they are dismissed. */
        void onDrawCandleDetails(Area area, DrawCandleDetails details);
    }

    public interface DrawPositionListener {
        void onDrawPosition(double position, float positionY);
    }

    /** Text of the crosshair labels; its appearance colours the crosshair and the label boxes. */
    public static abstract class CandleLabelProvider {
        private final Appearance appearance;

        public CandleLabelProvider(Appearance appearance) {
            this.appearance = appearance;
        }

        public static Appearance defineAppearance(int color, float thickness) {
            Appearance appearance = new Appearance();
            appearance.setAllColors(color);
            appearance.setOutlineWidth(thickness);
            return appearance;
        }

        public abstract String getLabel(StockPoint point, double value);
    }

    /** A selected point; x and y are px in the chart view. */
    public static class DrawCandleDetails {
        private final StockPoint point;
        private final int index;
        private final double value;
        private final float x;
        private final float y;
        private final CandleDetailsMode mode;

        public DrawCandleDetails(StockPoint point, int index, double value, float x, float y, CandleDetailsMode mode) {
            this.point = point;
            this.index = index;
            this.value = value;
            this.x = x;
            this.y = y;
            this.mode = mode;
        }

        public StockPoint getPoint() {
            return point;
        }

        public int getIndex() {
            return index;
        }

        /** The price at the crosshair (AIM) or the close (OHLCV). */
        public double getValue() {
            return value;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public CandleDetailsMode getCandleDetailsMode() {
            return mode;
        }
    }

    private static final float PADDING = 6f;
    private static final float[] NONE = new float[0];

    private final StockChartView chart;
    private final Axis leftAxis;
    private final Axis topAxis;
    private final Axis rightAxis;
    private final Axis bottomAxis;
    private final List<AbstractSeries<?>> series = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private final List<PositionLine> positionLines = new ArrayList<>();
    private Axis.Side horizontalGridAxisSide = Axis.Side.BOTTOM;
    private Axis.Side verticalGridAxis = Axis.Side.RIGHT;
    private boolean horizontalGridVisible = true;
    private boolean verticalGridVisible = true;
    private CandleLabelProvider candleInfoLabelProvider;
    private CandleLabelProvider priceLabelProvider;
    private CandleDrawDetailsListener candleDrawDetailsListener;
    private DrawPositionListener drawPositionListener;
    private DrawCandleDetails details;
    private final RectF plot = new RectF();
    private final RectF box = new RectF();
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Area(StockChartView chart) {
        this.chart = chart;
        float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, chart.getResources().getDisplayMetrics());
        leftAxis = new Axis(fontSize);
        topAxis = new Axis(fontSize);
        rightAxis = new Axis(fontSize);
        bottomAxis = new Axis(fontSize);
    }

    public Axis getLeftAxis() {
        return leftAxis;
    }

    public Axis getTopAxis() {
        return topAxis;
    }

    public Axis getRightAxis() {
        return rightAxis;
    }

    public Axis getBottomAxis() {
        return bottomAxis;
    }

    public Axis getAxis(Axis.Side side) {
        switch (side) {
            case LEFT:
                return leftAxis;
            case TOP:
                return topAxis;
            case RIGHT:
                return rightAxis;
            default:
                return bottomAxis;
        }
    }

    /** Grid lines spaced along this horizontal axis (vertical lines). */
    public void setHorizontalGridAxisSide(Axis.Side side) {
        horizontalGridAxisSide = side;
    }

    /** Grid lines spaced along this vertical axis (horizontal lines). */
    public void setVerticalGridAxis(Axis.Side side) {
        verticalGridAxis = side;
    }

    public void setHorizontalGridVisible(boolean visible) {
        horizontalGridVisible = visible;
    }

    public void setVerticalGridVisible(boolean visible) {
        verticalGridVisible = visible;
    }

    /** Label at the crosshair on the bottom axis. */
    public void setCandleInfoLabelProvider(CandleLabelProvider provider) {
        candleInfoLabelProvider = provider;
    }

    /** Label at the aimed price on the right axis. */
    public void setPriceLabelProvider(CandleLabelProvider provider) {
        priceLabelProvider = provider;
    }

    public void setCandleDrawDetailsListener(CandleDrawDetailsListener listener) {
        candleDrawDetailsListener = listener;
    }

    public void setDrawPositionListener(DrawPositionListener listener) {
        drawPositionListener = listener;
    }

    /** Series are drawn in the order added; the series takes the chart's colours. */
    public void addSeries(AbstractSeries<?> added) {
        added.getColorSettings().set(chart.getColorSettings());
        series.add(added);
    }

    public List<AbstractSeries<?>> getSeries() {
        return series;
    }

    public List<Line> getLines() {
        return lines;
    }

    public List<PositionLine> getPositionLines() {
        return positionLines;
    }

    /** Shows details for the given point; the listener hears of them on each following draw. */
    public void drawCandleInfo(DrawCandleDetails details) {
        this.details = details;
        chart.invalidate();
    }

    /** Hides the details and tells the listener with null. */
    public void dismissDetails() {
        details = null;
        if (candleDrawDetailsListener != null) {
            candleDrawDetailsListener.onDrawCandleDetails(this, null);
        }
    }

    /** Selects the point under x (px); in AIM mode the value is the price at y. False if nothing to select. */
    public boolean select(float x, float y, CandleDetailsMode mode) {
        StockSeries main = mainSeries();
        AxisRange xRange = bottomAxis.getAxisRange();
        if (main == null || main.getPointCount() == 0 || !xRange.isValid() || plot.width() <= 0
                || (candleDrawDetailsListener == null && candleInfoLabelProvider == null)) {
            return false;
        }
        double position = xRange.getMin() + (x - plot.left) / plot.width() * (xRange.getMax() - xRange.getMin());
        int index = (int) Math.max(0, Math.min(main.getPointCount() - 1, Math.round(position)));
        AxisRange yRange = getAxis(main.getYAxisSide()).getAxisRange();
        double value = yRange.getMin() + (plot.bottom - y) / plot.height() * (yRange.getMax() - yRange.getMin());
        details = new DrawCandleDetails(main.getPointAt(index), index, value, x, y, mode);
        return true;
    }

    /** Moves a movable bottom range by distance px (positive: towards later bars). */
    public boolean pan(float distance) {
        AxisRange range = bottomAxis.getAxisRange();
        double length = range.getMax() - range.getMin();
        if (!range.isMovable() || plot.width() <= 0 || !(length > 0)) {
            return false;
        }
        range.showWindow(range.getMin() + distance / plot.width() * length, length);
        return true;
    }

    /** Zooms a zoomable bottom range by scale around focusX (px). */
    public boolean zoom(float scale, float focusX) {
        AxisRange range = bottomAxis.getAxisRange();
        double min = range.getMin();
        double length = range.getMax() - min;
        if (!range.isZoomable() || plot.width() <= 0 || !(length > 0) || !(scale > 0)) {
            return false;
        }
        double newLength = range.clampLength(length / scale);
        double focus = min + (focusX - plot.left) / plot.width() * length;
        range.showWindow(focus - (focus - min) * newLength / length, newLength);
        return true;
    }

    public void draw(Canvas canvas, RectF bounds) {
        ColorSettings colors = chart.getColorSettings();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors.mainBackgroundColor);
        canvas.drawRect(bounds, paint);
        plot.set(bounds.left + band(leftAxis), bounds.top + band(topAxis),
                bounds.right - band(rightAxis), bounds.bottom - band(bottomAxis));
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }

        int count = 0;
        for (AbstractSeries<?> s : series) {
            count = Math.max(count, s.getPointCount());
        }
        AxisRange xRange = bottomAxis.getAxisRange();
        xRange.setDataValues(count > 0 ? count - 0.5 : Double.NaN, count > 0 ? -0.5 : Double.NaN);
        int from = xRange.isValid() ? Math.max(0, (int) Math.floor(xRange.getMin())) : 0;
        int to = xRange.isValid() ? Math.min(count - 1, (int) Math.ceil(xRange.getMax())) : -1;
        fitVertical(leftAxis, Axis.Side.LEFT, from, to);
        fitVertical(rightAxis, Axis.Side.RIGHT, from, to);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(colors.layoutGridColor);
        Axis xGrid = getAxis(horizontalGridAxisSide);
        Axis yGrid = getAxis(verticalGridAxis);
        GridPainter.paint(canvas, plot,
                horizontalGridVisible ? xPositions(labelValues(xRange, xGrid.getLinesCount())) : NONE,
                verticalGridVisible ? yPositions(yGrid, labelValues(yGrid.getAxisRange(), yGrid.getLinesCount())) : NONE,
                paint);

        canvas.save();
        canvas.clipRect(plot);
        if (xRange.isValid()) {
            for (AbstractSeries<?> s : series) {
                if (!s.isVisible() || !getAxis(s.getYAxisSide()).getAxisRange().isValid()) {
                    continue;
                }
                if (s instanceof StockSeries) {
                    drawStock(canvas, (StockSeries) s, from, Math.min(to, s.getPointCount() - 1));
                } else if (s instanceof BarSeries) {
                    drawBars(canvas, (BarSeries) s, from, Math.min(to, s.getPointCount() - 1));
                }
            }
        }
        drawLines(canvas);
        drawPositionLines(canvas);
        canvas.restore();

        drawAxis(canvas, leftAxis, Axis.Side.LEFT, colors);
        drawAxis(canvas, topAxis, Axis.Side.TOP, colors);
        drawAxis(canvas, rightAxis, Axis.Side.RIGHT, colors);
        drawAxis(canvas, bottomAxis, Axis.Side.BOTTOM, colors);
        drawDetails(canvas, bounds, colors);
    }

    private StockSeries mainSeries() {
        for (AbstractSeries<?> s : series) {
            if (s instanceof StockSeries) {
                return (StockSeries) s;
            }
        }
        return null;
    }

    private static float band(Axis axis) {
        return axis.isVisible() ? axis.getSize() : 0f;
    }

    /** Sets the data extent of a vertical axis from what is in view; volume bars keep to the lower quarter. */
    private void fitVertical(Axis axis, Axis.Side side, int from, int to) {
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        boolean prices = false;
        for (AbstractSeries<?> s : series) {
            if (!s.isVisible() || s.getYAxisSide() != side) {
                continue;
            }
            for (int i = from; i <= Math.min(to, s.getPointCount() - 1); i++) {
                if (s instanceof StockSeries) {
                    StockPoint p = ((StockSeries) s).getPointAt(i);
                    boolean closes = ((StockSeries) s).getViewType() == StockViewType.LINE;
                    min = Math.min(min, closes ? p.getClose() : p.getLow());
                    max = Math.max(max, closes ? p.getClose() : p.getHigh());
                    prices = true;
                } else if (s instanceof BarSeries) {
                    double[] maxMin = ((BarSeries) s).getPointAt(i).getMaxMin();
                    max = Math.max(max, maxMin[0]);
                    min = Math.min(min, maxMin[1]);
                }
            }
        }
        for (Line line : lines) {
            if (line.side == side) {
                min = Math.min(min, line.value);
                max = Math.max(max, line.value);
                prices = true;
            }
        }
        if (min > max) {
            axis.getAxisRange().setDataValues(Double.NaN, Double.NaN);
            return;
        }
        if (prices) {
            double pad = max > min ? (max - min) * 0.05 : (max != 0 ? Math.abs(max) * 0.01 : 1);
            min -= pad;
            max += pad;
        } else {
            max = min + (max - min) * 4;
        }
        axis.getAxisRange().setDataValues(max, min);
    }

    private float xOf(double position) {
        AxisRange range = bottomAxis.getAxisRange();
        return plot.left + (float) ((position - range.getMin()) / (range.getMax() - range.getMin()) * plot.width());
    }

    private float yOf(Axis axis, double value) {
        AxisRange range = axis.getAxisRange();
        return plot.bottom - (float) ((value - range.getMin()) / (range.getMax() - range.getMin()) * plot.height());
    }

    /** Half the drawn width of one bar. */
    private float halfBar() {
        AxisRange range = bottomAxis.getAxisRange();
        return Math.max(1f, (float) (plot.width() / (range.getMax() - range.getMin()) * 0.35));
    }

    /** Label (and grid) values: the centres of count equal parts of the shown range. */
    private static double[] labelValues(AxisRange range, int count) {
        if (!range.isValid() || count <= 0) {
            return new double[0];
        }
        double step = (range.getMax() - range.getMin()) / count;
        double[] values = new double[count];
        for (int i = 0; i < count; i++) {
            values[i] = range.getMin() + (i + 0.5) * step;
        }
        return values;
    }

    private float[] xPositions(double[] values) {
        float[] xs = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            xs[i] = xOf(values[i]);
        }
        return xs;
    }

    private float[] yPositions(Axis axis, double[] values) {
        float[] ys = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            ys[i] = yOf(axis, values[i]);
        }
        return ys;
    }

    private void drawStock(Canvas canvas, StockSeries s, int from, int to) {
        Axis axis = getAxis(s.getYAxisSide());
        ColorSettings colors = s.getColorSettings();
        StockViewType type = s.getViewType();
        float half = halfBar();
        paint.setStrokeWidth(s.getAppearance().getOutlineWidth());
        path.reset();
        for (int i = from; i <= to; i++) {
            StockPoint p = s.getPointAt(i);
            float x = xOf(i);
            float open = yOf(axis, p.getOpen());
            float high = yOf(axis, p.getHigh());
            float low = yOf(axis, p.getLow());
            float close = yOf(axis, p.getClose());
            boolean rise = p.getClose() >= p.getOpen();
            switch (type) {
                case LINE:
                    if (i == from) {
                        path.moveTo(x, close);
                    } else {
                        path.lineTo(x, close);
                    }
                    break;
                case CANDLESTICK:
                    int outline = rise ? colors.ohlcRiseOutlineColor : colors.ohlcFallOutlineColor;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(outline);
                    canvas.drawLine(x, high, x, low, paint);
                    box.set(x - half, Math.min(open, close), x + half, Math.max(open, close));
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(rise ? colors.ohlcRiseColor : colors.ohlcFallColor);
                    canvas.drawRect(box, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(outline);
                    canvas.drawRect(box, paint);
                    break;
                case OHLC:
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(rise ? colors.ohlcRiseColor : colors.ohlcFallColor);
                    canvas.drawLine(x, high, x, low, paint);
                    canvas.drawLine(x - half, open, x, open, paint);
                    canvas.drawLine(x, close, x + half, close, paint);
                    break;
                case BAR:
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors.chartBarColor);
                    canvas.drawRect(x - half, close, x + half, plot.bottom, paint);
                    break;
            }
        }
        if (type == StockViewType.LINE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors.lineColor);
            canvas.drawPath(path, paint);
        }
    }

    private void drawBars(Canvas canvas, BarSeries s, int from, int to) {
        Axis axis = getAxis(s.getYAxisSide());
        float half = halfBar();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(s.getColorSettings().volumeBarColor);
        for (int i = from; i <= to; i++) {
            double[] maxMin = s.getPointAt(i).getMaxMin();
            float x = xOf(i);
            canvas.drawRect(x - half, yOf(axis, maxMin[0]), x + half, yOf(axis, maxMin[1]), paint);
        }
    }

    private void drawLines(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        for (Line line : lines) {
            Axis axis = getAxis(line.side);
            if (axis.getAxisRange().isValid()) {
                float y = yOf(axis, line.value);
                paint.setColor(line.getAppearance().getColor());
                paint.setStrokeWidth(line.getAppearance().getOutlineWidth());
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
        }
    }

    private void drawPositionLines(Canvas canvas) {
        if (!rightAxis.getAxisRange().isValid()) {
            return;
        }
        for (PositionLine line : positionLines) {
            float y = yOf(rightAxis, line.price);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.color);
            paint.setStrokeWidth(line.thickness);
            canvas.drawLine(plot.left, y, plot.right, y, paint);
            if (line.labels != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(line.textSize);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.labels.getLabel(line.price), plot.right - PADDING, y - PADDING, paint);
            }
            if (drawPositionListener != null) {
                drawPositionListener.onDrawPosition(line.price, y);
            }
        }
    }

    private void drawAxis(Canvas canvas, Axis axis, Axis.Side side, ColorSettings colors) {
        float size = band(axis);
        if (size <= 0) {
            return;
        }
        boolean horizontal = side == Axis.Side.TOP || side == Axis.Side.BOTTOM;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(colors.layoutFrameColor);
        float edgeX = side == Axis.Side.LEFT ? plot.left : plot.right;
        float edgeY = side == Axis.Side.TOP ? plot.top : plot.bottom;
        if (horizontal) {
            canvas.drawLine(plot.left, edgeY, plot.right, edgeY, paint);
        } else {
            canvas.drawLine(edgeX, plot.top, edgeX, plot.bottom, paint);
        }

        ILabelFormatProvider provider = axis.getLabelFormatProvider();
        AxisRange range = horizontal ? bottomAxis.getAxisRange() : axis.getAxisRange();
        if (provider == null) {
            return;
        }
        // The count is read once: a provider may change it while labels are being made.
        double[] values = labelValues(range, axis.getLinesCount());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors.layoutTextColor);
        paint.setTextSize(axis.getAppearance().getFont().getSize());
        paint.setTextAlign(horizontal ? Paint.Align.CENTER : side == Axis.Side.LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (double value : values) {
            String label = provider.getAxisLabel(axis, value);
            if (label == null || label.isEmpty()) {
                continue;
            }
            float x = horizontal ? xOf(value) : side == Axis.Side.LEFT ? edgeX - PADDING : edgeX + PADDING;
            float y = horizontal ? (side == Axis.Side.TOP ? edgeY - size / 2 : edgeY + size / 2) : yOf(axis, value);
            canvas.drawText(label, x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    /** Crosshair at the selected point, its labels, then the listener. */
    private void drawDetails(Canvas canvas, RectF bounds, ColorSettings colors) {
        StockSeries main = mainSeries();
        if (details == null || main == null || details.getIndex() < 0 || details.getIndex() >= main.getPointCount()
                || !bottomAxis.getAxisRange().isValid()) {
            return;
        }
        int index = details.getIndex();
        StockPoint point = main.getPointAt(index);
        Axis axis = getAxis(main.getYAxisSide());
        boolean aim = details.getCandleDetailsMode() == CandleDetailsMode.AIM;
        double value = aim ? details.getValue() : point.getClose();
        float x = xOf(index);
        float y = axis.getAxisRange().isValid() ? yOf(axis, value) : details.getY();
        details = new DrawCandleDetails(point, index, value, x, y, details.getCandleDetailsMode());

        Appearance look = candleInfoLabelProvider != null ? candleInfoLabelProvider.appearance
                : priceLabelProvider != null ? priceLabelProvider.appearance : null;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(look != null ? look.getColor() : colors.layoutTextColor);
        paint.setStrokeWidth(look != null ? look.getOutlineWidth() : 1f);
        canvas.drawLine(x, plot.top, x, plot.bottom, paint);
        if (aim) {
            canvas.drawLine(plot.left, y, plot.right, y, paint);
        }
        if (candleInfoLabelProvider != null) {
            float labelY = band(bottomAxis) > 0 ? plot.bottom + band(bottomAxis) / 2 : plot.bottom;
            drawLabel(canvas, candleInfoLabelProvider.getLabel(point, value), x, labelY,
                    bottomAxis.getAppearance().getFont().getSize(), candleInfoLabelProvider.appearance.getColor(), bounds);
        }
        if (aim && priceLabelProvider != null) {
            float labelX = band(rightAxis) > 0 ? plot.right + band(rightAxis) / 2 : plot.right;
            drawLabel(canvas, priceLabelProvider.getLabel(point, value), labelX, y,
                    rightAxis.getAppearance().getFont().getSize(), priceLabelProvider.appearance.getColor(), bounds);
        }
        if (candleDrawDetailsListener != null) {
            candleDrawDetailsListener.onDrawCandleDetails(this, details);
        }
    }

    /** White text on a box of color, centred at (cx, cy) and kept inside bounds. */
    private void drawLabel(Canvas canvas, String text, float cx, float cy, float textSize, int color, RectF bounds) {
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float width = paint.measureText(text) + 2 * PADDING;
        float height = textSize + 2 * PADDING;
        float left = Math.max(bounds.left, Math.min(bounds.right - width, cx - width / 2));
        float top = Math.max(bounds.top, Math.min(bounds.bottom - height, cy - height / 2));
        box.set(left, top, left + width, top + height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(box, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, box.centerX(), box.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
