/*
 * Robolectric tests for the air quality screen, opened from a HomeActivity that Host sets up for a
 * Kaohsiung location. The screen starts from the intent Home starts for result when its AQI panel
 * is clicked, so it is built from the data DataManager holds. The tests check the readings, band
 * words and colours against AqiMappingArray and ColorAdviser, and the 24-hour chart for three
 * pollutant buttons. They also check the placeholders for missing and zero readings, each
 * pollutant's band edges, and that Back and Up both return to Home, which then rebuilds its
 * Weather page.
 */
package com.dorrilix.weather;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.dorrilix.weather.activity1.AirPollutionActivity;
import com.dorrilix.weather.activity1.HomeActivity;
import com.dorrilix.weather.adapter1.FirstPagerAdapter;
import com.dorrilix.weather.model1.Aqi;
import com.dorrilix.weather.model1.Model;
import com.dorrilix.weather.model1.WeatherData;
import com.dorrilix.weather.utility1.AqiMappingArray;
import com.dorrilix.weather.utility1.ColorAdviser;
import com.dorrilix.weather.utility1.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AirPollutionTest extends Host {

    /**
     * Looks the id up under parent, because several included panels reuse the same ids.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads the fill colour of the view's shape background as one int, so it can be compared with
     * ColorAdviser results.
     */
    private static int badge(Activity activity, int id) {
        return ((GradientDrawable) activity.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    /** Taps the AQI panel on the Weather page and opens the screen it starts. */
    private static AirPollutionActivity openFrom(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.aqi_parent).performClick();
        // The screen must be started for result, and its intent must carry the info extra.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertTrue(started.hasExtra("info"));
        return Host.launch(AirPollutionActivity.class, started).get();
    }

    @Test
    public void airQualityScreenShowsReadingsAdviceAndTheTrend() throws Exception {
        HomeActivity home = Host.home(Host.KAOHSIUNG);
        AirPollutionActivity air = openFrom(home);
        // The same data the screen was built from, used below to work out the expected chart
        // values.
        WeatherData data = DataManager.getInstance().getWeatherData();

        assertEquals("高雄市苓雅區 - 空氣品質", text(air.findViewById(R.id.toolbar), R.id.bar_text));
        assertEquals("163", text(air.getWindow().getDecorView(), R.id.value_pollution));
        assertEquals("對所有族群不健康", ((TextView) air.findViewById(R.id.text_pollution)).getText().toString());
        // 163 is above 150 and not above 200, so it falls in band 3, which gives aqi_unhealthy;
        // the advice below is entry 3 for the same reason.
        assertEquals(ContextCompat.getColor(air, R.color.aqi_unhealthy), badge(air, R.id.text_pollution));
        assertEquals("2026-12-17 13:00", ((TextView) air.findViewById(R.id.text_air_pollution_time)).getText().toString());
        assertEquals("細懸浮微粒", ((TextView) air.findViewById(R.id.content_air_pollution)).getText().toString());
        String[] advice = air.getResources().getStringArray(R.array.aqi_suggestion);
        assertEquals(advice[3], text(air.findViewById(R.id.normal_group), R.id.text_group));
        assertEquals(air.getResources().getStringArray(R.array.aqi_sensitive_suggestion)[3],
                text(air.findViewById(R.id.sensitive_group), R.id.text_group));

        View pm25 = air.findViewById(R.id.content_pollution1);
        assertEquals("PM2.5", text(pm25, R.id.text_pollution));
        assertEquals("62μg/m", text(pm25, R.id.text_pollution_unit));
        assertEquals("3", text(pm25, R.id.upper_text));
        RoundCornerProgressBar bar = pm25.findViewById(R.id.roundCornerProgressBar);
        // 62 is above the PM2.5 limit 54.4 and not above 150.4, so PM2.5 is band 3; the bar's max
        // equals that band's limit.
        assertEquals(62f, bar.getProgress(), 0);
        assertEquals(150.4f, bar.getMax(), 0.001);
        // 62 / 150.4 * 100 is about 41.2, which lies between 25 and 50, so getPsi gives the
        // moderate colour.
        assertEquals(ColorAdviser.getPsi(air, 62 / 150.4 * 100), bar.getProgressColor());
        assertEquals("4.5ppb", text(air.findViewById(R.id.content_pollution2), R.id.text_pollution_unit));
        assertEquals(102f, ((RoundCornerProgressBar) air.findViewById(R.id.content_pollution4).findViewById(R.id.roundCornerProgressBar)).getProgress(), 0);

        // AQI is selected first; each button then selects its own pollutant.
        int[] buttons = {R.id.button_24hr_pollution1, R.id.button_24hr_pollution4, R.id.button_24hr_pollution7};
        // Indexes into the option order AQI, PM2.5, PM10, SO2, O3, NO2, CO, so these are AQI, SO2
        // and CO.
        int[] options = {0, 3, 6};
        // AQI shows as a whole number, SO2 with one decimal and CO with two.
        String[] formats = {"%d", "%.1f", "%.2f"};
        for (int b = 0; b < buttons.length; b++) {
            if (b > 0) {
                air.findViewById(buttons[b]).performClick();
            }
            int option = options[b];
            TextView button = air.findViewById(buttons[b]).findViewById(R.id.pollution_option);
            // The selected button's label turns white.
            assertEquals(Color.WHITE, button.getCurrentTextColor());
            assertEquals(air.getResources().getStringArray(R.array.title_pollution_detail)[option], text(air.getWindow().getDecorView(), R.id.titile_pollution_detail));
            assertEquals(air.getResources().getStringArray(R.array.text_pollution_detail)[option], text(air.getWindow().getDecorView(), R.id.text_pollution_detail));

            // Max starts at -1 and min at the largest double, so for non-negative readings the
            // first hour sets both.
            double max = -1, min = Double.MAX_VALUE;
            BarDataSet bars = ((BarChart) air.findViewById(R.id.chart2)).getData().getDataSetByIndex(0);
            assertEquals(24, bars.getValues().size());
            for (int h = 0; h < 24; h++) {
                Aqi reading = data.aqiBackups.get(h);
                // A seven-slot row in option order; only the AQI, SO2 and CO slots hold readings,
                // and the zero slots are never selected here.
                double value = new double[]{reading.values.aqi, 0, 0, reading.values.so2, 0, 0, reading.values.co}[option];
                max = Math.max(max, value);
                min = Math.min(min, value);
                // Each of the 24 bars must equal hour h of aqiBackups, as a float.
                assertEquals((float) value, bars.getValues().get(h).getY(), 0.0001);
            }
            // AQI is boxed as an int for %d and the others as a float for %.1f and %.2f, since
            // String.format throws when the argument type does not match the conversion.
            Object maxShown = option == 0 ? (Object) (int) max : (Object) (float) max;
            Object minShown = option == 0 ? (Object) (int) min : (Object) (float) min;
            assertEquals("最高 " + String.format(formats[b], maxShown), text(air.getWindow().getDecorView(), R.id.value_24hr_pollution_trend_max));
            assertEquals("最低 " + String.format(formats[b], minShown), text(air.getWindow().getDecorView(), R.id.value_24hr_pollution_trend_min));
            // Both helpers take an int, so the expected word and colour come from the value with
            // its fraction dropped.
            assertEquals(AqiMappingArray.getStatusInMaxMin((int) max, air, option), text(air.getWindow().getDecorView(), R.id.text_24hr_pollution_trend_max));
            assertEquals(ColorAdviser.getAqiTextBgColor(air, (int) min, option), badge(air, R.id.text_24hr_pollution_trend_min));
        }
        // After the loop CO is selected, so the AQI label is back to textColor.
        TextView aqiButton = air.findViewById(R.id.button_24hr_pollution1).findViewById(R.id.pollution_option);
        assertEquals(ContextCompat.getColor(air, R.color.textColor), aqiButton.getCurrentTextColor());
    }

    @Test
    public void noReadingAndZeroReadingsShowTheirPlaceholders() throws Exception {
        HomeActivity home = Host.home(Host.KAOHSIUNG);
        // Loads a full WeatherData from 802.json so that single fields can be changed before the
        // screen reads it.
        WeatherData data = Model.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/data/802.json")),
                StandardCharsets.UTF_8), WeatherData.class);
        // With an AQI of -10000, the screen must show the no-reading views in place of the value
        // and band word.
        data.aqi.values.aqi = -10000;
        for (Aqi reading : data.aqiBackups) {
            reading.values.so2 = 0;
        }
        // Replaces the data Home loaded before the screen opens, so the screen is built from these
        // values.
        DataManager.getInstance().setWeatherData(data);
        AirPollutionActivity air = openFrom(home);

        assertEquals(View.VISIBLE, air.findViewById(R.id.value_pollution_gone).getVisibility());
        assertEquals(View.GONE, air.findViewById(R.id.value_pollution).getVisibility());
        assertEquals(View.VISIBLE, air.findViewById(R.id.text_pollution_error).getVisibility());
        assertEquals(View.GONE, air.findViewById(R.id.text_pollution).getVisibility());

        // Selects SO2; with every hourly reading at zero, both trend words must read 無 and the max
        // badge must be grey.
        air.findViewById(R.id.button_24hr_pollution4).performClick();
        assertEquals("無", text(air.getWindow().getDecorView(), R.id.text_24hr_pollution_trend_max));
        assertEquals(Color.parseColor("#808080"), badge(air, R.id.text_24hr_pollution_trend_max));
        assertEquals("無", text(air.getWindow().getDecorView(), R.id.text_24hr_pollution_trend_min));
    }

    @Test
    public void pollutantBandsFollowEachPollutantsScale() {
        android.content.Context context = Host.app();
        // The band words in order, index 0 to 5.
        String[] words = context.getResources().getStringArray(R.array.aqi_status);
        // The first value of each band, per option: AQI, PM2.5, PM10, SO2, O3, NO2, CO.
        int[][] bandStarts = {{0, 51, 101, 151, 201, 301}, {0, 16, 36, 55, 151, 251}, {0, 55, 126, 255, 355, 425},
                {0, 21, 76, 186, 305, 605}, {0, 55, 71, 86, 106, 201}, {0, 54, 101, 361, 650, 1250}, {0, 5, 10, 13, 16, 31}};
        for (int option = 0; option < bandStarts.length; option++) {
            for (int band = 0; band < 6; band++) {
                int start = bandStarts[option][band];
                // A band's first whole value must give that band's word, e.g. AQI 51 is above 50,
                // so band 1, and CO 5 is above 4.4, so band 1.
                assertEquals(option + "/" + start, words[band], AqiMappingArray.getStatusInMaxMin(start, context, option));
                if (band > 0) {
                    // The value just below must give the previous band's word, e.g. AQI 50 is not
                    // above 50, so band 0, and CO 4 is not above 4.4, so band 0.
                    assertEquals(option + "/" + (start - 1), words[band - 1], AqiMappingArray.getStatusInMaxMin(start - 1, context, option));
                }
            }
        }
    }

    @Test
    public void backAndUpReturnToHomeWhichRebuildsItsPages() throws Exception {
        Host.grantLocation();
        Host.providers(true, true);
        Host.fix(Host.KAOHSIUNG);
        // Launched through a controller so the test can drive Home's lifecycle by hand around the
        // second screen.
        ActivityController<HomeActivity> controller = Host.launch(HomeActivity.class, null);
        HomeActivity home = controller.get();
        ViewPager pager = home.findViewById(R.id.pager);

        AirPollutionActivity[] screens = new AirPollutionActivity[2];
        for (int i = 0; i < 2; i++) {
            // Keeps the current Weather page object, to check later that Home replaced it.
            Object weatherPage = ((FirstPagerAdapter) pager.getAdapter()).getItem(0);
            home.findViewById(R.id.aqi_parent).performClick();
            ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            // Home is paused and stopped, as it would be while covered by the new screen.
            controller.pause().stop();
            screens[i] = Host.launch(AirPollutionActivity.class, started.intent).get();
            // The first pass uses Back and the second the Up arrow, so both routes are covered.
            if (i == 0) {
                screens[i].onBackPressed();
            } else {
                screens[i].onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            }
            assertTrue(screens[i].isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screens[i]).getResultCode());

            // Feeds the screen's result back to Home and restarts it; Home must then show page 0
            // with a new Weather page and the same location text.
            shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screens[i]).getResultIntent());
            controller.restart().start().resume();
            // Lets pending work run before the checks.
            Host.idle();
            assertEquals(0, pager.getCurrentItem());
            assertNotSame(weatherPage, ((FirstPagerAdapter) pager.getAdapter()).getItem(0));
            assertEquals("高雄市苓雅區", ((TextView) home.findViewById(R.id.location)).getText().toString());
        }
    }
}
