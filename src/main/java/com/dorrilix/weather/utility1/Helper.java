package com.dorrilix.weather.utility1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Helper {

    /**
     * Maps each id to its index in the array.
     */
    public static HashMap<Integer, Integer> buildMap(Integer[] ids) {
        HashMap<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < ids.length; i++) {
            map.put(ids[i], i);
        }
        return map;
    }

    /**
     * The lists in array order.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<List<T>> getArrayList(List[] lists) {
        List<List<T>> result = new ArrayList<>();
        for (List list : lists) {
            result.add(list);
        }
        return result;
    }
}
