// Stand-in for the org.solnera chart library, written for this project: how a price series is drawn.
package org.solnera.core;

import org.solnera.R;

public enum StockViewType {
    CANDLESTICK(R.drawable.candle_button_tmp),
    /** Bars with open and close ticks. */
    OHLC(R.drawable.ohlc_button_tmp),
    /** A line through the closes. */
    LINE(R.drawable.line_button_tmp),
    /** Columns from the bottom of the area up to the close. */
    BAR(R.drawable.bar_button_tmp);

    private final int imageResource;

    StockViewType(int imageResource) {
        this.imageResource = imageResource;
    }

    /** Icon of the chart-type button. */
    public int getImageResource() {
        return imageResource;
    }
}
