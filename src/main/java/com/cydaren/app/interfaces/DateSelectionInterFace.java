/*
 * Callback delivering an integer position plus start and end Calendar values.
 */
package com.cydaren.app.interfaces;

import java.util.Calendar;

public interface DateSelectionInterFace {
    void onSelected(int position, Calendar startDate, Calendar endDate);
}
