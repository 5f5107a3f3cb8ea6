/*
 * Holds current conditions as Gson reads them, with each JSON key named explicitly.
 */
package com.dorrilix.weather.model1;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NowWeather extends Model implements Serializable {

    /**
     * Numbers use boxed types, so a key missing from JSON leaves null rather than 0.
     */
    @SerializedName("maxT")
    public Integer maxT;
    @SerializedName("minT")
    public Integer minT;
    @SerializedName("temp")
    public Double temp;
    @SerializedName("wx")
    public String wx = "";
    @SerializedName("humd")
    public Integer humd;
    @SerializedName("wdir")
    public String wdir = "";
    @SerializedName("wdsd")
    public Double wdsd;
    /**
     * JSON key "h_24r" maps to the Java-legal name h24r.
     */
    @SerializedName("h_24r")
    public Double h24r;
    @SerializedName("locationName")
    public String locationName;
    @SerializedName("time")
    public String time = "";

    @SerializedName("uviValue")
    public Integer uviValue;

    @SerializedName("web")
    public String web = "";
}
