/*
 * Fetches configuration with an HTTP PUT whose headers come from previously saved response headers
 * and whose body holds the session's custom properties. It stores successful responses in shared
 * preferences, loads them into the static LeapCoreCache and reports progress through
 * ConfigCallback. fetchConfig handles one project, or the generic config when no project id is
 * given. Its status codes map as follows: 200 parses and saves, 304 and 500 fall back to stored
 * configs, and 401 or 404 report an error. syncOfflineProjects saves the offline project list
 * before its request. buildUrl, buildCommonHeaders and handleConfigOkResponse read that list to
 * choose which saved headers to use and which project configs to load.
 */
package is.leap.android.core.data.repository;

import android.content.res.Resources;

import is.leap.android.LeapSharedPref;
import is.leap.android.core.Logger;
import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.ConfigBundle;
import is.leap.android.core.data.model.ProjectConfig;
import is.leap.android.core.data.model.ProjectParam;
import is.leap.android.core.data.model.ProjectProps;
import is.leap.android.core.networking.Http;
import is.leap.android.core.networking.NetworkSender;
import is.leap.android.core.networking.ThreadExecutor;
import is.leap.android.core.util.JsonUtils;
import is.leap.android.core.util.StringUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config Repository implementation
 */

public class ConfigRepositoryImpl extends NetworkSender implements ConfigRepository{

    /**
     * Executor handed to every Http.Request.execute call made in this class.
     */
    private final ThreadExecutor executor;

    public ConfigRepositoryImpl(Resources resources, ThreadExecutor executor) {
        this.executor = executor;
    }

    /**
     * Handles a 304 from the offline sync. It reloads the full stored config, which also
     * re-initialises LeapCoreCache through getCachedConfig, and reports its sounds and file URL
     * map. If nothing is stored, it returns without invoking the callback.
     */
    private void notifyOfflineConfig(ConfigCallback callback) {
        ConfigBundle bundle = getCachedConfig(false);
        if (bundle == null) {
            return;
        }
        ProjectConfig projectConfig = bundle.getConfig();
        if(projectConfig == null){
            return;
        }

        callback.onOfflineConfigFetched(projectConfig.getSounds(), LeapCoreCache.buildFileUrlMap(projectConfig.auiContent));
    }

    /**
     * Handles 401 and 404 responses. It calls onConfigError with the project id, or with null when
     * the request was for the generic config.
     */
    private void handleProjectConfig(ProjectProps projectProps, ConfigCallback callback) {
        String projectId = getProjectId(projectProps);
        if (StringUtils.isNullOrEmpty(projectId)) {
            callback.onConfigError(null);
            return;
        }
        callback.onConfigError(projectId);
    }

    /**
     * Link configs are merged into LeapCoreCache and their project moved to the front, and they
     * report source "LINK" with no flags. All other configs report "DEFAULT" with the flag state
     * and go through initFromModel. defaultLanguage is set before the branch, so both paths update
     * it. The callback may be null here, for example from the cache paths.
     */
    private void applyConfig(ConfigBundle bundle, String projectId, ConfigCallback callback) {
        if (bundle == null) {
            return;
        }

        ProjectConfig projectConfig = bundle.getConfig();
        if (projectConfig == null) {
            return;
        }
        LeapCoreCache.defaultLanguage = bundle.getParams();
        if (projectConfig.isLink()) {
            if(callback != null) {
                callback.onConfigSource(false, "LINK");
            }

            LeapCoreCache.mergeFromModel(projectConfig);
            LeapCoreCache.moveToFront(projectId);
            return;
        }

        boolean hasFlags = hasFlaggedDeployment(projectConfig);
        if(callback != null) {
            callback.onConfigSource(hasFlags, "DEFAULT");
        }

        LeapCoreCache.initFromModel(projectConfig);
    }

    // response handling
    //   - save the response headers to preferences
    //   - handle compression flag
    //   - save the config response in preferences

    private void handleOfflineOkResponse(Http.Response response, ConfigCallback callback, List<String> offlineSyncProjects) {
        try {
            // response headers
            Map<String, List<String>> responseHeaders = response.respHeaders;
            saveOfflineConfigHeaders(responseHeaders);

            // handle compression
            boolean isCompressed = isConfigCompressed(responseHeaders);

            JSONObject configJson = response.asJSONObject();
            // The flag is written into the JSON before parsing, so the parsed bundle's
            // isCompressed reflects it and the per-project bundles copy it.
            configJson.put("isCompressed", isCompressed);

            //Save each config in SharedPrefs against each project id.
            ConfigBundle config = ConfigBundle.fromJson(configJson);

            ProjectConfig projectConfig = config.getConfig();

            saveDeploymentParams(projectConfig);

            callback.onOfflineConfigFetched(projectConfig.getSounds(), LeapCoreCache.buildFileUrlMap(projectConfig.auiContent));

            if(offlineSyncProjects != null && !offlineSyncProjects.isEmpty()){
                // For each project
                for(String projectId : offlineSyncProjects){

                    // For each offline project id, findConfigChain picks its config entries, which
                    // are rebundled with the shared params. The result is saved under that id,
                    // where loadLocalConfig later reads it with getLeapProjectConfiguration.
                    List<String> projectConfigList = config.findConfigChain(projectId);
                    ConfigBundle projectConfigBundle = new ConfigBundle(projectConfigList, config.params);
                    projectConfigBundle.setCompressed(config.isCompressed());
                    //Save it
                    LeapCoreInternal.getSharedPref().saveLeapProjectConfiguration(projectId, ConfigBundle.toJson(projectConfigBundle).toString());
                }
            }
            LeapCoreCache.mergeFromModel(projectConfig);
            LeapCoreCache.resetStatusForProjects(offlineSyncProjects);

        } catch (JSONException je) {
            Logger.logConfigQuiet("handleOfflineConfigOkResponse() : " + je.getMessage());
        } catch (Exception e) {
            Logger.logConfigError("handleOfflineConfigOkResponse() : Invalid config", e);
        }
    }

    /**
     * Which store the headers go to depends on the request. Example: for project "p1" listed in
     * the offline sync list, mergeOfflineLastUpdated is used. For "p1" not listed,
     * saveProjectConfigHeaders("p1", ...) is used. With no project id, saveConfigHeaders is used.
     * buildUrl makes the same three-way choice when it reads headers back for the next request.
     */
    private void handleConfigOkResponse(Http.Response response, ProjectProps projectProps, ConfigCallback callback) {
        String projectId = getProjectId(projectProps);

        try {
            // response headers
            Map<String, List<String>> responseHeaders = response.respHeaders;
            LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
            if (!StringUtils.isNullOrEmpty(projectId)) {
                List<String> offlineProjects = sharedPref.getOfflineSyncList();
                if(offlineProjects != null && offlineProjects.contains(projectId)){
                    mergeOfflineLastUpdated(responseHeaders);
                }else{
                    saveProjectConfigHeaders(projectId, responseHeaders);
                }
            } else {
                saveConfigHeaders(responseHeaders);
            }

            // handle compression
            boolean isCompressed = isConfigCompressed(responseHeaders);

            JSONObject configJson = response.asJSONObject();
            configJson.put("isCompressed", isCompressed);

            // prefs : configs
            if (!StringUtils.isNullOrEmpty(projectId)) {
                if (sharedPref != null) {
                    sharedPref.saveLeapProjectConfiguration(projectId, configJson.toString());
                }
                // remember that this project's config was fetched
                LeapCoreCache.loadedProjectIds.add(projectId);
            } else {
                if (sharedPref != null) {
                    sharedPref.saveLeapConfiguration(configJson.toString());
                }
            }

            ConfigBundle bundle = ConfigBundle.fromJson(configJson);
            // The order is apply to the cache, save deployment params, apply flow status, then
            // onConfigLoaded. Any exception before the last step skips onConfigLoaded.
            applyConfig(bundle, projectId, callback);

            saveDeploymentParams(bundle.getConfig());
                if(StringUtils.isNotNullAndNotEmpty(projectId)) {
                    LeapCoreCache.applyFlowStatus(isEmbeddedProject(projectProps), projectId);
                }
                callback.onConfigLoaded(projectProps);

        } catch (JSONException je) {
            Logger.logConfigQuiet("handleConfigOkResponse() : " + je.getMessage());
        } catch (Exception e) {
            Logger.logConfigError("handleConfigOkResponse() : Invalid config", e);
        }
    }

    /**
     * True when any ProjectParam in projectParametersMap has selected set. A null or empty map
     * gives false.
     */
    private boolean hasFlaggedDeployment(ProjectConfig projectConfig) {
        boolean hasSelected = false;
        // return true if any project parameter is selected
        if(projectConfig.projectParametersMap != null && !projectConfig.projectParametersMap.isEmpty()) {
            Set<String> keys = projectConfig.projectParametersMap.keySet();
            for (String key : keys) {
                ProjectParam projectParam = projectConfig.projectParametersMap.get(key);
                if (projectParam != null && projectParam.selected) {
                    return true;
                }
            }
        }

        return hasSelected;
    }


    /**
     * Loads the generic and project configs saved in the shared preferences.
     *
     * @param flaggedOnly load only with flags
     * @return processed config
     * @throws JSONException if the json response cannot be parsed
     */
    private ConfigBundle loadLocalConfig(boolean flaggedOnly) throws JSONException {
        // Starts from the generic config, then folds in each stored project config with
        // ConfigBundle.merge. Example: with flaggedOnly true, a generic config with no selected
        // params and a project "p1" with one selected param, the result is merge(null, p1Bundle).
        // The result is null when nothing qualifies.
        ConfigBundle localBundle = null;

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        JSONObject rawConfig = sharedPref != null ? sharedPref.getLeapConfiguration() : null;
        if (rawConfig != null) {
            ConfigBundle bundle = ConfigBundle.fromJson(rawConfig);
            if (!flaggedOnly || hasFlaggedDeployment(bundle.getConfig())) {
                localBundle = bundle;
            }
        }

        // load project configs
        Set<String> projectIds = buildCommonHeaders();
        Iterator<String> iterator = projectIds.iterator();
        while(iterator.hasNext()) {
            String projectId = iterator.next();
            JSONObject rawProjectConfig = sharedPref != null ? sharedPref.getLeapProjectConfiguration(projectId) : null;
            if (rawProjectConfig == null) {
                continue;
            }
            ConfigBundle bundle = ConfigBundle.fromJson(rawProjectConfig);
            if (!flaggedOnly || hasFlaggedDeployment(bundle.getConfig())) {
                localBundle = ConfigBundle.merge(localBundle, bundle);
            }
        }
        return localBundle;
    }

    private String getProjectId(ProjectProps projectProps) {
        return projectProps == null ? null : projectProps.getProjectID();
    }

    /**
     * Returns request headers, not a URL. With no project id it uses the saved generic headers.
     * Otherwise it uses the offline headers when the project is in the offline sync list, or that
     * project's own saved headers when it is not. Either set is then passed through
     * buildDeploymentHeaders for that single id.
     */
    private Map<String, String> buildUrl(String projectId) {
        Map<String, String> savedConfigHeaders;

        if (StringUtils.isNullOrEmpty(projectId)) {
            savedConfigHeaders = getSavedConfigHeaders();
        } else {
            List<String> projectIds = new ArrayList<String>();

            projectIds.add(projectId);

            LeapSharedPref sharedPref = LeapSharedPref.getInstance();
            JSONObject headers;
            List<String> syncList = sharedPref.getOfflineSyncList();
            if(syncList != null && syncList.contains(projectId)){
                headers = sharedPref.getOfflineProjectConfigResponseHeaders();
            }else{
                headers = sharedPref.getProjectConfigResponseHeaders(projectId);
            }
            savedConfigHeaders = buildDeploymentHeaders(projectIds, headers);
        }

        return buildConfigHeaders(savedConfigHeaders);
    }

    /**
     * Fallback for 500 responses and unknown-host failures. It loads only configs that have a
     * selected project parameter. When none exist, the callback is not invoked.
     */
    private void useCachedConfig(ProjectProps projectProps, ConfigCallback callback) {
        ConfigBundle bundle = getCachedConfig(true);
        if (bundle == null) {
            return;
        }
        String projectId = getProjectId(projectProps);
        if(StringUtils.isNotNullAndNotEmpty(projectId)) {
            LeapCoreCache.applyFlowStatus(isEmbeddedProject(projectProps), projectId);
            LeapCoreCache.moveToFront(projectId);
        }
        if(callback != null) {
            callback.onConfigLoaded(projectProps);
        }
    }
    /**
     * Each param is saved under its own deploymentId field, not under the map key it was found
     * with.
     */
    private void saveDeploymentParams(ProjectConfig projectConfig) {

        for(String deploymentId : projectConfig.projectParametersMap.keySet()){
            ProjectParam param = projectConfig.projectParametersMap.get(deploymentId);
            if(param == null){
                continue;
            }
            LeapSharedPref.getInstance().saveDeploymentProjectParam(param.deploymentId, param.toJson());
        }
    }
    /**
     * Unlike useCachedConfig, this loads all stored configs, flagged or not, before reporting
     * onConfigLoaded.
     */
    private void onNotModified(ProjectProps projectProps, ConfigCallback callback) {
        ConfigBundle bundle = getCachedConfig(false);
        if(bundle == null){
            return;
        }
        String projectId = getProjectId(projectProps);
        if(StringUtils.isNotNullAndNotEmpty(projectId)) {
            LeapCoreCache.applyFlowStatus(isEmbeddedProject(projectProps), projectId);
            LeapCoreCache.moveToFront(projectId);
        }
        if(callback != null) {
            callback.onConfigLoaded(projectProps);
        }
    }


    /**
     * Builds the set of project ids whose configs are cached, including the offline sync projects.
     * @return Set of project ids
     */
    private Set<String> buildCommonHeaders(){

        Set<String> projectIds = LeapCoreCache.loadedProjectIds;
        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        List<String> offlineSyncProjectIds = sharedPref == null ? new ArrayList<>() : sharedPref.getOfflineSyncList();
        if(offlineSyncProjectIds != null && !offlineSyncProjectIds.isEmpty()){
            if(projectIds == null){
                projectIds = new HashSet<>();
            }
            projectIds.addAll(offlineSyncProjectIds);
        }
        return projectIds;
    }
    /**
     * Returns null when the properties cannot be converted to JSON, and that null becomes the
     * request body.
     */
    private JSONObject buildDeviceHeaders() {
        JSONObject customParams = null;
        try {
            customParams = JsonUtils.toJsonObject(getCustomProperties());
        } catch (JSONException e) {
            // do nothing
        }

        return customParams;
    }

    /**
     * @return The set of custom Properties.
     */
    public static Map<String, Object> getCustomProperties() {
        Map<String, Object> s_extraCustomProperties = new HashMap<String, Object>();
        LeapCoreCache.updateSessionTimings();
        s_extraCustomProperties.putAll(LeapCoreCache.stringProps);
        s_extraCustomProperties.putAll(LeapCoreCache.timingProps);
        s_extraCustomProperties.putAll(LeapCoreCache.customUsrStrProperties);
        s_extraCustomProperties.putAll(LeapCoreCache.customUsrLongProperties);

        return s_extraCustomProperties;
    }


    /**
     * Loads the cached config and initializes [LeapCoreCache] from it.
     *
     * @param isTemp - true to load only configs with a selected project parameter
     * @return the cached config, or null if there is none
     */
    @Override
    public ConfigBundle getCachedConfig(boolean isTemp) {
        ConfigBundle bundle = null;
        try {
            bundle = loadLocalConfig(isTemp);
        } catch (JSONException e) {
            Logger.logCore("JSON Exception : Invalid Cache config");
        }

        if (bundle == null) {
            return null;
        }

        ProjectConfig projectConfig = bundle.getConfig();
        if (projectConfig == null) {
            return null;
        }
        LeapCoreCache.initFromModel(projectConfig);

        // offline sync projects
        List<String> offlineSyncProjects = LeapSharedPref.getInstance().getOfflineSyncList();
        if(offlineSyncProjects != null && !offlineSyncProjects.isEmpty()) {
            LeapCoreCache.resetStatusForProjects(offlineSyncProjects);
        }
        return bundle;
    }


    /**
     * Retrieve config from the server, falling back to the local cache.
     */
    @Override
    public void fetchConfig(final ConfigCallback callback, final ProjectProps projectProps) {
        //Get the project id for which config is to be fetched.
        String projectId = getProjectId(projectProps);
        final Map<String, String> urlHeaders = buildUrl(projectId);

        String configUrl = getConfigUrl();

        Http.Request req = new Http.Request("PUT").url(configUrl)
                .enableLog(LeapCoreCache.isLogEnabled)
                .header(urlHeaders)
                .body(buildDeviceHeaders());

        req.execute(executor, new Http.HttpCb() {

            @Override
            public void onFailure(Http.Request req, Http.Response res, Exception e) {
                // Only an unknown-host failure falls back to the flagged cache.
                if (e instanceof UnknownHostException) {
                    // if no network connection, fallback to other config methods
                    useCachedConfig(projectProps, callback);
                }
            }

            @Override
            public void onResponse(Http.Request request, Http.Response response) {
                Logger.logConfig("Config URL HTTP Status: " + response.status);
                // 304 reuses all stored configs, while 500 reuses only flagged ones. Statuses not
                // listed here invoke no callback.
                switch (response.status) {
                    case 200:
                        handleConfigOkResponse(response, projectProps, callback);
                        break;
                    case 304:
                        onNotModified(projectProps, callback);
                        break;
                    case 401:
                    case 404:  // project not found
                        handleProjectConfig(projectProps, callback);
                        break;
                    case 500:
                        useCachedConfig(projectProps, callback);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void syncOfflineProjects(final ConfigCallback callback, List<String> projects){

        // Save the list of offline projects
        LeapSharedPref sharedPref = LeapSharedPref.getInstance();
        sharedPref.saveOfflineSyncList(projects);

        JSONObject headers = sharedPref.getOfflineProjectConfigResponseHeaders();

        // The saved offline headers are combined for every project in the list, not for one id as
        // in buildUrl.
        Map<String, String> urlHeaders = buildDeploymentHeaders(projects, headers);
        urlHeaders = buildConfigHeaders(urlHeaders);

        String configUrl = getConfigUrl();

        Http.Request req = new Http.Request("PUT").url(configUrl)
                .enableLog(LeapCoreCache.isLogEnabled)
                .header(urlHeaders)
                .body(buildDeviceHeaders());

        req.execute(executor, new Http.HttpCb() {

            @Override
            public void onFailure(Http.Request req, Http.Response res, Exception e) {
                //Ignore Offline Sync failure
            }

            @Override
            public void onResponse(Http.Request request, Http.Response response) {
                Logger.logConfig("Config URL HTTP Status: " + response.status);
                switch (response.status) {
                    case 200:
                        handleOfflineOkResponse(response, callback, projects);
                        break;
                    case 304:
                        notifyOfflineConfig(callback);
                        break;
                    case 401:
                    case 404:  // project not found
                        // A 401 or 404 response drops the offline sync projects through
                        // LeapCoreInternal.
                        LeapCoreInternal.clearOfflineSyncProjects();
                        break;
                    case 500:
                        Logger.logConfig("Doing Nothing");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * @param  projectProps : Current project
     * @return whether the project is embedded
     */
    public boolean isEmbeddedProject(ProjectProps projectProps) {
        // Returns false for null props.
        return projectProps != null && (projectProps.isEmbed());
    }
    @Override
    public boolean isOfflineProject(String projectId){
        if(StringUtils.isNullOrEmpty(projectId)){
            return false;
        }
        return LeapCoreCache.loadedProjectIds.contains(projectId);
    }

}
