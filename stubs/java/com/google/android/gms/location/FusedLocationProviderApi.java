/*
 * Stand-in for Google Play services location (com.google.android.gms), which no registry here
 * serves and which needs the Play services app of a device: only the members this app calls,
 * handing the work on to android.location.LocationManager.
 * Fixes come from the device's enabled providers; without the location permission both calls
 * throw SecurityException, as the platform does.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    /** The newest last known fix of the enabled providers, or null when there is none. */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager locationManager = locationManager(client);
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /** Passes each enabled provider's updates on to the listener, on the main looper. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager locationManager = locationManager(client);
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f,
                    listener::onLocationChanged, Looper.getMainLooper());
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        Context context = client.getContext();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION permission to request location updates.");
        }
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
