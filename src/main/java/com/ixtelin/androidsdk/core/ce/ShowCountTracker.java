package com.ixtelin.androidsdk.core.ce;

import android.content.ContentValues;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Counts how often each config (by its "_id") was shown. Counts live in the evaluator's database
 * (ContextEvaluator.getShownCountForUuid reads them), nothing is held here in memory.
 */
class ShowCountTracker {

    /**
     * A config that carries "shown_count" (the count the server knows of) sets the stored count.
     */
    void loadConfig(JSONObject jo) {
        JSONArray configs = jo.optJSONArray("configs");
        for (int i = 0; configs != null && i < configs.length(); i++) {
            JSONObject config = configs.optJSONObject(i);
            if (config != null && config.has("_id") && config.has("shown_count")) {
                validate(config.optString("_id"), config.optInt("shown_count"));
            }
        }
    }

    void increment(String uuid) {
        ContentValues cv = new ContentValues();
        cv.put("uuid", uuid);
        cv.put("count", 1);
        ContextEvaluator.getInstance().logCount(cv);
    }

    void validate(String uuid, int shownCount) {
        ContentValues cv = new ContentValues();
        cv.put("uuid", uuid);
        cv.put("count", shownCount);
        ContextEvaluator.getInstance().saveCount(cv);
    }

    void clear() {
        // Nothing held in memory.
    }

    void stop() {
        // Nothing held in memory.
    }
}
