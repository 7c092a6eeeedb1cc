/*
 * Parses one condition from a JSON object into its trigger, details, count rule and time window,
 * along with its event type, activity and combine operators. The getters return parsed values only
 * after init has run; before that, fields hold their defaults. Trigger and TimeBounds are handed
 * out by reference, so callers see the same objects that init filled.
 */
package com.ixtelin.androidsdk.core.ce.models;

import com.ixtelin.androidsdk.core.SDKController;

import org.json.JSONException;
import org.json.JSONObject;

class Condition {
    String eventType;
    String activity;
    double score;
    String combineOperator = "AND", preOp = "", postOp = "";
    private Trigger trigger = new Trigger();
    private Details details = new Details();
    private CountConfig countConfig = new CountConfig();
    private TimeBounds timeBounds = new TimeBounds();

    JSONObject getDetailsJson() {
        return details.detailsJson;
    }

    /**
     * Returns true only if every required key parses. Any JSONException is logged under "cnd_init"
     * and the method returns false, possibly after earlier sub-objects were already filled, so a
     * failed condition can hold partial state.
     */
    public boolean init(JSONObject object) {
        try {
            trigger.parse(object.getJSONObject("trigger"));
            details.parse(object.getJSONObject("details"));
            countConfig.parse(object.getJSONObject("count_config"));
            timeBounds.parse(object.getJSONObject("time_bounds"));
            eventType = object.getString("event_type");
            activity = object.getString("activity");
            combineOperator = object.getString("combine_operator");
            // optString gives an empty string for a missing key, so pre_op and post_op stay ""
            // when absent.
            preOp = object.optString("pre_op");
            postOp = object.optString("post_op");
            if (object.has("sequence")) {
                // Read only so that a non-integer sequence fails the parse
                int sequence = object.getInt("sequence");
            }
            return true;
        } catch (JSONException e) {
            SDKController.getInstance().logException("cnd_init", e);
        }
        return false;
    }

    int getCount() {
        return countConfig.count;
    }

    String getOperator() {
        return countConfig.operator;
    }

    public String getDetailsType() {
        return details.detailsType;
    }

    TimeBounds getTimeBounds() {
        return timeBounds;
    }

    Trigger getTrigger() {
        return trigger;
    }

    /**
     * Both count and operator are required; a missing key throws and makes init return false.
     */
    private class CountConfig {
        private int count;
        private String operator;

        void parse(JSONObject object) throws JSONException {
            count = object.getInt("count");
            operator = object.getString("operator");
        }
    }

    class TimeBounds {
        double lower;
        double upper;

        /**
         * The bounds are read as doubles with no check that lower is at most upper.
         */
        public void parse(JSONObject object) throws JSONException {
            lower = object.getDouble("lower");
            upper = object.getDouble("upper");
        }
    }

    class Trigger {
        double weight;
        String eventType;
        String activity;
        Details details = new Details();
        TimeBounds timeBounds = new TimeBounds();

        JSONObject getDetailsJson() {
            return details.detailsJson;
        }

        /**
         * Fills the trigger's own details and time window, separate from those of the enclosing
         * condition.
         */
        public void parse(JSONObject object) throws JSONException {
            eventType = object.getString("event_type");
            activity = object.getString("activity");
            details.parse(object.getJSONObject("details"));
            timeBounds.parse(object.getJSONObject("time_bounds"));
        }

        String getDetailsType() {
            return details.detailsType;
        }
    }
}
