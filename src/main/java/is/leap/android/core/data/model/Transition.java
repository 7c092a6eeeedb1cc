/*
 * Reads a transition from JSON; both next and prev must be present or getString throws
 * JSONException, and a null object gives null.
 */
package is.leap.android.core.data.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Transition {

    public final String next;

    private Transition(String next, String prev) {
        this.next = next;
    }

    public static Transition parse(JSONObject object) throws JSONException {
        if(object == null) return null;

        String next = object.getString("next");
        String prev = object.getString("prev");

        return new Transition(next, prev);
    }
}
