package com.cydaren.app.ui.reminders.models.list;

/**
 * Base of every row of the reminder list: month headers, empty states and reminders.
 */
public abstract class ListItem {
}
