package com.dorrilix.weather.utility1;

import android.content.Context;

import com.dorrilix.weather.R;

/**
 * Level words and advice by air quality band. Bands run 0 (good) to 5 (hazardous); each array
 * in the resources holds one entry per band.
 */
public class AqiMappingArray {

    /**
     * Upper limit of bands 0 to 4 for each pollutant option, in AirPollutionActivity's order:
     * AQI, PM2.5 (ug/m3), PM10 (ug/m3), SO2 (ppb), O3 (ppb), NO2 (ppb), CO (ppm). A value above
     * the last limit is band 5.
     */
    private static final double[][] BAND_LIMITS = {
            {50, 100, 150, 200, 300},
            {15.4, 35.4, 54.4, 150.4, 250.4},
            {54, 125, 254, 354, 424},
            {20, 75, 185, 304, 604},
            {54, 70, 85, 105, 200},
            {53, 100, 360, 649, 1249},
            {4.4, 9.4, 12.4, 15.4, 30.4},
    };

    static int getBand(double value, int option) {
        int band = 0;
        while (band < BAND_LIMITS[option].length && value > BAND_LIMITS[option][band]) {
            band++;
        }
        return band;
    }

    public static String getStatus(int aqi, Context context) {
        return getStatusInMaxMin(aqi, context, 0);
    }

    public static String getPm25Status(int pm25, Context context) {
        return getStatusInMaxMin(pm25, context, 1);
    }

    public static String getStatusInMaxMin(int value, Context context, int option) {
        return context.getResources().getStringArray(R.array.aqi_status)[getBand(value, option)];
    }

    public static String getSuggestion(Context context, int aqi) {
        return context.getResources().getStringArray(R.array.aqi_suggestion)[getBand(aqi, 0)];
    }

    public static String getSensitiveSuggestion(Context context, int aqi) {
        return context.getResources().getStringArray(R.array.aqi_sensitive_suggestion)[getBand(aqi, 0)];
    }

    public static String getSuggestionMain(Context context, int aqi) {
        return context.getResources().getStringArray(R.array.aqi_suggestion_main)[getBand(aqi, 0)];
    }
}
