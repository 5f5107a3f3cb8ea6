/*
 * Checks the home screen's forecast pages against the weather answer that DataManager holds after
 * Host.home launches with a fixed location. It covers the three-hourly page's current slot, its
 * scrolled columns, line chart, clothes picture and life suggestions, the weekly page's eight days
 * and high/low chart, and the snapping of the horizontal strip. Expected pictures are derived from
 * the data, not hard-coded: image maps a weather text to a picture name and picture turns a prefix
 * plus that name into a drawable id. Each test relies on Host's reset before it, which empties the
 * shared DataManager answer and the page singletons.
 */
package com.dorrilix.weather;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dorrilix.weather.activity1.HomeActivity;
import com.dorrilix.weather.adapter1.LifeSuggestionAdapter;
import com.dorrilix.weather.adapter1.VerticalViewPager;
import com.dorrilix.weather.fragment1.EveryWeek;
import com.dorrilix.weather.model1.WeatherData;
import com.dorrilix.weather.model1.fourtyEightHours.FourtyEightHoursWeatherItem;
import com.dorrilix.weather.model1.oneWeek.WeekWeatherItem;
import com.dorrilix.weather.utility1.ColorAdviser;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;
import com.dorrilix.weather.view.MyHorizontalScrollView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.dorrilix.weather.HomeWeatherTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForecastPagesTest extends Host {

    /**
     * Resolves a drawable by name, such as the prefix "d_" plus a picture name, through
     * getIdentifier; the result is 0 when no drawable has that name.
     */
    private static int picture(String prefix, String name) {
        return Host.app().getResources().getIdentifier(prefix + name, "drawable", Host.app().getPackageName());
    }

    private static String image(String wx) {
        String[] texts = Host.app().getResources().getStringArray(R.array.weather_wx);
        String[] names = Host.app().getResources().getStringArray(R.array.weather_img);
        // Only the text before the first "(" is looked up in weather_wx, and the name at the same
        // index of weather_img is returned, so both arrays must stay in the same order; a text
        // missing from weather_wx gives index -1 and an ArrayIndexOutOfBoundsException.
        return names[java.util.Arrays.asList(texts).indexOf(wx.split("\\(")[0])];
    }

    private static List<String> suggestions(HomeActivity home) throws InterruptedException {
        // Idling first lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition
        // gives null for a row that is not laid out, so every suggestion must fit on screen.
        Host.idle();
        RecyclerView list = home.findViewById(R.id.recycle_life_suggestion);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_life_suggestion)).getText().toString());
        }
        return texts;
    }

    @Test
    public void threeHourlyPageShowsColumnsChartClothesAndSuggestions() throws Exception {
        HomeActivity home = Host.home(Host.BANQIAO);
        // Item 0 is the current slot shown in the first_* views; items from 1 on fill the scrolled
        // columns.
        List<FourtyEightHoursWeatherItem> items = DataManager.getInstance().getWeatherData().twoDay.weatherItem;

        FourtyEightHoursWeatherItem now = items.get(0);
        assertEquals(now.pop + "%", text(home, R.id.first_pop));
        assertEquals((int) now.temp + "°", text(home, R.id.first_temp));
        assertEquals("今天", text(home, R.id.first_date));
        // A "(" in the weather text selects the night prefix "n_", otherwise the day prefix "d_".
        assertTrue(Host.shows(home.findViewById(R.id.first_wx), picture(now.wx.contains("(") ? "n_" : "d_", image(now.wx))));
        assertEquals(ColorAdviser.getTemperature(home, (int) now.temp),
                ((GradientDrawable) home.findViewById(R.id.first_temp).getBackground()).getColor().getDefaultColor());

        LinearLayout top = home.findViewById(R.id.test1), bottom = home.findViewById(R.id.test2);
        // The loop maps item i to column i - 1, so sixteen columns mean the answer must carry
        // seventeen items; more would make getChildAt return null.
        assertEquals(16, top.getChildCount());
        assertEquals(16, bottom.getChildCount());
        LineDataSet line = ((LineChart) home.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        assertEquals(16, line.getValues().size());
        for (int i = 1; i < items.size(); i++) {
            FourtyEightHoursWeatherItem item = items.get(i);
            ViewGroup column = (ViewGroup) top.getChildAt(i - 1), temp = (ViewGroup) bottom.getChildAt(i - 1);
            assertTrue(item.wx, Host.shows(column.findViewById(R.id.img), picture(item.wx.contains("(") ? "n_" : "d_", image(item.wx))));
            assertEquals(item.pop + "%", ((TextView) column.findViewById(R.id.tx)).getText().toString());
            assertEquals((int) item.temp + "°", ((TextView) temp.findViewById(R.id.text_temperature)).getText().toString());
            TextView time = temp.findViewById(R.id.text_time);
            assertEquals(item.chineseTime, time.getText().toString());
            // Exactly the columns whose time label names a new day, the two day words checked
            // here, carry day_background.
            assertEquals(item.chineseTime.equals("明天") || item.chineseTime.equals("後天"), Host.is(time.getBackground(), R.drawable.day_background));
            // Chart x runs from 1 to 16 with the item index, and y is the temperature cut to an
            // int, the same value the column label shows.
            assertEquals(i, line.getValues().get(i - 1).getX(), 0);
            assertEquals((int) item.temp, line.getValues().get(i - 1).getY(), 0);
        }

        // These expected texts belong to the server's fixed answer for the Banqiao fix, with the
        // first button selected.
        assertEquals("長袖厚外套", text(home, R.id.suggest_clothes_text));
        assertTrue(Host.shows(home.findViewById(R.id.suggest_clothes_img), R.drawable.clothes_coat));
        assertEquals("現在", text(home, R.id.first));
        assertEquals("今晚", text(home, R.id.second));
        assertEquals("明天", text(home, R.id.third));
        assertEquals(java.util.Arrays.asList("記得帶傘", "風大注意", "適合運動"), suggestions(home));

        Button second = home.findViewById(R.id.second), first = home.findViewById(R.id.first);
        // Clicking another slot turns its button on (white text, on background), turns the first
        // one off and rebuilds clothes and suggestions for that slot, here adding one suggestion.
        second.performClick();
        assertTrue(Host.is(second.getBackground(), R.drawable.suggest_button_bg_on));
        assertEquals(Color.WHITE, second.getCurrentTextColor());
        assertTrue(Host.is(first.getBackground(), R.drawable.suggest_button_bg_off));
        assertEquals("全副武裝", text(home, R.id.suggest_clothes_text));
        assertTrue(Host.shows(home.findViewById(R.id.suggest_clothes_img), R.drawable.clothes_heavy));
        assertEquals(java.util.Arrays.asList("記得帶傘", "注意保暖", "風大注意", "適合運動"), suggestions(home));
    }

    @Test
    public void suggestionButtonsWithoutAnAnswerChangeNothing() throws Exception {
        // A searched district that the server has no data for: the page opens without data.
        Host.launch(com.dorrilix.weather.activity1.MainActivity.class, null);
        // A postal search for a district the server has no data for makes the page open with no
        // weather answer.
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key, SharedpreferencesEditor.POSTAL);
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_QUERY.key, "花蓮縣花蓮市");
        Host.grantLocation();
        Host.providers(true, true);
        HomeActivity home = Host.launch(HomeActivity.class, null).get();
        assertNull(DataManager.getInstance().getWeatherData());

        // Each click must not throw when no answer is held; the suggestion list then never gets an
        // adapter.
        for (int button : new int[]{R.id.first, R.id.second, R.id.third}) {
            home.findViewById(button).performClick();
        }
        assertNull(((RecyclerView) home.findViewById(R.id.recycle_life_suggestion)).getAdapter());
    }

    @Test
    public void theStripSnapsToTheNearestColumnEdgeWhenItStops() throws Exception {
        HomeActivity home = Host.home(Host.BANQIAO);
        MyHorizontalScrollView strip = home.findViewById(R.id.sv);
        // A column is a seventh of the screen width, the unit the strip snaps to.
        int column = home.getResources().getDisplayMetrics().widthPixels / 7;
        // Each pair is a scroll position and where it must settle: with a 100-pixel column, 275
        // rounds up to 300 and 225 rounds down to 200.
        int[][] stops = {{2 * column + column * 3 / 4, 3 * column}, {2 * column + column / 4, 2 * column}};
        for (int[] stop : stops) {
            strip.scrollTo(stop[0], 0);
            long t = SystemClock.uptimeMillis();
            // The lifted finger at the scrolled position is what starts the snap.
            strip.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, stop[0], 10, 0));
            // At most 40 rounds of idling and computeScroll drive the scroller until it lands and
            // reports finished; if 40 rounds are not enough, the assert below fails.
            for (int i = 0; i < 40 && (strip.getScrollX() != stop[1] || !strip.isFinishedScroll()); i++) {
                Host.idle();
                strip.computeScroll();
            }
            assertEquals(stop[1], strip.getScrollX());
        }
    }

    @Test
    public void weeklyPageShowsDaysPicturesAndTheHighLowChart() throws Exception {
        HomeActivity home = Host.home(Host.BANQIAO);
        ((VerticalViewPager) home.findViewById(R.id.verticalPager)).setCurrentItem(1);
        Host.idle();
        WeatherData data = DataManager.getInstance().getWeatherData();
        List<WeekWeatherItem> days = data.week.weatherItem;
        int[] weekIds = {R.id.week_text_pre, R.id.week_text_today, R.id.week_text_day2, R.id.week_text_day3,
                R.id.week_text_day4, R.id.week_text_day5, R.id.week_text_day6, R.id.week_text_day7};
        int[] dateIds = {R.id.date_text_pre, R.id.date_text_today, R.id.date_text_day2, R.id.date_text_day3,
                R.id.date_text_day4, R.id.date_text_day5, R.id.date_text_day6, R.id.date_text_day7};
        // Index 0 is the day before today, which has no day or night pictures, so 0 fills those
        // places and the loop skips them.
        int[] dayIds = {0, R.id.week_day_1, R.id.week_day_2, R.id.week_day_3, R.id.week_day_4, R.id.week_day_5, R.id.week_day_6, R.id.week_day_7};
        int[] nightIds = {0, R.id.week_night_1, R.id.week_night_2, R.id.week_night_3, R.id.week_night_4, R.id.week_night_5, R.id.week_night_6, R.id.week_night_7};
        // Both pages use the id chart1, and home.findViewById finds the three-hourly chart, as in
        // the refresh check below, so the weekly chart is taken from the EveryWeek instance's
        // view.
        LineData chart = ((LineChart) EveryWeek.getInstance().getView().findViewById(R.id.chart1)).getData();
        for (int i = 0; i < 8; i++) {
            WeekWeatherItem day = days.get(i);
            assertEquals(day.chineseTime, text(home, weekIds[i]));
            assertEquals(day.date, text(home, dateIds[i]));
            if (i > 0) {
                assertTrue(Host.shows(home.findViewById(dayIds[i]), picture("wd", image(day.day.wx))));
                assertTrue(Host.shows(home.findViewById(nightIds[i]), picture("wn", image(day.night.wx))));
            }
            // Data set 0 holds the highs and set 1 the lows; a high is compared through its value
            // formatter, which must append "°" to maxT, and a low as a raw number.
            float high = chart.getDataSetByIndex(0).getValues().get(i).getY();
            assertEquals(day.day.maxT + "°", chart.getDataSetByIndex(0).getValueFormatter().getFormattedValue(high, null, 0, null));
            assertEquals(day.night.minT, chart.getDataSetByIndex(1).getValues().get(i).getY(), 0);
        }
        assertNotEquals(chart.getDataSetByIndex(0).getColor(), chart.getDataSetByIndex(1).getColor());

        // A later answer rebuilds both pages with the new data.
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_QUERY.key, "高雄市苓雅區");
        // Saving a postal query and then refreshing fetches a new answer for that district, which
        // must replace what both pages show.
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key, SharedpreferencesEditor.POSTAL);
        shadowOf(home).clickMenuItem(R.id.refresh);
        Host.idle();
        WeatherData later = DataManager.getInstance().getWeatherData();
        assertEquals((int) later.twoDay.weatherItem.get(0).temp + "°", text(home, R.id.first_temp));
        // 999 is a start above any real temperature, so the loop finds the lowest of the 48-hour
        // items.
        double lowest = 999;
        for (FourtyEightHoursWeatherItem item : later.twoDay.weatherItem) {
            lowest = Math.min(lowest, item.temp);
        }
        // The left axis must start two degrees under the lowest temperature, so a lowest of 18.4
        // gives 16.4.
        assertEquals((float) lowest - 2, ((LineChart) home.findViewById(R.id.chart1)).getAxisLeft().getAxisMinimum(), 0.001);
        assertTrue(Host.shows(home.findViewById(R.id.week_day_1), picture("wd", image(later.week.weatherItem.get(1).day.wx))));
    }

    @Test
    public void lifeSuggestionsKeepOnlyValuesWithAPicture() throws Exception {
        HomeActivity home = Host.home(Host.BANQIAO);
        JSONObject slot = new JSONObject("{\"uvi\":\"\",\"umbrella\":\"要帶傘\",\"temp\":\"未知\",\"wind\":\"風大\"}");
        // Of the four values only the umbrella and wind ones have a picture, so the adapter drops
        // the empty one and the unknown one and counts 2.
        assertEquals(2, new LifeSuggestionAdapter(slot, home).getItemCount());
    }
}
