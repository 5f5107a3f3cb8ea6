/*
 * Checks the current-weather page against the local weather server. Launched with a Kaohsiung fix
 * it must show the nearest district's readings, air quality and colours, save the GPS type and
 * coordinates, and post exactly one record. Other tests cover a launch without a fix, GPS switched
 * off, refresh by the saved type, an empty answer, placeholders for missing values, and the UV,
 * AQI and PM2.5 bands. text is package-private so ForecastPagesTest can reuse it, and sorted makes
 * a posted record comparable whatever its field order.
 */
package com.dorrilix.weather;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilix.weather.activity1.HomeActivity;
import com.dorrilix.weather.fragment1.Weather;
import com.dorrilix.weather.model1.NowWeather;
import com.dorrilix.weather.utility1.AqiMappingArray;
import com.dorrilix.weather.utility1.ColorAdviser;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.DebugHelper;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeWeatherTest extends Host {

    static String text(HomeActivity home, int id) {
        // Assumes the view is a TextView; any other view gives a ClassCastException.
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String saved(SharedpreferencesEditor.Action action) {
        return SharedpreferencesEditor.getString(action.key);
    }

    @Test
    public void weatherHereShowsTheNearestDistrictAndPostsARecord() throws Exception {
        // Counting first lets the check below find exactly this launch's record, whatever the
        // server already holds.
        int recordsBefore = WeatherServerRule.records().size();
        HomeActivity home = Host.home(Host.KAOHSIUNG);

        // The first dialog shown is the progress dialog, and it must be closed once the answer has
        // arrived.
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof ProgressDialog);
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertEquals("高雄市苓雅區", text(home, R.id.location));
        assertEquals("27.3°", text(home, R.id.temperature));
        assertEquals("24° ~ 31°", text(home, R.id.temperature_range));
        assertEquals("體感溫度29°", text(home, R.id.body_temperature));
        assertEquals("過量級", text(home, R.id.sun));
        assertEquals(Color.parseColor("#a7505d"), ((TextView) home.findViewById(R.id.sun)).getCurrentTextColor());
        assertEquals("85%", text(home, R.id.rain_prob));
        assertEquals("0mm", text(home, R.id.rain_amount));
        assertEquals("南風, 3.6m/s", text(home, R.id.wind_direct));
        assertTrue(Host.shows(home.findViewById(R.id.weather_pic), R.drawable.dsunny));
        assertEquals("更新時間 : 2026-12-17 13:00", text(home, R.id.text_refresh_time));
        assertEquals("163", text(home, R.id.aqi_num));
        assertEquals("對所有族群不健康", text(home, R.id.aqi_level));
        assertEquals("62", text(home, R.id.pm_num));
        assertEquals("對所有族群不健康", text(home, R.id.pm_level));
        assertEquals("空氣不佳，外出記得戴口罩。", text(home, R.id.remind_mes));
        // AQI 163 and PM2.5 62 fall in the same band, so both backgrounds must start their
        // gradient with aqi_unhealthy.
        int unhealthy = ContextCompat.getColor(home, R.color.aqi_unhealthy);
        assertEquals(unhealthy, ((GradientDrawable) home.findViewById(R.id.aqi_parent).getBackground()).getColors()[0]);
        assertEquals(unhealthy, ((GradientDrawable) home.findViewById(R.id.pm25_parent).getBackground()).getColors()[0]);

        // A launch with a fix saves the GPS type and the fix's coordinates as strings, the values
        // later launches fall back on.
        assertEquals(SharedpreferencesEditor.GPS, saved(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE));
        assertEquals("22.62", saved(SharedpreferencesEditor.Action.WEATHER_DATA_LAT));
        assertEquals("120.31", saved(SharedpreferencesEditor.Action.WEATHER_DATA_LNG));

        List<String> records = WeatherServerRule.records();
        assertEquals(recordsBefore + 1, records.size());
        // With a fix the query coordinates equal the device ones, and the id is the app's instance
        // id.
        assertEquals("{id=" + DebugHelper.getInstanceId(home) + ", ifGPS=true, lat=22.62, lng=120.31, queryLat=22.62, queryLng=120.31}",
                sorted(records.get(records.size() - 1)));
    }

    /** The record line with its fields in a fixed order. */
    static String sorted(String record) {
        // Strips the outer braces, splits fields on ", " and each field at its first "=" (limit 2
        // keeps any later "=" in the value), then a TreeMap orders keys, so "{lng=1, id=a}"
        // becomes "{id=a, lng=1}"; a repeated key makes toMap throw.
        return new java.util.TreeMap<>(java.util.Arrays.stream(record.substring(1, record.length() - 1).split(", "))
                .collect(java.util.stream.Collectors.toMap(f -> f.split("=")[0], f -> f.split("=", 2)[1]))).toString();
    }

    @Test
    public void withoutAFixTheSavedCoordinatesAreUsed() throws Exception {
        // No fix is simulated here, so the page must fall back on the saved coordinates and show
        // the district nearest to them.
        Host.launch(com.dorrilix.weather.activity1.MainActivity.class, null);
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_LAT.key, "24.18");
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_LNG.key, "120.63");
        Host.grantLocation();
        Host.providers(true, true);
        HomeActivity home = Host.launch(HomeActivity.class, null).get();

        assertEquals("臺中市西屯區", text(home, R.id.location));
    }

    @Test
    public void gpsOffShowsTheNoticeForNeverSearchedOrSearched() throws Exception {
        Host.grantLocation();
        // With GPS off and nothing saved, the notice's message ends in the Taipei default
        // district, and confirming it loads that district.
        Host.providers(false, true);
        HomeActivity fresh = Host.launch(HomeActivity.class, null).get();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(fresh.getString(R.string.dialog_title_gps_not_open_gps), shadowOf(notice).getTitle().toString());
        assertEquals(fresh.getString(R.string.dialog_message_gps_not_open_gps) + "臺北市中正區", shadowOf(notice).getMessage().toString());
        notice.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(notice.isShowing());
        assertEquals("臺北市中正區", text(fresh, R.id.location));

        // Once a postal search is saved, the notice uses the postal title and message, with no
        // district added.
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key, SharedpreferencesEditor.POSTAL);
        HomeActivity searched = Host.launch(HomeActivity.class, null).get();
        notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(searched.getString(R.string.dialog_title_gps_not_open_postal), shadowOf(notice).getTitle().toString());
        assertEquals(searched.getString(R.string.dialog_message_gps_not_open_postal), shadowOf(notice).getMessage().toString());
    }

    @Test
    public void refreshFetchesAgainByTheSavedType() throws Exception {
        HomeActivity home = Host.home(Host.KAOHSIUNG);
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_QUERY.key, "臺中市西屯區");
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key, SharedpreferencesEditor.POSTAL);

        assertTrue(shadowOf(home).clickMenuItem(R.id.refresh));
        Host.idle();

        assertEquals("臺中市西屯區", text(home, R.id.location));
        List<String> records = WeatherServerRule.records();
        // Only the query fields at the end of the record are compared; the id and device fields
        // are checked in the first test.
        assertTrue(sorted(records.get(records.size() - 1)).endsWith("queryLat=368.0, queryLng=407.0}"));
    }

    @Test
    public void anEmptyAnswerLeavesThePageWithoutDataAndTheDialogClosed() throws Exception {
        HomeActivity home = Host.home(Host.KAOHSIUNG);
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_QUERY.key, "花蓮縣花蓮市");
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key, SharedpreferencesEditor.POSTAL);
        // The dialog is opened by hand so the test can see the empty answer close it.
        home.showDialog();

        shadowOf(home).clickMenuItem(R.id.refresh);
        Host.idle();

        assertNull(DataManager.getInstance().getWeatherData());
        // An empty answer also clears the district name to an empty text.
        assertEquals("", text(home, R.id.location));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingValuesFeelsLikeAndUvBands() throws Exception {
        HomeActivity home = Host.home(Host.KAOHSIUNG);
        // The current-weather fragment is item 0 of the horizontal pager's adapter; feeding it
        // crafted values through setTodayData skips the server.
        Weather weather = (Weather) ((com.dorrilix.weather.adapter1.FirstPagerAdapter)
                ((ViewPager) home.findViewById(R.id.pager)).getAdapter()).getItem(0);
        NowWeather now = new NowWeather();
        now.temp = 25.0;
        // -1 marks a missing value, here for rain, humidity and wind.
        now.h24r = -1.0;
        now.humd = -1;
        now.wdsd = -1.0;
        now.wdir = "北風";
        now.time = "";
        // -1 gives the maintenance word; each other value falls in the next band in order, and the
        // colour switches to the warning colour from 6 up.
        int[] uvi = {-1, 0, 2, 5, 7, 10, 11};
        String[] words = {"維護中", "無", "低量級", "中量級", "高量級", "過量級", "危險級"};
        for (int i = 0; i < uvi.length; i++) {
            now.uviValue = uvi[i];
            weather.setTodayData(now);
            assertEquals(words[i], text(home, R.id.sun));
            assertEquals(Color.parseColor(uvi[i] >= 6 ? "#a7505d" : "#595757"), ((TextView) home.findViewById(R.id.sun)).getCurrentTextColor());
        }
        // Humidity missing counts as 70 %, wind missing as 0 m/s.
        assertEquals("體感溫度27°", text(home, R.id.body_temperature));
        // Missing rain and wind show "--" placeholders instead of numbers.
        assertEquals("--%", text(home, R.id.rain_prob));
        assertEquals("--mm", text(home, R.id.rain_amount));
        assertEquals("--,--m/s", text(home, R.id.wind_direct));

        // At -31 the page hides the temperature view and shows temperature2 in its place.
        now.temp = -31.0;
        weather.setTodayData(now);
        assertEquals(View.GONE, home.findViewById(R.id.temperature).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.temperature2).getVisibility());
    }

    @Test
    public void aqiAndPm25WordsAndColoursFollowTheirBands() {
        android.content.Context context = Host.app();
        String[] words = context.getResources().getStringArray(R.array.aqi_status);
        // Each pair of edges is one band's low and high, so i / 2 picks the band word: AQI 151 and
        // 200 give index 3, as do PM2.5 55 and 150.
        int[] aqiEdges = {0, 50, 51, 100, 101, 150, 151, 200, 201, 300, 301, 500};
        int[] pm25Edges = {0, 15, 16, 35, 36, 54, 55, 150, 151, 250, 251, 500};
        for (int i = 0; i < aqiEdges.length; i++) {
            assertEquals("AQI " + aqiEdges[i], words[i / 2], AqiMappingArray.getStatus(aqiEdges[i], context));
            assertEquals("PM2.5 " + pm25Edges[i], words[i / 2], AqiMappingArray.getPm25Status(pm25Edges[i], context));
            // At every edge getAqiTextBgColor with kind 0 must agree with getAqiColor, and with
            // kind 1 with getPm25.
            assertEquals(ColorAdviser.getAqiTextBgColor(context, aqiEdges[i], 0), ColorAdviser.getAqiColor(context, aqiEdges[i]));
            assertEquals(ColorAdviser.getAqiTextBgColor(context, pm25Edges[i], 1), ColorAdviser.getPm25(context, pm25Edges[i]));
        }
        // 50 and 51 lie on either side of a band edge, so their colours must differ.
        assertNotEquals(ColorAdviser.getAqiColor(context, 50), ColorAdviser.getAqiColor(context, 51));
        // AQI 301 opens the sixth band, so the main suggestion is entry 5.
        assertEquals(context.getResources().getStringArray(R.array.aqi_suggestion_main)[5], AqiMappingArray.getSuggestionMain(context, 301));
    }
}
