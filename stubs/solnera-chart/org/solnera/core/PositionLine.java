// Stand-in for the org.solnera chart library, written for this project: a position's price line with its label.
package org.solnera.core;

import org.solnera.utils.GridPainter;

public class PositionLine {
    final double price;
    final int color;
    final float textSize;
    final float thickness;
    final GridPainter.IGridLabelsProvider labels;

    /** A line at price on the right axis, in color, labelled by labels; sizes in px. */
    public PositionLine(double price, int color, float textSize, float thickness, GridPainter.IGridLabelsProvider labels) {
        this.price = price;
        this.color = color;
        this.textSize = textSize;
        this.thickness = thickness;
        this.labels = labels;
    }
}
