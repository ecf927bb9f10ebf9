// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// a candle chart: draws each candle as its high-low shadow and its open-close body.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

public class CandleStickChart extends BarLineChartBase<CandleData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // half a candle of room on either side, so that the first and last bodies show whole
        getXAxis().calculate(getData().getXMin() - 0.5f, getData().getXMax() + 0.5f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfBody = content.width() / (xMax() - xMin()) * 0.35f;
        // This stub draws each set that is not null, while MPAndroidChart also skips a set that is
        // not visible.
        for (CandleDataSet set : getData().getDataSets()) {
            if (set == null) {
                continue;
            }
            for (CandleEntry e : set.getValues()) {
                float x = xPixel(e.getX());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getShadowWidth()));
                paint.setColor(set.getShadowColor(e));
                canvas.drawLine(x, yPixel(e.getHigh()), x, yPixel(e.getLow()), paint);
                float top = yPixel(Math.max(e.getOpen(), e.getClose()));
                float bottom = yPixel(Math.min(e.getOpen(), e.getClose()));
                paint.setColor(set.getBodyColor(e));
                paint.setStrokeWidth(dp(1f));
                if (top == bottom) {
                    canvas.drawLine(x - halfBody, top, x + halfBody, top, paint);
                } else {
                    paint.setStyle(e.getClose() > e.getOpen()
                            ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle());
                    canvas.drawRect(x - halfBody, top, x + halfBody, bottom, paint);
                }
            }
        }
    }
}
