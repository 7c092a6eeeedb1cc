/*
 * Holds one entry of a lookup list that Gson decodes from JSON. Each entry has an id, key, icon,
 * long label, sub text and a filter flag, and @SerializedName binds each field to its JSON key.
 * The getters and setters read and write the fields directly. equals and hashCode use all six
 * fields, so two entries match only when every value is equal.
 */
package com.cydaren.app.ui.directory.profile.models.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class EntityEnumDTO {
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A primitive, so it reads false when the JSON has no isFilter key, and it can never be null.
     */
    @SerializedName("isFilter")
    @Expose
    private boolean isFilter;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("longLabel")
    @Expose
    private String longLabel;
    @SerializedName("subText")
    @Expose
    private String subText;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EntityEnumDTO that = (EntityEnumDTO) o;
        // Objects.equals counts two null strings as equal, so two entries with the same flag and
        // all strings null compare equal.
        return Objects.equals(id, that.id) &&
                isFilter == that.isFilter &&
                Objects.equals(icon, that.icon) &&
                Objects.equals(key, that.key) &&
                Objects.equals(longLabel, that.longLabel) &&
                Objects.equals(subText, that.subText);
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLongLabel() {
        return longLabel;
    }

    public String getSubText() {
        return subText;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so entries that are equal always land
        // in the same hash bucket.
        return Objects.hash(icon, id, isFilter, key, longLabel, subText);
    }

    public boolean isIsFilter() {
        return isFilter;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFilter(boolean isFilter) {
        this.isFilter = isFilter;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLongLabel(String longLabel) {
        this.longLabel = longLabel;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }
}
