/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;
    /**
     * The line width defaults to 1 in this stub, whereas MPAndroidChart starts it at 2.5.
     */
    private float circleRadius = 8f, circleHoleRadius = 4f, lineWidth = 1f;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColorHole(int color) {
        circleHoleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * The fill colour and alpha are ignored here, and nothing is filled below the line;
     * MPAndroidChart stores both for filled lines.
     */
    public void setFillColor(int color) {
    }

    public void setFillAlpha(int alpha) {
    }
}
