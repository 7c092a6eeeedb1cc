/*
 * Stand-in for material-calendarview 2.x (see MaterialCalendarView): told when a tapped day is
 * selected or unselected.
 */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
