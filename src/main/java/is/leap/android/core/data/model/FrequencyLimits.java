/*
 * Holds per-app and per-flow display limits read from JSON. Either field is -1 when its key is
 * absent, and a null object yields null.
 */
package is.leap.android.core.data.model;

import org.json.JSONObject;

public class FrequencyLimits {

    public final int perApp;
    public final int perFlow;

    public FrequencyLimits(int perApp, int perFlow) {
        this.perApp = perApp;
        this.perFlow = perFlow;
    }

    public static FrequencyLimits fromJson(JSONObject json) {
        if (json == null) return null;
        int maxDisplaysPerApp = json.optInt("perApp", -1);
        int maxDisplaysPerFlow = json.optInt("perFlow", -1);
        return new FrequencyLimits(maxDisplaysPerApp, maxDisplaysPerFlow);
    }
}
