/*
 * Converts an analytics event into the string map handed to the client callback, and holds two
 * predicates that classify assist types. toMap copies every key except the id fields and the link
 * flag. For link deployments, it then re-adds projectId carrying the deploymentId value. It calls
 * getBoolean on isDeploymentTypeLink, so an event without that key, such as a crash event, throws
 * JSONException.
 */
package is.leap.android.core.analytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventMapper {

    /**
     * A null input returns null. Example: an event with isDeploymentTypeLink true, deploymentId
     * "d1" and projectId "p1" maps projectId to "d1", and deploymentId is absent. With the flag
     * false, neither id appears.
     */
    public static Map<String, String> toMap(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null) {
            return null;
        }
        final Map<String, String> map = new HashMap<>();
        final Iterator<String> keysItr = jsonObject.keys();
        final String projectId = jsonObject.getBoolean("isDeploymentTypeLink") ? jsonObject.getString("deploymentId") : null;
        while (keysItr.hasNext()) {
            final String key = keysItr.next();
            if (isExcludedKey(key)) {
                continue;
            }
            String value = jsonObject.getString(key);
            map.put(key, value);
        }
        if(jsonObject.getBoolean("isDeploymentTypeLink") && projectId != null) {
            map.put("projectId", projectId);
        }
        return map;
    }

    private static boolean isExcludedKey(String key) {
        return "sessionId".equals(key)||
                "deploymentId".equals(key) ||
                "projectId".equals(key) ||
                "isDeploymentTypeLink".equals(key) ||
                "selectedProjectId".equals(key) ||
                "parentProjectId".equals(key);
    }

    // TOOLTIP only counts when highlightAnchor is off; BEACON, LABEL and FINGER_RIPPLE always count
    public static boolean isSimpleAssistType(String type, boolean highlightAnchor) {
        return ("TOOLTIP".equals(type) && !highlightAnchor) ||
                "BEACON".equals(type) ||
                "LABEL".equals(type) ||
                "FINGER_RIPPLE".equals(type);
    }

    // TOOLTIP counts unless only highlightAnchor is on; HIGHLIGHT_WITH_DESC counts when dismissOnAnchorClick is on
    public static boolean isExtendedAssistType(String type, boolean highlightAnchor, boolean dismissOnAnchorClick) {
        final boolean isTooltip = "TOOLTIP".equals(type);
        // For TOOLTIP: highlightAnchor off counts, highlightAnchor on counts only with dismissOnAnchorClick on.
        if ((isTooltip && dismissOnAnchorClick && highlightAnchor) || (isTooltip && !highlightAnchor)) {
            return true;
        }
        return ("HIGHLIGHT_WITH_DESC".equals(type) && dismissOnAnchorClick) ||
                "BEACON".equals(type) ||
                "LABEL".equals(type) ||
                "FINGER_RIPPLE".equals(type);
    }

}
