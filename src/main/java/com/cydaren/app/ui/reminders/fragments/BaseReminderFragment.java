/*
 * Contract both reminder tab fragments implement: toggle an item's done flag, and reload.
 */
package com.cydaren.app.ui.reminders.fragments;

import com.cydaren.app.ui.reminders.models.list.ReminderItem;

public interface BaseReminderFragment {
    void updateDoneStatus(ReminderItem item);

    void refreshData();
}
