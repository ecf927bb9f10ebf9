// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the base of a chart's parts (axes, legend, description). The plain drawing shows none of them,
// so their settings are taken and not kept.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }
}
