/*
 * Holds one expense type as Gson reads it from JSON, plus reminder settings for that type. Gson
 * fills the private fields by reflection, using the key in each @SerializedName, and the getters
 * and setters only read and write those fields with no checks. Some fields accept several JSON
 * keys, so payloads that name the same value differently still land in one object. A missing
 * boolean or int key leaves false or 0, and a missing object or list key leaves null.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CustomField;
import com.cydaren.app.datamodels.ReminderConfig;

import java.util.ArrayList;

public class ExpensesType
{

    /**
     * When reading, Gson accepts either "value" or "expenseType" for this field. When writing, it
     * always emits "value". If one JSON object carries both keys, the one read last is kept.
     */
    @SerializedName(alternate = {"expenseType"},value = "value")
    @Expose
    private String value;

    /**
     * Four keys map here: "display", "key", "expenseName" and "displayName". A payload that sends
     * "key" therefore fills display, not value. Serialization writes only "display".
     */
    @SerializedName(alternate = {"key","expenseName","displayName"},value = "display")
    @Expose
    private String display;

    @SerializedName(value = "description")
    @Expose
    private String description;

    @SerializedName(value = "is_custom")
    @Expose
    private boolean is_custom;

    private boolean isHead;

    @SerializedName(value = "is_chargeable_default")
    @Expose
    private boolean is_chargeable_default;

    @SerializedName(value = "is_chargeable")
    @Expose
    private boolean is_chargeable;

    @SerializedName(value = "expenseParentType")
    @Expose
    private String expenseParentType;

    /**
     * A missing key leaves null rather than an empty list, so callers that loop over it must check
     * for null first.
     */
    @SerializedName(value = "custom_fields")
    @Expose
    private ArrayList<CustomField> custom_fields;

    /**
     * A missing key leaves 0, which is the same as an explicit order of 0, so the two cases cannot
     * be told apart here.
     */
    @SerializedName(value = "display_order")
    @Expose
    private int display_order;

    @SerializedName(value = "is_usable_once_per_trip")
    @Expose
    private boolean is_usable_once_per_trip;

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    public String getExpenseParentType() {
        return expenseParentType;
    }

    public boolean isIs_chargeable() {
        return is_chargeable;
    }

    public boolean isIs_custom() {
        return is_custom;
    }
    public boolean isHead() {
        return isHead;
    }

    public String getDescription() {
        return description;
    }

    public boolean isIs_chargeable_default() {
        return is_chargeable_default;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setIs_custom(boolean is_custom) {
        this.is_custom = is_custom;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_chargeable_default(boolean is_chargeable_default) {
        this.is_chargeable_default = is_chargeable_default;
    }

    public void setIs_chargeable(boolean is_chargeable) {
        this.is_chargeable = is_chargeable;
    }

    public void setExpenseParentType(String expenseParentType) {
        this.expenseParentType = expenseParentType;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public int getDisplay_order() {
        return display_order;
    }
    public void setDisplay_order(int display_order) {
        this.display_order = display_order;
    }

    public boolean isIs_usable_once_per_trip() {
        return is_usable_once_per_trip;
    }

    public void setIs_usable_once_per_trip(boolean is_usable_once_per_trip) {
        this.is_usable_once_per_trip = is_usable_once_per_trip;
    }

    /**
     * These reminder fields are declared after the methods. Gson maps by field and annotation, not
     * by position, so the order has no effect.
     */
    @SerializedName(value = "reminderConfig")
    @Expose
    private ArrayList<ReminderConfig> reminderConfig;

    @SerializedName(value = "is_reminder_enabled")
    @Expose
    private boolean is_reminder_enabled;

    /**
     * The duration is a bare int, and its unit is a separate String. No conversion between units
     * happens here, so a missing key gives 0 with a null unit.
     */
    @SerializedName(value = "defaultExpiryReminderDuration")
    @Expose
    private int defaultExpiryReminderDuration;

    @SerializedName(value = "defaultExpiryReminderDurationUnit")
    @Expose
    private String defaultExpiryReminderDurationUnit;

    public ArrayList<ReminderConfig> getReminderConfig() {
        return reminderConfig;
    }

    public void setReminderConfig(ArrayList<ReminderConfig> reminderConfig) {
        this.reminderConfig = reminderConfig;
    }

    public boolean isIs_reminder_enabled() {
        return is_reminder_enabled;
    }

    public void setIs_reminder_enabled(boolean is_reminder_enabled) {
        this.is_reminder_enabled = is_reminder_enabled;
    }

    public int getDefaultExpiryReminderDuration() {
        return defaultExpiryReminderDuration;
    }

    public void setDefaultExpiryReminderDuration(int defaultExpiryReminderDuration) {
        this.defaultExpiryReminderDuration = defaultExpiryReminderDuration;
    }

    public String getDefaultExpiryReminderDurationUnit() {
        return defaultExpiryReminderDurationUnit;
    }

    public void setDefaultExpiryReminderDurationUnit(String defaultExpiryReminderDurationUnit) {
        this.defaultExpiryReminderDurationUnit = defaultExpiryReminderDurationUnit;
    }
}
