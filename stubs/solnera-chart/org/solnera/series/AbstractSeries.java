// Stand-in for the org.solnera chart library, written for this project: what every series holds.
package org.solnera.series;

import java.util.ArrayList;
import java.util.List;

import org.solnera.core.Appearance;
import org.solnera.core.Axis;
import org.solnera.core.ColorSettings;

public abstract class AbstractSeries<P> {
    private final List<P> points = new ArrayList<>();
    /** Copied from the chart when the series is added to an area; callers may then override colours. */
    private final ColorSettings colorSettings = new ColorSettings();
    private final Appearance appearance = new Appearance();
    private String name;
    private boolean visible = true;
    private Axis.Side yAxisSide = Axis.Side.RIGHT;

    /** The live list: callers clear it and the chart draws whatever it holds. */
    public List<P> getPoints() {
        return points;
    }

    public int getPointCount() {
        return points.size();
    }

    public P getPointAt(int index) {
        return points.get(index);
    }

    public P getLastPoint() {
        return points.isEmpty() ? null : points.get(points.size() - 1);
    }

    public ColorSettings getColorSettings() {
        return colorSettings;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The vertical axis that scales this series. */
    public Axis.Side getYAxisSide() {
        return yAxisSide;
    }

    public void setYAxisSide(Axis.Side yAxisSide) {
        this.yAxisSide = yAxisSide;
    }
}
