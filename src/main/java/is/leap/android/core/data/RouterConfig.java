package is.leap.android.core.data;

/**
 * Server overrides that a router sets for this process; while inactive the default server is used.
 */
public class RouterConfig {
    public static boolean isActive;
    public static boolean overrideBaseUrl;
    public static boolean overrideConfigUrl;
    public static String baseUrl;
    public static String configUrl;
}
