/*
 * One week's forecast as a list of WeekWeatherItem entries.
 */
package com.dorrilix.weather.model1.oneWeek;

import com.dorrilix.weather.model1.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class WeekWeather extends Model implements Serializable {
    public ArrayList<WeekWeatherItem> weatherItem;
}
