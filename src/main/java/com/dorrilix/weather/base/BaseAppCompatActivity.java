/*
 * Base for AppCompatActivity screens. onCreate stores the App in app, fills the four protected
 * injected fields from its component, and only then calls onCreateActivity, so subclasses can use
 * app and every injected field there.
 */
package com.dorrilix.weather.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorrilix.weather.App;
import com.dorrilix.weather.network.Api;
import com.dorrilix.weather.network.ApiService;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import javax.inject.Inject;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Inject
    protected Api api;
    @Inject
    protected SharedpreferencesEditor sharedpreferencesEditor;
    @Inject
    protected ApiService apiService;
    @Inject
    protected DataManager dataManager;

    protected App app;

    /**
     * Final, so subclasses build their screen only through onCreateActivity, after injection.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before inject because the component is read from it, and subclasses use app for
        // typefaces.
        app = (App) getApplication();
        app.getAppComponent().inject(this);
        onCreateActivity(savedInstanceState);
    }

    public abstract void onCreateActivity(Bundle savedInstanceState);
}
