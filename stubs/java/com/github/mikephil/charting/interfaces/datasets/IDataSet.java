// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the type of every data set that chart data holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
}
