package com.dorrilix.weather;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's Geocoder: answers the names of the weather server stand-in's districts with their
 * coordinates, and nothing for any other name.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        double[][] places = {Host.TAIPEI, Host.BANQIAO, Host.TAICHUNG, Host.KAOHSIUNG};
        String[] names = {"臺北市中正區", "新北市板橋區", "臺中市西屯區", "高雄市苓雅區"};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(locationName)) {
                Address address = new Address(Locale.TAIWAN);
                address.setLatitude(places[i][0]);
                address.setLongitude(places[i][1]);
                found.add(address);
            }
        }
        return found;
    }
}
