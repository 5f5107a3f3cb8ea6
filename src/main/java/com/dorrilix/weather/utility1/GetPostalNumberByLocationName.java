package com.dorrilix.weather.utility1;

import android.content.Context;

import com.dorrilix.weather.R;

public class GetPostalNumberByLocationName {

    /**
     * postal_number is parallel to city_postal_map, so a name's index gives its number. A name
     * that is not listed gives 0, which no district has.
     */
    public static int getByLoc(String name, Context context) {
        String[] names = context.getResources().getStringArray(R.array.city_postal_map);
        int[] numbers = context.getResources().getIntArray(R.array.postal_number);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return numbers[i];
            }
        }
        return 0;
    }
}
