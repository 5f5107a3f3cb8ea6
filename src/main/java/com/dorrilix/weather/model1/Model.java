/*
 * Base for the data classes, giving static Gson helpers for reading objects and arrays plus
 * instance and static JSON writers.
 */
package com.dorrilix.weather.model1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base Model for the data models
 */
public class Model {

    public String json;
    /**
     * transient makes Gson skip both sort keys, so they never appear in or come from JSON.
     */
    public transient Long sortKey = null;
    public transient Long sortDateKey = null;


    public static <T> T fromJson(String json, Class<T> objClass) {
        return new Gson().fromJson(json, objClass);
    }

    /**
     * Gson yields null for empty input; that case returns an empty, changeable list instead.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T[]> objClass) {
        T[] arr = new Gson().fromJson(json, objClass);
        if(arr == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(arr));
    }

    public String toJson() {
        // Serializes the runtime subclass, so all its fields are written.
        return new Gson().toJson(this);
    }

    public static String toJson(Object object) {
        return new GsonBuilder().create().toJson(object);
    }
}
