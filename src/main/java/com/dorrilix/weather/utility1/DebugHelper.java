package com.dorrilix.weather.utility1;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DebugHelper {

    private static final String PREFERENCES = "debug";
    private static final String INSTANCE_ID = "instance_id";

    /**
     * An id of this install, made on the first call and kept in the app's preferences.
     */
    public static String getInstanceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(INSTANCE_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(INSTANCE_ID, id).apply();
        }
        return id;
    }
}
