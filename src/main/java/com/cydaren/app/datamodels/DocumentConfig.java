/*
 * Carries settings nested under a Document's config key: a default reminder duration with its
 * unit, a name/value pair and the name of a document-number field. It is Serializable so it
 * travels with the enclosing Document, and every accessor passes its field through with no checks.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentConfig implements Serializable {


    /**
     * Primitive int, so a missing key reads as 0 rather than null, and callers cannot tell an
     * absent default from an explicit zero.
     */
    @Expose
    @SerializedName("defaultExpiryReminderDuration")
    private int defaultExpiryReminderDuration;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("documentNumberFieldName")
    private String documentNumberFieldName;

    /**
     * Held as free text beside the duration. Nothing here checks it against any set of units.
     */
    @Expose
    @SerializedName("defaultExpiryReminderDurationUnit")
    private String defaultExpiryReminderDurationUnit;

    public int getDefaultExpiryReminderDuration() {
        return defaultExpiryReminderDuration;
    }

    public String getDefaultExpiryReminderDurationUnit() {
        return defaultExpiryReminderDurationUnit;
    }

    public String getDocumentNumberFieldName() {
        return documentNumberFieldName;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setDefaultExpiryReminderDuration(int defaultExpiryReminderDuration) {
        this.defaultExpiryReminderDuration = defaultExpiryReminderDuration;
    }

    public void setDefaultExpiryReminderDurationUnit(String defaultExpiryReminderDurationUnit) {
        this.defaultExpiryReminderDurationUnit = defaultExpiryReminderDurationUnit;
    }

    public void setDocumentNumberFieldName(String documentNumberFieldName) {
        this.documentNumberFieldName = documentNumberFieldName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
