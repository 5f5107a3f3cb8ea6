/*
 * Top-level weather response bundling air quality, 48-hour, weekly and current data with
 * coordinates.
 */
package com.dorrilix.weather.model1;

import com.google.gson.annotations.SerializedName;
import com.dorrilix.weather.model1.fourtyEightHours.FourtyEightHoursWeather;
import com.dorrilix.weather.model1.oneWeek.WeekWeather;

import java.io.Serializable;
import java.util.ArrayList;

public class WeatherData extends Model implements Serializable {

    public Aqi aqi;
    public FourtyEightHoursWeather twoDay;
    public WeekWeather week;
    public NowWeather now;

    public double lat;
    public double lng;

    /**
     * JSON keys "lifeSuggest" and "aqiBackups" fill these fields.
     */
    @SerializedName("lifeSuggest")
    public TimeLifeSuggestion lifeSuggestion;

    @SerializedName("aqiBackups")
    public ArrayList<Aqi> aqiBackups;
}
