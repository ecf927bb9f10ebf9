package com.rensatra.nxgjsgcl.Beans;

/**
 * One candle of a GetOHLCData record: symbol;time;open;high;low;close;volume. The symbol is the
 * key the parsers file the candles under, and the volume is not charted, so neither is kept.
 */
public class CandleStickBeans {
    public String time, open, high, low, close;

    public CandleStickBeans(String symbol, String time, String open, String high, String low, String close, String volume) {
        this.time = time;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
    }

    public String getTime() {
        return time;
    }
}
