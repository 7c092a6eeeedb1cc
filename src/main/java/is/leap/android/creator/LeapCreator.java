/*
 * Static entry point that creates a single Sdk for the application and then starts, restarts or
 * disables it. init must run first, because every other method logs and returns without effect
 * while no Sdk exists. init aborts below API 21 and creates the Sdk only once, so repeated calls
 * do not replace it.
 */
package is.leap.android.creator;

import android.app.Application;
import android.os.Build;
import android.util.Log;

public final class LeapCreator {

    private static Sdk sdk;
    private static boolean started;

    public static void disable() {
        if (isSDKNotInitialised()) return;

        sdk.reset();
    }

    public static void init(Application application) {
        if (isInValidInit()) return;

        if (isSDKNotInitialised()) {
            sdk = new Sdk(application, null);
            Log.d("LeapCreatorLogger", "LeapCreator is now initialised");
        }
        Bootstrap.notifyReady(application, Sdk.getMainHandler(), null);
    }

    private static boolean isInValidInit() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.d("LeapCreatorLogger", "Initialisation aborted. LeapCreator doesn't work on api below 21");
            return true;
        }
        return false;
    }

    private static boolean isSDKNotInitialised() {
        if (null == sdk) {
            Log.d("LeapCreatorLogger", "LeapCreator is not initialised");
            return true;
        }
        return false;
    }

    public static void start(String apiKey) {
        if (isSDKNotInitialised()) return;

        // Restarting first resets the running Sdk, which sets SdkConfig.enabled to false and
        // resets the manager, and then starts again with the new key.
        if (started) {
            disable();
        }
        sdk.start(apiKey);
        started = true;
    }

    public static void updateWebViewScale(float scale) {
        if (isSDKNotInitialised()) return;

        SdkConfig.setWebViewScale(scale);
    }

}
