/*
 * Coordinates the SDK core. The constructor wires executors, a config repository, the context
 * detection manager, activity and configuration callbacks, and a connectivity monitor, and stores
 * itself in a static instance that the static getters read. start saves the API key, then on the
 * disk-IO thread records custom parameters and project state in LeapCoreCache, starts a session,
 * and loads config. For debuggable apps that load goes through ConfigFetcher, which answers
 * through onFetched; for others it runs directly. loadConfig sends "normal" loads to the context
 * detector and "offline" loads to the repository, creating a user id when none exists. On
 * reconnect, onStateChanged merges stored offline configs or re-requests missing ones.
 */
package is.leap.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.Log;
import android.webkit.WebView;

import is.leap.android.LeapEventCallbacks;
import is.leap.android.LeapSharedPref;
import is.leap.android.core.contextdetection.ContextDetectionManager;
import is.leap.android.core.contextdetection.ContextEvents;
import is.leap.android.core.contract.UIContextContract;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.ConfigFetcher;
import is.leap.android.core.data.model.ConfigBundle;
import is.leap.android.core.data.model.ProjectConfig;
import is.leap.android.core.data.model.ProjectProps;
import is.leap.android.core.data.model.SoundInfo;
import is.leap.android.core.data.repository.ConfigRepository;
import is.leap.android.core.data.repository.ConfigRepositoryImpl;
import is.leap.android.core.networking.ThreadExecutor;
import is.leap.android.core.networking.connectivity.ConnectivityMonitorFactory;
import is.leap.android.core.networking.connectivity.monitor.StateMonitor;
import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LeapCoreInternal implements ConfigFetcher.FetchCallback, StateMonitor.StateListener {

    /**
     * The latest instance to run initialise; the static getters read it and return null before one
     * exists.
     */
    private static LeapCoreInternal instance = null;
    /**
     * Created lazily by getSharedPref and static, so it outlives any one instance.
     */
    private static LeapSharedPref sharedPref = null;
    private ActivityTracker activityCallbacks;
    private ContextEvents contextDetector;
    private AppExecutors appExecutors;
    private Application app;
    private ConfigRepository dataHandler;
    private StateMonitor networkRouter;
    private OrientationListener orientationListener;
    private LeapEventCallbacks eventCallbacks;
    /**
     * Decides whether a "normal" load without a stored user id reaches onProjectLoad; it is
     * cleared once loadConfig sees a stored id, and disableLeap sets it back to true.
     */
    private boolean firstRun = true;

    public static Activity getCurrentActivity() {
        // Returns the last activity the ActivityTracker recorded, or null before initialisation.
        return (instance == null)? null : instance.activityCallbacks.getLastActivity();
    }

    public static Application getApp() {
        return (instance == null)? null : instance.app;
    }

    /**
     * Has no null check, so it may only be called after an instance exists.
     */
    public static AppExecutors getAppExecutors() {
        return instance.appExecutors;
    }

    public static ContextDetectionManager getContextDetector() {
        return (instance == null)? null : (ContextDetectionManager) instance.contextDetector;
    }

    public static Resources getResources(){
        return (instance == null || instance.app == null)? null : instance.app.getResources();
    }

    /**
     * Double-checked lazy creation under the class lock. If the instance has no Application yet,
     * the field stays null and the next call tries again.
     */
    public static LeapSharedPref getSharedPref(){
        if (instance == null) {
            return null;
        }
        if (sharedPref == null) {
            synchronized(LeapCoreInternal.class) {
                if (sharedPref == null) {
                    if (instance.app != null) {
                        LeapSharedPref.init(instance.app);
                        sharedPref = LeapSharedPref.getInstance();
                    }
                }
            }
        }
        return sharedPref;
    }

    public static LeapEventCallbacks getEventCallbacks(){
        return (instance == null)? null : instance.eventCallbacks;
    }

    public static StateMonitor getNetworkRouter(){
        return (instance == null || instance.networkRouter == null)? null : instance.networkRouter;
    }

    public static void setLeapEventCallbacks(LeapEventCallbacks listener){
        if(instance == null){
            return;
        }
        instance.eventCallbacks = listener;
    }

    /**
     * Uses the static sharedPref directly, so getSharedPref must already have run. For every
     * listed project it removes the deployment parameters and the stored config, then empties the
     * list; a missing or empty list returns at once.
     */
    public static void clearOfflineSyncProjects() {
        List<String> projectIds = sharedPref.getOfflineSyncList();
        if (projectIds == null || projectIds.isEmpty()) {
            return;
        }
        sharedPref.removeDeploymentProjectParams(projectIds);
        for (String projectId : projectIds) {
            sharedPref.clearProjectIdConfig(projectId);
        }
        sharedPref.resetOfflineProjectList();
    }

    public LeapCoreInternal(Application app){
        // Construction is skipped only when an instance exists and Leap is enabled; after
        // disableLeap, a new object replaces the old one through initialise.
        if(instance != null && LeapCoreCache.isLeapEnabled) {
            Logger.debug("Already Initialised");
            return;
        }
        initialise(app);
    }

    private void initialise(Application app){
        Logger.info("Leap Core SDK Version : 1.5.2");
        Logger.info("Leap Core SDK Build Type : release");
        // Callbacks registered by an earlier instance are removed so they stop firing.
        if (instance != null && instance.app != null) {
            instance.app.unregisterActivityLifecycleCallbacks(instance.activityCallbacks);
            instance.app.unregisterComponentCallbacks(instance.orientationListener);
        }
        // Published before anything else is built, because getSharedPref and getResources below
        // read instance.app.
        instance = this;
        this.app = app;

        // Initialise LeapSharedPref
        sharedPref = getSharedPref();

        //The Prime Components
        this.appExecutors = new AppExecutors();
        // A separate executor passed only to the repository, apart from the AppExecutors threads.
        ThreadExecutor executors = new ThreadExecutor();

        this.dataHandler = new ConfigRepositoryImpl(getResources(), executors);
        // The tracker and orientation listener built below both forward to this manager, so it
        // must exist before they are registered.
        this.contextDetector = new ContextDetectionManager(this.appExecutors, this.dataHandler);

        // Register Activity Callbacks
        this.activityCallbacks = new ActivityTracker((ContextDetectionManager) this.contextDetector);
        app.registerActivityLifecycleCallbacks(this.activityCallbacks);

        // Register Component Callbacks
        this.orientationListener = new OrientationListener(this.contextDetector);
        app.registerComponentCallbacks(this.orientationListener);

        LeapCoreCache.initDeviceInfo(getApp());
        LeapCoreCache.packageName = app.getPackageName();

        // The listener is added only after every other field is set, so onStateChanged can rely on
        // contextDetector.
        this.networkRouter = ConnectivityMonitorFactory.createMonitor(app);
        this.networkRouter.addListener(this);
    }

    /**
     * Order matters: the session is closed while the cache still holds its state, then the cache
     * is reset and marked disabled, and only then is the detector told. A second call while
     * disabled does nothing.
     */
    void disableLeap() {
        if (!LeapCoreCache.isLeapEnabled) {
            return;
        }

        contextDetector.onSessionClose();
        firstRun=true;
        LeapCoreCache.reset();
        LeapCoreCache.isLeapEnabled = false;
        LeapCoreCache.pendingProjects.clear();
        LeapCoreCache.currentContext = null;
        contextDetector.onContextDisabled();
    }

    /**
     * Passes the merged config's sounds, plus a file URL map built from its AUI content, to the
     * detector's offline callback; the detector must implement ConfigRepository.ConfigCallback or
     * the cast throws ClassCastException.
     */
    private void handleOfflineConfig(ConfigBundle configBundle) {
        ProjectConfig projectConfig = configBundle.getConfig();
        Map<String, List<SoundInfo>> soundInfoMap = projectConfig.getSounds();
        Map<String, String> fontInfoMap = LeapCoreCache.buildFileUrlMap(projectConfig.auiContent);
        ((ConfigRepository.ConfigCallback)contextDetector).onOfflineConfigFetched(soundInfoMap, fontInfoMap);
    }

    /**
     * With a stored user id, every "normal" load reaches onProjectLoad and firstRun becomes false.
     * Without one, a new UUID is made, a "normal" load reaches onProjectLoad only while firstRun
     * is true, and the id is saved through setUniqueId after loading, so the next call takes the
     * first branch. Any other key only handles ids.
     */
    private void loadConfig(String key, ProjectProps projectProps, List<String> projectIds) {
        if (LeapCoreCache.leapUid != null) {
            firstRun = false;
            if ("normal".equals(key)) {
                this.contextDetector.onProjectLoad(projectProps);
            } else if ("offline".equals(key)) {
                offlineSyncWithConfig(projectIds);
            }
            return;
        }
        String newUserID = AppUtils.generateUuid();
        Logger.debug("Leap Id : "+newUserID);
        if ("normal".equals(key)) {
            if (firstRun) {
                this.contextDetector.onProjectLoad(projectProps);
            }
        } else if ("offline".equals(key)) {
            offlineSyncWithConfig(projectIds);
        }
        this.setUniqueId(newUserID);
    }

    private void offlineSyncWithConfig(List<String> projectIds) {
        ConfigRepository.ConfigCallback dataListener = (ConfigRepository.ConfigCallback)this.contextDetector;
        this.dataHandler.syncOfflineProjects(dataListener, projectIds);
    }

    @Override
    public void onFetched(String key, ProjectProps projectProps, List<String> projectIds) {
        Logger.debug("Router: onRouterReady()");
        if (ConfigFetcher.isReady) {
            this.setApiKey(ConfigFetcher.deploymentKey);
        }
        this.loadConfig(key, projectProps, projectIds);
        this.contextDetector.onSessionUpdated(
                LeapCoreCache.apiKey,
                LeapCoreCache.leapUid,
                LeapCoreCache.sessionId
        );
    }

    private void saveMap(Map<String, Object> customDeploymentParams){
        LeapCoreCache.addCustomProperties(customDeploymentParams);
    }

    /**
     * A null or empty key is ignored so an existing key is not wiped; otherwise it is cached in
     * memory and persisted through the static sharedPref.
     */
    void setApiKey(String apiKey){
        if(apiKey == null || apiKey.isEmpty()){
            return;
        }
        LeapCoreCache.apiKey = apiKey;
        sharedPref.setAPIKey(apiKey);
    }

    /**
     * Falls back to the persisted key when the in-memory one is null or empty and caches the
     * result, which may itself be null.
     */
    String getApiKey(){
        String apiKey = LeapCoreCache.apiKey;
        if(apiKey == null || apiKey.isEmpty()){
            apiKey = sharedPref.getLeapApiKey();
            LeapCoreCache.apiKey = apiKey;
        }
        return apiKey;
    }

    /**
     * Runs on the single disk-IO thread, so successive start and flushData calls are handled in
     * the order they arrive.
     */
    private void startWithProps(final Map<String, Object> customDeploymentParams, final ProjectProps projectProps) {
        this.appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (instance == null || instance.app == null) {
                    return;
                }
                saveMap(customDeploymentParams);

                if (projectProps != null) {
                    String projectId = projectProps.getProjectID();
                    if (StringUtils.isNotNullAndNotEmpty(projectId)) {

                        LeapCoreCache.projectKey = projectId;
                        // Embedded projects get their flows enabled and leave the disabled list;
                        // other projects become active and leave the disabled list only when the
                        // props ask for a reset.
                        if(projectProps.isEmbed()) {
                            LeapCoreCache.markFlowEnabled(projectId);
                            LeapCoreCache.removeDisabledExpProject(projectId);
                        } else {
                            LeapCoreCache.addActiveProject(projectId);

                            if(projectProps.isResetProject()){
                                LeapCoreCache.removeDisabledExpProject(projectId);
                            }

                            // A repeated start for a project that is still pending returns here,
                            // skipping the session start and config load.
                            if (LeapCoreCache.pendingProjects.contains(projectId)) {
                                return;
                            }
                            LeapCoreCache.addPendingProject(projectId);
                        }
                    }
                }

                // Also reached with null props or an empty project id, so start(apiKey) alone
                // still starts a session.
                LeapCoreCache.initialize(getApiKey());
                LeapCoreCache.startSession();
                LeapCoreCache.activateActiveFlows();

                // Either path ends in loadConfig plus a session update; the router path does both
                // in onFetched.
                if (AppUtils.isDebuggable(instance.app)){
                    ConfigFetcher.fetchConfig(
                            app,
                            appExecutors,
                            LeapCoreInternal.this,
                            "normal",
                            projectProps,
                            null);
                } else {
                    loadConfig("normal", projectProps, null);
                    contextDetector.onSessionUpdated(
                            LeapCoreCache.apiKey,
                            LeapCoreCache.leapUid,
                            LeapCoreCache.sessionId
                    );
                }
            }
        });
    }

    // Called by the connectivity monitor with the current connection state
    @Override
    public void onStateChanged(boolean isConnected) {
        // A replaced instance ignores network changes.
        if (instance != this) {
            return;
        }
        if (!isConnected) {
            //no network, do nothing
            return;
        }
        // This local reads the singleton directly and hides the static field within this method.
        LeapSharedPref sharedPref = LeapSharedPref.getInstance();
        List<String> projectIdsForOfflineSync = sharedPref.getOfflineSyncList();
        List<String> unavailableProjectIds = new ArrayList<>();
        // With nothing to sync, only the app-open event is sent.
        if (projectIdsForOfflineSync == null || projectIdsForOfflineSync.isEmpty()) {
            contextDetector.sendAppOpen();
            return;
        }
        // First pass collects projects that have no stored config. If any are missing, only those
        // are re-requested and app open is not sent this time; for example, with [A, B] where only
        // A is stored, offlineSync([B]) runs.
        for (String id : projectIdsForOfflineSync) {
            JSONObject configBundle = sharedPref.getLeapProjectConfiguration(id);
            if (configBundle == null) {
                unavailableProjectIds.add(id);
            }
        }

        if (!unavailableProjectIds.isEmpty()) {
            LeapCoreInternal.this.offlineSync(unavailableProjectIds);
            return;
        }

        //all configs are stored, merge them
        ConfigBundle offlineSyncBundle = null;
        // Second pass merges the stored bundles in list order, starting from null;
        // ConfigBundle.merge also receives null for any config whose JSON fails to parse.
        for (String id : projectIdsForOfflineSync) {
            JSONObject configBundle = sharedPref.getLeapProjectConfiguration(id);
            if (configBundle == null) {
                continue;
            }
            ConfigBundle savedBundle = null;
            try {
                savedBundle = ConfigBundle.fromJson(configBundle);
            } catch (JSONException e) {
              // an unreadable config is merged as null
            }

            offlineSyncBundle = ConfigBundle.merge(offlineSyncBundle, savedBundle);
        }

        // If the merge yields null, nothing goes to the detector, but app open is still sent.
        if (offlineSyncBundle != null) {
            LeapCoreInternal.this.handleOfflineConfig(offlineSyncBundle);
        }
        contextDetector.sendAppOpen();
    }

    public void offlineSync(final List<String> projectIds) {
        // A null or empty list clears any offline sync list saved earlier instead of syncing.
        if (projectIds == null || projectIds.isEmpty()) {
            // clear any offline sync list still saved in the shared pref
            clearOfflineSyncProjects();
            return;
        }

        //remove duplicates
        Set<String> set = new HashSet<>(projectIds);
        final List<String> projectIdList = new ArrayList<>(set);

        // Debuggable apps fetch through ConfigFetcher and come back through onFetched with key
        // "offline"; other apps load directly.
        if (AppUtils.isDebuggable(LeapCoreInternal.instance.app)) {
            ConfigFetcher.fetchConfig(
                    app,
                    appExecutors,
                    LeapCoreInternal.this,
                    "offline",
                    null,
                    projectIdList);
        } else {
            loadConfig("offline", null, projectIdList);
        }
    }

    public void flushData(final Map<String, Object> customDeploymentParams) {

        if (instance == null) {
            // not yet initialized...ignore
            return;
        }
        // Queued behind any pending start work on the disk-IO thread. It reloads with null project
        // props and, unlike the start path, sends no session update.
        this.appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                LeapCoreCache.addCustomProperties(customDeploymentParams);
                loadConfig("normal", null, null);
            }
        });
    }

    public static class Injector{

        /**
         * Registers the given context listener on the manager and returns the manager as the UI
         * listener; before initialisation it returns null.
         */
        public static UIContextContract.UIListener getUIListener(UIContextContract.ContextListener contextListener){
            if(instance == null){
                Logger.debug("SDK not Initialised");
                return null;
            }

            ContextDetectionManager manager = getContextDetector();
            if(manager != null){
                manager.setContextListener(contextListener);
            }
            return manager;
        }

    }

    /**
     * The cached id is always updated; it is persisted only when shared preferences are available,
     * and a null id is stored as given.
     */
    public void setUniqueId(String uniqueId) {
        LeapCoreCache.leapUid = uniqueId;
        if(getSharedPref() != null){
            getSharedPref().saveLeapUniqueID(uniqueId);
        }
    }

    /**
     * Closes the session and clears custom properties, but unlike disableLeap it neither resets
     * the cache nor disables Leap.
     */
    public void logoutInternal() {
        if (instance == null) {
            return;
        }
        if (this.contextDetector != null) {
            this.contextDetector.onSessionClose();
        }
        LeapCoreCache.clearAllProperties();
    }

    void updateWebViewScale(final float scale) {
        // The scale is written on the main thread, so it takes effect after main-thread work
        // already queued.
        appExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                LeapCoreCache.webViewScale = scale;
            }
        });
    }

    public void startWithKey(String apiKey) {
        // The casts select the three-argument overload, passing no custom parameters and no
        // project props.
        start(apiKey, (Map<String, Object>) null, (ProjectProps) null);
    }

    public void start(String apiKey,
                      Map<String, Object> customDeploymentParams,
                      ProjectProps projectProps) {
        Log.d("Leap: ", "start called with version: 1.5.2");
        // The key is set on the caller's thread before the task is queued, so getApiKey inside
        // that task already sees it.
        this.setApiKey(apiKey);
        startWithProps(customDeploymentParams, projectProps);
    }

    void enableWebView(WebView webView) {
        if (!LeapCoreCache.isLeapEnabled) {
            return;
        }
        // Stops when setWebView returns false; otherwise the detector reruns its activity-start
        // handling for the current activity, which may be null.
        if (!LeapCoreCache.setWebView(webView)) {
            return;
        }
        this.contextDetector.onActivityStart(getCurrentActivity());
    }
}
