package com.cydaren.app.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date conversions between server epochs (in seconds unless the name says millis), date strings
 * and calendars. Dates are shown as "dd MMM yyyy" unless a pattern is given.
 */
public class DateUtils {

    private static final String DEFAULT_PATTERN = "dd MMM yyyy";

    public static Calendar fromEpoch(long epochSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epochSeconds * 1000L);
        return calendar;
    }

    /**
     * The date the text gives in pattern, or null for a null or unparseable text.
     */
    public static Calendar fromDateString(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The calendar's date in pattern; null for a null calendar.
     */
    public static String getFormattedDate(Calendar calendar, String pattern) {
        return calendar == null ? null : new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    public static String getFormattedDate(long epochSeconds, String pattern) {
        return getFormattedDate(fromEpoch(epochSeconds), pattern);
    }

    public static String getFormattedDate(long epochSeconds) {
        return getFormattedDate(epochSeconds, DEFAULT_PATTERN);
    }

    public static String getFormattedDate(String epochSeconds) {
        return getFormattedDate(Utils.convertStingToLong(epochSeconds));
    }

    public static String convertEpochStringToDate(String epochSeconds, String pattern) {
        return getFormattedDate(Utils.convertStingToLong(epochSeconds), pattern);
    }

    public static String getFormattedDateFromMillis(String epochMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Utils.convertStingToLong(epochMillis));
        return getFormattedDate(calendar, DEFAULT_PATTERN);
    }

    /**
     * True for a day before today.
     */
    public static boolean isOverdue(Calendar date) {
        return date != null && date.getTimeInMillis() < Utils.setCalenderToStart(Calendar.getInstance());
    }

    /**
     * True for today or a day within the next days days.
     */
    public static boolean inNearFuture(Calendar date, int days) {
        if (date == null || isOverdue(date)) {
            return false;
        }
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DAY_OF_MONTH, days);
        return date.getTimeInMillis() <= limit.getTimeInMillis();
    }
}
