/*
 * Holds a location query (GPS flag, device and queried coordinates) and turns it into a string
 * map.
 */
package com.dorrilix.weather.model1;

import android.content.Context;

import com.dorrilix.weather.utility1.DebugHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Record extends Model implements Serializable {
    /**
     * getRecordMap sends the DebugHelper instance id, not this field.
     */
    public String id = "android";
    public boolean ifGPS;
    public double lat = 0;
    public double lng = 0;
    public double queryLat = 0;
    public double queryLng = 0;

    public Record(boolean ifGPS, double lat, double lng, double queryLat, double queryLng) {
        this.ifGPS = ifGPS;
        this.lat = lat;
        this.lng = lng;
        this.queryLat = queryLat;
        this.queryLng = queryLng;
    }

    /**
     * Builds a new map of strings each call: the flag becomes "true" or "false" and coordinates
     * use Double.toString, so lat 25 gives "25.0".
     */
    public Map<String, String> getRecordMap(Context context){
        Map<String, String> dataMap = new HashMap<>();

        dataMap.put("id", DebugHelper.getInstanceId(context));

        dataMap.put("ifGPS", ifGPS? "true": "false");
        dataMap.put("lat", Double.toString(lat));
        dataMap.put("lng", Double.toString(lng));

        dataMap.put("queryLat", Double.toString(queryLat));
        dataMap.put("queryLng", Double.toString(queryLng));


        return dataMap;
    }

}
