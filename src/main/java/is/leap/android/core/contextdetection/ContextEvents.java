/*
 * Lifecycle, session, project-load and app-open callbacks, on top of the orientation change
 * inherited from OrientationListener, that ContextDetectionManager implements.
 */
package is.leap.android.core.contextdetection;

import android.app.Activity;

import is.leap.android.core.data.model.ProjectProps;

public interface ContextEvents extends OrientationListener {
    void onActivityStart(Activity activity);

    void onSessionUpdated(String apiKey, String appID, String uuid);

    void onActivityPause(Activity activity);

    void onProjectLoad(ProjectProps projectProps);

    void sendAppOpen();

    void onSessionClose();

    void onContextDisabled();

    void onActivityResume(Activity activity);
}
