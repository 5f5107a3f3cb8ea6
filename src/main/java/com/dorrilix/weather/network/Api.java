package com.dorrilix.weather.network;

import android.content.Context;

/**
 * Holds the application context for the app's server calls; the calls themselves go through
 * ApiService.
 */
public class Api {

    private static Api api;
    private Context context;

    public Api(Context context) {
        this.context = context;
    }

    public static Api getInstance(Context context) {
        if (api == null) {
            api = new Api(context);
        }
        return api;
    }
}
