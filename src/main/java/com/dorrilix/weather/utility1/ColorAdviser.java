package com.dorrilix.weather.utility1;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dorrilix.weather.R;

public class ColorAdviser {

    /**
     * One colour per air quality band of AqiMappingArray.
     */
    private static final int[] BAND_COLORS = {
            R.color.aqi_good, R.color.aqi_moderate, R.color.aqi_sensitive,
            R.color.aqi_unhealthy, R.color.aqi_very_unhealthy, R.color.aqi_hazardous,
    };

    public static int getAqiColor(Context context, int aqi) {
        return getAqiTextBgColor(context, aqi, 0);
    }

    public static int getPm25(Context context, int pm25) {
        return getAqiTextBgColor(context, pm25, 1);
    }

    public static int getAqiTextBgColor(Context context, int value, int option) {
        return ContextCompat.getColor(context, BAND_COLORS[AqiMappingArray.getBand(value, option)]);
    }

    /**
     * A bar's colour by its share of the scale: up to a quarter good, up to half moderate, up to
     * three quarters the sensitive band, beyond that unhealthy.
     */
    public static int getPsi(Context context, double percent) {
        int band = percent <= 25 ? 0 : percent <= 50 ? 1 : percent <= 75 ? 2 : 3;
        return ContextCompat.getColor(context, BAND_COLORS[band]);
    }

    /**
     * Cold up to 15°, cool up to 25°, warm up to 30°, hot above.
     */
    public static int getTemperature(Context context, int temp) {
        int color = temp <= 15 ? R.color.temp_cold : temp <= 25 ? R.color.temp_cool
                : temp <= 30 ? R.color.temp_warm : R.color.temp_hot;
        return ContextCompat.getColor(context, color);
    }
}
