/*
 * Shows a horizontally scrolling strip of three-hour forecast columns plus clothing and life
 * suggestions. onCreateFragmentView inflates and binds the layout and styles it in initView. If
 * dataManager holds weather data, it then passes the forecast list to setValToViews and the
 * suggestion object to the button and list setup. setValToViews puts the first item in a fixed
 * column and, for each later item, appends a top column (rain chance and icon) and a bottom column
 * (temperature and time). It also draws those temperatures as a line chart whose y range comes
 * from the min and max found in the same pass. The three buttons switch the suggestion list
 * between three JSON strings held in timeLifeSuggestion, and every column width and the scroll
 * snapping step derive from one seventh of the screen width.
 */
package com.dorrilix.weather.fragment1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dorrilix.weather.App;
import com.dorrilix.weather.R;
import com.dorrilix.weather.adapter1.LifeSuggestionAdapter;
import com.dorrilix.weather.base.BaseFragment;
import com.dorrilix.weather.model1.TimeLifeSuggestion;
import com.dorrilix.weather.model1.fourtyEightHours.FourtyEightHoursWeatherItem;
import com.dorrilix.weather.utility1.ColorAdviser;
import com.dorrilix.weather.utility1.GetImgFileName;
import com.dorrilix.weather.utility1.ImageHelper;
import com.dorrilix.weather.utility1.LogHelper;
import com.dorrilix.weather.view.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Every3Hours extends BaseFragment implements View.OnClickListener {

    /**
     * Lazily created by getInstance and then reused, so this fragment object and its plain fields
     * outlive each view hierarchy it inflates.
     */
    private static Every3Hours every3Hours;
    @BindView(R.id.first_wx)
    ImageView firstWx;
    @BindView(R.id.first_pop)
    TextView firstPop;
    @BindView(R.id.first_temp)
    TextView firstTemp;
    @BindView(R.id.first_date)
    TextView firstDate;
    @BindView(R.id.test1)
    LinearLayout threeHourTop;
    @BindView(R.id.chart1)
    LineChart lineChart;
    @BindView(R.id.test2)
    LinearLayout threeHourBot;
    @BindView(R.id.sv)
    MyHorizontalScrollView scrollView;
    @BindView(R.id.first)
    Button first;
    @BindView(R.id.second)
    Button second;
    @BindView(R.id.third)
    Button third;
    /**
     * Set by ButterKnife.bind in onCreateFragmentView and released in onDestroyView; unbinding the
     * same binding twice throws.
     */
    Unbinder unbinder;
    @BindView(R.id.suggest_clothes_img)
    ImageView suggestClothesImg;
    @BindView(R.id.suggest_clothes_text)
    TextView suggestClothesText;
    /**
     * Fixed column for the first forecast item, given a width of one seventh of the screen in
     * setValToViews.
     */
    @BindView(R.id.first_3_hour)
    LinearLayout first_3_hour;

    @BindView(R.id.recycle_life_suggestion)
    RecyclerView recycleLifeSuggestion;
    @BindView(R.id.title_sug_life)
    TextView title_sug_life;
    @BindView(R.id.title_sug_wear)
    TextView title_sug_wear;
    @BindView(R.id.title_three_hour)
    TextView title_three_hour;

    /**
     * Host set in onAttach; setFirstLayout and setTopLayout cast it to Activity, so the fragment
     * must be attached to an Activity before the columns are built.
     */
    private Context context;
    /**
     * Sentinels: the first real temperature replaces both, e.g. 21.5 sets MAX_TEMP and MIN_TEMP to
     * 21.5, and set_chart reads the final pair for the y-axis range.
     */
    private float MAX_TEMP = -999, MIN_TEMP = 999, average = 0;
    App app;
    /**
     * Kept so setTopLayout can look up the top row again by id.
     */
    private View rootView;
    private Typeface mTfLight;
    /**
     * Stays null until initData finds weather data; onClick checks it before switching
     * suggestions.
     */
    private TimeLifeSuggestion timeLifeSuggestion = null;

    public Every3Hours() {

    }

    /**
     * Returns the same instance on every call after the first.
     */
    public static Every3Hours getInstance() {
        if (every3Hours == null) {
            every3Hours = new Every3Hours();
        }
        return every3Hours;
    }

    @Nullable
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_every_3_hours, container, false);
        // Bindings must exist before initView and initData, because both touch bound views.
        unbinder = ButterKnife.bind(this, rootView);
        app = (App) getActivity().getApplication();
        // initView runs first, so the buttons have listeners and typefaces before initData fills
        // their text and the suggestion list.
        initView();
        // A malformed suggestion string is only printed; the view is still returned with whatever
        // was filled before the failure.
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for inflation, image-name maps and resource lookups in the column builders.
        this.context = context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void initView() {
        first.setOnClickListener(this);
        second.setOnClickListener(this);
        third.setOnClickListener(this);
        setTypeFaceToAllTextView();

    }

    /**
     * Does nothing when dataManager has no weather data, which leaves the columns empty and
     * timeLifeSuggestion null. convertToString is called before firstString is read, and the first
     * suggestion set is the one shown initially.
     */
    private void initData() throws JSONException {
        if (dataManager.getWeatherData() != null) {
            setValToViews(dataManager.getWeatherData().twoDay.weatherItem);
            timeLifeSuggestion = dataManager.getWeatherData().lifeSuggestion;
            timeLifeSuggestion.convertToString();
            setSuggestButtonName(timeLifeSuggestion);
            setSuggest(timeLifeSuggestion.firstString);
        }
    }

    /**
     * Labels each button with the botton text of its matching suggestion entry.
     */
    private void setSuggestButtonName(TimeLifeSuggestion timeLifeSuggestion) throws JSONException {
        first.setText(timeLifeSuggestion.first.botton);
        second.setText(timeLifeSuggestion.second.botton);
        third.setText(timeLifeSuggestion.third.botton);
    }


    /**
     * Parsing happens outside the try, so invalid JSON propagates to the caller. A missing clothes
     * key is caught below, after the list has already been replaced. Each call creates a new
     * adapter and layout manager that replace the previous ones.
     */
    private void setSuggest(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LifeSuggestionAdapter lifeSuggestionAdapter = new LifeSuggestionAdapter(jsonObject, getActivity());
        recycleLifeSuggestion.setAdapter(lifeSuggestionAdapter);
        recycleLifeSuggestion.setLayoutManager(linearLayoutManager);

        // Maps the clothes value to a drawable name, which getIdentifier then resolves in this
        // package at run time.
        HashMap<String, String> suggest = new GetImgFileName(getActivity()).getSuggestNameMap();

        try {
            String suggestImg = suggest.get(jsonObject.getString("clothes"));
            String clothes = null;
            // Without a mapped image, the previous clothes image stays in place.
            if (suggestImg != null) {
                int identifier = getResources().getIdentifier(suggestImg, "drawable", getActivity().getPackageName());
                ImageHelper.setDrawableIntoImageView(getActivity(), identifier, suggestClothesImg);
            }
            clothes = jsonObject.getString("clothes");
            // Three known clothes values get shorter display labels; any other value is shown
            // unchanged.
            switch (clothes) {
                case "短袖":
                    suggestClothesText.setText("輕便短袖");
                    break;
                case "厚重衣物":
                    suggestClothesText.setText("全副武裝");
                    break;
                case "薄長袖厚外套":
                    suggestClothesText.setText("長袖厚外套");
                    break;
                default:
                    suggestClothesText.setText(clothes);
                    break;
            }
        } catch (JSONException e) {
            e.fillInStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Without weather data there are no suggestions to switch between.
        if (timeLifeSuggestion == null) {
            return;
        }
        // Each case highlights the pressed button with the on background and white text, resets
        // the other two to the off style, and then loads that button's suggestion string.
        switch (v.getId()) {
            case R.id.first:
                first.setBackgroundResource(R.drawable.suggest_button_bg_on);
                first.setTextColor(Color.WHITE);
                third.setBackgroundResource(R.drawable.suggest_button_bg_off);
                third.setTextColor(getResources().getColor(R.color.textColor));
                second.setBackgroundResource(R.drawable.suggest_button_bg_off);
                second.setTextColor(getResources().getColor(R.color.textColor));
                try {
                    setSuggest(timeLifeSuggestion.firstString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.second:
                second.setBackgroundResource(R.drawable.suggest_button_bg_on);
                second.setBackgroundResource(R.drawable.suggest_button_bg_on);
                second.setTextColor(Color.WHITE);
                third.setBackgroundResource(R.drawable.suggest_button_bg_off);
                third.setTextColor(getResources().getColor(R.color.textColor));
                first.setBackgroundResource(R.drawable.suggest_button_bg_off);
                first.setTextColor(getResources().getColor(R.color.textColor));
                try {
                    setSuggest(timeLifeSuggestion.secondString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.third:
                third.setBackgroundResource(R.drawable.suggest_button_bg_on);
                third.setTextColor(Color.WHITE);
                first.setBackgroundResource(R.drawable.suggest_button_bg_off);
                first.setTextColor(getResources().getColor(R.color.textColor));
                second.setBackgroundResource(R.drawable.suggest_button_bg_off);
                second.setTextColor(getResources().getColor(R.color.textColor));
                try {
                    setSuggest(timeLifeSuggestion.thirdString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Must run while the views are bound, because it appends columns to threeHourTop and
     * threeHourBot. On a 1080 px wide screen each column is 1080/7 = 154 px, the top row is
     * 1080*16.2/7 ≈ 2499 px and the chart 1080*15.9/7 ≈ 2453 px wide.
     */
    public void setValToViews(ArrayList<FourtyEightHoursWeatherItem> weatherItem) {
        // The fragment is shared across answers, so the range starts anew with each one.
        MAX_TEMP = -999; MIN_TEMP = 999; average = 0;
        ArrayList<Entry> lineChartEntry = new ArrayList<>();
        LinearLayout.LayoutParams weatherParam = new LinearLayout.LayoutParams(getScreenWidthPx() / 7, LinearLayout.LayoutParams.MATCH_PARENT);
        weatherParam.gravity = Gravity.CENTER;
        // Heights are 0, so the weights decide them: 2.3 shares for the top row and for the chart,
        // 2.1 for the bottom row.
        LinearLayout.LayoutParams chartParam = new LinearLayout.LayoutParams((int) (getScreenWidthPx() * 16.2 / 7), 0, 2.3f);
        threeHourTop.setLayoutParams(chartParam);
        chartParam = new LinearLayout.LayoutParams((int) (getScreenWidthPx() * 15.9 / 7), 0, 2.3f);
        lineChart.setLayoutParams(chartParam);
        chartParam = new LinearLayout.LayoutParams((int) (getScreenWidthPx() * 16.2 / 7), 0, 2.1f);
        threeHourBot.setLayoutParams(chartParam);
        first_3_hour.setLayoutParams(weatherParam);
        // An empty list adds no columns and leaves the temperature sentinels unchanged.
        for (int i = 0; i < weatherItem.size(); i++) {
            String wx = weatherItem.get(i).wx;
            int pop = weatherItem.get(i).pop;
            double temp = weatherItem.get(i).temp;
            String chineseTime = weatherItem.get(i).chineseTime;
            if (MAX_TEMP < temp)
                MAX_TEMP = (float) temp;
            if (MIN_TEMP > temp)
                MIN_TEMP = (float) temp;
            // Adds each temperature divided by the count, so 20, 22 and 24 give 20/3 + 22/3 + 24/3
            // = 22.
            average += ((1.0 * temp) / weatherItem.size());
            // Item 0 goes to the fixed first column, so chart points start at x = 1 alongside the
            // scrolling columns. The temperature is truncated, e.g. 23.7 plots as 23.
            if (i != 0)
                lineChartEntry.add(new Entry(i, (int) temp));
            if (i == 0) {
                setFirstLayout(pop, wx, (int) temp, chineseTime);
            } else {
                setTopLayout(pop, wx, weatherParam);
                setBotLayout((int) temp, chineseTime, weatherParam);
            }
        }

        // The chart is configured last because set_chart reads the MAX_TEMP and MIN_TEMP this loop
        // produced.
        setScrollView();
        set_chart(lineChartEntry);
    }

    /**
     * Fills the fixed first column with the rain chance plus a percent sign, the icon, the
     * whole-degree temperature tinted by ColorAdviser, and the today label.
     */
    private void setFirstLayout(int pop, String wx, int temp, String chineseTime) {
        String percent = String.valueOf(pop) + "%";
        HashMap<String, String> fileName3Map = new GetImgFileName((Activity) context).getFileName3Map();
        firstPop.setText(percent);

        // A wx in the form A(B) splits into [A, B)], length 2, so the n_ prefix stays; a wx
        // without a parenthesis gives length 1 and d_. Only the part before the parenthesis is
        // used as the map key.
        String[] wxs = wx.split("\\(");
        String imgName = fileName3Map.get(wxs[0]);
        String fileDayOrNight = "n_"; //wx是否有'('代表天氣不同日夜有不同的圖示
        if (wxs.length == 1)//該天氣白天與晚上各一張圖
            fileDayOrNight = "d_";

        // getIdentifier returns 0 when no drawable of that name exists.
        int drawableId = getResources().getIdentifier(fileDayOrNight + imgName, "drawable", context.getPackageName());
        ImageHelper.setDrawableIntoImageView(context, drawableId, firstWx);
        String full = String.valueOf(temp) + "°";
        firstTemp.setText(full);

        firstDate.setText(getResources().getString(R.string.today));
        firstDate.setBackgroundResource(R.drawable.day_background);
        // firstTemp's background must be a GradientDrawable for this tint to apply.
        setTextViewBackgroundColor(ColorAdviser.getTemperature(context, temp), firstTemp);
    }

    /**
     * Inflated with a null parent, so the column's XML layout params are dropped and weatherParam
     * sets its size. The appended view lands in the same threeHourTop row.
     */
    private void setTopLayout(int pop, String wx, LinearLayout.LayoutParams weatherParam) {
        String percent = String.valueOf(pop) + "%";
        // Same view as threeHourTop.
        LinearLayout weatherLayout = rootView.findViewById(R.id.test1);
        HashMap<String, String> fileName3Map = new GetImgFileName((Activity) context).getFileName3Map();
        View view = LayoutInflater.from(context).inflate(R.layout.three_hour_single, null, false);
        TextView textView = view.findViewById(R.id.tx);
        ImageView imageView = view.findViewById(R.id.img);
        textView.setEnabled(false);
        imageView.setEnabled(false);
        textView.setTypeface(app.en_light);
        textView.setText(percent);
        String[] wxs = wx.split("\\(");
        String imgName = fileName3Map.get(wxs[0]);

        String fileDayOrNight = "n_"; //wx是否有'('代表天氣不同日夜有不同的圖示
        if (wxs.length == 1)//該天氣白天與晚上各一張圖
            fileDayOrNight = "d_";
        int drawableId = getResources().getIdentifier(fileDayOrNight + imgName, "drawable", context.getPackageName());
        ImageHelper.setDrawableIntoImageView(context, drawableId, imageView);
        view.setLayoutParams(weatherParam);
        weatherLayout.addView(view);
    }

    /**
     * Builds one bottom column with the truncated temperature and its time label, tints the
     * temperature by ColorAdviser and appends the column to threeHourBot.
     */
    private void setBotLayout(int temp, String chineseTime, LinearLayout.LayoutParams weatherParam) {
        View view = LayoutInflater.from(context).inflate(R.layout.three_hours_temp_single, null, false);
        Log.d("DDD", "DDD");
        TextView tempReal = view.findViewById(R.id.text_temperature);
        TextView hour = view.findViewById(R.id.text_time);
        tempReal.setTypeface(app.en_light);
        tempReal.setText(String.valueOf(temp) + "°");
        tempReal.setIncludeFontPadding(false);
        hour.setText(chineseTime);
        hour.setTypeface(app.ch_light);
        hour.setIncludeFontPadding(false);
        // A label equal to the tomorrow or after string gets the same day_background as the first
        // column's today label, with its text centred.
        if (chineseTime.equals(getResources().getString(R.string.tomorrow)) || chineseTime.equals(getResources().getString(R.string.after))) {
            hour.setBackgroundResource(R.drawable.day_background);
            hour.setGravity(Gravity.CENTER);
        }
        setTextViewBackgroundColor(ColorAdviser.getTemperature(context, temp), tempReal);
        view.setLayoutParams(weatherParam);
        threeHourBot.addView(view);
    }


    /**
     * The background is cast to GradientDrawable, so a view with another background type throws
     * ClassCastException; setColor changes that drawable's fill in place.
     */
    public void setTextViewBackgroundColor(int color, TextView textView) {
        GradientDrawable background = (GradientDrawable) textView.getBackground();
        background.setColor(color);
    }

    private void setScrollView() {
        // when the scroll state becomes idle, snap to the nearest column
        scrollView.setOnScrollStateChangedListener(state -> {
            if (state == MyHorizontalScrollView.SCROLL_STATE_IDLE) {
                int goTo;
                int now = scrollView.getScrollX();
                int k = getScreenWidthPx() / 7;
                // n is the column at the left edge. With k = 154 and scrollX 500, n = 3 and 500 %
                // 154 = 38 < 77, so the strip snaps back to 462; at 540 the remainder 78 ≥ 77
                // moves it on to 616.
                int n = now / k;
                goTo = k * n;
                LogHelper.printDebugLog("Scrollx", now + " " + k + " " + goTo);
                // At 0 or an exact column boundary nothing moves, so when the smooth scroll ends
                // on a boundary and idle is reported again, no further scroll starts.
                if (now != 0 && now % k != 0) {
                    if (now % k >= k / 2) {
                        goTo = k * (n + 1);
                    }
                    scrollView.smoothScrollTo(goTo, 0);
                    LogHelper.printDebugLog("MOVE TO", "" + goTo);
                }
            }
        }, new Handler());
    }

    /**
     * Scales by the display density, e.g. 2 dp on a density-3 screen gives 6 px.
     */
    public int dpToPx(float dp) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics());
    }

    /**
     * Must follow the temperature pass in setValToViews, because the left axis range comes from
     * its MAX_TEMP and MIN_TEMP.
     */
    private void set_chart(ArrayList<Entry> chartEntry) {
        lineChart.getDescription().setEnabled(false);
        final int k = dpToPx((getActivity().getResources().getDimension(R.dimen.dp_9)));
        int halfColumn = getScreenWidthPx() / 14;
        lineChart.setTouchEnabled(false);
        // enable dragging, disable scaling
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.enableScroll();
        lineChart.animateX(0);
        // Insets the plot by half a column on the right (1080/14 = 77 px on a 1080 px screen) and
        // by half a column less 2 dp on the left.
        lineChart.setViewPortOffsets(halfColumn - dpToPx(2), 0, halfColumn, 0);
        setData(17, 30, chartEntry);
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(getResources().getColor(R.color.textColor));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.textColor));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        leftAxis.setTextColor(Color.rgb(234, 233, 232));
        // Adds two degrees of padding on each side: a minimum of 18 and a maximum of 26 give an
        // axis from 16 to 28, which keeps the points off the chart edges.
        leftAxis.setAxisMaximum(MAX_TEMP + 2);
        leftAxis.setAxisMinimum(MIN_TEMP - 2);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // Axes, legend and grid are hidden; the temperatures appear as text in the bottom row's
        // columns.
        leftAxis.setEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Reuses the first dataset when the chart already has data, replacing its entries and
     * notifying the chart; otherwise it creates and styles a new dataset.
     */
    private void setData(int count, float range, ArrayList<Entry> chartEntry) {

        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(chartEntry);

            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {
            // create a dataset
            LineDataSet set1 = new LineDataSet(chartEntry, "");

            // grey lines and points
            set1.setColor(Color.parseColor("#808080"));
            set1.setCircleColor(ColorTemplate.rgb("#808080"));
            set1.setCircleHoleRadius(2.5f);
            set1.setCircleColorHole(Color.rgb(234, 233, 232));
            set1.setDrawValues(false);
            set1.setFillColor(ColorTemplate.rgb("#808080"));

            // line thickness and point size
            set1.setCircleRadius(4.2f);
            set1.setLineWidth(1.7f);
            set1.setFillAlpha(65);
            set1.setDrawCircleHole(true);

            // text size of values
            LineData data = new LineData(set1);
            data.setValueTextSize(0f);
            data.setValueTextSize(9f);

            // set data
            lineChart.setData(data);
        }
    }

    /**
     * Typefaces come from the App object, so app must be set before initView calls this.
     */
    public void setTypeFaceToAllTextView() {
        suggestClothesText.setTypeface(app.ch_regular);
        first.setTypeface(app.ch_regular);
        second.setTypeface(app.ch_regular);
        third.setTypeface(app.ch_regular);
        firstPop.setTypeface(app.en_light);
        firstTemp.setTypeface(app.en_light);
        firstDate.setTypeface(app.ch_light);
        title_sug_life.setTypeface(app.ch_regular);
        title_sug_wear.setTypeface(app.ch_regular);
        title_three_hour.setTypeface(app.ch_regular);
    }


    /**
     * Needs an attached activity; every column width and the snapping step derive from this value.
     */
    public int getScreenWidthPx() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Bound fields are nulled here while the shared fragment object lives on; onCreateFragmentView
     * binds them again for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
