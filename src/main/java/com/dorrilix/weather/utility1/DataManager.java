package com.dorrilix.weather.utility1;

import com.dorrilix.weather.model1.WeatherData;

import org.json.JSONException;

/**
 * Holds the latest weather answer for every screen of the process. A null answer (an empty
 * response body) replaces the previous one, so the screens then show no data.
 */
public class DataManager {

    private static DataManager dataManager;
    private WeatherData weatherData;

    private DataManager() {
    }

    public static synchronized DataManager getInstance() {
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    public WeatherData getWeatherData() {
        return weatherData;
    }

    public void setWeatherData(WeatherData weatherData) throws JSONException {
        this.weatherData = weatherData;
    }
}
