/*
 * Enables multidex, loads ten typefaces from the app's fonts assets once at startup, then builds
 * the dependency-injection component from an AppModule that receives this application. The public
 * fields and getAppComponent expose this state to code that holds the App instance. The fonts and
 * the component exist only after onCreate has run.
 */
package com.dorrilix.weather;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.dorrilix.weather.dagger.component.AppComponent;
import com.dorrilix.weather.dagger.component.DaggerAppComponent;
import com.dorrilix.weather.dagger.module.AppModule;

public class App extends MultiDexApplication{
    private AppComponent mAppComponent;

    /**
     * These are not assigned in this class, so they read 0.0 until other code sets them.
     */
    public double lat, lng;

    public Typeface ch_light, ch_medium, ch_regular, ch_semibold, ch_thin,
            en_medium, en_regular, en_semibold, en_thin, en_light;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Each typeface is created once here, and a missing font asset makes application startup
        // fail.
        ch_light = Typeface.createFromAsset(getAssets(),"fonts/ch_light.otf");
        ch_medium = Typeface.createFromAsset(getAssets(), "fonts/ch_medium.otf");
        ch_regular = Typeface.createFromAsset(getAssets(), "fonts/ch_regular.otf");
        ch_semibold = Typeface.createFromAsset(getAssets(),"fonts/ch_semibold.otf");
        ch_thin = Typeface.createFromAsset(getAssets(),"fonts/ch_thin.otf");

        en_medium = Typeface.createFromAsset(getAssets(),"fonts/en_medium.otf");
        en_regular = Typeface.createFromAsset(getAssets(), "fonts/en_regular.otf");
        en_semibold = Typeface.createFromAsset(getAssets(), "fonts/en_semibold.otf");
        en_thin = Typeface.createFromAsset(getAssets(), "fonts/en_thin.otf");
        en_light = Typeface.createFromAsset(getAssets(), "fonts/en_light.otf");


        // The component is built after the fonts, so the fonts are already set when the component
        // is created.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Returns null if it is called before onCreate has run.
     */
    public AppComponent getAppComponent(){
        return mAppComponent;
    }


}
