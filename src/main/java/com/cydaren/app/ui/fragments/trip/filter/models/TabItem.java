/*
 * Describes one filter tab for display: its label, key value, filter type, optional search
 * placeholder, and two UI flags for active and completed, both false on construction.
 */
package com.cydaren.app.ui.fragments.trip.filter.models;

import java.util.Objects;

public class TabItem {
    private String displayName;
    private boolean isCompleted;
    private boolean isActive;
    private String value;
    private String type;

    /**
     * The constructor does not set this, so it stays null until setSearchPlaceholder is called;
     * getTabs calls it only when the tab metadata supplies a placeholder.
     */
    private String searchPlaceholder;

    public TabItem(String displayName, String value, String type) {
        this.displayName = displayName;
        this.value = value;
        this.type = type;
        this.isActive = false;
        this.isCompleted = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TabItem))
            return false;
        TabItem t = (TabItem) obj;
        // Every field takes part, including the mutable active and completed flags. displayName,
        // value and type are compared with equals, so they must be non-null on this object, while
        // searchPlaceholder may be null on either side.
        return (this.isCompleted == t.isCompleted) && (this.isActive == t.isActive) && (this.displayName.equals(t.displayName)) && (this.value.equals(t.value)) && (this.type.equals(t.type)) && (Objects.equals(this.searchPlaceholder, t.searchPlaceholder));
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSearchPlaceholder() {
        return searchPlaceholder;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps the two consistent.
        // Toggling active or completed changes the hash, so an item mutated while stored in a
        // hash-based collection will no longer be found there.
        return Objects.hash(displayName, isCompleted, isActive, value, type, searchPlaceholder);
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSearchPlaceholder(String searchPlaceholder) {
        this.searchPlaceholder = searchPlaceholder;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
