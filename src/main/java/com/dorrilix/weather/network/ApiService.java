package com.dorrilix.weather.network;

import com.dorrilix.weather.model1.WeatherData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("weather")
    Call<WeatherData> getWeather(@Query("lat") String lat, @Query("lng") String lng);

    @GET("weather/postal")
    Call<WeatherData> getWeatherByPostal(@Query("postal") int postal);

    /**
     * Posts a usage record as form fields; the server answers with a short text.
     */
    @FormUrlEncoded
    @POST("record")
    Call<String> postRecord(@FieldMap Map<String, String> record);
}
