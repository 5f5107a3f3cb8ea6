/*
 * One entry of WeekWeather: its chineseTime and date texts, plus separate day and night readings.
 */
package com.dorrilix.weather.model1.oneWeek;

import com.dorrilix.weather.model1.Model;

import java.io.Serializable;

public class WeekWeatherItem extends Model implements Serializable {
    public String chineseTime = "";
    public String date = "";
    public WeekWeatherDayNight day;
    public WeekWeatherDayNight night;
}
