/*
 * Stores events and stored-data items in SQLite, one table per session named "events_" plus the
 * session id, all tables sharing one column layout. Writes go through ensureTable, which creates a
 * missing table first, so callers never create tables themselves. Reads check hasTable first and
 * return an empty result when the table is absent. getTableNames finds the per-session tables, and
 * the delete and cleanup methods use it to remove rows or whole tables by time range, session or
 * emptiness. cleanupDatabase compacts the file afterwards.
 */
package com.ixtelin.androidsdk.core.datahandler.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.StorableData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event rows, one table per session ("events_<sessionId>") plus "meta_events_table"; each row
 * holds type, name, data (JSON text), ts and sid. Stored data items go to "stored_data".
 * Table names come from the SDK's own session ids, never from outside input.
 */
public class EventDatabase extends IxtelinBaseSQLiteWrapper {

    private static final String STORED = "stored_data";

    public EventDatabase(Context context, String name) {
        super(context, name);
    }

    private SQLiteDatabase ensureTable(String tableName) {
        SQLiteDatabase db = getWritableDatabase();
        // The name is double-quoted because session ids may hold characters that are not valid in
        // a bare SQL identifier; IF NOT EXISTS lets every write call this.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + tableName + "\" (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " type TEXT, name TEXT, data TEXT, ts INTEGER, sid TEXT)");
        return db;
    }

    private boolean hasTable(String tableName) {
        // Counts the rows in sqlite_master naming a table with this exact name; zero means absent.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "sqlite_master",
                "type='table' AND name=?", new String[]{tableName}) > 0;
    }

    public void insertValues(String tableName, ContentValues values) {
        ensureTable(tableName).insert("\"" + tableName + "\"", null, values);
    }

    public void insertStorableData(StorableData data) {
        ContentValues values = new ContentValues();
        values.put("type", data.getEventType());
        values.put("name", data.getDBName());
        // Every value is stored as a string, so query returns strings even for numbers; a null
        // value drops its key, since JSONObject.put with null removes the mapping.
        values.put("data", toJson(data.getContentValues()).toString());
        values.put("ts", System.currentTimeMillis());
        values.put("sid", SDKController.getInstance().getSessionId());
        insertValues(STORED, values);
    }

    /**
     * All rows go into the current session's table in one transaction.
     */
    public void insertBulk(ArrayList<ContentValues> bulk) {
        String tableName = "events_" + SDKController.getInstance().getSessionId();
        SQLiteDatabase db = ensureTable(tableName);
        // If an insert throws, endTransaction in finally rolls back the whole batch; insert itself
        // reports a failed row by returning -1, so that row is skipped and the rest commit.
        db.beginTransaction();
        try {
            for (ContentValues values : bulk) {
                db.insert("\"" + tableName + "\"", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rows of the stored-data table matching the selection (all rows for a null selection).
     */
    public List<StorableData> query(String selection, String[] selectionArgs) {
        List<StorableData> result = new ArrayList<>();
        // stored_data exists only after the first insertStorableData, so earlier queries return an
        // empty list.
        if (!hasTable(STORED)) return result;
        try (Cursor c = getReadableDatabase().query(STORED, new String[]{"type", "name", "data"},
                selection, selectionArgs, null, null, "_id")) {
            while (c.moveToNext()) {
                ContentValues values = new ContentValues();
                try {
                    JSONObject data = new JSONObject(c.getString(2));
                    JSONArray keys = data.names();
                    for (int i = 0; keys != null && i < keys.length(); i++) {
                        String key = keys.getString(i);
                        values.put(key, data.getString(key));
                    }
                } catch (JSONException ignored) {
                }
                // Passes name, the rebuilt values, then type; a row whose JSON does not parse
                // still yields an item, with whatever values were read before the error.
                result.add(new StorableData(c.getString(1), values, c.getString(0)));
            }
        }
        return result;
    }

    /**
     * The "data" objects of the rows named eventName recorded between the two times, inclusive.
     */
    public JSONArray getEvents(String tableName, String eventName, long startTime, long endTime) {
        JSONArray result = new JSONArray();
        if (!hasTable(tableName)) return result;
        try (Cursor c = getReadableDatabase().query("\"" + tableName + "\"", new String[]{"data"},
                "name=? AND ts>=? AND ts<=?", new String[]{eventName, String.valueOf(startTime), String.valueOf(endTime)},
                null, null, "_id")) {
            while (c.moveToNext()) {
                try {
                    result.put(new JSONObject(c.getString(0)));
                } catch (JSONException ignored) {
                }
            }
        }
        return result;
    }

    public String[] getEventNames(String tableName, long startTime, long endTime) {
        if (!hasTable(tableName)) return new String[0];
        ArrayList<String> names = new ArrayList<>();
        // The first argument true makes the query DISTINCT, so each name is listed once.
        try (Cursor c = getReadableDatabase().query(true, "\"" + tableName + "\"", new String[]{"name"},
                "ts>=? AND ts<=?", new String[]{String.valueOf(startTime), String.valueOf(endTime)},
                null, null, null, null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names.toArray(new String[0]);
    }

    /**
     * Runs a read-only SQL query and returns each row as an object keyed by column name.
     */
    public JSONArray queryAsJson(String sql) {
        JSONArray result = new JSONArray();
        try (Cursor c = getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    try {
                        // Integer columns become longs; every other column is read as text, and a
                        // SQL NULL leaves the key out of the row object.
                        row.put(c.getColumnName(i), c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? c.getLong(i) : c.getString(i));
                    } catch (JSONException ignored) {
                    }
                }
                result.put(row);
            }
        } catch (Exception e) {
            // Any failure is logged under "edb_qaj" and the rows gathered so far are returned.
            SDKController.getInstance().logException("edb_qaj", e);
        }
        return result;
    }

    public long getRowCount(String tableName) {
        if (!hasTable(tableName)) return 0;
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "\"" + tableName + "\"");
    }

    public TreeSet<String> getTableNames() {
        TreeSet<String> names = new TreeSet<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name LIKE 'events\\_%' ESCAPE '\\'", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    public void deleteEvents(long startTime, long endTime) {
        String[] args = {String.valueOf(startTime), String.valueOf(endTime)};
        TreeSet<String> tables = getTableNames();
        // meta_events_table is added to the session tables; stored_data rows are not deleted here.
        tables.add("meta_events_table");
        for (String table : tables) {
            // hasTable guards meta_events_table, which may not exist yet.
            if (hasTable(table)) {
                getWritableDatabase().delete("\"" + table + "\"", "ts>=? AND ts<=?", args);
            }
        }
    }

    public void deleteSession(String sessionId) {
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS \"events_" + sessionId + "\"");
        if (hasTable(STORED)) {
            // Stored-data rows carry the sid of the session they were written in, so this removes
            // that session's items.
            getWritableDatabase().delete(STORED, "sid=?", new String[]{sessionId});
        }
    }

    /**
     * Drops the event tables of every session but the given one.
     */
    public void cleanup(String keepSessionId) {
        for (String table : getTableNames()) {
            // meta_events_table and stored_data are untouched, as getTableNames does not return
            // them.
            if (!table.equals("events_" + keepSessionId)) {
                getWritableDatabase().execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
            }
        }
    }

    /**
     * Drops event tables that hold no rows.
     */
    public void cleanupTables() {
        for (String table : getTableNames()) {
            // getRowCount is 0 for a missing table, and dropping with IF EXISTS is harmless in
            // that case.
            if (getRowCount(table) == 0) {
                getWritableDatabase().execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
            }
        }
    }

    public void cleanupDatabase() {
        // VACUUM rebuilds the database file to reclaim space left by dropped tables and deleted
        // rows; SQLite refuses it inside an open transaction.
        getWritableDatabase().execSQL("VACUUM");
    }

    private static JSONObject toJson(ContentValues values) {
        JSONObject json = new JSONObject();
        if (values != null) {
            for (String key : values.keySet()) {
                try {
                    json.put(key, values.getAsString(key));
                } catch (JSONException ignored) {
                }
            }
        }
        return json;
    }
}
