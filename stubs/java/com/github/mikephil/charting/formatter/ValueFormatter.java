// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the base of the formatters an axis is given.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
}
