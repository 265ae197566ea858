// Stand-in for the org.solnera chart library, written for this project: paints grid lines.
package org.solnera.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class GridPainter {

    /** Turns a price into the text of a price label. */
    public interface IGridLabelsProvider {
        String getLabel(double value);
    }

    private GridPainter() {
    }

    /** Vertical lines at xs and horizontal lines at ys, across the plot. */
    public static void paint(Canvas canvas, RectF plot, float[] xs, float[] ys, Paint paint) {
        for (float x : xs) {
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
        }
        for (float y : ys) {
            canvas.drawLine(plot.left, y, plot.right, y, paint);
        }
    }
}
