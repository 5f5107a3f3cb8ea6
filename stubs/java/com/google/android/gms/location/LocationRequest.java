/*
 * Stand-in for Google Play services location (com.google.android.gms), which no registry here
 * serves and which needs the Play services app of a device: only the members this app calls,
 * handing the work on to android.location.LocationManager.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private long interval = 3600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
