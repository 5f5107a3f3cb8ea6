/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
