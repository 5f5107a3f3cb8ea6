/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 * A chart is a renderer and is not rebuilt: this view keeps the data it is given and draws it
 * plainly, scaled to the left axis's fixed range where one is set and to the data's otherwise,
 * inside the view-port offsets. No animation, touch, legend or gesture handling.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private T data;
    private String noDataText = "No chart data available.";
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        offsetLeft = offsetTop = offsetRight = offsetBottom = 10 * dp;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /**
     * Only redraws in this stub. MPAndroidChart's version also recomputes the data bounds and
     * offsets, which this stub instead works out on each draw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    /**
     * This and the setters below it up to enableScroll do nothing in this stub. In MPAndroidChart,
     * the ones from setTouchEnabled to setHighlightPerDragEnabled switch touch, dragging, scaling,
     * pinch zoom, the grid background and highlighting per drag.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void enableScroll() {
    }

    /**
     * MPAndroidChart animates the chart in over the given time; this stub ignores the duration and
     * draws the data at once.
     */
    public void animateX(int durationMillis) {
    }

    /** Half an x unit kept free at each end, so that bars are not cut in half. */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float labelSpace = xAxis.isEnabled() && xAxis.getValueFormatter() != null ? dp(xAxis.getTextSize()) + dp(4) : 0;
        viewPortHandler.contentRect.set(offsetLeft, offsetTop, getWidth() - offsetRight, getHeight() - offsetBottom - labelSpace);
        xMin = data.getXMin() - xPadding();
        xMax = data.getXMax() + xPadding();
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : data.getYMin();
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : data.getYMax();
        drawData(canvas, data);
        if (labelSpace > 0) {
            drawXLabels(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas, T data);

    private void drawXLabels(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : data.getDataSetByIndex(0).getValues()) {
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis), px(e.getX()),
                    getHeight() - offsetBottom, paint);
        }
    }

    /** Draws the set's values above their points, through its formatter where it has one. */
    protected void drawValues(Canvas canvas, DataSet<? extends Entry> set, int dataSetIndex) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor() != null ? set.getValueTextColor() : data.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize() != null ? set.getValueTextSize() : data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        IValueFormatter formatter = set.getValueFormatter();
        for (Entry e : set.getValues()) {
            String text = formatter != null
                    ? formatter.getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler)
                    : String.valueOf(e.getY());
            canvas.drawText(text, px(e.getX()), py(e.getY()) - dp(6), paint);
        }
    }

    protected float px(float x) {
        float width = viewPortHandler.contentRect.width();
        return viewPortHandler.contentRect.left + (xMax == xMin ? width / 2 : (x - xMin) / (xMax - xMin) * width);
    }

    protected float py(float y) {
        float height = viewPortHandler.contentRect.height();
        return viewPortHandler.contentRect.bottom - (yMax == yMin ? 0 : (y - yMin) / (yMax - yMin) * height);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
