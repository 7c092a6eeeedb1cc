package com.ixtelin.androidsdk.core.datahandler.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the SDK's databases. Each subclass creates its tables itself with CREATE TABLE IF NOT
 * EXISTS, so there is no schema version to upgrade.
 */
public abstract class IxtelinBaseSQLiteWrapper extends SQLiteOpenHelper {

    protected IxtelinBaseSQLiteWrapper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
