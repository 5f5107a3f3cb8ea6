/*
 * Holds air-quality index numbers and pollutant levels, and reformats the reading time for
 * display.
 */
package com.dorrilix.weather.model1;

import com.dorrilix.weather.utility1.TimeHelper;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AqiValues implements Serializable {

    /**
     * aqi keeps this value until deserialized data replaces it.
     */
    public int aqi = -10000;
    public String pollutant = "";
    public String status = "";
    public String time = "";

    /**
     * Parses time with pattern "yyyy-MM-dd HH:mm" and re-formats it through TimeHelper without
     * year or seconds; text not matching the pattern logs the error and returns "".
     */
    public String getTime(){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = simpleDateFormat.parse(time);
            return TimeHelper.getTimeWithoutYearAndSecondFormatString(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public double no;
    public double no2;
    public double o3;
    public double co;
    public double pm10;
    public double so2;
    public int pm25;
    public double nox;
}
