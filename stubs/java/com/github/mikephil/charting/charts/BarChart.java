// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// a bar chart, which here only keeps its data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

public class BarChart extends BarLineChartBase<ChartData<?>> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
