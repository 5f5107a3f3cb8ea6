/*
 * Shows an air-quality screen for one location: the current AQI reading with its status, advice
 * and six pollutant gauges, plus a 24-bar chart for one of seven series picked from a row of
 * option buttons. onCreateActivity binds the views, initView wires the buttons and builds the
 * id-to-index map, and initData takes the shared WeatherData from DataManager. It fills the
 * current readings from its aqi and the per-series lists from its aqiBackups, then clicks the
 * first button so the chart, max/min labels and detail text start on AQI. Button, string-array and
 * series indexes all follow one order: AQI, PM2.5, PM10, SO2, O3, NO2, CO.
 */
package com.dorrilix.weather.activity1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dorrilix.weather.R;
import com.dorrilix.weather.base.BaseAppCompatActivity;
import com.dorrilix.weather.fragment1.Weather;
import com.dorrilix.weather.model1.Aqi;
import com.dorrilix.weather.model1.AqiValues;
import com.dorrilix.weather.model1.Model;
import com.dorrilix.weather.model1.WeatherData;
import com.dorrilix.weather.utility1.AqiMappingArray;
import com.dorrilix.weather.utility1.ColorAdviser;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.Helper;
import com.dorrilix.weather.utility1.ImageHelper;
import com.dorrilix.weather.utility1.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AirPollutionActivity extends BaseAppCompatActivity {

    /**
     * Appended to "SO", "NO" and "O" to build the chemical labels on the option buttons and the
     * gauges.
     */
    public static final String SUBSCRIPT_TWO = "\u2082";
    public static final String SUBSCRIPT_THREE = "\u2083";
    /**
     * Series index drawn by refreshChartView before any button is clicked; 0 is the AQI series.
     */
    private static int DEFAULT_CHART = 0;
    @BindView(R.id.button_24hr_pollution1)
    View button24hrPollution1;
    @BindView(R.id.button_24hr_pollution2)
    View button24hrPollution2;
    @BindView(R.id.button_24hr_pollution3)
    View button24hrPollution3;
    @BindView(R.id.button_24hr_pollution4)
    View button24hrPollution4;
    @BindView(R.id.button_24hr_pollution5)
    View button24hrPollution5;
    @BindView(R.id.button_24hr_pollution6)
    View button24hrPollution6;
    @BindView(R.id.button_24hr_pollution7)
    View button24hrPollution7;
    @BindView(R.id.content_pollution1)
    View contentPollution1;
    @BindView(R.id.content_pollution2)
    View contentPollution2;
    @BindView(R.id.content_pollution3)
    View contentPollution3;
    @BindView(R.id.content_pollution4)
    View contentPollution4;
    @BindView(R.id.content_pollution5)
    View contentPollution5;
    @BindView(R.id.content_pollution6)
    View contentPollution6;
    @BindView(R.id.normal_group)
    View normalGroup;
    @BindView(R.id.sensitive_group)
    View sensitiveGroup;
    @BindView(R.id.chart2)
    BarChart pollutionChart;
    @BindView(R.id.value_pollution_gone)
    TextView valuePollutionGone;
    @BindView(R.id.text_pollution)
    TextView textPollution;
    TextView normalTextGroup, sensitiveTextGroup, normalTitleGroup, sensitiveTitleGroup;
    @BindView(R.id.title_pollution)
    TextView title_pollution;
    @BindView(R.id.value_pollution)
    TextView valuePollution;
    @BindView(R.id.title_air_pollution)
    TextView titleAirPollution;
    @BindView(R.id.text_air_pollution_time)
    TextView textAirPollutionTime;
    @BindView(R.id.content_air_pollution)
    TextView content_air_pollution;
    @BindView(R.id.title_index_pollution)
    TextView title_index_pollution;
    @BindView(R.id.title_24hr_pollution_trend)
    TextView title24hrPollutionTrend;
    @BindView(R.id.text_24hr_pollution_trend_max)
    TextView text24hrPollutionTrendMax;
    @BindView(R.id.value_24hr_pollution_trend_max)
    TextView value24hrPollutionTrendMax;
    @BindView(R.id.text_24hr_pollution_trend_min)
    TextView text24hrPollutionTrendMin;
    @BindView(R.id.value_24hr_pollution_trend_min)
    TextView value24hrPollutionTrendMin;
    @BindView(R.id.titile_pollution_detail)
    TextView titilePollutionDetail;
    @BindView(R.id.text_pollution_detail)
    TextView textPollutionDetail;
    @BindView(R.id.text_pollution_error)
    TextView textPollutionError;
    /**
     * Maps each option button's view id to its index 0 to 6, so the shared click listener can tell
     * which button fired.
     */
    private HashMap<Integer, Integer> pollutionIdMap;
    /**
     * One list per series, each holding one value per entry of aqiBackups, in the order
     * refreshChartView walks them.
     */
    private List<Double> so_arr, no2_arr, o3_arr, co_arr, aqi_arr, pm10_arr, pm25_arr;
    private List<List<Double>> pollutionConcentration;
    private List<Aqi> aqiBackups;
    private Aqi aqi;
    /**
     * Index of the currently highlighted option button; it starts at 0, so the first click
     * un-highlights and then re-highlights button 1.
     */
    private int selected24hrPollution;
    /**
     * Shared by all seven option buttons. It only works for views registered in
     * set24hrPollutionView, since an unknown id gives a null that fails when unboxed to int. It
     * also needs pollutionConcentration to be built first.
     */
    View.OnClickListener pollutionButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing drops the chart's data, so setBarData at the end builds a fresh data set
            // rather than reusing the old one.
            pollutionChart.clear();
            View[] views = {button24hrPollution1, button24hrPollution2, button24hrPollution3, button24hrPollution4, button24hrPollution5,
                    button24hrPollution6, button24hrPollution7};
            // The index picks the button view, the title and text arrays and the series list, so
            // all of them must share the same order.
            int pollutionOption = pollutionIdMap.get(v.getId());
            TextView preView = views[selected24hrPollution].findViewById(R.id.pollution_option);
            TextView nowView = views[pollutionOption].findViewById(R.id.pollution_option);
            // The old selection is reset before the new one is styled, so clicking the already
            // selected button leaves it highlighted.
            preView.setBackground(null);
            preView.setTextColor(ContextCompat.getColor(AirPollutionActivity.this, R.color.textColor));
            selected24hrPollution = pollutionOption;
            nowView.setBackgroundColor(ContextCompat.getColor(AirPollutionActivity.this, R.color.textColor));
            nowView.setTextColor(Color.parseColor("#FFFFFF"));
            titilePollutionDetail.setText(getResources().getStringArray(R.array.title_pollution_detail)[pollutionOption]);
            textPollutionDetail.setText(getResources().getStringArray(R.array.text_pollution_detail)[pollutionOption]);
            // Collections.max and min throw on an empty list, so the chosen series must hold at
            // least one value.
            Double maxValue = Collections.max(pollutionConcentration.get(pollutionOption));
            Double minValue = Collections.min(pollutionConcentration.get(pollutionOption));
            String maxVString, minVString;
            // AQI, PM2.5 and PM10 show whole numbers, SO2, O3 and NO2 one decimal, and CO two; for
            // example a CO maximum of 0.456 prints as "0.46".
            if (pollutionOption == 0 || pollutionOption == 1 || pollutionOption == 2) {
                maxVString = String.format("%d", maxValue.intValue());
                minVString = String.format("%d", minValue.intValue());
            } else if (pollutionOption == 3 || pollutionOption == 4 || pollutionOption == 5) {
                maxVString = String.format("%.1f", maxValue.floatValue());
                minVString = String.format("%.1f", minValue.floatValue());
            } else {
                maxVString = String.format("%.2f", maxValue.floatValue());
                minVString = String.format("%.2f", minValue.floatValue());
            }
            value24hrPollutionTrendMax.setText(getString(R.string.text_max) + maxVString);
            value24hrPollutionTrendMin.setText(getString(R.string.text_min) + minVString);
            // The status text and badge colour come from the truncated integer, so a CO maximum of
            // 0.9 is classified as 0.
            text24hrPollutionTrendMax.setText(AqiMappingArray.getStatusInMaxMin(maxValue.intValue(), AirPollutionActivity.this, pollutionOption));
            ImageHelper.changeShapeDrawableBackgroundColor(text24hrPollutionTrendMax, ColorAdviser.getAqiTextBgColor(AirPollutionActivity.this, maxValue.intValue(), pollutionOption));
            text24hrPollutionTrendMin.setText(AqiMappingArray.getStatusInMaxMin(minValue.intValue(), AirPollutionActivity.this, pollutionOption));
            ImageHelper.changeShapeDrawableBackgroundColor(text24hrPollutionTrendMin, ColorAdviser.getAqiTextBgColor(AirPollutionActivity.this, minValue.intValue(), pollutionOption));
            // A zero extreme overrides the status just set with the "none" text on a grey badge.
            // The Double is unboxed here, so this compares values, not references.
            if (maxValue == 0.0) {
                text24hrPollutionTrendMax.setText(getString(R.string.text_none));
                ImageHelper.changeShapeDrawableBackgroundColor(text24hrPollutionTrendMax, Color.parseColor("#808080"));
            }
            if (minValue == 0.0) {
                text24hrPollutionTrendMin.setText(getString(R.string.text_none));
                ImageHelper.changeShapeDrawableBackgroundColor(text24hrPollutionTrendMin, Color.parseColor("#808080"));
            }
            // Redraws the chart with the chosen series after the labels are updated.
            setBarChart(pollutionOption);
        }
    };
    /**
     * Written by setMaxMinVal and then read by setBarChart to set the left axis range.
     */
    float max_val = -99;
    float min_val = 99f;
    private GoogleApiClient client;
    public WeatherData weatherData;
    Float[] bar_chart_max_values = {150.4f, 304f, 649f, 424f, 204f, 15.4f};
    Unbinder unbinder;

    public Weather.BaseInfo baseInfo;

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.viewpager2);
        unbinder = ButterKnife.bind(this);
        // The "info" extra must be present: its string form is parsed as JSON into BaseInfo, and a
        // missing extra gives null, which fails on toString.
        baseInfo = Model.fromJson(getIntent().getSerializableExtra("info").toString(), Weather.BaseInfo.class);
        // initView must run before initData, because initData styles and fills the group title and
        // text views that initView looks up.
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AirPollutionActivity.this, HomeActivity.class);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setAqiValue() {
        // An aqi of -10000 means no reading. The placeholder and error views replace the number
        // and status badge, and otherwise the number is shown as plain text.
        if (aqi.values.aqi == -10000) {
            valuePollutionGone.setVisibility(View.VISIBLE);
            valuePollution.setVisibility(View.GONE);
            textPollutionError.setVisibility(View.VISIBLE);
            textPollution.setVisibility(View.GONE);
        } else {
            valuePollutionGone.setVisibility(View.GONE);
            valuePollution.setVisibility(View.VISIBLE);
            valuePollution.setText(aqi.values.aqi + "");
            textPollutionError.setVisibility(View.GONE);
            textPollution.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The custom bar_text view inside the toolbar shows the location plus a fixed suffix.
     */
    public void setToolBar(String location) {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        // The toolbar's own title is blanked, and the action bar title is turned off below, so
        // only the custom text view shows a title.
        mToolbar.setTitle("");
        TextView title = mToolbar.findViewById(R.id.bar_text);
        title.setText(location + " - \u7A7A\u6C23\u54C1\u8CEA");
        title.setTypeface(app.ch_semibold);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home/up item finishes the screen, with the same RESULT_OK as the back key;
        // every item is still reported as handled.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(AirPollutionActivity.this, HomeActivity.class);
            setResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }

    public void initView() {
        // Both advice groups reuse one layout, so each pair of title and text views is looked up
        // inside its own group view.
        normalTitleGroup = normalGroup.findViewById(R.id.title_group);
        normalTextGroup = normalGroup.findViewById(R.id.text_group);
        sensitiveTitleGroup = sensitiveGroup.findViewById(R.id.title_group);
        sensitiveTextGroup = sensitiveGroup.findViewById(R.id.text_group);
        set24hrPollutionView();
    }

    /**
     * Runs after initView, since it styles and fills views that initView found.
     */
    public void initData() {
        setTypeFaceToAllTextView();
        normalTitleGroup.setText(getString(R.string.title_normal_group));
        sensitiveTitleGroup.setText(getString(R.string.title_sensitive_group));
        weatherData = DataManager.getInstance().getWeatherData();
        initArray();
        // With no WeatherData, the readings, chart, toolbar title and selection are all left
        // unset.
        if (weatherData != null) {
            aqi = weatherData.aqi;
            aqiBackups = weatherData.aqiBackups;
            // Order matters here. refreshChartView builds pollutionConcentration, which the click
            // listener reads, so performClick must come after it.
            refreshView();
            refreshChartView();
            button24hrPollution1.performClick();
            setToolBar(weatherData.twoDay.locationName);
        }
    }

    /**
     * The titles, views and ids are matched by position, which fixes the 0 to 6 option order used
     * by the listener.
     */
    public void set24hrPollutionView() {
        String[] pollutionOptionsTitle = {"AQI", "PM2.5", "PM10", "SO" + SUBSCRIPT_TWO, "O" + SUBSCRIPT_THREE, "NO" +
                SUBSCRIPT_TWO, "CO"};
        View[] views = new View[]{button24hrPollution1, button24hrPollution2, button24hrPollution3, button24hrPollution4,
                button24hrPollution5, button24hrPollution6, button24hrPollution7};
        Integer[] buttonIds = new Integer[]{R.id.button_24hr_pollution1, R.id.button_24hr_pollution2, R.id.button_24hr_pollution3,
                R.id.button_24hr_pollution4, R.id.button_24hr_pollution5, R.id.button_24hr_pollution6, R.id.button_24hr_pollution7};
        for (int i = 0; i < views.length; i++) {
            TextView pollutionButton = views[i].findViewById(R.id.pollution_option);
            pollutionButton.setText(pollutionOptionsTitle[i]);
            views[i].setOnClickListener(pollutionButtonClick);
        }
        // Built from the ids in button order, so each id looks up its position.
        pollutionIdMap = Helper.buildMap(buttonIds);
    }

    public void refreshView() {
        setAqiValue();
        textPollution.setText(AqiMappingArray.getStatus(aqi.values.aqi, this));
        // The time is expected to contain at least two dashes; with fewer parts, reading times2[2]
        // throws ArrayIndexOutOfBoundsException.
        String[] times2 = aqi.values.time.split("-");
        textAirPollutionTime.setText(times2[1] + "/" + times2[2]);
        textAirPollutionTime.setText(aqi.values.time);
        // Badge colour and both advice texts are chosen from the same aqi value as the status
        // text.
        ImageHelper.changeShapeDrawableBackgroundColor(textPollution, ColorAdviser.getAqiColor(this, aqi.values.aqi));
        normalTextGroup.setText(AqiMappingArray.getSuggestion(this, aqi.values.aqi));
        sensitiveTextGroup.setText(AqiMappingArray.getSensitiveSuggestion(this, aqi.values.aqi));
        // An empty pollutant string shows a fixed placeholder rather than leaving the field blank.
        if ("".equals(aqi.values.pollutant)) {
            content_air_pollution.setText("無");
        } else {
            content_air_pollution.setText(aqi.values.pollutant);
        }

        // The gauges run in their own order, unlike the chart series. Each last argument is the
        // gauge's full-scale value, and the values use the same decimal places as the trend
        // labels.
        setConcentration(contentPollution1, "PM2.5", String.format("%d", aqi.values.pm25), "\u03BC" + "g/m", 150.4);
        setConcentration(contentPollution2, "SO" + SUBSCRIPT_TWO, String.format("%.1f", aqi.values.so2), "ppb", 304.0);
        setConcentration(contentPollution3, "NO" + SUBSCRIPT_TWO, String.format("%.1f", aqi.values.no2), "ppb", 649.0);
        setConcentration(contentPollution4, "PM10", String.format("%d", (int) aqi.values.pm10), "\u03BC" + "g/m", 354.0);
        setConcentration(contentPollution5, "O" + SUBSCRIPT_THREE, String.format("%.1f", aqi.values.o3), "ppb", 204.0);
        setConcentration(contentPollution6, "CO", String.format("%.2f", aqi.values.co), "ppm", 15.4);
    }

    /**
     * The value arrives already formatted and is parsed back, so its decimals are what the bar
     * shows. For example "0.46" with a maximum of 15.4 gives a bar at 0.46 of 15.4.
     */
    public void setConcentration(View view, String pollutant, String value, String unit, double maxValue) {
        float psi = Float.parseFloat(value);
        TextView textPollution = view.findViewById(R.id.text_pollution);
        TextView textPollutionUnit = view.findViewById(R.id.text_pollution_unit);
        textPollution.setText(pollutant);
        RoundCornerProgressBar progressBar = view.findViewById(R.id.roundCornerProgressBar);
        // The maximum is set first: the bar clamps a progress above its current maximum (100 by
        // default), which would cut PM10 102 to 100.
        progressBar.setMax((float) maxValue);
        progressBar.setProgress(psi);
        // The colour is picked from the percent of full scale: PM2.5 at 75 with a maximum of 150.4
        // gives about 49.9.
        progressBar.setProgressColor(ColorAdviser.getPsi(this, psi / maxValue * 100));
        // At zero, the value and unit text are not set, so the view keeps whatever it held before.
        if (psi > 0) {
            // Only the two pollutants whose unit string is μg/m get a 3 in the upper_text view.
            if (pollutant.equals("PM2.5") || pollutant.equals("PM10")) {
                ((TextView) view.findViewById(R.id.upper_text)).setText("3");
            }
            // Value and unit are joined and passed through Html.fromHtml, so a PM2.5 of 35 shows
            // as 35μg/m.
            textPollutionUnit.setText(Html.fromHtml(value + unit));
        }
    }

    /**
     * Applies the app's shared typefaces. Chinese faces go on the status and advice texts, and
     * English faces go on numbers, pollutant names, units and option labels.
     */
    public void setTypeFaceToAllTextView() {
        valuePollution.setTypeface(app.en_thin);
        valuePollutionGone.setTypeface(app.ch_thin);
        title_pollution.setTypeface(app.en_light);
        textPollution.setTypeface(app.ch_light);
        textPollutionError.setTypeface(app.ch_light);
        textAirPollutionTime.setTypeface(app.ch_regular);
        titleAirPollution.setTypeface(app.ch_regular);
        title_index_pollution.setTypeface(app.ch_thin);
        content_air_pollution.setTypeface(app.ch_thin);
        title24hrPollutionTrend.setTypeface(app.ch_regular);
        text24hrPollutionTrendMax.setTypeface(app.ch_regular);
        value24hrPollutionTrendMax.setTypeface(app.ch_regular);
        text24hrPollutionTrendMin.setTypeface(app.ch_regular);
        value24hrPollutionTrendMin.setTypeface(app.ch_regular);
        titilePollutionDetail.setTypeface(app.ch_regular);
        textPollutionDetail.setTypeface(app.ch_thin);
        normalTitleGroup.setTypeface(app.ch_light);
        normalTextGroup.setTypeface(app.ch_light);
        sensitiveTitleGroup.setTypeface(app.ch_light);
        sensitiveTextGroup.setTypeface(app.ch_light);
        ((TextView) contentPollution1.findViewById(R.id.text_pollution_unit)).setTypeface(app
                .en_light);
        ((TextView) contentPollution1.findViewById(R.id.text_pollution)).setTypeface(app
                .en_light);
        ((TextView) contentPollution2.findViewById(R.id.text_pollution_unit)).setTypeface(app
                .en_light);
        ((TextView) contentPollution2.findViewById(R.id.text_pollution)).setTypeface(app
                .en_light);
        ((TextView) contentPollution3.findViewById(R.id.text_pollution_unit)).setTypeface(app
                .en_light);
        ((TextView) contentPollution3.findViewById(R.id.text_pollution)).setTypeface(app
                .en_light);
        ((TextView) contentPollution4.findViewById(R.id.text_pollution_unit)).setTypeface(app
                .en_light);
        ((TextView) contentPollution4.findViewById(R.id.text_pollution)).setTypeface(app
                .en_light);
        ((TextView) contentPollution5.findViewById(R.id.text_pollution_unit)).setTypeface(app
                .en_light);
        ((TextView) contentPollution5.findViewById(R.id.text_pollution)).setTypeface(app
                .en_light);
        ((TextView) contentPollution6.findViewById(R.id.text_pollution_unit)).setTypeface(app
                .en_light);
        ((TextView) contentPollution6.findViewById(R.id.text_pollution)).setTypeface(app
                .en_light);
        ((TextView) button24hrPollution1.findViewById(R.id.pollution_option)).setTypeface(app
                .en_light);
        ((TextView) button24hrPollution2.findViewById(R.id.pollution_option)).setTypeface(app
                .en_light);
        ((TextView) button24hrPollution3.findViewById(R.id.pollution_option)).setTypeface(app
                .en_light);
        ((TextView) button24hrPollution4.findViewById(R.id.pollution_option)).setTypeface(app
                .en_light);
        ((TextView) button24hrPollution5.findViewById(R.id.pollution_option)).setTypeface(app
                .en_light);
        ((TextView) button24hrPollution6.findViewById(R.id.pollution_option)).setTypeface(app
                .en_light);
        ((TextView) button24hrPollution7.findViewById(R.id.pollution_option)).setTypeface(app
                .en_light);
    }

    /**
     * Called by initData before refreshChartView adds to these lists, so each load starts from
     * empty series.
     */
    private void initArray() {
        so_arr = new ArrayList<>();
        no2_arr = new ArrayList<>();
        o3_arr = new ArrayList<>();
        co_arr = new ArrayList<>();
        aqi_arr = new ArrayList<Double>();
        pm10_arr = new ArrayList<Double>();
        pm25_arr = new ArrayList<Double>();
    }

    /**
     * Each backup adds one value to every series. The integer AQI, PM10 and PM2.5 fields are
     * widened to double by multiplying by 1.0.
     */
    public void refreshChartView() {
        for (Aqi aqiBackup : aqiBackups) {
            AqiValues value = aqiBackup.values;
            so_arr.add(value.so2);
            no2_arr.add(value.no2);
            o3_arr.add(value.o3);
            co_arr.add(value.co);
            aqi_arr.add(value.aqi * 1.0);
            pm10_arr.add(value.pm10 * 1.0);
            pm25_arr.add(value.pm25 * 1.0);
        }
        // The list order here defines the series index used by the buttons: 0 AQI, 1 PM2.5, 2
        // PM10, 3 SO2, 4 O3, 5 NO2, 6 CO.
        pollutionConcentration = Helper.getArrayList(new List[]{aqi_arr, pm25_arr, pm10_arr, so_arr, o3_arr, no2_arr, co_arr});
        setBarChart(DEFAULT_CHART);
    }

    /**
     * The axis maximum becomes the largest value in the series, and the minimum is fixed at 0. For
     * [12, 40, 33] the axis runs from 0 to 40, and an empty series leaves the maximum at -99.
     */
    private void setMaxMinVal(int chartIndex) {
        max_val = -99;
        min_val = 0;
        List<Double> listOfData = pollutionConcentration.get(chartIndex);
        // The scan starts from -99, so any value above -99 replaces it.
        for (int i = 0; i < listOfData.size(); i++) {
            double value = listOfData.get(i);
            if (max_val < value) {
                max_val = (float) value;
            }
        }
    }

    /**
     * Computes the axis range first, then configures a non-interactive chart with no legend or
     * description, and finally loads the 24 bars.
     */
    private void setBarChart(int chartIndex) {
        setMaxMinVal(chartIndex);
        pollutionChart.setTouchEnabled(false);
        pollutionChart.getDescription().setEnabled(false);
        pollutionChart.setPinchZoom(false);
        pollutionChart.setDrawGridBackground(false);
        XAxis xAxis = pollutionChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A label count of 24 matches the 24 bars and the 24 strings built below.
        xAxis.setLabelCount(24);
        // Builds exactly 24 labels. Index 0 is blank, index 1 carries the first label, 2 to 10 are
        // blank, index 11 carries the middle label, 12 to 22 are blank and index 23 carries the
        // last label.
        final ArrayList<String> timeStampString = new ArrayList();
        timeStampString.add("");
        timeStampString.add("24小時前");
        for(int i = 0; i < 9; i++) {
            timeStampString.add("");
        }
        timeStampString.add("12小時前");
        for(int i = 0; i < 11; i++) {
            timeStampString.add("");
        }
        timeStampString.add("現在");
        // The formatter indexes the label list by the truncated axis value, so it only covers
        // values 0 to 23, which are the bar positions.
        xAxis.setValueFormatter((value, axis) -> timeStampString.get((int)value));
        xAxis.setTextColor(Color.parseColor("#595757"));
        xAxis.setEnabled(true);
        YAxis leftAxis = pollutionChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        LogHelper.printDebugLog("Airpollution", "Max val : " + max_val);
        LogHelper.printDebugLog("Airpollution", "Min val : " + min_val);
        // The left axis is hidden, but bar data sets plot against it by default, so this range
        // still sets the bar heights' scale.
        leftAxis.setAxisMaximum(max_val);
        leftAxis.setAxisMinimum(min_val);
        leftAxis.setEnabled(false);
        YAxis rightAxis = pollutionChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setEnabled(false);
        Legend l = pollutionChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setEnabled(false);
        // Draws 24 bars from the first 24 values of the chosen series.
        setBarData(24, 24f, chartIndex);
    }

    /**
     * The series must hold at least count values, or listOfData.get throws
     * IndexOutOfBoundsException. Bar i sits at x = i, which lines up with label i.
     */
    private void setBarData(int count, float range, int chartIndex) {
        ArrayList<BarEntry> values = new ArrayList<>();
        List<Double> listOfData = pollutionConcentration.get(chartIndex);
        for (int i = 0; i < count; i++) {
            double val = listOfData.get(i);
            values.add(new BarEntry(i, (float) val));
        }
        BarDataSet set1;
        // Once a data set exists, its values are swapped in place. Both notifications are needed
        // so the data and then the chart recompute their ranges.
        if (pollutionChart.getData() != null && pollutionChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) pollutionChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            pollutionChart.getData().notifyDataChanged();
            pollutionChart.notifyDataSetChanged();
        } else {
            // The first set is built when the chart has no data, as after the listener's clear().
            // It uses one grey series with value labels turned off.
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#595757"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bars take 0.9 of each unit slot, leaving a small gap between neighbours.
            data.setBarWidth(0.9f);
            data.setDrawValues(false);
            pollutionChart.setData(data);
        }
    }
}
