/*
 * Draws a two-line chart of seven sample points that do not come from forecast data: the upper
 * line takes random whole values, and the lower line sits exactly 20 below it. onCreateView
 * inflates the layout and calls set_chart. set_chart configures the chart, fills it through
 * setData, then hides the legend and every axis. A single shared instance comes from getInstance.
 */
package com.dorrilix.weather.fragment1;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dorrilix.weather.R;

import java.util.ArrayList;

/**
 * 顯示未來七天圖表
 */

public class LineChartWeek extends Fragment {

    /**
     * Set in onCreateView. set_chart looks up the chart inside it, so it must be inflated first.
     */
    View rootview = null;
    /**
     * One instance is created on the first getInstance call. The constructor is public only so
     * the system can restore the fragment.
     */
    private static  LineChartWeek lineChartWeek=null;

    LineChart mChart;
    Typeface mTfLight;

    public static LineChartWeek getInstance() {
        if(lineChartWeek == null){
            lineChartWeek = new LineChartWeek();
        }
        return lineChartWeek;
    }

    public LineChartWeek() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_line_chart_week, container, false);

        // Draws the chart as soon as the view is inflated, needing only rootview.
        initData();
        initView();

        return rootview;
    }

    /**
     * 數據設置
     */
    private void initData() {
        set_chart();
    }

    private void set_chart() {
        mChart = (LineChart) rootview.findViewById(R.id.chart1);

        mChart.getDescription().setEnabled(false);

        mChart.setTouchEnabled(false);

        mChart.setDragDecelerationFrictionCoef(0.9f);

        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(false);

        mChart.enableScroll();

        // The data goes in before the animation and before the legend and axes are styled. It has
        // seven points, and range 30 sets the spread of the random day values.
        setData(7, 30);

        // The lines are revealed along x over 2500 ms.
        mChart.animateX(2500);


        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(mTfLight);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTypeface(mTfLight);
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // Fixed bounds keep the vertical scale independent of the random values: 0 to 200 here,
        // even though the axis is hidden below.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setEnabled(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTypeface(mTfLight);
        rightAxis.setTextColor(Color.RED);
        // The right axis gets its own fixed bounds of -200 to 900 and is hidden as well.
        rightAxis.setAxisMaximum(900f);
        rightAxis.setAxisMinimum(-200f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setEnabled(false);
    }

    private void setData(int count, float range) {
        ArrayList<Entry> yVals = new ArrayList<Entry>();		// 這裡是代表日間溫度(用random 來亂數) y 軸數據的節點
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();	// 這裡是代表夜晚溫度(日間減 20) y 軸數據的節點

        for (int i = 0; i < count; i++) {
            // With range 30, max_v is 15. Day values then fall between 50 and 64 and night
            // values between 30 and 44.
            int max_v = (int) range / 2;
            float val = (int) (Math.random() * max_v) + 50;
            yVals.add(new Entry(i, val));

            // The night point always equals the day point minus 20 at the same x, so a day value
            // of 57 gives 37.
            yVals1.add(new Entry(i, val - 20));
        }


        // When the chart already holds data, the two existing sets get the new points and keep
        // their styles. Indices 0 and 1 are the day and night sets, in the order the else branch
        // builds them.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals);
            set2.setValues(yVals1);

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {

            //設置yvals參數
            LineDataSet set1 = new LineDataSet(yVals, "");				// 設置資料集第一組
            LineDataSet set2 = new LineDataSet(yVals1, "");				// 設置資料集第二組

            //修改圖表上線的顏色
            set1.setColor(ColorTemplate.getHoloBlue());	// 設置線的顏色
            set1.setCircleColor(ColorTemplate.getHoloBlue());		// 設置圓點的顏色
            set1.setCircleHoleRadius(1.25f);			// 設置圓點中間的圓洞半徑
            set1.setCircleColorHole(Color.WHITE);			// 設置中心圓點的顏色
            set1.setFillColor(ColorTemplate.getHoloBlue());		// 設置填充線裡的背景顏色
            set1.setHighLightColor(Color.rgb(244, 117, 117));	// 設置按下點時線的指示線顏色
            set1.setCircleRadius(2.5f);			// 設置圓點的半徑
            set1.setLineWidth(2f);				// 設置折線的粗細
            set1.setFillAlpha(65);				// 設置填充透明度
            set1.setDrawCircleHole(true);

            //    圖表2 的數值顏色修改
            set2.setColor(ColorTemplate.getHoloBlue());	// 設置線的顏色
            // Both sets share the same blue styling, so the two lines differ only in position, not
            // in color.
            set2.setCircleColor(ColorTemplate.getHoloBlue());		// 設置圓點的顏色
            set2.setCircleHoleRadius(1.25f);			// 設置圓點中間的圓洞半徑
            set2.setCircleColorHole(Color.WHITE);			// 設置中心圓點的顏色
            set2.setFillColor(ColorTemplate.getHoloBlue());		// 設置填充線裡的背景顏色
            set2.setHighLightColor(Color.rgb(244, 117, 117));	// 設置按下點時線的指示線顏色
            set2.setCircleRadius(2.5f);			// 設置圓點的半徑
            set2.setLineWidth(2f);				// 設置折線的粗細
            set2.setFillAlpha(65);				// 設置填充透明度
            set2.setDrawCircleHole(true);

            // 設置數據集合中所有的數據集
            LineData data = new LineData(set1, set2);
            // White value labels at size 9 apply to both sets.
            data.setValueTextColor(Color.WHITE);		// 設置圖表中所有數值的顏色
            data.setValueTextSize(9f);			// 設置圖表中所有數值的字型大小

            mChart.setData(data);	// 把數據放入圖層
        }
}

    private void initView() {

    }
}
