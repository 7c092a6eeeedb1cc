package com.ixtelin.androidsdk.core.datahandler.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtelin.androidsdk.core.Attributes;

/**
 * The older user database at "<dataDir>/ApxUserDatabases/ApxUserDB", read once so its
 * attributes can move to UserAttributeDatabase. Its "attributes" table holds key/value text rows.
 */
public class UserDatabase {

    private final String path;

    public UserDatabase(Context context) {
        path = context.getApplicationInfo().dataDir + "/ApxUserDatabases/ApxUserDB";
    }

    /**
     * Empty when the file or its table cannot be read.
     */
    public Attributes getAttributes() {
        Attributes attributes = new Attributes();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.query("attributes", new String[]{"key", "value"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                attributes.putAttribute(c.getString(0), c.getString(1));
            }
        } catch (Exception ignored) {
        }
        return attributes;
    }
}
