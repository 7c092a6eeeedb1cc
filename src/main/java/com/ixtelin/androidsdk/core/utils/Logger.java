package com.ixtelin.androidsdk.core.utils;

import android.util.Log;

/**
 * SDK log lines go to logcat under "Ixtelin/" + tag; debug() is the SDK's own status line
 * (plugin versions, skipped work), d() is verbose detail.
 */
public class Logger {

    private static final String PREFIX = "Ixtelin/";

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(PREFIX + tag, message, throwable);
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(PREFIX + tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void d(String tag, String message) {
        Log.v(PREFIX + tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(PREFIX + tag, message);
    }
}
