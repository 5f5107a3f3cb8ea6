package com.dorrilix.weather;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;

import com.dorrilix.weather.activity1.HomeActivity;
import com.dorrilix.weather.fragment1.Every3Hours;
import com.dorrilix.weather.fragment1.EveryWeek;
import com.dorrilix.weather.fragment1.Setting;
import com.dorrilix.weather.network.ApiClient;
import com.dorrilix.weather.utility1.DataManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests, as Android plays it on a device: permission grants, location
 * providers and fixes, launching activities; and waiting until the app waits for nothing.
 * Test classes extend it, so each test starts on fresh process state.
 */
public abstract class Host {

    static final double[] TAIPEI = {25.03, 121.52}, BANQIAO = {25.01, 121.46},
            TAICHUNG = {24.18, 120.63}, KAOHSIUNG = {22.62, 120.31};

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Fresh process state: the server is up, no weather answer is held yet and no shared page is made. */
    @Before
    public void startHost() throws Exception {
        WeatherServerRule.start();
        DataManager.getInstance().setWeatherData(null);
        for (Class<?> page : new Class<?>[]{Every3Hours.class, EveryWeek.class, Setting.class}) {
            for (Field field : page.getDeclaredFields()) {
                if (field.getType() == page) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Destroys what the test launched, as leaving the app would, so the next test starts clean. */
    @After
    public void stopHost() {
        for (ActivityController<?> controller : launched) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        launched.clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static void providers(boolean gps, boolean network) {
        LocationManager locationManager = app().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
    }

    static void fix(double[] latLng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latLng[0]);
        location.setLongitude(latLng[1]);
        location.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(location);
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> activityClass, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        launched.add(controller);
        controller.setup();
        idle();
        return controller;
    }

    /** Home with location granted, both providers on and a device fix at latLng, after its answer. */
    static HomeActivity home(double[] latLng) throws InterruptedException {
        grantLocation();
        providers(true, true);
        fix(latLng);
        return launch(HomeActivity.class, null).get();
    }

    /** Whether the view shows the drawable of resId (drawables of one resource share their state). */
    static boolean shows(ImageView view, int resId) {
        return is(view.getDrawable(), resId);
    }

    static boolean is(Drawable drawable, int resId) {
        return drawable != null && drawable.getConstantState() == app().getDrawable(resId).getConstantState();
    }

    /** Runs the main looper until it is empty and no call to the server is in flight. */
    static void idle() throws InterruptedException {
        OkHttpClient http = (OkHttpClient) ApiClient.getClient().callFactory();
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            boolean waiting = http.dispatcher().runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = waiting ? 0 : quiet + 1;
        }
    }
}
