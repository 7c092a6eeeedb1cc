/*
 * Single callback delivering a java.util.Calendar value through selectedCalender.
 */
package com.cydaren.app.interfaces;

import java.util.Calendar;

public interface CalenderSelection {

    void selectedCalender(Calendar calendar);

}
