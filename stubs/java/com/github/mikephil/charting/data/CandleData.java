// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the candle data sets of a candle chart.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {

    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }
}
