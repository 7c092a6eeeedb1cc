package com.ixtelin.androidsdk.core.ce;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtelin.androidsdk.core.datahandler.databases.IxtelinBaseSQLiteWrapper;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The evaluator's cache: "configs" (one row per action type and config "_id", the config as JSON
 * text) and "counts" (show count per uuid key).
 */
class CeDatabase extends IxtelinBaseSQLiteWrapper {

    private SQLiteDatabase db;

    CeDatabase(Context context, String name) {
        super(context, name);
    }

    void open() {
        db = getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS configs (at TEXT, id TEXT, config TEXT, PRIMARY KEY (at, id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS counts (uuid TEXT PRIMARY KEY, count INTEGER, ts INTEGER)");
    }

    /**
     * {"configs": [...]} for the action type, or null when nothing is cached.
     */
    JSONObject getConfigs(String actionType) {
        JSONArray configs = new JSONArray();
        try (Cursor c = db.query("configs", new String[]{"config"}, "at=?", new String[]{actionType}, null, null, null)) {
            while (c.moveToNext()) {
                try {
                    configs.put(new JSONObject(c.getString(0)));
                } catch (JSONException ignored) {
                }
            }
        }
        if (configs.length() == 0) return null;
        JSONObject result = new JSONObject();
        try {
            result.put("configs", configs);
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * Adds or replaces the configs by their "_id"; a config without one is not cached.
     */
    void saveConfigs(String actionType, JSONArray configs) {
        for (int i = 0; configs != null && i < configs.length(); i++) {
            JSONObject config = configs.optJSONObject(i);
            if (config == null || !config.has("_id")) continue;
            ContentValues values = new ContentValues();
            values.put("at", actionType);
            values.put("id", config.optString("_id"));
            values.put("config", config.toString());
            db.insertWithOnConflict("configs", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    void deleteConfigs(String actionType, JSONArray ids) {
        for (int i = 0; i < ids.length(); i++) {
            db.delete("configs", "at=? AND id=?", new String[]{actionType, ids.optString(i)});
        }
    }

    HashSet<String> getPidSet(String actionType) {
        HashSet<String> ids = new HashSet<>();
        try (Cursor c = db.query("configs", new String[]{"id"}, "at=?", new String[]{actionType}, null, null, null)) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        }
        return ids;
    }

    /**
     * cv holds "uuid" and "count". Mode 0 sets the stored count to count, mode 1 adds count to it.
     */
    void writeCount(int mode, ContentValues cv) {
        String uuid = cv.getAsString("uuid");
        int count = cv.getAsInteger("count");
        if (mode == 1) {
            count += readCount(uuid);
        }
        setCount(uuid, count);
    }

    /**
     * The stored count; with incrementCount the stored count is raised by one first.
     */
    int getShownCount(String uuid, boolean incrementCount) {
        int count = readCount(uuid);
        if (incrementCount) {
            setCount(uuid, ++count);
        }
        return count;
    }

    /**
     * With onlyTotal the count of the uuid, else the count kept under "uuid|extraArgs" (e.g. a day
     * or screen key the caller chooses).
     */
    int getShownCount(String uuid, boolean onlyTotal, String extraArgs) {
        return readCount(onlyTotal || extraArgs == null ? uuid : uuid + "|" + extraArgs);
    }

    private int readCount(String uuid) {
        try (Cursor c = db.query("counts", new String[]{"count"}, "uuid=?", new String[]{uuid}, null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private void setCount(String uuid, int count) {
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        values.put("count", count);
        values.put("ts", System.currentTimeMillis());
        db.insertWithOnConflict("counts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
