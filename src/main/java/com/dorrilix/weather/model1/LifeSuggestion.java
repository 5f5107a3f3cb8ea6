/*
 * Holds text advice per topic (clothes, drying, sport, umbrella, UV and more) for one period.
 */
package com.dorrilix.weather.model1;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LifeSuggestion extends Model implements Serializable {

    public String botton = "";
    public String time = "";
    public String clothes = "";
    public String dryingClothes = "";
    public String sport = "";
    /**
     * The JSON key "temp" fills this field.
     */
    @SerializedName("temp")
    public String temperature = "";
    public String umbrella = "";
    /**
     * Unlike its neighbours, wind has no default, so it stays null when absent.
     */
    public String wind;
    public String uvi = "";
}
