package com.cydaren.app.ui.custom_views;

import com.cydaren.app.utility.DecimalDigitsFilter;

/**
 * DecimalDigitsFilter with any number of digits before the point.
 */
public class DecimalDigitsInputFilter extends DecimalDigitsFilter {

    public DecimalDigitsInputFilter(int digitsAfterDecimal) {
        super(Integer.MAX_VALUE, digitsAfterDecimal);
    }
}
