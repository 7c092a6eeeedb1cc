package com.ixtelin.androidsdk.core.datahandler.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtelin.androidsdk.core.Utilities;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User attributes as key/value rows in "user_attr"; the value is a JSON blob (Utilities.getJSONBlob).
 */
public class UserAttributeDatabase extends IxtelinBaseSQLiteWrapper {

    private static final String TABLE = "user_attr";

    public UserAttributeDatabase(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (key TEXT PRIMARY KEY, value BLOB)");
    }

    /**
     * values holds "key" and "value"; an existing key is replaced.
     */
    public void upsertAttribute(ContentValues values) {
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertUserAttributes(JSONObject attributes) {
        Iterator<String> keys = attributes.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", Utilities.getJSONBlob(attributes.opt(key)));
            upsertAttribute(values);
        }
    }

    public void updateUserAttributes(JSONObject attributes) {
        insertUserAttributes(attributes);
    }

    /**
     * Reads a key/value table into one object; a blob that does not decode is skipped.
     */
    public JSONObject getAttributesFromTable(String tableName) {
        JSONObject result = new JSONObject();
        try (Cursor c = getReadableDatabase().query("\"" + tableName + "\"", new String[]{"key", "value"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                try {
                    result.put(c.getString(0), Utilities.readJSONBlob(c.getBlob(1)));
                } catch (JSONException ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Deletes the rows with the given row ids, or every row when ids is null; returns the count.
     */
    public int deleteRows(String tableName, long[] logicalIDs) {
        if (logicalIDs == null) {
            return getWritableDatabase().delete("\"" + tableName + "\"", null, null);
        }
        int deleted = 0;
        for (long id : logicalIDs) {
            deleted += getWritableDatabase().delete("\"" + tableName + "\"", "rowid=?", new String[]{String.valueOf(id)});
        }
        return deleted;
    }
}
