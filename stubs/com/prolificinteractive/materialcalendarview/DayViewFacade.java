/*
 * Stand-in for material-calendarview 2.x (see MaterialCalendarView): the drawables a decorator
 * sets for a day, the background behind it and the drawable it shows when selected.
 */
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public class DayViewFacade {

    Drawable backgroundDrawable;
    Drawable selectionDrawable;

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }
}
