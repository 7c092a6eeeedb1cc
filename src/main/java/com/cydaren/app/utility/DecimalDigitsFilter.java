/*
 * Rejects any text-field edit whose resulting text would not be digits with an optional fraction,
 * within the two limits.
 */
package com.cydaren.app.utility;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only numbers with at most digitsBeforeDecimal digits before the point and
 * digitsAfterDecimal after it, e.g. 12345.6 for (5, 1).
 */
public class DecimalDigitsFilter implements InputFilter {

    private final int digitsBeforeDecimal;
    private final int digitsAfterDecimal;

    public DecimalDigitsFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
        this.digitsBeforeDecimal = digitsBeforeDecimal;
        this.digitsAfterDecimal = digitsAfterDecimal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit: dest before dstart, then the inserted slice,
        // then dest after dend.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        String pattern = "\\d{0," + digitsBeforeDecimal + "}(\\.\\d{0," + digitsAfterDecimal + "})?";
        // Null keeps the edit and "" drops it: with (5, 2), typing 5 into "12.34" gives "12.345",
        // which fails, so "12.34" stays.
        return result.matches(pattern) ? null : "";
    }
}
