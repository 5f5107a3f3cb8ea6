/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
    }
}
