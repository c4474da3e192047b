/*
 * Thin static wrappers over android.util.Log. log and debug write at debug level, info and verbose
 * at their own levels, and error and logError at error level, all under the fixed tag except
 * log(tag, message).
 */
package com.telteren.core.utils;

import android.util.Log;

/**
 * Static logging helpers over android.util.Log, all under one tag unless a tag is given.
 */
public class AppLog {
    private static final String TAG = "AppLog";

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void verbose(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
