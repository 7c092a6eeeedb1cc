/*
 * Forwards the orientation value of every configuration change, not only orientation changes, to
 * the contextdetection OrientationListener, which shares this class's simple name and so is
 * written out in full; low-memory callbacks do nothing.
 */
package is.leap.android.core;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class OrientationListener implements ComponentCallbacks {
    private final is.leap.android.core.contextdetection.OrientationListener orientationDetector;

    public OrientationListener(is.leap.android.core.contextdetection.OrientationListener orientationDetector) {
        this.orientationDetector = orientationDetector;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        int orientation = config.orientation;
        orientationDetector.onOrientationChange(orientation);
    }

    @Override
    public void onLowMemory() {
    }
}
