/*
 * Hosts the two-page home screen (weather and settings tabs), the drawer of saved places and the
 * toolbar search, and fetches weather for whichever source is saved. onCreateActivity shows a
 * loading dialog and starts the Play Services location client; once connected, getMyLocation fills
 * app.lat and app.lng and calls getWeatherData. getWeatherData reads the saved data type from
 * SharedpreferencesEditor: empty or GPS queries by coordinates, anything else queries by the saved
 * postal text, and both paths also post a usage record. Every weather reply or failure closes the
 * dialog and calls refreshScreen, which rebuilds the drawer list and the pager. The coordinates
 * live in the shared app object, so the drawer, the search and the location callbacks all feed the
 * same fetch.
 */
package com.dorrilix.weather.activity1;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.dorrilix.weather.R;
import com.dorrilix.weather.adapter1.FirstPagerAdapter;
import com.dorrilix.weather.adapter1.NavigationAdapter;
import com.dorrilix.weather.base.BaseAppCompatActivity;
import com.dorrilix.weather.fragment1.Setting;
import com.dorrilix.weather.fragment1.Weather;
import com.dorrilix.weather.model1.Aqi;
import com.dorrilix.weather.model1.Model;
import com.dorrilix.weather.model1.Page;
import com.dorrilix.weather.model1.Record;
import com.dorrilix.weather.model1.WeatherData;
import com.dorrilix.weather.utility1.DialogUtils;
import com.dorrilix.weather.utility1.GetPostalNumberByLocationName;
import com.dorrilix.weather.utility1.LocationToLatLng;
import com.dorrilix.weather.utility1.LogHelper;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;
import com.dorrilix.weather.utility1.myAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for navigation items, Play Services connection events and the toolbar
 * title click, so each of these routes back into this activity's methods.
 */
public class HomeActivity extends BaseAppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        View.OnClickListener {

    /**
     * These four views are filled by ButterKnife.bind in onCreateActivity through
     * HomeActivity_ViewBinding, and they stay null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list_navigation)
    RecyclerView listNavigation;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * A new adapter replaces this one on every setFragment call.
     */
    FirstPagerAdapter adapter;
    TabLayout tabs;
    private ViewPager mViewPager;
    GoogleApiClient mGoogleApiClient;
    /**
     * Holds the last fused location read in getMyLocation; it is null when Play Services has none
     * yet.
     */
    Location mLastLocation;
    // The interval for active location updates.
    private static final long POLLING_FREQ = 1000 * 30;
    // The fastest rate for active location updates. Updates will never be more frequent than this value
    private static final long FASTEST_UPDATE_FREQ = 1000 * 5;

    /**
     * Assigned in initGoogleApi; the drawer click handler and getWeatherDataByGps read it, so
     * initGoogleApi must have run first, as it does from onCreateActivity.
     */
    private LocationManager locationManager;

    /**
     * True while the pager shows page 1 (settings); onCreateOptionsMenu reads it to hide the
     * refresh and search items.
     */
    private boolean isAboutFragment = false;
    /**
     * These values serve both as mHandler message codes and as setToolbar states;
     * AIR_POLLUTION_ACTIVITY is the request code that onActivityResult leaves alone.
     */
    public static final int SWITCH_TO_MAIN_FRAGMENT = 0;
    public static final int SWITCH_TO_ABOUT_FRAGMENT = 1;
    public static final int AIR_POLLUTION_ACTIVITY = 4;
    /**
     * Id of the toolbar title view, recorded by setToolbar so that onClick can tell a title tap
     * apart from other clicks.
     */
    int titleId;

    /**
     * The handler uses the looper of the thread that builds the activity, the main thread, so
     * toolbar switches from the page listener are queued and run after the current scroll callback
     * returns.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SWITCH_TO_ABOUT_FRAGMENT: // About Fragment
                    setToolbar(SWITCH_TO_ABOUT_FRAGMENT);
                    break;
                case SWITCH_TO_MAIN_FRAGMENT: // Main Fragment(Weather)
                    setToolbar(SWITCH_TO_MAIN_FRAGMENT);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Set by onActivityResult and read once by the next setFragment, which opens page 1 and then
     * clears it.
     */
    boolean isAboutBack = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from anything but the air pollution screen reopens the second page
        if (requestCode != AIR_POLLUTION_ACTIVITY) {
            // mViewPager is non-null only after setFragment has run once, so a result that arrives
            // before the first pager build leaves the flag unset.
            if (mViewPager != null)
                isAboutBack = true;
        }
    }

    /**
     * Created by showDialog and closed by dismissDialog.
     */
    Dialog loadingDialog;
    @Override
    public void onCreateActivity(final Bundle savedInstanceState) {
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        LogHelper.printDebugLog("HomeActivity", "start");
        // The dialog goes up before the location client starts, because the weather callbacks that
        // end the start-up path are the ones that close it.
        showDialog();
        initGoogleApi();
    }


    /**
     * Does nothing when no dialog was created or it is already closed, so the several callbacks
     * that call it may overlap.
     */
    public void dismissDialog() {
        if (loadingDialog != null)
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

    }

    /**
     * Builds and connects the Play Services client only on the first call; the connection
     * completes asynchronously in onConnected. The drawer's my-location entry calls this again.
     */
    private void initGoogleApi() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }

        // With GPS off, only an alert is shown, and its text depends on whether a data type has
        // been saved yet.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LogHelper.printDebugLog("No detect gps");
            // The saved data type (GPS or POSTAL). It is an empty string if nothing has been saved
            // yet.
            String dataType = SharedpreferencesEditor.getString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key);
            if (dataType.equals("")) {
                // 從未選過郵遞區號
                DialogUtils.makeAlertDialog(this,
                        getString(R.string.dialog_title_gps_not_open_gps),
                        getString(R.string.dialog_message_gps_not_open_gps) + "臺北市中正區",
                        getString(R.string.dialog_btn_confirm));
            } else {
                DialogUtils.makeAlertDialog(this,
                        getString(R.string.dialog_title_gps_not_open_postal),
                        getString(R.string.dialog_message_gps_not_open_postal),
                        getString(R.string.dialog_btn_confirm));
            }
        }

        // The location fetch runs only when both the GPS and network providers are on: a connected
        // client reads the location now, otherwise connect() is called and onConnected takes over.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            LogHelper.printDebugLog("No detect gpc");
            if (mGoogleApiClient != null) {
                if (mGoogleApiClient.isConnected()) {
                    getMyLocation();
                } else {
                    mGoogleApiClient.connect();
                }
            } else {
                Toast.makeText(this, "請開啟定位", Toast.LENGTH_LONG).show();
                Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(i);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The client is disconnected on every stop; connect is called only from initGoogleApi.
     */
    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Each resume resets the toolbar to the weather state and rebuilds the drawer and pager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setToolbar(SWITCH_TO_MAIN_FRAGMENT);
        refreshScreen();
    }

    /**
     * Called on resume and after each weather reply or failure.
     */
    public void refreshScreen() {
        reNewNavigation();
        setFragment();
    }

    /**
     * Tapping the title opens the search box; searchView is set only in onCreateOptionsMenu's
     * weather-page branch.
     */
    @Override
    public void onClick(View v) {
        Log.d("Yo", "Click");
        if (v.getId() == titleId) {
            Log.d("Yo", "InLa5");
            searchView.setFocusable(true);
            searchView.setIconified(false);
            searchView.requestFocusFromTouch();
        }
    }

    /**
     * Sets the title text for the state, rebinds the title click and reinstalls the toolbar, then
     * records isAboutFragment and calls invalidateOptionsMenu so that onCreateOptionsMenu rebuilds
     * the menu. Example: state 1 shows the about text, removes the navigation icon and hides
     * refresh and search.
     */
    public void setToolbar(int state) {
        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.setTitle("");
        titleId = tv.getId();
        tv.setOnClickListener(this);
        if (state == SWITCH_TO_MAIN_FRAGMENT) {
            tv.setText(getResources().getString(R.string.search_title));
        } else {
            toolbar.setNavigationIcon(null);

            tv.setText(getResources().getString(R.string.actionbar_about));

        }


        tv.setTypeface(app.ch_semibold);
        setSupportActionBar(toolbar);

        isAboutFragment = state == SWITCH_TO_ABOUT_FRAGMENT;
        invalidateOptionsMenu();

    }


    /**
     * Rebuilt by setmPage on every setFragment call.
     */
    List<Page> mPage;

    /**
     * Builds a fresh pager adapter from setmPage, attaches the tabs and their icons, and adds a
     * page listener that keeps the toolbar state and tab icons in step with the page.
     */
    private void setFragment() {
        setmPage();

        adapter = new FirstPagerAdapter(HomeActivity.this, getSupportFragmentManager(), mPage, 0);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);

        // With only two pages, a limit of 2 keeps both fragments alive when they are off screen.
        mViewPager.setOffscreenPageLimit(2);

        // Give the TabLayout the ViewPager
        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(mViewPager);

        adapter.setIcon(tabs);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page, so the toolbar switches to the
                // about state whenever page 1 is the one reported.
                if (position != 1)
                    HomeActivity.this.mHandler.sendEmptyMessage(SWITCH_TO_MAIN_FRAGMENT);
                else
                    HomeActivity.this.mHandler.sendEmptyMessage(SWITCH_TO_ABOUT_FRAGMENT);
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets its active icon.
                adapter.changeIcon(tabs, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the settings page after a return from another screen; otherwise it opens the
        // weather page.
        mViewPager.setCurrentItem(isAboutBack ? 1 : 0);
        isAboutBack = false;
    }


    /**
     * The order fixes the page indices used above: index 0 is weather and index 1 is settings.
     * Each Page gets the fragment and two drawables.
     */
    private void setmPage() {
        mPage = new ArrayList<>();
        mPage.add(new Page(Weather.getInstance(), R.drawable.forscast_2, R.drawable.forecast_1));
        mPage.add(new Page(Setting.getInstance(), R.drawable.seeting_2, R.drawable.seeting_1));
    }

    /**
     * Fills the drawer from the saved place names. Position 1 is my location, positions 0 and 2
     * only run setPermission, and position 3 or higher maps to stringList.get(position - 3); for
     * example, position 3 uses the first saved name.
     */
    public void reNewNavigation() {
        final List<String> stringList = getLocationStringList();
        listNavigation.setLayoutManager(new LinearLayoutManager(this));
        NavigationAdapter adapter = new NavigationAdapter(stringList, this);
        listNavigation.setAdapter(adapter);
        adapter.setOnClickListener(position -> {
            setPermission();
            if (position == 1) {
                // 我的位置
                app.lat = 0;
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    getWeatherDataByGps(0, 0);
                } else {
                    initGoogleApi();
                }
                drawerLayout.closeDrawer(Gravity.START);
            } else if (position > 2) {
                // 自訂行政區
                app.lat = LocationToLatLng.getInstance(HomeActivity.this).get_latitude(stringList.get(position - 3));
                app.lng = LocationToLatLng.getInstance(HomeActivity.this).get_longtitude(stringList.get(position - 3));
                // Saving GPS makes getWeatherData use these coordinates instead of any saved
                // postal query.
                SharedpreferencesEditor.saveString(
                        SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key, SharedpreferencesEditor.GPS);
                getWeatherData();
                drawerLayout.closeDrawer(Gravity.START);
            }

        });
    }

    /**
     * Runs on every drawer click. It collects the permissions not yet granted and asks for them
     * under request code 1, and only when at least one is missing.
     */
    public void setPermission() {
        String[] permission = {
                "android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_FINE_LOCATION"
        };

        List<String> mPermissionList = new ArrayList<>();

        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permission.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permission[i])
                    != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission[i]);//添加还未授予的权限
            }
        }

        //申请权限
        if (mPermissionList.size() != 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1);
        }

    }


    /**
     * Parses the JSON array saved under "locationName" as Aqi entries and keeps each entry's
     * message, in the saved order; that order sets the drawer positions.
     */
    public List<String> getLocationStringList() {

        List<Aqi> aqis = Model.fromJsonArray(SharedpreferencesEditor.getString("locationName"), Aqi[].class);
        List<String> list = new ArrayList<>();
        for (Aqi aqi : aqis) {
            list.add(aqi.message);
        }
        return list;
    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Runs again after every invalidateOptionsMenu. On the weather page it recreates the drawer
     * toggle, assigns searchView and wires the autocomplete suggestions; on the settings page it
     * only hides the two items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem searchItem = menu.findItem(R.id.my_search);
        MenuItem refresh = menu.findItem(R.id.refresh);

        if (isAboutFragment) {
            refresh.setVisible(false);
            searchItem.setVisible(false);
        } else {
            refresh.setVisible(true);
            searchItem.setVisible(true);

            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                    drawerLayout, // DrawerLayout object
                    toolbar,  //nav menu toggle or drawer
                    R.string.navigation_drawer_open,  // nav drawer open - description for accessibility
                    R.string.navigation_drawer_close  // nav drawer close - description for accessibility
            );
            drawerLayout.setDrawerListener(toggle);
            toggle.syncState();

            SearchManager searchManager =
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE);

            searchView = (SearchView) searchItem.getActionView();
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));


            // Looks up the platform's search text field by its resource name; the lookup at textId
            // below finds the same view.
            AutoCompleteTextView searchText = (AutoCompleteTextView) searchView.
                    findViewById(searchView.getResources().getIdentifier("android:id/search_src_text",
                            null,
                            null));
            // A threshold of 1 shows suggestions after the first typed character.
            searchText.setThreshold(1);

            int textId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            EditText searchEditText = (EditText) searchView.findViewById(textId);
            searchEditText.setHint("");

            // The platform search button icon is swapped for the app's drawable.
            int ivId = getResources().getIdentifier("android:id/search_button", null, null);
            ImageView search = (ImageView) searchView.findViewById(ivId);
            search.setImageResource(R.drawable.ic_search);


            // Suggestions come from the simplified array, but a submitted query is matched against
            // city_postal_map in onQueryTextSubmit.
            String stringArray[] = getResources().getStringArray(R.array.city_postal_map_simplified);
            myAdapter adapter = new myAdapter<String>(HomeActivity.this, android.R.layout.simple_dropdown_item_1line, Arrays.asList(stringArray));

            searchText.setAdapter(adapter);
            searchText.setDropDownBackgroundResource(android.R.color.white);
            searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Passing true submits at once, so picking a suggestion goes straight to
                    // onQueryTextSubmit.
                    searchView.setQuery(((AppCompatTextView) view).getText().toString(), true);
                }
            });

            searchView.setIconifiedByDefault(true);

            searchView.setOnQueryTextListener(queryTextListener);
        }


        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.refresh) {
            // Refresh refetches with whichever data type is saved now.
            getWeatherData();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        LogHelper.printDebugLog("onNavigationItemSelected", "" + item.getItemId());
        // The pager is rebuilt whatever item was chosen.
        setFragment();
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This only sees touches that no child view consumed, and a press there hides the
        // keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    private void hideKeyboard() {
        // With nothing focused there is no window token to use, so the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Assigned in onCreateOptionsMenu and read by onClick and the suggestion click handler.
     */
    SearchView searchView;
    /**
     * Only an exact match with an entry of city_postal_map is accepted; a match saves the query
     * and the POSTAL type, then fetches, while any other text just hides the keyboard. Returning
     * true keeps SearchView from running its default search action.
     */
    SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(final String s) {
            String stringArray[] = HomeActivity.this.getResources().getStringArray(R.array.city_postal_map);
            for (String string : stringArray) {
                if (string.equals(s)) {
                    HomeActivity.this.hideKeyboard();
                    SharedpreferencesEditor.saveString(
                            SharedpreferencesEditor.Action.WEATHER_DATA_QUERY.key, s);
                    SharedpreferencesEditor.saveString(
                            SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key, SharedpreferencesEditor.POSTAL);
                    HomeActivity.this.getWeatherData();
                }
            }
            HomeActivity.this.hideKeyboard();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Returning false leaves text changes to SearchView's default handling.
            return false;
        }
    };


    /**
     * Starts from the last saved coordinates and replaces them with the fused last location when
     * one exists. Either way, getWeatherData runs at the end with whatever app.lat and app.lng
     * hold at that moment.
     */
    private void getMyLocation() {
        app.lat = Double.parseDouble(SharedpreferencesEditor.getStringByDouble(SharedpreferencesEditor.Action.WEATHER_DATA_LAT.key));
        app.lng = Double.parseDouble(SharedpreferencesEditor.getStringByDouble(SharedpreferencesEditor.Action.WEATHER_DATA_LNG.key));
        try {

            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                app.lat = mLastLocation.getLatitude();
                app.lng = mLastLocation.getLongitude();
                SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key, SharedpreferencesEditor.GPS);

            } else {

                // No last known location yet, so ask for updates
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                        getLocationRrequest(),
                        location -> {
                            app.lat = location.getLatitude();
                            app.lng = location.getLongitude();
                            SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key, SharedpreferencesEditor.GPS);
                        });
                // The dialog closes here too, though the weather callbacks close it again.
                this.dismissDialog();
            }

        } catch (SecurityException e) {
            this.dismissDialog();
        }
        getWeatherData();

    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * This is where an asynchronous connect() from initGoogleApi leads.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Once connected to Google Play Services, try to get our location
        getMyLocation();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    // Building our LocationRequest for the location updates
    public LocationRequest getLocationRrequest() {
        LocationRequest mLocationRequest = LocationRequest.create();

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationRequest.setInterval(POLLING_FREQ);

        mLocationRequest.setFastestInterval(FASTEST_UPDATE_FREQ);

        return mLocationRequest;
    }



    /**
     * Example: with a saved type of POSTAL, the saved query text goes to getWeatherDataByPostal;
     * with an empty or GPS type, the shared app coordinates are used.
     */
    public void getWeatherData() {
        String dataType = SharedpreferencesEditor.getString(
                SharedpreferencesEditor.Action.WEATHER_DATA_TYPE.key);
        if (dataType.equals("") || dataType.equals(SharedpreferencesEditor.GPS))
            getWeatherDataByGps(app.lng, app.lat);
        else
            getWeatherDataByPostal(SharedpreferencesEditor
                    .getString(SharedpreferencesEditor.Action.WEATHER_DATA_QUERY.key));
    }

    /**
     * Sends two independent calls, the weather request and a usage record, and their replies may
     * arrive in either order. Only the weather reply touches the screen.
     */
    public void getWeatherDataByGps(final double lng, final double lat) {

        Record record = new Record(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                , lat, lng, lat, lng);
        Call<String> recordCall = apiService.postRecord(record.getRecordMap(HomeActivity.this));
        Call<WeatherData> weatherDataCall = apiService.getWeather(lat + "", lng + "");

        LogHelper.printDebugLog("apiService",lat+" "+ lng);
        weatherDataCall.enqueue(new Callback<WeatherData>() {
            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                try {
                    // On success the coordinates saved are the shared app.lat and app.lng, not the
                    // arguments, and they seed getMyLocation next time.
                    dataManager.setWeatherData(response.body());
                    SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_LAT.key,
                            String.valueOf(app.lat));
                    SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.WEATHER_DATA_LNG.key,
                            String.valueOf(app.lng));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissDialog();
                refreshScreen();
                LogHelper.printDebugLog("apiService", "onSuccess ");
            }

            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {
                dismissDialog();
                refreshScreen();
                LogHelper.printDebugLog("apiService", "onFailure = " + t.getMessage());
            }
        });

        recordCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogHelper.printDebugLog("record", "onResponse = " + response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogHelper.printDebugLog("record", "onFailure = " + t.getMessage());
            }
        });

    }

    /**
     * Turns the place name into a postal number, then requests weather by that number. Unlike the
     * GPS path, it saves no coordinates on success.
     */
    public void getWeatherDataByPostal(final String postalName) {

        int postalNumber = GetPostalNumberByLocationName.getByLoc(postalName, HomeActivity.this);
        Record record = new Record(true, app.lat, app.lng, 368, postalNumber);
        Call<String> recordCall = apiService.postRecord(record.getRecordMap(HomeActivity.this));
        Call<WeatherData> weatherDataCall = apiService.getWeatherByPostal(postalNumber);

        LogHelper.printDebugLog("apiService query", postalName);
        weatherDataCall.enqueue(new Callback<WeatherData>() {
            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                try {
                    dataManager.setWeatherData(response.body());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissDialog();
                refreshScreen();
                LogHelper.printDebugLog("apiService", "onSuccess " );
            }

            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {
                dismissDialog();
                refreshScreen();
                LogHelper.printDebugLog("apiService", "onFailure = " + t.getMessage());
            }
        });
        recordCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogHelper.printDebugLog("record", "onResponse = " + response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogHelper.printDebugLog("record", "onFailure = " + t.getMessage());
            }
        });



    }


    /**
     * Shows the loading dialog until dismissDialog closes it, when the weather answer or its
     * failure comes.
     */
    public void showDialog(){
        loadingDialog = ProgressDialog.show(this, "", getString(R.string.loading));
    }
}
