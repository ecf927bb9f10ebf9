// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// an axis: its range (from the data the chart last gave it); its look is taken and not kept.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private float axisMinimum;
    private float axisMaximum;

    /** Takes the range of the data that the chart shows along this axis. */
    public void calculate(float dataMin, float dataMax) {
        axisMinimum = dataMin;
        axisMaximum = dataMax;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setGranularity(float granularity) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }
}
