/*
 * Month header row identified only by its label text; equals and hashCode both use that label, so
 * two headers with the same label compare equal.
 */
package com.cydaren.app.ui.reminders.models.list;

import java.util.Objects;

public class MonthSectionItem extends ListItem {

    private String monthLabel;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MonthSectionItem that = (MonthSectionItem) o;
        // setMonthLabel must have been called first, because the label's own equals is called
        // directly.
        return monthLabel.equals(that.monthLabel);
    }

    public String getMonthLabel() {
        return monthLabel;
    }

    @Override
    public int hashCode() {
        return Objects.hash(monthLabel);
    }

    public void setMonthLabel(String monthLabel) {
        this.monthLabel = monthLabel;
    }
}
