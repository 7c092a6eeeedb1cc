/*
 * Extends FrequencyLimits with session-level limits read from the same JSON object, and reads
 * perApp and perFlow itself instead of calling the parent's fromJson.
 */
package is.leap.android.core.data.model;

import org.json.JSONObject;

public class SessionLimits extends FrequencyLimits {

    public final int sessionCount;
    public final int dismissedByUserCount;
    public final boolean untilAllFlowsCompleted;

    public SessionLimits(int maxDisplaysPerApp, int maxDisplaysPerFlow, int sessionCount, int dismissedByUserCount, boolean untilAllFlowsCompleted) {
        super(maxDisplaysPerApp, maxDisplaysPerFlow);
        this.sessionCount = sessionCount;
        this.dismissedByUserCount = dismissedByUserCount;
        this.untilAllFlowsCompleted = untilAllFlowsCompleted;
    }

    /**
     * Returns null for null input. nSession and nDismissedByUser default to -1 and
     * untilAllFlowsAreCompleted to false, so an empty object gives -1 for all four counts.
     */
    public static SessionLimits fromJson(JSONObject json) {
        if (json == null) return null;
        int sessionCount = json.optInt("nSession", -1);
        int dismissedByUserCount = json.optInt("nDismissedByUser", -1);
        int maxDisplaysPerApp = json.optInt("perApp", -1);
        int maxDisplaysPerFlow = json.optInt("perFlow", -1);
        boolean untilAllFlowsCompleted = json.optBoolean("untilAllFlowsAreCompleted", false);
        return new SessionLimits(maxDisplaysPerApp, maxDisplaysPerFlow, sessionCount, dismissedByUserCount, untilAllFlowsCompleted);
    }
}
