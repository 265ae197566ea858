// Stand-in for the org.solnera chart library, written for this project: a price series of OHLC bars.
package org.solnera.series;

import org.solnera.core.StockViewType;
import org.solnera.points.StockPoint;

public class StockSeries extends AbstractSeries<StockPoint> {
    private StockViewType viewType = StockViewType.CANDLESTICK;

    public void addPoint(double open, double high, double low, double close, long date) {
        getPoints().add(new StockPoint(date, open, high, low, close));
    }

    public StockViewType getViewType() {
        return viewType;
    }

    public void setViewType(StockViewType viewType) {
        this.viewType = viewType;
    }
}
