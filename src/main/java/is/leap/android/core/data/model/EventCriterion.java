/*
 * Reads an event criterion's identifier, condition, type and value strings from JSON, returning
 * null for a null object.
 */
package is.leap.android.core.data.model;

import org.json.JSONObject;

public class EventCriterion {

    EventCriterion(String identifier, String event, String condition, String criterion) {

    }

    public static EventCriterion parse(JSONObject object) {
        if(object == null) return null;

        // optString gives an empty string for a missing key, so absent fields never fail parsing;
        // the JSON key type feeds the event argument and value feeds criterion.
        String identifier = object.optString("identifier");
        String condition  = object.optString("condition");
        String event = object.optString("type");
        String criterion = object.optString("value");

        return new EventCriterion(identifier, event, condition, criterion);
    }
}
