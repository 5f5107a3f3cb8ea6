/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 * Each data set is drawn as a line through its points in its colour, with its circles.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each data set as straight segments joining its entries in list order, then a circle on
 * every entry, with an optional hole, then its values; MPAndroidChart's curved line modes have no
 * counterpart here.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            Path path = new Path();
            for (Entry e : set.getValues()) {
                if (path.isEmpty()) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getValues()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleHoleRadius()), paint);
                }
            }
            drawValues(canvas, set, i);
        }
    }
}
