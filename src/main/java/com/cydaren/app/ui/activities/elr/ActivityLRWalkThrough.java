/*
 * Shows the activity_share_trasporter_report layout and does no setup of its own, since
 * viewInitialized is empty.
 */
package com.cydaren.app.ui.activities.elr;

import com.cydaren.app.modules.BaseActivity;

import in.cydaren.app.R;

public class ActivityLRWalkThrough extends BaseActivity {
    @Override
    protected int contentViewId() {
        return R.layout.activity_share_trasporter_report;
    }

    @Override
    protected void viewInitialized() {

    }
}
