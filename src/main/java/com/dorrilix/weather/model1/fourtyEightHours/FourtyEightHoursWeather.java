package com.dorrilix.weather.model1.fourtyEightHours;

import com.dorrilix.weather.model1.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class FourtyEightHoursWeather extends Model implements Serializable {
    public String locationName = "";
    /**
     * The 3-hourly items in time order; item 0 is the current slot.
     */
    public ArrayList<FourtyEightHoursWeatherItem> weatherItem;
}
