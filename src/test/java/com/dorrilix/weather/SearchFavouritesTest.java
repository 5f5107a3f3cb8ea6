/*
 * Drives HomeActivity's district search and its navigation drawer of favourites under Robolectric,
 * with Geocoder lookups answered by HostGeocoder. Typing in the toolbar's SearchView filters a
 * list of district names by substring. Picking a full name stores it as a postal query and fetches
 * its weather from the local weather server, whose usage records are then read back. The star
 * beside the shown district adds it to or removes it from the drawer. Choosing a favourite
 * geocodes its name into a GPS query, while the drawer's 現在位置 row goes back to the device's own
 * location.
 */
package com.dorrilix.weather;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import com.dorrilix.weather.activity1.HomeActivity;
import com.dorrilix.weather.adapter1.NavigationAdapter;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;
import com.dorrilix.weather.utility1.myAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.dorrilix.weather.HomeWeatherTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * HostGeocoder answers only the four district names it lists, so only those favourites can be
 * turned into coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class SearchFavouritesTest extends Host {

    /**
     * The search field is the action view of the my_search item in the toolbar's menu, not a view
     * in the activity's layout.
     */
    private static SearchView searchView(HomeActivity home) {
        return (SearchView) ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.my_search).getActionView();
    }

    /** Lets the filter's own thread answer, then the main looper show the result. */
    private static ListAdapter filtered(AutoCompleteTextView searchText, int expectedCount) throws InterruptedException {
        // Polls up to 100 rounds of Host.idle() and then returns the adapter either way. A count
        // that never arrives therefore shows up as a failing assertion on the items rather than as
        // a hang.
        for (int i = 0; i < 100 && searchText.getAdapter().getCount() != expectedCount; i++) {
            Host.idle();
        }
        return searchText.getAdapter();
    }

    @Test
    public void searchingADistrictFetchesItByPostalNumber() throws Exception {
        // Home opens on 高雄市苓雅區, the district the later checks expect as shown and as starred.
        HomeActivity home = Host.home(Host.KAOHSIUNG);
        home.findViewById(R.id.toolbar_title).performClick();
        SearchView searchView = searchView(home);
        assertFalse(searchView.isIconified());

        // SearchView's inner text box has the platform id search_src_text. It is looked up by name
        // because it is not a public R.id constant.
        AutoCompleteTextView searchText = searchView.findViewById(Resources.getSystem().getIdentifier("search_src_text", "id", "android"));
        searchText.setText("中");
        // 中 occurs in both 臺北市中正區 and 臺中市西屯區, giving two suggestions in list order.
        ListAdapter suggestions = filtered(searchText, 2);
        assertEquals("臺北市中正區", suggestions.getItem(0));
        assertEquals("臺中市西屯區", suggestions.getItem(1));

        View row = suggestions.getView(1, null, searchView);
        // Calls the listener directly with a row built for position 1 and no AdapterView, as a tap
        // in the drop-down would.
        searchText.getOnItemClickListener().onItemClick(null, row, 1, 1);
        Host.idle();

        assertEquals("臺中市西屯區", text(home, R.id.location));
        assertEquals("臺中市西屯區", SharedpreferencesEditor.getString(SharedpreferencesEditor.Action.WEATHER_DATA_QUERY.key));
        // Picking a suggestion saves the district as the query with type POSTAL. The server's
        // latest record, passed through HomeWeatherTest.sorted, has to end with the query
        // coordinates shown.
        assertEquals(SharedpreferencesEditor.POSTAL, SharedpreferencesEditor.getString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key));
        assertTrue(HomeWeatherTest.sorted(last(WeatherServerRule.records())).endsWith("queryLat=368.0, queryLng=407.0}"));

        // A text that is no district's full name fetches nothing.
        Object shown = DataManager.getInstance().getWeatherData();
        int records = WeatherServerRule.records().size();
        // Submitting 西屯, only part of a name, must leave the same weather object in place and add
        // no record, so no request reached the server.
        searchView.setQuery("西屯", true);
        Host.idle();
        assertSame(shown, DataManager.getInstance().getWeatherData());
        assertEquals(records, WeatherServerRule.records().size());
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, so a test that expects a record fails
     * when the server kept none.
     */
    private static String last(java.util.List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    @Test
    public void suggestionsContainTheTypedTextAnywhere() throws Exception {
        HomeActivity home = Host.home(Host.KAOHSIUNG);
        // Built outside any view, directly over the simplified district array, to test the filter
        // on its own.
        myAdapter<String> adapter = new myAdapter<>(home, android.R.layout.simple_dropdown_item_1line,
                Arrays.asList(home.getResources().getStringArray(R.array.city_postal_map_simplified)));
        adapter.getFilter().filter("板橋");
        for (int i = 0; i < 100 && adapter.getCount() != 1; i++) {
            Host.idle();
        }
        assertEquals("新北市板橋區", adapter.getItem(0));
        // The names are written with 臺, so 台 matches none: the filter compares characters as they
        // are, without folding variant forms.
        adapter.getFilter().filter("台");
        for (int i = 0; i < 100 && adapter.getCount() != 0; i++) {
            Host.idle();
        }
        assertEquals(0, adapter.getCount());
    }

    private static RecyclerView drawer(HomeActivity home) throws InterruptedException {
        // Runs Host.idle() before the lookup so the RecyclerView has laid out any rows added since
        // the last change.
        Host.idle();
        return home.findViewById(R.id.list_navigation);
    }

    private static String row(HomeActivity home, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for one off screen throws NullPointerException.
        return ((TextView) drawer(home).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_navigation_text)).getText().toString();
    }

    @Test
    public void theStarTogglesTheShownDistrictInTheDrawer() throws Exception {
        HomeActivity home = Host.home(Host.KAOHSIUNG);
        // Without favourites the drawer holds only its three header rows.
        assertEquals(3, drawer(home).getAdapter().getItemCount());

        // The first tap on the star stars 高雄市苓雅區, which is appended after the 我的最愛 header.
        home.findViewById(R.id.good_bad_parent).performClick();
        assertTrue(Host.shows(home.findViewById(R.id.good_or_bad), R.drawable.favorite_yes));
        assertEquals(4, drawer(home).getAdapter().getItemCount());
        assertEquals("定位", row(home, 0));
        assertEquals("現在位置", row(home, 1));
        assertEquals("我的最愛", row(home, 2));
        assertEquals("高雄市苓雅區", row(home, 3));

        // A header row's holder, recycled for the favourite and then for "現在位置", keeps no header look.
        NavigationAdapter adapter = (NavigationAdapter) drawer(home).getAdapter();
        // One holder of view type 0 is bound to the 定位 header, then to the favourite, then to
        // 現在位置. This checks that each bind resets the background and divider left by the bind
        // before it.
        NavigationAdapter.ViewHolder holder = adapter.onCreateViewHolder(drawer(home), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 3);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) holder.itemView.findViewById(R.id.item_navigation_text).getBackground()).getColor());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.item_navigation_divider).getVisibility());

        home.findViewById(R.id.good_bad_parent).performClick();
        assertTrue(Host.shows(home.findViewById(R.id.good_or_bad), R.drawable.favoraite_no));
        assertEquals(3, drawer(home).getAdapter().getItemCount());
    }

    @Test
    public void aFavouriteIsGeocodedAndHereFetchesTheDeviceLocation() throws Exception {
        HomeActivity home = Host.home(Host.KAOHSIUNG);
        // Favourites are kept as a JSON array of objects under locationName. reNewNavigation
        // rebuilds the drawer from it, putting 新北市板橋區 at row 3 and 臺中市西屯區 at row 4.
        SharedpreferencesEditor.saveString("locationName", "[{\"message\":\"新北市板橋區\"},{\"message\":\"臺中市西屯區\"}]");
        home.reNewNavigation();
        DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START);

        // Tapping a favourite geocodes its name through HostGeocoder, fetches with type GPS and
        // closes the drawer.
        drawer(home).findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_navigation_text).performClick();
        Host.idle();
        assertEquals("臺中市西屯區", text(home, R.id.location));
        assertEquals(SharedpreferencesEditor.GPS, SharedpreferencesEditor.getString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key));
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));

        drawerLayout.openDrawer(GravityCompat.START);
        // Row 1, 現在位置, fetches for the device's own position, which brings back 高雄市苓雅區, the
        // district Home started on.
        drawer(home).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_navigation_text).performClick();
        Host.idle();
        assertEquals("高雄市苓雅區", text(home, R.id.location));
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
