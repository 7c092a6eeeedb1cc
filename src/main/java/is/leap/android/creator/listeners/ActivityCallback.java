/*
 * Pause and resume notifications; only resume receives the Activity.
 */
package is.leap.android.creator.listeners;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityPause();

    void onActivityResume(Activity activity);
}
