/*
 * Everything happens in viewInitialized: it logs the event, builds both store links from
 * getPackageName, tries the market link first and finishes without waiting.
 */
package com.cydaren.app.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

/**
 * Rate the app: opens the app's store page for a rating (the web page when no store app is
 * installed) and closes.
 */
public class ActivityInappReview extends BaseActivity {

    ImageView headerLogo;
    ImageView headerLogoCircle;
    TextView messageTitle;
    TextView messageSubTitle;
    TextView messageTitleCount;
    TextView messageLeftTitle;
    Toolbar toolbar;

    @Override
    protected int contentViewId() {
        return R.layout.activity_in_app_review;
    }

    @Override
    protected void viewInitialized() {
        Utils.trackEvent(this, "In App Rating Initiated", null);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        // Finishing at once keeps this empty screen out of the back stack.
        finish();
    }
}
