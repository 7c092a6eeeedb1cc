package com.cydaren.app.ui.activities.driver;

import android.view.View;

/**
 * The driver picker that the trip, truck, payment and report forms open: the driver list of
 * ActivitySelectDriver, with its add button (a new driver from the phone contacts) unless the
 * caller passes "hideAddLayout". The pick comes back as JSON under "driver".
 */
public class ActivitySelectDriverFromContacts extends ActivitySelectDriver {

    @Override
    void setViews() {
        super.setViews();
        if (intentBundle != null && intentBundle.getBoolean("hideAddLayout") && binding != null) {
            binding.addButton.setVisibility(View.GONE);
        }
    }
}
