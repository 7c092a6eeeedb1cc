/*
 * Describes when something fires: a type string, a delay string for delay triggers and string
 * event parameters for event triggers. Helpers classify the trigger by its type or by the value
 * entry of its event parameters.
 */
package is.leap.android.core.data.model;

import java.util.Map;

import is.leap.android.core.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Trigger {

    public String type;
    public String delay;
    public Map<String, String> eventParams;

    public Trigger(String type, String delay, Map<String, String> eventParams) {
        this.type = type;
        this.delay = delay;
        this.eventParams = eventParams;
    }

    public static Trigger parse(JSONObject triggerJSON) throws JSONException {
        String type, delay = null;
        Map<String, String> eventParams = null;

        if(triggerJSON == null) {
            return null;
        }

        type = triggerJSON.optString("type");
        // The delay is read only for delay triggers, and an empty value is stored as null.
        if (type.equals("delay")) {
            delay = triggerJSON.optString("delay");
            if(delay.isEmpty()) delay = null;
        }

        if (type.equals("event")) {
            // getJSONObject throws JSONException when event is missing or not an object; an empty
            // event object gives a trigger without params.
            JSONObject eventJSON = triggerJSON.getJSONObject("event");
            if(eventJSON == null || eventJSON.length() == 0) {
                return new Trigger(type, null, null);
            }
            eventParams = JsonUtils.getStringMap(eventJSON);
        }
        return new Trigger(type, delay, eventParams);
    }

    /**
     * Returns -1 when delay is null or not a whole number, since parseLong throws
     * NumberFormatException for both; "1500" gives 1500.
     */
    public long getDelayMillis() {
        long parsed = -1;
        try {
            parsed = Long.parseLong(delay);
        } catch (NumberFormatException ignored) {}
        return parsed;
    }

    public boolean isDelay() {
        return "delay".equals(type);
    }

    /**
     * Both this and isShowAui compare the same value entry, so a trigger is at most one of optIn
     * or showAUI.
     */
    public boolean isOptIn() {
        boolean isOptIn = false;
        if(eventParams != null && !eventParams.isEmpty()) {
            isOptIn = "optIn".equals(eventParams.get("value"));
        }
        return isOptIn;
    }

    public boolean isShowAui() {
        boolean isShowAui = false;
        if(eventParams != null && !eventParams.isEmpty()) {
            isShowAui = "showAUI".equals(eventParams.get("value"));
        }
        return isShowAui;
    }

    public boolean isDelayOrInstant() {
        return "delay".equals(type) ||
                "instant".equals(type);
    }
}
