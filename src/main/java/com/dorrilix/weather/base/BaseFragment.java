/*
 * Base class for fragments that use the app's Api, SharedpreferencesEditor and DataManager. When
 * its view is first created, it asks the application's component to fill those fields, then passes
 * view creation to the subclass through onCreateFragmentView.
 */
package com.dorrilix.weather.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrilix.weather.App;
import com.dorrilix.weather.network.Api;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    @Inject
    protected Api api;
    @Inject
    protected SharedpreferencesEditor sharedpreferencesEditor;
    @Inject
    protected DataManager dataManager;


    /**
     * Final, so subclasses cannot override it; it only forwards to the superclass.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Final so that injection always happens before any subclass view code. The activity's
     * Application must be an App, or the cast throws a ClassCastException.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((App) getActivity().getApplication()).getAppComponent().inject(this);
        // The fields are already set by this point, so the subclass may use them while building
        // its view.
        return onCreateFragmentView(inflater, container, savedInstanceState);
    }

    /**
     * Subclasses build and return their view here instead of overriding onCreateView; all three
     * arguments are passed through unchanged.
     */
    public abstract View onCreateFragmentView(LayoutInflater inflater,
                                              @Nullable ViewGroup container,
                                              @Nullable Bundle savedInstanceState
    );

}
