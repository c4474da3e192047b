/*
 * Static formatters for timestamps and durations. Date patterns use a SimpleDateFormat made fresh
 * on each call in the device locale. Durations use String.format in the English locale with
 * zero-padded fields. Each method takes milliseconds or seconds as its parameter names say.
 */
package com.telteren.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeUtils {

    /** Formats epoch milliseconds with the pattern in the device's time zone. */
    public static String formatTimestamp(long millis, String pattern) {
        // Because a new formatter is made per call, no formatter is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Formats epoch milliseconds with the pattern, read in UTC. */
    public static String formatUtcDate(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Seconds as hours and minutes, e.g. 5400 gives "01:30". */
    public static String formatSecondsHm(long seconds) {
        // Hours are not capped: 360000 s gives "100:00".
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 3600, (seconds % 3600) / 60);
    }

    public static String formatElapsedHm(long seconds) {
        return formatSecondsHm(seconds);
    }

    /** Milliseconds as minutes and seconds through a two-field format, e.g. "%02d:%02d". */
    public static String formatElapsed(String format, long millis) {
        // Minutes are not wrapped at 60: 3,725,000 ms gives 62 and 5, so "62:05" with "%02d:%02d".
        return String.format(Locale.ENGLISH, format, TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
    }

    /** The time between two epoch-millisecond values as "HH:mm:ss". */
    public static String formatDurationMs(long start, long end) {
        // The difference is absolute, so argument order does not matter; 3,723,000 ms apart gives
        // "01:02:03".
        long seconds = Math.abs(end - start) / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /** Whole minutes between two epoch-second values. */
    public static long minutesBetween(long seconds1, long seconds2) {
        // The result is truncated: 150 s apart gives 2.
        return Math.abs(seconds1 - seconds2) / 60;
    }
}
