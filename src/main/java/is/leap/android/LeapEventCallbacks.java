package is.leap.android;

import java.util.Map;

/**
 * Receives each analytics event as its flat key-value map, as the app registers it through
 * Leap.setLeapEventCallbacks.
 */
public interface LeapEventCallbacks {
    void onEvent(Map<String, String> event);
}
