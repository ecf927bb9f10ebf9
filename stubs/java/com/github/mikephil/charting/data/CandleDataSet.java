// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// candles, with the colours and styles of rising, falling and unchanged ones.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {

    private static final int NONE = 0x01000000; // a marker value: no colour set (real colours are opaque or 0)

    private int shadowColor = NONE;
    private float shadowWidth = 3f;
    private int decreasingColor = NONE;
    private int increasingColor = NONE;
    private int neutralColor = NONE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected float entryLow(CandleEntry e) {
        return e.getLow();
    }

    @Override
    protected float entryHigh(CandleEntry e) {
        return e.getHigh();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    /** The colour of a candle's body: rising, falling or unchanged, else the data set's colour. */
    public int getBodyColor(CandleEntry e) {
        int color = e.getClose() > e.getOpen() ? increasingColor
                : e.getClose() < e.getOpen() ? decreasingColor : neutralColor;
        return color == NONE ? getColor() : color;
    }

    /** The colour of a candle's shadow (its high-low line), else its body colour. */
    public int getShadowColor(CandleEntry e) {
        return shadowColor == NONE ? getBodyColor(e) : shadowColor;
    }
}
