package is.leap.android.aui;

import android.app.Application;
import android.util.Log;

import is.leap.android.LeapEventCallbacks;
import is.leap.android.core.LeapCore;
import is.leap.android.core.LeapCoreInternal;

/**
 * Entry point of the SDK for the app: start it with the app's key, and register the callback
 * that receives every analytics event.
 */
public class Leap {

    /**
     * Sets the core and the assist UI up on the running application, then starts loading the
     * config for the key. May be called from any thread.
     */
    public static void start(String apiKey) {
        Application app = currentApplication();
        if (app == null) {
            Log.d("Leap:", "start() called before the application exists");
            return;
        }
        LeapCore.init(app);
        AssistSdk.init(app);
        LeapCore.start(apiKey);
    }

    /**
     * Takes effect once start has run.
     */
    public static void setLeapEventCallbacks(LeapEventCallbacks callbacks) {
        LeapCoreInternal.setLeapEventCallbacks(callbacks);
    }

    /**
     * The app calls start with its key only, so the application is taken from the process.
     */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
