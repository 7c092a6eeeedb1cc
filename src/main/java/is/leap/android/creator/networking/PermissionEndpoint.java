/*
 * Chooses the permission server's base URL. It uses the Bootstrap value when both the logging and
 * debug flags are on, and otherwise a system property with a fixed fallback.
 */
package is.leap.android.creator.networking;

import is.leap.android.creator.Bootstrap;
import is.leap.android.creator.Logger;

public abstract class PermissionEndpoint {


    public static String getBaseUrl() {
        // Both flags must be true. If either is false, the Bootstrap URL is ignored even when it
        // is set, and nothing is logged. A null Bootstrap URL is returned as it is.
        final boolean logginEnabled =
                Bootstrap.loggingEnabled && Bootstrap.debugBuild;

        if (logginEnabled) {
            final String baseUrl = Bootstrap.permissionBaseUrl;
            Logger.logMessage("Acme - Creator Permission : Router Active : BaseUrl: " +
                    baseUrl);
            return baseUrl;
        }
        // leap.creator.permission.url points the creator at another server, e.g. a local stub.
        return System.getProperty("leap.creator.permission.url", "https://permissions.example/");
    }
}
