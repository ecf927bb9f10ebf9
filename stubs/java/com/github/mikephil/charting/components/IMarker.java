// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the type of the view a chart shows for a chosen value.
package com.github.mikephil.charting.components;

public interface IMarker {
}
