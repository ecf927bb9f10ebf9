// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// what a fill formatter may ask of the line chart it fills.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();

    float getYChartMin();
}
