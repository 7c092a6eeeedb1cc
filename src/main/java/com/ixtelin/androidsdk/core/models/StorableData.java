/*
 * Holds three values fixed at construction; there are no setters, and each getter returns the
 * reference it was given.
 */
package com.ixtelin.androidsdk.core.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

/**
 * One stored row: the table it belongs to, its column values and its event type.
 */
public class StorableData implements IDataStorable {

    private final String dbName;
    private final ContentValues contentValues;
    private final String eventType;

    public StorableData(String dbName, ContentValues contentValues, String eventType) {
        this.dbName = dbName;
        // Stored by reference, so later changes the caller makes to this ContentValues show
        // through getContentValues.
        this.contentValues = contentValues;
        this.eventType = eventType;
    }

    @NonNull
    @Override
    public String getDBName() {
        return dbName;
    }

    @Override
    public ContentValues getContentValues() {
        return contentValues;
    }

    @NonNull
    @Override
    public String getEventType() {
        return eventType;
    }
}
