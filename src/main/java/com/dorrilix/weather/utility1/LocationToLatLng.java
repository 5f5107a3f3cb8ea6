/*
 * Turns a place name into coordinates through the Android Geocoder, using the first match, and
 * reads the last known GPS fix. Latitude and longitude come from two separate lookups, so each
 * getter queries the geocoder once on its own. Both getters return -999 when the name has no match
 * or the lookup throws.
 */
package com.dorrilix.weather.utility1;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationToLatLng {

    private static LocationToLatLng locationToLatLng;
    Geocoder geoCoder;
    Context context;

    private LocationToLatLng(Context context) {
        this.context = context;
        // The geocoder is built on the application context and uses the device's default locale
        // for its lookups.
        geoCoder = new Geocoder(
                context.getApplicationContext(), Locale.getDefault()
        );
    }

    public static LocationToLatLng getInstance(Context context) {
        return locationToLatLng == null ? new LocationToLatLng(context) : locationToLatLng;
    }

    public double get_latitude(String address) {

        double latitude;
        try {
            // Asks for at most one match, and only the first result is used.
            List<Address> addresses = geoCoder.getFromLocationName(address, 1);
            // no match for the address
            if (addresses == null || addresses.isEmpty()) {
                // -999 lies outside the valid latitude range of -90 to 90, so callers can tell a
                // failed lookup from a real coordinate.
                return -999;
            }
            Address add = addresses.get(0);
            latitude = add.getLatitude();
        } catch (IOException e) {
            LogHelper.printDebugLog("GET LAT ERROR :", e.toString());
            latitude = -999;
        }
        return latitude;
    }

    public double get_longtitude(String address) {

        double longtitude;
        try {
            List<Address> addresses = geoCoder.getFromLocationName(address, 1);
            // no match for the address
            if (addresses == null || addresses.isEmpty()) {
                // Same sentinel as the latitude getter, and -999 is also outside the longitude
                // range of -180 to 180.
                return -999;
            }
            Address add = addresses.get(0);
            longtitude = add.getLongitude();
        } catch (IOException e) {
            LogHelper.printDebugLog("GET LNG ERROR :", e.toString());
            longtitude = -999;
        }
        return longtitude;
    }

    public void getCurrentLatitudeLongtitude(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the cached GPS fix is read. It is null when that provider has no stored location,
        // and the method then returns early.
        Location my_Location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (my_Location == null) {
            return;
        }
        double longtitude = my_Location.getLongitude();
        double latitude = my_Location.getLatitude();
    }

}
