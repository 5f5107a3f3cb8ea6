/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static int rgb(String hex) {
        return Color.parseColor(hex);
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
