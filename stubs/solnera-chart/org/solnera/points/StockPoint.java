// Stand-in for the org.solnera chart library, written for this project: one OHLC bar and its time.
package org.solnera.points;

public class StockPoint {
    private final long date;
    private double open;
    private double high;
    private double low;
    private double close;

    public StockPoint(long date, double open, double high, double low, double close) {
        this.date = date;
        setValues(open, high, low, close);
    }

    /** Epoch milliseconds. */
    public long getDate() {
        return date;
    }

    public double getOpen() {
        return open;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getClose() {
        return close;
    }

    public void setValues(double open, double high, double low, double close) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
    }
}
