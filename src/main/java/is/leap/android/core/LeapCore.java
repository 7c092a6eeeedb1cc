/*
 * Static entry point for the host app. Each call is forwarded to one LeapCoreInternal that init
 * creates. Before init, every other method does nothing, and getAPIKey returns null, so init must
 * run first. Some calls add their own guards: disable also needs Leap to be enabled, enableWeb
 * needs a non-null WebView, flushData needs preview mode to be off, and updateWebViewScale needs a
 * non-zero scale.
 */
package is.leap.android.core;

import android.app.Application;
import android.util.Log;
import android.webkit.WebView;

import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.ProjectProps;

import java.util.List;
import java.util.Map;

public class LeapCore {
    /**
     * Set once by init and never cleared here, so a later init, even with a different Application,
     * keeps the first instance.
     */
    private static LeapCoreInternal internalInstance = null;

    /**
     * Logs through android.util.Log under the tag "Leap:Core:" whenever the guard fails, and
     * returns true in that case.
     */
    private static boolean isNotInitialised() {
        if (internalInstance == null) {
            Log.d("Leap:Core:", "LeapCore is not initialised");
            return true;
        } else {
            return false;
        }
    }

    public static void disable(){
        if (isNotInitialised() || !LeapCoreCache.isLeapEnabled) {
            return;
        }
        Logger.debug("disable() called by client");
        internalInstance.disableLeap();
    }

    public static void enableWeb(WebView webView) {
        if (isNotInitialised() || webView == null) {
            return;
        }
        Logger.debug("enableWeb called by client with");
        internalInstance.enableWebView(webView);
    }

    public static void flushData(Map<String, Object> customDeploymentParams){
        if (isNotInitialised() || LeapCoreCache.isPreviewModeON) {
            return;
        }
        internalInstance.flushData(customDeploymentParams);
    }

    /**
     * Returns the in-memory key, falling back to the one saved in shared preferences; the result
     * may still be null.
     */
    public static String getAPIKey() {

        if (isNotInitialised()) {
            return null;
        }
        return internalInstance.getApiKey();
    }

    /**
     * This method is required to initialise the Leap SDK
     */
    public static void init(Application app) {
        // Only the first call creates the internal instance.
        if (internalInstance == null) {
            internalInstance = new LeapCoreInternal(app);
        }
    }

    public static void logout() {
        if (isNotInitialised()) {
            return;
        }
        internalInstance.logoutInternal();
    }

    public static void offlineSync(List<String> projectIds) {
        if (isNotInitialised()) {
            return;
        }
        internalInstance.offlineSync(projectIds);
    }

    public static void setAPIKey(String apiKey) {
        if (isNotInitialised()) {
            return;
        }
        internalInstance.setApiKey(apiKey);
    }

    public static void setUniqueId(String uniqueId) {
        if (isNotInitialised()) {
            return;
        }
        internalInstance.setUniqueId(uniqueId);
    }

    public static void start(String apiKey) {
        // Checks the instance directly instead of using isNotInitialised, so this path logs
        // through Logger only.
        if (internalInstance == null) {
            Logger.debug(" LeapCore() not initialised yet! ");
            return;
        }
        internalInstance.startWithKey(apiKey);
    }

    /**
     * Unlike start(apiKey), this overload also passes custom deployment parameters and project
     * properties, either of which may be null.
     */
    public static void start(
            String apiKey,
            Map<String, Object> customDeploymentParams,
            ProjectProps projectProps
    ) {
        if (internalInstance == null) {
            Logger.debug(" LeapCore() not initialised yet! ");
            return;
        }
        internalInstance.start(apiKey, customDeploymentParams, projectProps);
    }

    public static void updateWebViewScale(float webViewScale) {
        if (isNotInitialised()) {
            return;
        }
        // Only exactly zero is dropped; the float comparison also treats -0.0 as zero, while
        // negative or other values pass through unchanged.
        if (webViewScale == 0) {
            return;
        }
        Logger.debug("updateWebViewScale called by client with scale - " + webViewScale);
        internalInstance.updateWebViewScale(webViewScale);
    }

}
