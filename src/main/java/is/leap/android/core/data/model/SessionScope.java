/*
 * Wraps a session scope type read from JSON, defaulting to EVERY_SESSION when the key is missing;
 * a null object gives null.
 */
package is.leap.android.core.data.model;

import org.json.JSONObject;

public class SessionScope {

    public final String type;

    private SessionScope(String type) {
        this.type = type;
    }

    public static SessionScope parse(JSONObject object) {
        if(object == null) return null;
        String type = object.optString("type", "EVERY_SESSION");
        return new SessionScope(type);
    }
}
