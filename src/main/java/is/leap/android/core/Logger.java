package is.leap.android.core;

import android.util.Log;

import is.leap.android.core.data.LeapCoreCache;

/**
 * Static tagged logging. Every method except logInit is gated on LeapCoreCache.isLoggingEnabled,
 * and the flag is read on each call.
 */
public class Logger {

    private static final String ANALYTICS_TAG = "Leap:Core:Analytics:";

    private static final String INIT_TAG = "Leap:Core:Init:";

    private static final String CONFIG_TAG = "Leap:Core:Config:";

    private static final String CONTEXT_TAG = "Leap:Core:LeapContext:";

    private static final String VIEWFINDER_TAG = "Leap:Core:ViewFinder:";

    private static final String CORE_TAG = "Leap:Core:";

    // Init messages are logged regardless of the logging flag
    public static void logInit(String msg) {
        Log.d(INIT_TAG, msg);
    }

    public static void logCore(String msg) {
        writeDebug(CORE_TAG, msg);
    }

    public static void logCoreError(String msg, Exception e) {
        writeError(CORE_TAG, msg, e);
    }

    /**
     * Quiet variants log at error level and never print a stack trace.
     */
    public static void logCoreQuiet(String msg) {
        writeError(CORE_TAG, msg, null);
    }

    public static void logConfig(String msg) {
        writeDebug(CONFIG_TAG, msg);
    }

    public static void logConfigError(String msg, Exception e) {
        writeError(CONFIG_TAG, msg, e);
    }

    public static void logConfigQuiet(String msg) {
        writeError(CONFIG_TAG, msg, null);
    }

    public static void logAnalytics(String msg) {
        writeDebug(ANALYTICS_TAG, msg);
    }

    public static void logContext(String msg) {
        writeDebug(CONTEXT_TAG, msg);
    }

    public static void logViewFinder(String msg) {
        writeDebug(VIEWFINDER_TAG, msg);
    }

    public static void debug(String msg) {
        writeDebug(CORE_TAG, msg);
    }

    public static void info(String msg) {
        writeDebug(CORE_TAG, msg);
    }

    public static void log(String msg) {
        writeDebug(CORE_TAG, msg);
    }

    public static void error(String msg) {
        writeError(CORE_TAG, msg, null);
    }

    private static void writeDebug(String tag, String msg) {
        if (!LeapCoreCache.isLoggingEnabled) {
            return;
        }

        Log.d(tag, msg);
    }

    /**
     * The stack trace is printed before the message. Neither is written while logging is off.
     */
    private static void writeError(String tag, String msg, Exception e) {
        if (!LeapCoreCache.isLoggingEnabled) {
            return;
        }

        if (e != null) {
            e.printStackTrace();
        }

        Log.e(tag, msg);
    }
}
