package is.leap.android.creator;

import android.util.Log;

/**
 * Debug logging, gated by Bootstrap.loggingEnabled, which defaults to false.
 */
public class Logger {

    public static void logWithException(String message, Exception exception) {
        if (!Bootstrap.loggingEnabled) {
            return;
        }

        // Stack traces print only when logging is enabled.
        if (null != exception)
            exception.printStackTrace();

        Log.d("LeapCreatorLogger", message);
    }

    public static void log(String message) {
        logWithException(message, null);
    }

    public static void logMessage(String message) {
        //This is used for no exception case.
        if (!Bootstrap.loggingEnabled) {
            return;
        }
        Log.d("LeapCreatorLogger", message);
    }
}
