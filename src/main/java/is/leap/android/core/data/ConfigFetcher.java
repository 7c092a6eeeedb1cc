/*
 * Holds static flags and project identifiers that any class can read or write. fetchConfig passes
 * the url, project props and offline project list it receives straight back to the callback on the
 * calling thread, without using the context or executors.
 */
package is.leap.android.core.data;

import android.content.Context;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.model.ProjectProps;

import java.util.List;

public class ConfigFetcher {

    public interface FetchCallback {
        void onFetched(String url, ProjectProps projectProps, List<String> offlineSyncProjects);
    }

    /**
     * Plain public statics with no synchronization, shared by the whole process.
     */
    public static boolean isReady;
    public static boolean isLoading;
    public static boolean isSyncing;
    public static boolean sdkInitialized;

    public static String projectId;
    public static String projectName;
    public static String deploymentKey;

    public static void fetchConfig(Context context, AppExecutors executors, FetchCallback callback, String url, ProjectProps projectProps, List<String> offlineSyncProjects) {
        callback.onFetched(url, projectProps, offlineSyncProjects);
    }
}
