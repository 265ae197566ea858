// Stand-in for the org.solnera chart library, written for this project: one side of an area, its band and labels.
package org.solnera.core;

import org.solnera.core.provider.ILabelFormatProvider;

public class Axis {

    public enum Side {LEFT, TOP, RIGHT, BOTTOM}

    private final Appearance appearance = new Appearance();
    private AxisRange axisRange = new AxisRange();
    private ILabelFormatProvider labelFormatProvider;
    private boolean visible = true;
    private float size;
    private int linesCount = 5;

    Axis(float fontSize) {
        appearance.getFont().setSize(fontSize);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    boolean isVisible() {
        return visible;
    }

    /** Without a provider the axis draws no labels. */
    public void setLabelFormatProvider(ILabelFormatProvider labelFormatProvider) {
        this.labelFormatProvider = labelFormatProvider;
    }

    ILabelFormatProvider getLabelFormatProvider() {
        return labelFormatProvider;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    /** Thickness of the axis band in px (0 = no band). */
    public void setSize(float size) {
        this.size = size;
    }

    float getSize() {
        return size;
    }

    /** How many labels (and grid lines) the axis spreads over what it shows. */
    public void setLinesCount(int linesCount) {
        this.linesCount = linesCount;
    }

    public int getLinesCount() {
        return linesCount;
    }

    public AxisRange getAxisRange() {
        return axisRange;
    }

    /** Used by StockChartView.enableGlobalAxisRange to share one range between areas. */
    public void setAxisRange(AxisRange axisRange) {
        this.axisRange = axisRange;
    }
}
