/*
 * Formats dates as strings using fixed SimpleDateFormat patterns, and returns an empty string for
 * a null date.
 */
package com.dorrilix.weather.utility1;

import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeHelper {
    public static final String DEFAULT_DATE_FORMAT = "yyyy/MM/dd";
    public static final String DEFAULT_TIME_FORMAT = "hh:mm aa";
    public static final String DEFAULT_DATETIME_FORMAT = "yyyy/MM/dd hh:mm aa";
    /**
     * Uses 12-hour hh with no AM/PM marker, so a time of 14:05 prints its hour as 02.
     */
    public static final String NO_YEAR_SECOND_DATETIME_FORMAT = "MM/dd hh:mm";
    public static final String TWENTY_HOUR_TIME_FORMAT = "HH:mm";
    public static final String ISO_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static String getDefaultTimeFormatString(Date date) {
        return getFormatString(DEFAULT_TIME_FORMAT, date);
    }

    public static String getTimeWithoutYearAndSecondFormatString(Date date) {
        return getFormatString(NO_YEAR_SECOND_DATETIME_FORMAT, date);
    }

    public static String getFormatString(String format, @Nullable Date date) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. It
        // formats in the default locale.
        return date == null ? "" : new SimpleDateFormat(format).format(date);
    }
}
