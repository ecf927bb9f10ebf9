// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the base of every chart: a view that keeps the data it is given, with its parts
// (description, legend, x axis), and draws the data plainly in onDraw; touch and marker settings
// are taken and not kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private String noDataText = "No chart data available.";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        noDataPaint.setColor(Color.GRAY);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(dp(12f));
    }

    /** Converts density-independent pixels to pixels. */
    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Takes the data's current range again (after its entries changed) and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
            calcMinMax();
        }
        postInvalidate();
    }

    /** Hands the data's range to the axes. */
    protected void calcMinMax() {
        xAxis.calculate(data.getXMin(), data.getXMax());
    }

    public void clear() {
        data = null;
        postInvalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        postInvalidate();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setMaxHighlightDistance(float distance) {
    }

    public void setMarker(IMarker marker) {
    }

    public void setDrawMarkers(boolean enabled) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(100f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // a chart has no child views
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = dp(4f);
        content.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (data == null || data.isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        if (content.width() > 0 && content.height() > 0) {
            drawData(canvas);
        }
    }

    /** Draws the data inside {@link #content}. */
    protected abstract void drawData(Canvas canvas);
}
