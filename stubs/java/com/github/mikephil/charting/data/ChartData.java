// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting, not served here):
// the data sets a chart shows, with their common range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the data sets and the joint x and y range of those DataSets that hold entries, recomputed
 * on each notifyDataChanged call.
 */
public abstract class ChartData<T extends IDataSet> {

    private final List<T> dataSets;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;

    public ChartData() {
        this(new ArrayList<>());
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /** Recomputes the range of all entries (after entries were changed). */
    public void notifyDataChanged() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (!(set instanceof DataSet)) {
                continue;
            }
            DataSet<?> ds = (DataSet<?>) set;
            ds.notifyDataSetChanged();
            if (ds.getEntryCount() == 0) {
                continue;
            }
            yMin = Math.min(yMin, ds.getYMin());
            yMax = Math.max(yMax, ds.getYMax());
            xMin = Math.min(xMin, ds.getXMin());
            xMax = Math.max(xMax, ds.getXMax());
        }
    }

    /** True when no data set holds an entry. */
    public boolean isEmpty() {
        return yMin > yMax;
    }

    /**
     * With no entries the range reads 0 here, where the library keeps its extreme starting values.
     */
    public float getYMin() {
        return isEmpty() ? 0f : yMin;
    }

    public float getYMax() {
        return isEmpty() ? 0f : yMax;
    }

    public float getXMin() {
        return isEmpty() ? 0f : xMin;
    }

    public float getXMax() {
        return isEmpty() ? 0f : xMax;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setDrawValues(enabled);
            }
        }
    }
}
