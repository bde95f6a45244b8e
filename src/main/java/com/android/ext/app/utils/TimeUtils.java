/*
 * Converts between time text and milliseconds. It parses a fixed date-time pattern into epoch
 * millis and formats a duration as a clock string.
 */
package com.android.ext.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" to epoch millis; -1 when null or unparsable.
     */
    public static long string2Millis(String time) {
        if (time == null) {
            return -1;
        }
        try {
            // A new formatter is built on each call. Parsing uses the default locale and time
            // zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Millis to "H:mm:ss", or "mm:ss" under an hour.
     */
    public static String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped. For example, 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes
        // and 5 seconds, giving "1:02:05".
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
