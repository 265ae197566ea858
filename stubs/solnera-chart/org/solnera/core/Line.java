// Stand-in for the org.solnera chart library, written for this project: a horizontal reference line.
package org.solnera.core;

public class Line {
    final double value;
    final Axis.Side side;
    private final Appearance appearance = new Appearance();

    /** A line at value on the scale of the given vertical axis. */
    public Line(double value, Axis.Side side) {
        this.value = value;
        this.side = side;
    }

    public Appearance getAppearance() {
        return appearance;
    }
}
