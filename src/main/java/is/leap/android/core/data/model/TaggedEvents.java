/*
 * Parses tagged events into a list of groups, each a list of event criteria, plus an action
 * string; a null object or a missing or empty events array gives null.
 */
package is.leap.android.core.data.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaggedEvents {

    public TaggedEvents(List<List<EventCriterion>> events, String action) {

    }

    public static TaggedEvents parse(JSONObject object) {
        if(object == null) return null;

        JSONArray eventsArray = object.optJSONArray("events");
        if(eventsArray == null || eventsArray.length() == 0)  return null;

        List<List<EventCriterion>> events = parseEventGroups(eventsArray);
        String action = object.optString("action");
        return new TaggedEvents(events, action);
    }

    /**
     * Each outer element must itself be an array or it is skipped entirely, and inside a group
     * non-object entries are dropped; for example [[{...},5],"x",[]] yields two groups, the first
     * holding one criterion and the second empty.
     */
    private static List<List<EventCriterion>> parseEventGroups(JSONArray eventsJSONArray) {
        List<List<EventCriterion>> eventsList = new ArrayList<>();

        for (int i = 0; i < eventsJSONArray.length(); i++) {
            List<EventCriterion> eventsGroup = new ArrayList<>();

            JSONArray eventsJSONGroup = eventsJSONArray.optJSONArray(i);
            if (eventsJSONGroup != null) {

                for (int j = 0; j < eventsJSONGroup.length(); j++) {
                    JSONObject object = eventsJSONGroup.optJSONObject(j);

                    if (object != null) {
                        EventCriterion eventCriterion = EventCriterion.parse(object);
                        eventsGroup.add(eventCriterion);
                    }
                }

                eventsList.add(eventsGroup);
            }
        }
        return eventsList;
    }
}
