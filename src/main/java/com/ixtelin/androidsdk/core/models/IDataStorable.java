/*
 * Declares what a stored record supplies: a database name, row content values and an event type.
 */
package com.ixtelin.androidsdk.core.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

@Deprecated
public interface IDataStorable {

    @NonNull
    public String getDBName();

    public ContentValues getContentValues();

    @NonNull
    public String getEventType();
}
