/*
 * Holds process-wide static flags and settings plus a readiness hook. notifyReady runs the given
 * callback at once on the calling thread, and a null callback makes it do nothing.
 */
package is.leap.android.creator;

import android.content.Context;
import android.os.Handler;

public class Bootstrap {
    public static boolean debugBuild;
    public static boolean sdkReady;
    public static String lastError;

    public interface ReadyCallback {
        void onReady();
    }

    public static void notifyReady(Context context,
                                   Handler mainHandler,
                                   ReadyCallback callback) {
        if (callback != null) {
            callback.onReady();
        }
    }

    public static boolean loggingEnabled;
    public static String buildVariant;
    /**
     * Read by Sdk.onReady: when true, pendingApiKey is stored as the key before the manager
     * starts.
     */
    public static boolean hasPendingApiKey;
    public static String pendingApiKey;
    public static String permissionBaseUrl;
    public static String streamingBaseUrl;
}
