/*
 * Tracks the most recently created or resumed activity and forwards resume and pause events to a
 * ContextEvents detector, as the app's activity lifecycle callbacks. The last activity is held
 * through a WeakReference, so getLastActivity returns null before any non-excluded activity was
 * seen or once that activity has been collected. Two activities matched by canonical class name
 * are skipped entirely: they never become the last activity and never reach the detector.
 * Forwarding also stops while LeapCoreCache.isLeapEnabled is false, though a resume still records
 * the activity.
 */
package is.leap.android.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import is.leap.android.core.contextdetection.ContextEvents;
import is.leap.android.core.data.LeapCoreCache;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final ContextEvents contextDetector;
    private WeakReference<Activity> lastActivity;

    ActivityTracker(ContextEvents contextDetector) {
        this.contextDetector = contextDetector;
    }

    Activity getLastActivity() {
        WeakReference<Activity> activity = this.lastActivity;
        if (activity == null) {
            return null;
        }
        return activity.get();
    }

    /**
     * Compares the canonical class name, which is null for anonymous or local classes, so such
     * activities are never excluded; a null activity is reported as not excluded.
     */
    public boolean isExcludedActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        String className = activity.getClass().getCanonicalName();
        return "is.leap.android.creator.ui.activity.LeapScannerActivity".equals(className) ||
                "is.leap.android.creator.ui.activity.LeapOtpActivity".equals(className);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isExcludedActivity(activity)) {
            return;
        }
        lastActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isExcludedActivity(activity)) {
            return;
        }

        Logger.logCore(activity.getClass().getSimpleName());
        // Recorded before the enabled check, so getLastActivity stays current even while Leap is
        // disabled.
        lastActivity = new WeakReference<>(activity);

        if (!LeapCoreCache.isLeapEnabled) {
            return;
        }

        Logger.logCore("ActivityLifecycleCallbacks: onActivityResumed(): " + activity.getClass().getSimpleName());


        contextDetector.onActivityResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause is forwarded under the same two conditions as resume, so the detector only sees
        // pauses of activities whose resumes it could have seen.
        if (LeapCoreCache.isLeapEnabled && !isExcludedActivity(activity)) {
            Logger.logCore("ActivityLifecycleCallbacks: onActivityPaused(): " + activity.getClass().getSimpleName());
            contextDetector.onActivityPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
