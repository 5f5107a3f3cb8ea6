/*
 * Supplies the app-wide objects the component injects. Each @Provides method builds or fetches one
 * dependency, passing the application context held from construction where the dependency needs
 * one. These methods are also marked @Singleton, so the component keeps one instance of each.
 */
package com.dorrilix.weather.dagger.module;

import com.dorrilix.weather.App;
import com.dorrilix.weather.network.Api;
import com.dorrilix.weather.network.ApiClient;
import com.dorrilix.weather.network.ApiService;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.LocationToLatLng;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * The App passed to the constructor; only its application context is used below.
     */
    private final App mApp;

    public AppModule(App application) {
        mApp = application;
    }


    @Provides
    @Singleton
    Api provideApi() {
        // Passes the application context rather than an activity, so the instance is tied to no
        // single screen.
        return Api.getInstance(mApp.getApplicationContext());
    }

    @Provides
    @Singleton
    SharedpreferencesEditor provideSharedpreferences() {
        return SharedpreferencesEditor.getInstance(mApp.getApplicationContext());
    }

    @Singleton
    LocationToLatLng locationToLatLng() {
        return LocationToLatLng.getInstance(mApp.getApplicationContext());
    }

    @Singleton
    @Provides
    ApiService getApiService() {
        // Asks the client returned by ApiClient.getClient() to build an implementation of the
        // ApiService interface.
        return ApiClient.getClient().create(ApiService.class);
    }

    @Singleton
    @Provides
    DataManager getDataManager() {
        // The only provider here that takes no context.
        return DataManager.getInstance();
    }
}
