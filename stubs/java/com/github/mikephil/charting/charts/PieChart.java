// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// a pie chart: draws each entry as a slice in its colour, with its label and value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the one data set as full slices clockwise from the top, each sweeping its share of the
 * absolute total, with text at 0.6 of the radius; unlike the library, no centre hole is drawn.
 */
public class PieChart extends Chart<PieData> {

    private boolean drawEntryLabels = true;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        postInvalidate();
    }

    /**
     * Centre text is ignored here.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = getData().getDataSet();
        if (set == null) {
            return;
        }
        List<PieEntry> entries = set.getValues();
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        if (total == 0f) {
            return;
        }
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(set.getValueTextSize()) > radius / 3f ? radius / 3f : dp(set.getValueTextSize()));
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(middle) * radius * 0.6f;
            float ty = cy + (float) Math.sin(middle) * radius * 0.6f;
            if (drawEntryLabels && e.getLabel() != null) {
                textPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), tx, ty, textPaint);
                ty += textPaint.getTextSize();
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(Color.BLACK);
                canvas.drawText(String.valueOf(e.getValue()), tx, ty, textPaint);
            }
            angle += sweep;
        }
    }
}
