// Stand-in for the org.solnera chart library, written for this project: a series of bars (volume).
package org.solnera.series;

import org.solnera.points.BarPoint;

public class BarSeries extends AbstractSeries<BarPoint> {

    /** A bar from the first value to the second, e.g. addPoint(0, volume). */
    public void addPoint(double from, double to) {
        getPoints().add(new BarPoint(new double[]{from, to}));
    }
}
