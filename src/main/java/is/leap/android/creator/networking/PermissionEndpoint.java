package is.leap.android.creator.networking;

import is.leap.android.creator.Bootstrap;
import is.leap.android.creator.Logger2;

public abstract class PermissionEndpoint {


    /**
     * Uses the configured base URL only when logging is on and the build is a debug build;
     * otherwise the fixed default.
     */
    public static String getBaseUrl() {
        final boolean logginEnabled =
                Bootstrap.loggingEnabled && Bootstrap.debugBuild;

        if (logginEnabled) {
            final String baseUrl = Bootstrap.permissionBaseUrl;
            Logger2.logMessage("Acme - Creator Permission : Router Active : BaseUrl: " +
                    baseUrl);
            return baseUrl;
        }
        return "https://permissions.example/";
    }
}
