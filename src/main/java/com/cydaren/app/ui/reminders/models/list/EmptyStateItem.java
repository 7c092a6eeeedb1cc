/*
 * List row shown for an empty tab, carrying only that tab's title string resource id. Equality and
 * hash use just that id, so two empty-state rows for the same tab compare equal.
 */
package com.cydaren.app.ui.reminders.models.list;

import androidx.annotation.StringRes;

import java.util.Objects;

public class EmptyStateItem extends ListItem {

    @StringRes
    private final int tabTitleRes;

    public EmptyStateItem(@StringRes int tabTitleRes) {
        this.tabTitleRes = tabTitleRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check keeps rows of other ListItem subclasses unequal even if one held the
        // same id.
        if (o == null || getClass() != o.getClass()) return false;
        EmptyStateItem that = (EmptyStateItem) o;
        return tabTitleRes == that.tabTitleRes;
    }

    @StringRes
    public int getTabTitleRes() {
        return tabTitleRes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabTitleRes);
    }
}
