// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the chart's description text part.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
