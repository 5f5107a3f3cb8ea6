/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 * An axis: an optional fixed range, and the formatter of its labels.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private Float axisMaximum, axisMinimum;
    private IAxisValueFormatter valueFormatter;

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The fixed top of the axis, or null when the data sets it. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }
}
