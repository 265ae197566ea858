// Stand-in for the org.solnera chart library, written for this project: turns an axis value into its label.
package org.solnera.core.provider;

import org.solnera.core.Axis;

public interface ILabelFormatProvider {
    /** value is the axis value (the bar index on a horizontal axis). */
    String getAxisLabel(Axis axis, Double value);
}
