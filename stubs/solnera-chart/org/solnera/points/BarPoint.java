// Stand-in for the org.solnera chart library, written for this project: one bar spanning its values.
package org.solnera.points;

public class BarPoint {
    private double[] values;

    public BarPoint(double[] values) {
        this.values = values;
    }

    public void setValues(double[] values) {
        this.values = values;
    }

    /** {max, min} of the values, e.g. {volume, 0} for a volume bar. */
    public double[] getMaxMin() {
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        for (double value : values) {
            max = Math.max(max, value);
            min = Math.min(min, value);
        }
        return new double[]{max, min};
    }
}
