/*
 * Relays activity lifecycle events from the application to the MasterManager it is given, and
 * remembers the most recently created or resumed activity through a weak reference. Create and
 * resume store the activity, and pause clears it, so getCurrentActivity returns null between a
 * pause and the next resume. Create is forwarded unless ActivityUtils excludes the activity.
 * Resume and pause are forwarded only while SdkConfig.enabled is true.
 */
package is.leap.android.creator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import is.leap.android.creator.utils.ActivityUtils;
import is.leap.android.creator.managers.MasterManager;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private MasterManager manager;
    /**
     * Weak, so a finished activity can still be garbage collected; stays null until the first
     * create or resume.
     */
    private WeakReference<Activity> currentActivity;

    public ActivityTracker(MasterManager manager) {
        this.manager = manager;
    }

    public Activity getCurrentActivity() {
        if (null == currentActivity) {
            return null;
        }
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Stored before the exclusion check, so an excluded activity still becomes the current
        // one.
        currentActivity = new WeakReference<>(activity);

        if (ActivityUtils.isExcluded(activity)) {
            return;
        }

        manager.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);

        if (!SdkConfig.enabled) {
            return;
        }

        manager.onActivityResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (null == currentActivity) {
            return;
        }
        // Clears whichever activity is held, not only the one being paused.
        this.currentActivity.clear();

        if (!SdkConfig.enabled) {
            return;
        }

        manager.onActivityPause();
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
