// Stand-in for the org.solnera chart library, written for this project: the chart's colours (StockChartView attrs).
package org.solnera.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;

import org.solnera.R;

public class ColorSettings {
    /** Attr names in R.styleable.StockChartView order. */
    private static final String[] ATTRS = {"chartBarColor", "layoutFrameColor", "layoutGridColor", "layoutTextColor",
            "lineColor", "mainBackgroundColor", "ohlcFallColor", "ohlcFallOutlineColor", "ohlcRiseColor",
            "ohlcRiseOutlineColor", "volumeBarColor"};

    int chartBarColor = 0xff5c8fd6;
    int layoutFrameColor = 0xff9e9e9e;
    int layoutGridColor = 0x409e9e9e;
    int layoutTextColor = 0xff757575;
    int lineColor = 0xff2196f3;
    int mainBackgroundColor = 0;
    int ohlcFallColor = 0xffe53935;
    int ohlcFallOutlineColor = ohlcFallColor;
    int ohlcRiseColor = 0xff43a047;
    int ohlcRiseOutlineColor = ohlcRiseColor;
    int volumeBarColor = 0x409e9e9e;

    public ColorSettings() {
    }

    /**
     * Reads the StockChartView colour attrs of a view; attrs left out keep the defaults above (an outline
     * colour defaults to its fill colour). The attrs are looked up by name: aapt can't give the app's attrs
     * the ids written in org.solnera.R.
     */
    public ColorSettings(Context context, AttributeSet attrs) {
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        chartBarColor = color(a, sorted, ids[R.styleable.StockChartView_chartBarColor], chartBarColor);
        layoutFrameColor = color(a, sorted, ids[R.styleable.StockChartView_layoutFrameColor], layoutFrameColor);
        layoutGridColor = color(a, sorted, ids[R.styleable.StockChartView_layoutGridColor], layoutGridColor);
        layoutTextColor = color(a, sorted, ids[R.styleable.StockChartView_layoutTextColor], layoutTextColor);
        lineColor = color(a, sorted, ids[R.styleable.StockChartView_lineColor], lineColor);
        mainBackgroundColor = color(a, sorted, ids[R.styleable.StockChartView_mainBackgroundColor], mainBackgroundColor);
        ohlcFallColor = color(a, sorted, ids[R.styleable.StockChartView_ohlcFallColor], ohlcFallColor);
        ohlcFallOutlineColor = color(a, sorted, ids[R.styleable.StockChartView_ohlcFallOutlineColor], ohlcFallColor);
        ohlcRiseColor = color(a, sorted, ids[R.styleable.StockChartView_ohlcRiseColor], ohlcRiseColor);
        ohlcRiseOutlineColor = color(a, sorted, ids[R.styleable.StockChartView_ohlcRiseOutlineColor], ohlcRiseColor);
        volumeBarColor = color(a, sorted, ids[R.styleable.StockChartView_volumeBarColor], volumeBarColor);
        a.recycle();
    }

    /** The colour of attr id (0: not in the app's resources), or defaultColor. */
    private static int color(TypedArray a, int[] sorted, int id, int defaultColor) {
        return id == 0 ? defaultColor : a.getColor(Arrays.binarySearch(sorted, id), defaultColor);
    }

    void set(ColorSettings other) {
        chartBarColor = other.chartBarColor;
        layoutFrameColor = other.layoutFrameColor;
        layoutGridColor = other.layoutGridColor;
        layoutTextColor = other.layoutTextColor;
        lineColor = other.lineColor;
        mainBackgroundColor = other.mainBackgroundColor;
        ohlcFallColor = other.ohlcFallColor;
        ohlcFallOutlineColor = other.ohlcFallOutlineColor;
        ohlcRiseColor = other.ohlcRiseColor;
        ohlcRiseOutlineColor = other.ohlcRiseOutlineColor;
        volumeBarColor = other.volumeBarColor;
    }

    public int getOhlcRiseColor() {
        return ohlcRiseColor;
    }

    public int getOhlcFallColor() {
        return ohlcFallColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }
}
