/*
 * Stand-in for material-calendarview 2.x (see MaterialCalendarView): told the days of a range
 * picked in range mode, first to last.
 */
package com.prolificinteractive.materialcalendarview;

import java.util.List;

public interface OnRangeSelectedListener {
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
