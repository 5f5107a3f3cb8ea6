/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 * Each entry is drawn as a bar of the data's bar width, in its data set's colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return getData().getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2;
        // Bars grow from 0, or from the axis's fixed bottom where that lies above 0.
        Float axisMinimum = getAxisLeft().getAxisMinimum();
        float base = py(axisMinimum != null ? Math.max(0f, axisMinimum) : 0f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                float top = py(e.getY());
                canvas.drawRect(px(e.getX() - half), Math.min(top, base), px(e.getX() + half), Math.max(top, base), paint);
            }
            drawValues(canvas, set, i);
        }
    }
}
