/*
 * Stand-in for the MoEngage SDK's logger (see com.moengage.core.MoEngage): writes to the Android
 * log, level 1 as an error.
 */
package com.moengage.core.internal.logger;

import android.util.Log;

import java.util.function.Supplier;

public class Logger {

    private static final String TAG = "MoEngage";

    public void log(Supplier<String> message) {
        print(message);
    }

    public static void print(Supplier<String> message) {
        Log.v(TAG, message.get());
    }

    public static void print(int logLevel, Throwable throwable, Supplier<String> message) {
        if (logLevel == 1) {
            Log.e(TAG, message.get(), throwable);
        } else {
            Log.v(TAG, message.get(), throwable);
        }
    }
}
