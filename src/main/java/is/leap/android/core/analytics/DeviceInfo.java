package is.leap.android.core.analytics;

/**
 * Plain model for passing device info
 */
public class DeviceInfo {
    /**
     * All fields are optional; crash events read only osVersion, manufacturer and product.
     */
    public String osVersion;
    public String model;
    public String manufacturer;
    public String product;
    public String locale;
    public String apiLevel;
}
