// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the base of charts with x and y axes: the two y axes, their range from the data,
// the mapping of values to pixels, and the border.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private final Paint borderPaint = new Paint();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        axisLeft.calculate(getData().getYMin(), getData().getYMax());
        axisRight.calculate(getData().getYMin(), getData().getYMax());
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        postInvalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        postInvalidate();
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** The lowest and highest x shown: the x axis's range, widened where it is a single value. */
    protected float xMin() {
        float min = getXAxis().getAxisMinimum();
        return min == getXAxis().getAxisMaximum() ? min - 1f : min;
    }

    protected float xMax() {
        float max = getXAxis().getAxisMaximum();
        return max == getXAxis().getAxisMinimum() ? max + 1f : max;
    }

    /** The lowest and highest y shown: the left axis's range, widened where it is a single value. */
    protected float yMin() {
        float min = axisLeft.getAxisMinimum();
        return min == axisLeft.getAxisMaximum() ? min - 1f : min;
    }

    protected float yMax() {
        float max = axisLeft.getAxisMaximum();
        return max == axisLeft.getAxisMinimum() ? max + 1f : max;
    }

    protected float xPixel(float x) {
        return content.left + (x - xMin()) / (xMax() - xMin()) * content.width();
    }

    protected float yPixel(float y) {
        return content.bottom - (y - yMin()) / (yMax() - yMin()) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBorders) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(content, borderPaint);
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        // a chart type that is only kept (bar, combined) draws nothing of its own
    }
}
