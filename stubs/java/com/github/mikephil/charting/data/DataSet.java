/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 * A list of entries with the colour and value-text style they are drawn in (the legend, which
 * would show the label, is not drawn).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    private List<T> values;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawValues = true;
    private Float valueTextSize;
    private Integer valueTextColor;
    private IValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        this.values = values;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    public List<T> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** The set's own text size, or null to take the data's. */
    public Float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public Integer getValueTextColor() {
        return valueTextColor;
    }

    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setHighLightColor(int color) {
    }

    public void setDrawIcons(boolean drawIcons) {
    }
}
