// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
