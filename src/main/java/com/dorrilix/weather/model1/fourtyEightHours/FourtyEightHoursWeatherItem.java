/*
 * One 3-hourly slot of FourtyEightHoursWeather: text wx, pop, temp and time text chineseTime.
 */
package com.dorrilix.weather.model1.fourtyEightHours;

import com.dorrilix.weather.model1.Model;

import java.io.Serializable;

public class FourtyEightHoursWeatherItem extends Model implements Serializable {
    public String wx = "";
    public int pop;
    public double temp;
    public String chineseTime = "";
}
