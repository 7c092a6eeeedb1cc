/*
 * Receives a reason message and the cache entry when a discovery terminates.
 */
package is.leap.android.core.contextdetection;

import is.leap.android.core.data.model.ProjectParam;

public interface TerminationCallback {
    void notifyTerminated(String message, ProjectParam cacheEntry);
}
