/*
 * Holds two counts read from nSession and nDismissedByUser: a session count and a count of
 * dismissals by the user.
 */
package is.leap.android.core.data.model;

import org.json.JSONObject;

public class TerminationFrequency {
    public final int sessionCount;
    public final int dismissedByUserCount;

    public TerminationFrequency(int sessionCount, int dismissedByUserCount) {
        this.sessionCount = sessionCount;
        this.dismissedByUserCount = dismissedByUserCount;
    }

    /**
     * Null input gives null. Each missing count becomes -1, so an empty object yields -1 and -1.
     */
    public static TerminationFrequency parse(JSONObject jsonObject) {
        if(jsonObject == null) {
            return null;
        }

        int sessionCount = jsonObject.optInt("nSession", -1);
        int dismissedByUserCount = jsonObject.optInt("nDismissedByUser", -1);

        return new TerminationFrequency(sessionCount, dismissedByUserCount);
    }
}
