/*
 * Pairs the string resource id for the label with the type value it stands for, in a form that can
 * be serialized along with its filter.
 */
package com.cydaren.app.ui.fragments.payouts.models;

import androidx.annotation.StringRes;

import java.io.Serializable;

public class PaymentType implements Serializable {
    @StringRes
    int display;
    String value;

    public PaymentType(@StringRes int display, String value) {
        this.display = display;
        this.value = value;
    }

    @StringRes
    public int getDisplay() {
        return display;
    }

    public String getValue() {
        return value;
    }
}
