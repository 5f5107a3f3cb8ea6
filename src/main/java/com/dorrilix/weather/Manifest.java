/*
 * Declares the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.dorrilix.weather;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dorrilix.weather.permission.C2D_MESSAGE";
    }
}
