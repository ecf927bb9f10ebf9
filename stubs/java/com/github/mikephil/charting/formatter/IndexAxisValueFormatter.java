// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// an axis formatter that keeps one label per x index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }
}
