package org.solnera;

public final class R {
    private R() {}

    public static final class attr {
        public static final int chartBarColor = 2130968708;
        public static final int layoutFrameColor = 2130969073;
        public static final int layoutGridColor = 2130969074;
        public static final int layoutTextColor = 2130969076;
        public static final int lineColor = 2130969141;
        public static final int mainBackgroundColor = 2130969181;
        public static final int ohlcFallColor = 2130969268;
        public static final int ohlcFallOutlineColor = 2130969269;
        public static final int ohlcRiseColor = 2130969270;
        public static final int ohlcRiseOutlineColor = 2130969271;
        public static final int volumeBarColor = 2130969563;

        private attr() {}
    }

    public static final class styleable {
        public static final int[] StockChartView = {2130968708, 2130969073, 2130969074, 2130969076, 2130969141, 2130969181, 2130969268, 2130969269, 2130969270, 2130969271, 2130969563};
        public static final int StockChartView_chartBarColor = 0;
        public static final int StockChartView_layoutFrameColor = 1;
        public static final int StockChartView_layoutGridColor = 2;
        public static final int StockChartView_layoutTextColor = 3;
        public static final int StockChartView_lineColor = 4;
        public static final int StockChartView_mainBackgroundColor = 5;
        public static final int StockChartView_ohlcFallColor = 6;
        public static final int StockChartView_ohlcFallOutlineColor = 7;
        public static final int StockChartView_ohlcRiseColor = 8;
        public static final int StockChartView_ohlcRiseOutlineColor = 9;
        public static final int StockChartView_volumeBarColor = 10;

        private styleable() {}
    }

    public static final class dimen {
        public static final int chart_aim_vertical_gap = 2131165283;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bar_button_tmp = 2131230833;
        public static final int candle_button_tmp = 2131230844;
        public static final int line_button_tmp = 2131230914;
        public static final int ohlc_button_tmp = 2131230970;

        private drawable() {}
    }
}
