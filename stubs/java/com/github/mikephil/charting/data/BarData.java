/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(toBarDataSets(dataSets));
    }

    private static List<BarDataSet> toBarDataSets(List<IBarDataSet> dataSets) {
        List<BarDataSet> sets = new ArrayList<>();
        for (IBarDataSet set : dataSets) {
            sets.add((BarDataSet) set);
        }
        return sets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
