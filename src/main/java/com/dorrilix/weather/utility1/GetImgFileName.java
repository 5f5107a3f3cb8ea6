package com.dorrilix.weather.utility1;

import android.app.Activity;

import com.dorrilix.weather.R;

import java.util.HashMap;

/**
 * Maps the server's weather and suggestion texts to picture names, from parallel string arrays
 * in the resources.
 */
public class GetImgFileName {

    private final Activity activity;

    public GetImgFileName(Activity activity) {
        this.activity = activity;
    }

    /**
     * Weather text (before any "(") to the name part of the "d"/"n" and "wd"/"wn" pictures.
     */
    public HashMap<String, String> getFileNameMap() {
        return buildMap(R.array.weather_wx, R.array.weather_img);
    }

    /**
     * Weather text to the name part of the 3-hourly "d_"/"n_" pictures.
     */
    public HashMap<String, String> getFileName3Map() {
        return buildMap(R.array.weather_wx, R.array.weather_img);
    }

    /**
     * Clothes suggestion to its picture.
     */
    public HashMap<String, String> getSuggestNameMap() {
        return buildMap(R.array.suggest_clothes, R.array.suggest_clothes_img);
    }

    /**
     * Life suggestion value to the text shown for it.
     */
    public HashMap<String, String> getSuggestNameMapKeyValue() {
        return buildMap(R.array.life_suggestion, R.array.life_suggestion_text);
    }

    /**
     * Life suggestion value to its picture.
     */
    public HashMap<String, String> getSuggestNameMapKeyPic() {
        return buildMap(R.array.life_suggestion, R.array.life_suggestion_img);
    }

    private HashMap<String, String> buildMap(int keysId, int valuesId) {
        String[] keys = activity.getResources().getStringArray(keysId);
        String[] values = activity.getResources().getStringArray(valuesId);
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }
}
