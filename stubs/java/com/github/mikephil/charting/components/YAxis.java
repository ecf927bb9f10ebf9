// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void setDrawZeroLine(boolean enabled) {
    }

    public void setZeroLineColor(int color) {
    }
}
