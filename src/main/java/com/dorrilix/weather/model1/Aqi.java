/*
 * Holds one air-quality reading: a message, county, site name and its pollutant values.
 */
package com.dorrilix.weather.model1;

import java.io.Serializable;

public class Aqi extends Model implements Serializable {
    public Aqi(String message) {
        this.message = message;
    }
    public String message = "";
    public String county = "";
    public String siteName = "";
    public AqiValues values;
}
