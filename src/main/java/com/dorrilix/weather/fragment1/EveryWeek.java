/*
 * Shows an eight-entry weekly forecast: date and weekday labels, day and night weather icons, and
 * a two-line chart of daytime highs and night lows. onCreateFragmentView finds the views first,
 * then showWeekForecast reads the forecast from dataManager. setStatistic fills the labels and
 * icons and stores the temperatures in day_t and night_t, and setChart draws them through setData.
 * The temperature arrays are shared state, so setData can run only after setStatistic has filled
 * them. Icon drawable names are built from a weather-text-to-file-name map with a wd or wn prefix.
 */
package com.dorrilix.weather.fragment1;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dorrilix.weather.App;
import com.dorrilix.weather.R;
import com.dorrilix.weather.base.BaseFragment;
import com.dorrilix.weather.model1.oneWeek.WeekWeatherDayNight;
import com.dorrilix.weather.model1.oneWeek.WeekWeatherItem;
import com.dorrilix.weather.utility1.ColorAdviser;
import com.dorrilix.weather.utility1.GetImgFileName;
import com.dorrilix.weather.utility1.ImageHelper;
import com.dorrilix.weather.utility1.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 未來一周氣象頁面
 */

public class EveryWeek extends BaseFragment {

    /**
     * Holds the fragment that getInstance hands out; once it is created, every later call returns
     * this same object.
     */
    private static EveryWeek everyWeek=null;
    View root_view=null;
    LineChart mChart;
    Typeface mTfLight;
    App app;
    /**
     * Each array has seven icon slots, while the text arrays have eight, because the first
     * forecast entry gets labels but no icons.
     */
    ImageView[] total_day_img,total_night_img;
    ImageView week_day_1,week_day_2,week_day_3,week_day_4,
            week_day_5,week_day_6,week_day_7;
    ImageView week_night_1,week_night_2,week_night_3,week_night_4,
            week_night_5,week_night_6,week_night_7;
    /**
     * Eight slots each: index 0 is the entry before today (the pre views) and index 1 is today,
     * matching the order of the forecast list.
     */
    TextView[] total_week_text,total_date_text;
    TextView yesterday,today,day2,day3,day4,day5,day6,day7,
            title_morning,title_night,title_week;
    Float chart_max_val = -40f,chart_min_val = 100f;
    int day_maxT,night_maxT,day_minT,night_minT;
    /**
     * setStatistic fills these with one value per forecast entry, the daytime high in day_t and
     * the night low in night_t. setData reads them by the same index, and both hold 8 values.
     */
    int [] day_t,night_t;
    public  static   EveryWeek getInstance() {
        if(everyWeek==null){
            everyWeek=new EveryWeek();
        }
        return everyWeek;
    }

    String [] day = {"週一","週二","週三","週四","週五","週六️","週日"};

    @Nullable
    @Override
    public android.view.View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must exist before initData runs, since showWeekForecast writes into the arrays
        // that initView fills and uses the typefaces on app.
        root_view=inflater.inflate(R.layout.fragment_every_week,container,false);
        //initialize view
        initView();
        initData();
        return root_view;
    }

    private void initData() {
        showWeekForecast();
    }

    private void initView() {
        // app supplies the typefaces used by setTypeFaceToAllTextView and the chart legend, so it
        // is set before either of them runs. The fragment must be attached to an activity at this
        // point.
        app=(App)getActivity().getApplication();

        total_week_text=new TextView[8];
        total_date_text= new TextView[8];

        total_day_img = new ImageView[7];
        total_night_img = new ImageView[7];

        //白天氣象圖片
        total_day_img[0]=week_day_1=(ImageView)root_view.findViewById(R.id.week_day_1);
        total_day_img[1]=week_day_2=(ImageView)root_view.findViewById(R.id.week_day_2);
        total_day_img[2]=week_day_3=(ImageView)root_view.findViewById(R.id.week_day_3);
        total_day_img[3]=week_day_4=(ImageView)root_view.findViewById(R.id.week_day_4);
        total_day_img[4]=week_day_5=(ImageView)root_view.findViewById(R.id.week_day_5);
        total_day_img[5]=week_day_6=(ImageView)root_view.findViewById(R.id.week_day_6);
        total_day_img[6]=week_day_7=(ImageView)root_view.findViewById(R.id.week_day_7);
        //晚上氣象圖片
        total_night_img[0]=week_night_1=(ImageView)root_view.findViewById(R.id.week_night_1);
        total_night_img[1]=week_night_2=(ImageView)root_view.findViewById(R.id.week_night_2);
        total_night_img[2]=week_night_3=(ImageView)root_view.findViewById(R.id.week_night_3);
        total_night_img[3]=week_night_4=(ImageView)root_view.findViewById(R.id.week_night_4);
        total_night_img[4]=week_night_5=(ImageView)root_view.findViewById(R.id.week_night_5);
        total_night_img[5]=week_night_6=(ImageView)root_view.findViewById(R.id.week_night_6);
        total_night_img[6]=week_night_7=(ImageView)root_view.findViewById(R.id.week_night_7);

        //星期日期
        total_week_text[0]=yesterday=(TextView)root_view.findViewById(R.id.week_text_pre);
        total_week_text[1]=today=(TextView)root_view.findViewById(R.id.week_text_today);
        total_week_text[2]=day2=(TextView)root_view.findViewById(R.id.week_text_day2);
        total_week_text[3]=day3=(TextView)root_view.findViewById(R.id.week_text_day3);
        total_week_text[4]=day4=(TextView)root_view.findViewById(R.id.week_text_day4);
        total_week_text[5]=day5=(TextView)root_view.findViewById(R.id.week_text_day5);
        total_week_text[6]=day6=(TextView)root_view.findViewById(R.id.week_text_day6);
        total_week_text[7]=day7=(TextView)root_view.findViewById(R.id.week_text_day7);

        total_date_text[0]=yesterday=(TextView)root_view.findViewById(R.id.date_text_pre);
        total_date_text[1]=today=(TextView)root_view.findViewById(R.id.date_text_today);
        total_date_text[2]=day2=(TextView)root_view.findViewById(R.id.date_text_day2);
        total_date_text[3]=day3=(TextView)root_view.findViewById(R.id.date_text_day3);
        total_date_text[4]=day4=(TextView)root_view.findViewById(R.id.date_text_day4);
        total_date_text[5]=day5=(TextView)root_view.findViewById(R.id.date_text_day5);
        total_date_text[6]=day6=(TextView)root_view.findViewById(R.id.date_text_day6);
        total_date_text[7]=day7=(TextView)root_view.findViewById(R.id.date_text_day7);

        title_morning=(TextView)root_view.findViewById(R.id.title_day);
        title_night=(TextView)root_view.findViewById(R.id.title_night);
        title_week=(TextView)root_view.findViewById(R.id.week);

        // Runs last because it walks the label arrays filled above.
        setTypeFaceToAllTextView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setChart() {

        mChart = (LineChart) root_view.findViewById(R.id.chart1);
        // 允許觸摸點以與圖表進行交互
        mChart.setTouchEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.9f);
        // 用來設置圖表與上下左左的間距（讓點之間的距離較大)
        mChart.setViewPortOffsets((getScreenWidthPx()/33), 30, (getScreenWidthPx()/35), 5);
        mChart.setDragEnabled(true);//允許拖動
        mChart.setScaleEnabled(false);//縮放
        mChart.setDrawGridBackground(false);//不顯示網格背景
        mChart.setHighlightPerDragEnabled(false);
        mChart.setNoDataText("");//無數據時的文字
        mChart.getDescription().setEnabled(false);//圖表title
        mChart.enableScroll();//支持滑動

        mChart.animateX(500);//錄入數據時的動畫

        // 初始化圖表裡的數據
        setData(8,30);

        // 修改圖表上標籤的樣式
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);//顏色條的形狀樣式
        l.setTypeface(app.en_thin);
        l.setTextSize(11f);//圖示字體大小
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // The legend is styled above but hidden here, and the x axis and both y axes below are
        // hidden as well, so only the lines, dots and value labels show.
        l.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    // 設置圖表裡的數據，若有郵項目有不同的顏色數值，則多宣告一個LineDataSet
    private void setData(int count, float range) {

        ArrayList<Entry> yVals = new ArrayList<Entry>();		// 這裡是代表日間溫度的數據 y 軸數據的節點
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();	// 這裡是代表夜晚溫度的數據 y 軸數據的節點

        // count is 8 here, one point per forecast entry, and must not exceed the 8 values that
        // setStatistic stores in day_t and night_t.
        for (int i = 0; i < count; i++) {
            int max_v = (int) range / 2;
            float val = (int) (Math.random() * max_v) + 50;
            float val_y = day_t[i] + 3;//日間溫度加 3，顯示時由格式化器減回
            yVals.add(new Entry(i,val_y ));
            // Night points are plotted with no offset.
            float val_n = night_t[i];
            yVals1.add(new Entry(i, val_n));

            if(chart_max_val<val){
                chart_max_val=val;
            }
            if(chart_min_val>val){
                chart_min_val=val;
            }
        }

        // This branch runs when the chart already holds data, as on the second setChart call. It
        // swaps in the new points and keeps the colors and formatters set the first time. It
        // expects the day set at index 0 and the night set at index 1, the order in which the else
        // branch builds them.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals);
            set2.setValues(yVals1);

            //刷新圖表的資料
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {

            //設置yvals參數
            LineDataSet set1 = new LineDataSet(yVals, "");				// 設置資料集第一組
            LineDataSet set2 = new LineDataSet(yVals1, "");				// 設置資料集第二組

            //修改圖表上線的顏色
            set1.setColor(ColorAdviser.getTemperature(getActivity(), 34));	// 設置線的顏色
            // The line color above comes from ColorAdviser for a fixed 34, and the night line uses
            // a fixed 11, so the line colors do not follow the forecast values.
            set1.setCircleColor(ColorTemplate.rgb("#a7505d"));		// 設置圓點的顏色

            set1.setCircleHoleRadius(2.5f);			// 設置圓點中間的圓洞半徑
            set1.setCircleColorHole(Color.rgb(234,233,232));			// 設置中心圓點的顏色

            set1.setFillColor(ColorTemplate.getHoloBlue());		// 設置填充線裡的背景顏色
            set1.setHighLightColor(Color.rgb(244, 117, 117));	// 設置按下點時線的指示線顏色
            set1.setCircleRadius(4.2f);			// 設置圓點的半徑
            set1.setLineWidth(1.7f);				// 設置折線的粗細
            set1.setFillAlpha(65);				// 設置填充透明度
            set1.setDrawCircleHole(true);

            // 修改圖表上數字的樣式
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // For a high of 25 the point sits at 28, and the label reads 28 - 3 = 25°. The
                    // int cast truncates the value before the subtraction.
                    return ((int) value - 3 )+ "°";
                }
            });

            set2.setColor(ColorAdviser.getTemperature(getActivity(),11));	// 設置線的顏色
            set2.setCircleColor(ColorTemplate.rgb("#5681a2"));		// 設置圓點的顏色
            set2.setCircleHoleRadius(2.5f);			// 設置圓點中間的圓洞半徑
            set2.setCircleColorHole(Color.rgb(234,233,232));			// 設置中心圓點的顏色
            set2.setFillColor(ColorTemplate.rgb("#5681a2"));		// 設置填充線裡的背景顏色
            set2.setHighLightColor(Color.rgb(244, 117, 117));	// 設置按下點時線的指示線顏色
            set2.setCircleRadius(4.2f);			// 設置圓點的半徑
            set2.setLineWidth(1.7f);				// 設置折線的粗細
            set2.setFillAlpha(65);				// 設置填充透明度
            set2.setValueTextSize(10f);


            set2.setDrawCircleHole(true);

            // 修改圖表上數字的樣式
            set2.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // With no offset, the value is only truncated to a whole degree, so 18.0 reads
                    // 18°.
                    return ((int) value )+ "°";
                }
            });

            // 設置數據集合中所有的數據集
            LineData data = new LineData(set1, set2);
            // These two settings apply to every set in data, so both lines show grey value text at
            // size 11, replacing the size set on set2 above.
            data.setValueTextColor(Color.parseColor("#595757"));		// 設置圖表中所有數值的顏色
            data.setValueTextSize(11f);			// 設置圖表中所有數值的字型大小

            mChart.setData(data);	// 把數據放入圖層
        }
    }
    /**
     * Needs initView to have filled both eight-slot label arrays and set app. The titles get
     * app.ch_regular, and the date and weekday labels get app.ch_light.
     */
    public void setTypeFaceToAllTextView(){
        title_morning.setTypeface(app.ch_regular);
        title_night.setTypeface(app.ch_regular);
        title_week.setTypeface(app.ch_regular);

        for(int i=0;i<8;i++){
            total_week_text[i].setTypeface(app.ch_light);
            total_date_text[i].setTypeface(app.ch_light);
        }

    }

    private void showWeekForecast(){
        // Without weather data nothing is filled or drawn, and the views keep what the layout gave
        // them.
        if(dataManager.getWeatherData()!=null) {
            setStatistic(dataManager.getWeatherData().week.weatherItem);
            setChart();
        }
    }

    /**
     * Expects at least 8 entries in week_list, read by index 0 to 7; with fewer, get throws
     * IndexOutOfBoundsException. It rebuilds day_t and night_t on each call, so the next setData
     * reads the newest list.
     */
    public void setStatistic(ArrayList<WeekWeatherItem> week_list){
        day_t= new int[8];
        night_t=new int[8];

        GetImgFileName fileNameMap= new GetImgFileName(getActivity());
        // Maps the weather description text to a drawable file name. The day and night icons add
        // the prefix wd or wn to form the resource name.
        final HashMap<String,String> map=fileNameMap.getFileNameMap();

        for(int no=0;no<8;no++){
            String date=week_list.get(no).chineseTime;
            String shortday=week_list.get(no).date;
            total_date_text[no].setText(shortday);
            WeekWeatherDayNight week_day=week_list.get(no).day;
            WeekWeatherDayNight week_night=week_list.get(no).night;
            day_maxT = week_day.maxT;
            day_minT = week_day.minT;
            night_maxT = week_night.maxT;
            night_minT = week_night.minT;
            String day_wx=week_day.wx;
            String night_wx=week_night.wx;
            total_week_text[no].setText(date);

            // Only the day's maximum and the night's minimum feed the chart.
            day_t[no] = day_maxT;
            night_t[no] = night_minT;

            // Icons are shifted by one slot: entry 1 fills image slot 0 and entry 7 fills slot 6,
            // so all seven image views are used and entry 0 gets none. An empty weather text
            // leaves that slot as the layout set it.
            if(no!=0){
                if(!day_wx.equals("")){
                    String day_FileName=map.get(day_wx);
                    // getIdentifier returns 0 when no drawable has that name, for instance when
                    // the map has no key for this weather text.
                    int ImgDayResId=this.getResources().getIdentifier(
                            "wd"+day_FileName,
                            "drawable",
                            getActivity().getPackageName());
                    ImageHelper.setDrawableIntoImageView(getActivity(),ImgDayResId,total_day_img[no-1]);
                }
            }

            if(no!=0){//第一筆沒有對應的氣象圖片
                if(!night_wx.equals("")){
                    LogHelper.printDebugLog("NIGHT IMG NAME",night_wx);
                    // Night texts are cut at the first '(' and only the part before it is looked
                    // up, so "A(B)" uses the key "A". The day text above is looked up whole.
                    String night_wx_split[]= night_wx.split("\\(");
                    LogHelper.printDebugLog("Split name",night_wx_split[0]);
                    String night_Filename=map.get(night_wx_split[0]);
                    int ImgNightResId=this.getResources().getIdentifier(
                            "wn"+night_Filename,
                            "drawable",
                            getActivity().getPackageName());
                    ImageHelper.setDrawableIntoImageView(getActivity(),ImgNightResId,total_night_img[no-1]);
                }
            }

        }
        // On the showWeekForecast path, setChart runs here and again right afterwards. The second run
        // finds data on the chart and takes the update branch of setData.
        setChart();
    }

    /**
     * Measures the whole display rather than the chart, and needs an attached activity. setChart
     * calls it to set the side offsets.
     */
    public int getScreenWidthPx(){

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }


}
