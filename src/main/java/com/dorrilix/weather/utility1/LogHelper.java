/*
 * Writes log messages in chunks of at most 1000 characters so long text survives the log's entry
 * size cap. The debug and error variants differ only in their default tag, since every one of them
 * ends in Log.d.
 */
package com.dorrilix.weather.utility1;

import android.util.Log;

public class LogHelper {
    private static final int LOG_LIMIT = 1000;
    private static final String LOG_ERROR = "ERROR";
    private static final String LOG_DEBUG = "DEBUG";

    public static void printDebugLog(String messages) {
        printLog(LOG_DEBUG, messages, LOG_LIMIT);
    }

    public static void printDebugLog(String TAG, String messages) {
        printLog(TAG, messages, LOG_LIMIT);
    }

    public static void printErrorLog(String messages) {
        printLog(LOG_ERROR, messages, LOG_LIMIT);
    }

    public static void printErrorLog(String TAG, String messages) {
        printLog(TAG, messages, LOG_LIMIT);
    }

    /**
     * Android's log cuts long entries, so the message is written in pieces of at most
     * logNumberLimit characters.
     */
    private static void printLog (String TAG, String messages, int logNumberLimit) {
        // A 2500-character message logs three entries: characters 0-999, 1000-1999 and 2000-2499.
        // An empty message logs nothing.
        for (int start = 0; start < messages.length(); start += logNumberLimit) {
            Log.d(TAG, messages.substring(start, Math.min(messages.length(), start + logNumberLimit)));
        }
    }
}
