// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the type of a line chart's data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
