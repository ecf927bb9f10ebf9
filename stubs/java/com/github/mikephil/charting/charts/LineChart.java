// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// a line chart: draws each line data set as a line through its entries, with its circles
// and its fill down to the fill formatter's line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each line data set that holds entries as straight segments in entry order, then its fill,
 * stroke and circles; value labels and highlights are not drawn here.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return getData();
    }

    /**
     * Gives the data's lowest y, or 0 with no data; the library gives the lower of its two y axes'
     * minimums.
     */
    @Override
    public float getYChartMin() {
        return getData() == null ? 0f : getData().getYMin();
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : getData().getDataSets()) {
            if (set instanceof LineDataSet && ((LineDataSet) set).getEntryCount() > 0) {
                drawDataSet(canvas, (LineDataSet) set);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        Path line = new Path();
        boolean first = true;
        for (Entry e : entries) {
            if (first) {
                line.moveTo(xPixel(e.getX()), yPixel(e.getY()));
                first = false;
            } else {
                line.lineTo(xPixel(e.getX()), yPixel(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : getYChartMin();
            Entry start = entries.get(0);
            Entry end = entries.get(entries.size() - 1);
            Path fill = new Path(line);
            fill.lineTo(xPixel(end.getX()), yPixel(fillY));
            fill.lineTo(xPixel(start.getX()), yPixel(fillY));
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, linePaint);
        if (set.isDrawCirclesEnabled()) {
            float radius = dp(set.getCircleRadius());
            for (Entry e : entries) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getColor());
                canvas.drawCircle(xPixel(e.getX()), yPixel(e.getY()), radius, linePaint);
                // The hole is always white at half the radius here; the library takes hole colour
                // and radius from the data set.
                if (set.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(xPixel(e.getX()), yPixel(e.getY()), radius / 2f, linePaint);
                }
            }
        }
    }
}
