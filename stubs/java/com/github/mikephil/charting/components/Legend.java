// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the chart's legend part.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    public void setDirection(LegendDirection direction) {
    }
}
