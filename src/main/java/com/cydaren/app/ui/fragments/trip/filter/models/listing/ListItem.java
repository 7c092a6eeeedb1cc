/*
 * Abstract base for filter list rows. It holds a display label, a value string, a trip count and a
 * checked flag, each with a getter and setter, and implements Serializable.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.listing;

import java.io.Serializable;
import java.util.Objects;

public abstract class ListItem implements Serializable {
    protected String display;
    protected int tripCount;
    protected boolean checked;
    protected String value;

    /**
     * Leaves display and value null, tripCount 0 and checked false; subclasses fill fields later
     * by setters or by direct assignment.
     */
    public ListItem(){

    }
    public ListItem(String display, String value, int tripCount){
        this.display = display;
        this.value = value;
        this.tripCount = tripCount;
    }

    public String getDisplay() {
        return display;
    }

    public int getTripCount() {
        return tripCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getValue() {
        return value;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets items of different subclasses be equal, so a DateItem and a
        // SelectionItem with the same four fields compare equal.
        if (!(o instanceof ListItem)) return false;
        ListItem listItem = (ListItem) o;
        // This item's display must be non-null, while value is compared null-tolerantly; checked
        // is part of equality and of hashCode, so an item toggled after insertion into a hash set
        // or map no longer matches its stored entry.
        return tripCount == listItem.tripCount && checked == listItem.checked && display.equals(listItem.display) && Objects.equals(value, listItem.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(display, tripCount, checked, value);
    }
}
