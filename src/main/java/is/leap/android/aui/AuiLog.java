package is.leap.android.aui;

import android.util.Log;

import is.leap.android.core.data.LeapCoreCache;

/**
 * Logging of the assist UI, written only while SDK logging is on.
 */
public class AuiLog {
    private static final String TAG = "Leap:AUI:";

    public static void log(String msg) {
        if (LeapCoreCache.isLoggingEnabled) Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void e(String msg) {
        if (LeapCoreCache.isLoggingEnabled) Log.e(TAG, msg);
    }
}
