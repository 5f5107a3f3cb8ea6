/*
 * One half of a WeekWeatherItem: its maxT, minT and wx text.
 */
package com.dorrilix.weather.model1.oneWeek;

import com.dorrilix.weather.model1.Model;

import java.io.Serializable;

public class WeekWeatherDayNight extends Model implements Serializable {
    public int maxT;
    public int minT;
    public String wx = "";
}
