/*
 * Shows the current weather and air quality for one location, fills a vertical pager with a
 * three-hour and a weekly forecast page, and lets the user mark the location as a favourite.
 * onCreateFragmentView binds the views, then initData loads the shared WeatherData and writes it
 * into the views, and initView applies fonts and installs the pager adapter. Favourites are kept
 * as a JSON array of Aqi entries under the preference key "locationName"; the favourite listener
 * reads and rewrites that array and asks HomeActivity to rebuild its navigation. Tapping the
 * air-quality area tears down the pager and opens AirPollutionActivity with a JSON summary of the
 * header.
 */
package com.dorrilix.weather.fragment1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrilix.weather.App;
import com.dorrilix.weather.R;
import com.dorrilix.weather.activity1.AirPollutionActivity;
import com.dorrilix.weather.activity1.HomeActivity;
import com.dorrilix.weather.adapter1.FirstPagerAdapter;
import com.dorrilix.weather.adapter1.VerticalViewPager;
import com.dorrilix.weather.base.BaseFragment;
import com.dorrilix.weather.model1.Aqi;
import com.dorrilix.weather.model1.Model;
import com.dorrilix.weather.model1.NowWeather;
import com.dorrilix.weather.model1.Page;
import com.dorrilix.weather.model1.WeatherData;
import com.dorrilix.weather.network.Api;
import com.dorrilix.weather.utility1.AqiMappingArray;
import com.dorrilix.weather.utility1.ColorAdviser;
import com.dorrilix.weather.utility1.GetImgFileName;
import com.dorrilix.weather.utility1.ImageHelper;
import com.dorrilix.weather.utility1.LocationToLatLng;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Weather extends BaseFragment {

    private static Weather weather=null;

    @BindView(R.id.verticalPager)
    VerticalViewPager verticalPager;

    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.remind_mes)
    TextView remindMes;
    @BindView(R.id.text_refresh_time)
    TextView textRefreshTime;


    //常數部分
    private static String REFRESH_STRING ="更新時間 : ";

    private View rootView = null;


    private Api weatherApi;
    /**
     * Set in onAttach and cleared in onDetach, so code that passes it to Api, LocationToLatLng,
     * AqiMappingArray or ColorAdviser runs only while the fragment is attached.
     */
    private Context context;
    private WeatherData weatherData;

    Unbinder unbinder;

    @BindView(R.id.aqi_parent)
    LinearLayout aqiParent ;
    @BindView(R.id.pm25_parent)
    LinearLayout pm25Parent;
    @BindView(R.id.good_bad_parent)
    LinearLayout goodBadParent;
    @BindView(R.id.aqi_pm_parent)
    LinearLayout aqiPmParent;

    @BindView(R.id.temperature_range)
    TextView temperatureRange;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.temperature2)
    TextView temperature2;
    @BindView(R.id.body_temperature)
    TextView bodyTemperature;
    @BindView(R.id.sun)
    TextView sun;
    @BindView(R.id.wind_direct)
    TextView windDirect;
    @BindView(R.id.rain_prob)
    TextView rainProb;
    @BindView(R.id.rain_amount)
    TextView rainAmount;
    @BindView(R.id.weather_pic)
    ImageView weatherPic;
    @BindView(R.id.good_or_bad)
    ImageView goodOrBad;

    @BindView(R.id.aqi_title)
    TextView aqi_title;
    @BindView(R.id.aqi_num)
    TextView aqiNum;
    @BindView(R.id.aqi_level)
    TextView aqiLevel;

    @BindView(R.id.pm25_title)
    TextView pm25_title;
    @BindView(R.id.pm_num)
    TextView pmNum;
    @BindView(R.id.pm_level)
    TextView pmLevel;






    /**
     * Pages backing the vertical pager; clearParam empties this list and drops the adapter.
     */
    private List<Page> mPage;
    private FirstPagerAdapter adapter;
    App app;
    String locationString;
    private LocationToLatLng locationToLatLng;

    /**
     * Drawable id of the current favourite icon, sent to AirPollutionActivity in BaseInfo; it
     * starts as the not-favourite drawable.
     */
    private int mFavorite=R.drawable.favoraite_no;
    /**
     * Unlike Setting, this returns a new fragment on each call.
     */
    public static Weather getInstance() {
        return new Weather();
    }

    @Override
    @Nullable
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weather, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initData must run before initView because it assigns app, whose typefaces
        // setTypeFaceToAllTextView reads; both need the views ButterKnife has just bound.
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Detaches and forgets the pager's child fragments and empties mPage; a second call does
     * nothing because adapter is then null.
     */
    public void clearParam() {
        if(adapter!=null){
            adapter.clearAllFragment();
            adapter = null;
            verticalPager.setAdapter(adapter);
            mPage.clear();
        }
    }

    private void initView() {
        setTypeFaceToAllTextView();
        setmPage();
        adapter = new FirstPagerAdapter(getActivity(), getChildFragmentManager(), mPage, 0);
        verticalPager.setAdapter(adapter);
        verticalPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void setmPage() {
        // Two pages in a fixed order: the three-hour forecast first, the weekly forecast second.
        mPage = new ArrayList<>();
        mPage.add(new Page(Every3Hours.getInstance()));
        mPage.add(new Page(EveryWeek.getInstance()));
    }


    private void initData() {
        app = (App)getActivity().getApplicationContext();
        weatherApi = new Api(context);
        locationToLatLng = LocationToLatLng.getInstance(context);
        weatherData = dataManager.getWeatherData();
        setValToViews();
    }

    public void setValToViews(){
        // Does nothing without weather data; when it is present, twoDay and aqi are read directly,
        // and air-quality values are shown only when aqi.values is set.
        if (weatherData!=null){
            setLocationName(weatherData.twoDay.locationName);
            if (weatherData.aqi.values != null) {
                setAqiData(weatherData.aqi);
            }
            setTodayData(weatherData.now);
            setTemperatureRange(weatherData.now);
        }
    }

    private void setLocationName(String name) {

        this.location.setText(name);
    }


    private void initFavorite(){
        // Marks the icon as favourite if any stored entry's message equals the current location
        // name; this only switches the icon on and never back to the not-favourite drawable.
        List<Aqi> list = Model.fromJsonArray(SharedpreferencesEditor .getString("locationName"), Aqi[].class);
        for (Aqi aqi : list) {
            if (aqi.message.equals(locationString)) {
                mFavorite=R.drawable.favorite_yes;
                ImageHelper.setDrawableIntoImageView(getActivity(), R.drawable.favorite_yes, goodOrBad);

            }
        }
        // A view holds one click listener, so this replaces the one that ButterKnife's @OnClick
        // set on good_bad_parent; after air data is shown, that view toggles the favourite instead
        // of opening the pollution page.
        goodBadParent.setOnClickListener(changeFavorite);
    }

    public void setTemperatureRange(NowWeather now){
        // For minT 18 and maxT 25 this yields "18° ~ 25°".
        String s = now.minT+"° ~ "+now.maxT+"°";
        temperatureRange.setText(s);
    }

    public void setTypeFaceToAllTextView(){
        location.setTypeface(app.ch_medium);
        textRefreshTime.setTypeface(app.ch_regular);
        temperatureRange.setTypeface(app.en_regular);
        temperature.setTypeface(app.en_thin);
        temperature2.setTypeface(app.ch_thin);
        bodyTemperature.setTypeface(app.ch_regular);
        rainAmount.setTypeface(app.ch_light);
        rainProb.setTypeface(app.ch_light);
        sun.setTypeface(app.ch_light);
        windDirect.setTypeface(app.ch_light);
        aqi_title.setTypeface(app.en_thin);
        pm25_title.setTypeface(app.en_thin);
        aqiNum.setTypeface(app.en_thin);
        aqiLevel.setTypeface(app.ch_light);
        pmNum.setTypeface(app.en_thin);
        pmLevel.setTypeface(app.ch_light);
        remindMes.setTypeface(app.ch_regular);

    }
    public void setTodayData(NowWeather now) {
        GetImgFileName getImgFileName = new GetImgFileName(getActivity());
        HashMap<String, String> map = getImgFileName.getFileNameMap();
        String wx = now.wx;
        int imgID;
        // An empty weather description leaves the current image as it is. Otherwise the text
        // before the first "(" is looked up in the file-name map, and the prefix is "n" when a "("
        // exists and "d" when it does not; for "X(Y)" the drawable name is "n" plus the mapped
        // name of "X".
        if(!wx.equals("")){
            String []arg;
            arg = wx.split("\\(");
            if(arg.length>1){
                String img="n"+map.get(arg[0]);
                imgID = getResources().getIdentifier(img, "drawable", getActivity().getPackageName());
                ImageHelper.setDrawableIntoImageView(getActivity(),imgID,weatherPic);
            }else{
                String img="d"+map.get(arg[0]);
                imgID = getResources().getIdentifier(img, "drawable", getActivity().getPackageName());
                ImageHelper.setDrawableIntoImageView(getActivity(),imgID,weatherPic);
            }
        }

        textRefreshTime.setText(REFRESH_STRING + now.time);

        // Fractional rainfall is truncated by intValue, so 3.9 mm shows as 3mm.
        int h24r = now.h24r.intValue();
        int humd = now.humd;
        double temp = now.temp;
        String wdir = now.wdir;
        Double wdsd = now.wdsd;
        int uviValue = now.uviValue;
        // A sentinel result below -50 is shown as dashes rather than a number.
        double body_temperature = get_body_temperature(temp, wdsd, humd);
        String bodyTemp;
        if (body_temperature < -50.0) {
            bodyTemp = "體感溫度--°";
        } else {
            bodyTemp = "體感溫度" + Math.round(body_temperature) + "°";
        }
        String humd_text;
        // Negative humidity, rainfall and wind speed are treated as missing values and shown as
        // dashes.
        if (humd < 0) {
            humd_text = "--%";
        } else {
            humd_text = String.valueOf(humd) + "%";
        }
        String h24r_text;
        if (h24r < 0) {
            h24r_text = "--mm";
        } else {
            h24r_text = String.valueOf(h24r) + "mm";
        }
        String wdir_text;
        if (wdsd < 0) {
            wdir_text = "--,--m/s";
        } else {
            wdir_text = wdir + ", " + wdsd + "m/s";
        }
        // Temperatures below -30 are treated as missing: the numeric view is hidden and the
        // alternative view temperature2 is shown instead.
        if (temp < -30) {
            temperature.setVisibility(View.GONE);
            temperature2.setVisibility(View.VISIBLE);
        } else {
            String fomat_temp = String.format("%.1f°",temp);
            temperature.setText(fomat_temp);
            temperature.setVisibility(View.VISIBLE);
            temperature2.setVisibility(View.GONE);
        }
        String uv = "#595757";
        String uv_suggest;
        // UV bands: negative, 0, 1–2, 3–5, 6–7, 8–10 and above 10 each get their own label, and
        // the text colour changes from the default to the second colour at 6 and above.
        if (uviValue < 0) {
            uv_suggest = "維護中";
        } else if (uviValue == 0) {
            uv_suggest = "無";
        } else if (uviValue <= 2) {
            uv_suggest = "低量級";
        } else if (uviValue <= 5) {
            uv_suggest = "中量級";
        } else if (uviValue <= 7) {
            uv_suggest = "高量級";
            uv = "#a7505d";
        } else if (uviValue <= 10) {
            uv_suggest = "過量級";
            uv = "#a7505d";
        } else {
            uv_suggest = "危險級";
            uv = "#a7505d";
        }
        sun.setText(String.valueOf(uv_suggest));
        sun.setTextColor(Color.parseColor(uv));
        bodyTemperature.setText(bodyTemp);
        rainAmount.setText(h24r_text);
        rainProb.setText(humd_text);
        windDirect.setText(wdir_text);
    }

    public void setAqiData(Aqi data) {
        String suggest_mes = AqiMappingArray.getSuggestionMain(context,data.values.aqi);
        // locationString must be set before initFavorite, which compares stored favourites against
        // it.
        locationString = weatherData.twoDay.locationName;

        initFavorite();

        aqiNum.setText(String.valueOf(data.values.aqi));
        aqiLevel.setText(AqiMappingArray.getStatus(data.values.aqi, context));
        pmNum.setText(String.valueOf(data.values.pm25));
        pmLevel.setText(AqiMappingArray.getPm25Status(data.values.pm25, context));
        remindMes.setText(suggest_mes);
        setBg(ColorAdviser.getAqiColor(context, data.values.aqi),aqiParent);
        setBg(ColorAdviser.getPm25(context, data.values.pm25),pm25Parent);
    }

    public void setBg(int color, LinearLayout layout){
        // Both gradient stops share one colour, so the result is a solid rectangle with rounded
        // corners of the dp_6 dimension.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {color, color});
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(getActivity().getResources().getDimension(R.dimen.dp_6));
        layout.setBackgroundDrawable(gd);
    }



    /**
     * Derives a feels-like temperature from temperature, wind speed and humidity, defaulting
     * missing wind to 0 and missing humidity to 70. Example: 25 degrees, 2 m/s, 70%: exponent
     * 17.27*25/262.7 ≈ 1.643, exp ≈ 5.17, u = 0.14*6.105*5.17 ≈ 4.42, so 26 + 4.42 - 1.3 - 2.7 ≈
     * 26.42, truncated to 26.
     */
    private int get_body_temperature(double temperature,double wind_speed,int humidity){
        if(wind_speed<0){
            wind_speed = 0;
        }
        if(humidity<0){
            humidity = 70;
        }
        double u = 0.2*humidity/100.0*6.105* Math.exp((17.27*temperature/(237.7+temperature)));
        // The int cast truncates toward zero, so the Math.round in setTodayData sees an already
        // whole number.
        return (int)(1.04*temperature+u-0.65*wind_speed-2.7);
    }

    @OnClick({R.id.text_pollution_detail,R.id.aqi_parent,R.id.good_bad_parent})
    public void toPollutionPage(View v){
        // The pager's child fragments are released before leaving, and the panel gets a
        // translucent background before AirPollutionActivity starts.
        clearParam();
        aqiPmParent.setBackgroundColor(Color.parseColor("#20888888"));
        Intent intent = new Intent(context,AirPollutionActivity.class);
        intent.putExtra("info",Model
                .toJson(new BaseInfo(location.getText().toString(),textRefreshTime.getText().toString(),mFavorite)));

        getActivity().startActivityForResult(intent,HomeActivity.AIR_POLLUTION_ACTIVITY);
    }

    /**
     * Toggles the current location in the stored favourites list, then persists it and refreshes
     * the icon through refreshFavoriteList.
     */
    View.OnClickListener changeFavorite = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            List<Aqi> list = Model.fromJsonArray(SharedpreferencesEditor .getString("locationName"), Aqi[].class);

            for (Aqi aqi : list) {
                if (aqi.message.equals(locationString)) {
                    // Returning straight after remove stops the for-each from calling next on the
                    // changed list, which would throw ConcurrentModificationException; only the
                    // first matching entry is removed.
                    list.remove(aqi);
                    refreshFavoriteList(list,false);
                    return;
                }
            }
                list.add(new Aqi(locationString));
                refreshFavoriteList(list,true);

        }
    };

    /**
     * The cast requires the host activity to be HomeActivity, which is told to rebuild its
     * navigation after the list is saved under "locationName".
     */
    public void refreshFavoriteList(List<Aqi> list,boolean isFavorite){
        mFavorite =isFavorite?R.drawable.favorite_yes:R.drawable.favoraite_no;
        ImageHelper.setDrawableIntoImageView(getActivity(), isFavorite?R.drawable.favorite_yes:R.drawable.favoraite_no, goodOrBad);
        SharedpreferencesEditor.saveString("locationName",Model.toJson(list));
        ((HomeActivity)getActivity()).reNewNavigation();
    }

    /**
     * Header snapshot sent to AirPollutionActivity as JSON: location text, refresh-time text and
     * the favourite drawable id.
     */
    public class BaseInfo extends Model implements Serializable {

        public String location;
        public String refreshTime;
        public Integer favorite;

        public BaseInfo(String location, String refreshTime,int favorite) {
            this.location = location;
            this.refreshTime = refreshTime;
            this.favorite=favorite;
        }
    }
}
