/*
 * Base for plain Activity screens. onCreate injects api and sharedpreferencesEditor from the
 * application's component before it calls onCreateActivity, so subclass code there can already use
 * both fields.
 */
package com.dorrilix.weather.base;

import android.app.Activity;
import android.os.Bundle;

import com.dorrilix.weather.App;
import com.dorrilix.weather.network.Api;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import javax.inject.Inject;

public abstract class BaseActivity extends Activity {

    @Inject
    protected Api api;
    @Inject
    protected SharedpreferencesEditor sharedpreferencesEditor;

    /**
     * Final, so subclasses build their screen only through onCreateActivity, after injection.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Runs only after inject, so the injected fields are set by then.
        onCreateActivity(savedInstanceState);
    }

    public abstract void onCreateActivity(Bundle savedInstanceState);
}
