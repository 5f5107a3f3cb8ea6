/*
 * Holds three life suggestions and their JSON strings for three periods.
 */
package com.dorrilix.weather.model1;

public class TimeLifeSuggestion {

    public LifeSuggestion first;
    public LifeSuggestion second;
    public LifeSuggestion third;

    public String firstString = "";
    public String secondString = "";
    public String thirdString = "";

    /**
     * Model.toJson runs Gson on each slot; a null slot becomes the text "null".
     */
    public void convertToString(){
        firstString = Model.toJson(first).toString();
        secondString = Model.toJson(second).toString();
        thirdString = Model.toJson(third).toString();
    }
}
