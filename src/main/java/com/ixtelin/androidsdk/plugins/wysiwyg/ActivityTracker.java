package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.app.Activity;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.application.ActivityChangeListener;

import java.lang.ref.WeakReference;

/**
 * Remembers the resumed activity while tracking is enabled. It is made on the first tap on the
 * preview icon, after that screen resumed, so it starts from the SDK's current activity.
 */
class ActivityTracker extends ActivityChangeListener {

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private boolean enabled;

    ActivityTracker() {
        currentActivity = new WeakReference<>(ContextEvaluator.getInstance().getCurrentActivity());
        setEnabled(true);
    }

    Activity getCurrentActivity() {
        return currentActivity.get();
    }

    void reset() {
        currentActivity = new WeakReference<>(null);
    }

    void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            SDKController.getInstance().registerForActivityCallbacks(this);
        } else {
            SDKController.getInstance().deregisterFromActivityCallbacks(this);
            reset();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) reset();
    }
}
