/*
 * Stores and reads strings in one app-private SharedPreferences file named "data", putting a fixed
 * prefix on every key. The preferences handle lives in a static field that only the constructor
 * sets. So getInstance must run once with a Context before any static save or get call, or those
 * calls hit a null field.
 */
package com.dorrilix.weather.utility1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/*
存儲的shardPreferences table name 爲整個APP所共用
 */
@SuppressLint("CommitPrefEdits")
public class SharedpreferencesEditor {

    private static String tableName = "data";
    private static String prefixKey = "WeatherSharedpreferences";
    public static String GPS ="type_gps";
    public static String POSTAL = "type_postal";
    private static SharedPreferences mSharedPreferences;

    private SharedpreferencesEditor(Context context) {
        mSharedPreferences = context.getSharedPreferences(tableName, Context.MODE_PRIVATE);
    }

    private static SharedpreferencesEditor sharedpreferencesEditor;

    public static SharedpreferencesEditor getInstance(Context context) {
        return (sharedpreferencesEditor == null) ? new SharedpreferencesEditor(context) : sharedpreferencesEditor;
    }

    public static void saveString(String key, String data) {
        // commit() writes synchronously. For example, the key "guide" is stored as
        // "WeatherSharedpreferencesguide".
        mSharedPreferences.edit().putString(prefixKey + key, data).commit();
    }

    public static String getString(String key) {
        return mSharedPreferences.getString(prefixKey + key, "");
    }

    public static String getStringByDouble(String key) {
        // Defaults to "0" instead of an empty string, so an unset value still parses as the number
        // zero.
        return mSharedPreferences.getString(prefixKey + key, "0");
    }


    public enum Action {
        PERMISSION_DENIED_ALWAYS("permission"),
        GUIDING_PAGE("guide"),
        WEATHER_DATA_LAT("weather_data_lat"),
        WEATHER_DATA_LNG("weather_data_lng"),
        WEATHER_DATA_QUERY("weather_data_query"),
        WEATHER_DATA_TYPE("weather_data_type"),
        ;

        /**
         * Holds the key text without the prefix, which the save and get methods add themselves.
         */
        public String key;

        Action(String key) {
            this.key = key;
        }
    }
}
