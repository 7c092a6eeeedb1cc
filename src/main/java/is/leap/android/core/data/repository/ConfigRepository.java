package is.leap.android.core.data.repository;

import is.leap.android.core.data.model.ConfigBundle;
import is.leap.android.core.data.model.ProjectProps;
import is.leap.android.core.data.model.SoundInfo;

import java.util.List;
import java.util.Map;

/**
 * Config Repository
 */

public interface ConfigRepository {
    /**
     * In ConfigRepositoryImpl the flag limits loading to configs that have a selected project
     * parameter.
     */
    ConfigBundle getCachedConfig(boolean projectOnly);
    void fetchConfig(ConfigCallback callback, ProjectProps projectProps);
    void syncOfflineProjects(ConfigCallback callback, List<String> projectIds);
    /**
     * In ConfigRepositoryImpl this checks LeapCoreCache.loadedProjectIds, not the offline sync
     * list.
     */
    boolean isOfflineProject(String projectId);

    /**
     * Config Loading Callback.
     */
    public interface ConfigCallback {

        /**
         * When the sounds and file urls of the offline config are available.
         *
         * @param soundMap sounds
         * @param fileUrlMap file url desc map
         */
        void onOfflineConfigFetched(Map<String, List<SoundInfo>> soundMap, Map<String, String> fileUrlMap);

        /**
         * When the config has been loaded from cache or network.
         *
         * @param data config data
         */
        void onConfigLoaded(ProjectProps data);

        /**
         * When request OR load fails.
         */
        void onConfigError(String projectId);

        /**
         * When the source of loaded or last config is determined.
         */
        void onConfigSource(boolean hasFlags, String source);
    }
}
