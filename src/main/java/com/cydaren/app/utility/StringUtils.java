package com.cydaren.app.utility;

import java.text.DecimalFormat;

/**
 * Null-safe string checks and small text formatting helpers.
 */
public class StringUtils {

    /**
     * True for a non-null value that is not blank.
     */
    public static boolean isValidString(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Equal ignoring case; false when either side is null.
     */
    public static boolean compareCaseInsensitive(String first, String second) {
        return first != null && second != null && first.equalsIgnoreCase(second);
    }

    public static String trimLength(String text) {
        return trimLength(text, 20);
    }

    /**
     * Cuts the text to maxLength characters and marks the cut with "...".
     */
    public static String trimLength(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }

    /**
     * A number without trailing zeros: 12.0 gives "12", 12.5 gives "12.5".
     */
    public static String format(float value) {
        return new DecimalFormat("0.##").format(value);
    }

    public static String join(CharSequence delimiter, Iterable<? extends CharSequence> items) {
        return String.join(delimiter, items);
    }
}
