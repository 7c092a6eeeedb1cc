/*
 * Keeps process-wide static state for guided flows: cached project config (assists, discoveries,
 * flows, native and web identifiers, sounds, icon settings, languages and per-project status),
 * per-discovery frequency counters, completion and dismissal flags, session timings and custom
 * user properties. The first config goes through initFromModel, which takes over the config's own
 * collections, and later configs go through mergeFromModel, which appends into them. Both then
 * rebuild project completion and the alias index, prepare download state through
 * DownloadStatusHelper, and disable connected projects. Counters and flags are read through
 * getters that treat missing ids as zero or false, and updated by methods that write through to
 * LeapSharedPref when it is available. initialize loads persisted values, startSession and
 * saveSessionTimings derive elapsed-time properties, and reset clears most in-memory state so that
 * the next config is loaded from scratch.
 */
package is.leap.android.core.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import is.leap.android.LeapSharedPref;
import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.LeapElementActionCallbacks;
import is.leap.android.core.Logger;
import is.leap.android.core.analytics.DeviceInfo;
import is.leap.android.core.contextdetection.webview.AnchorTouchBridge;
import is.leap.android.core.data.model.ActivityIdParams;
import is.leap.android.core.data.model.ConfigLink;
import is.leap.android.core.data.model.ConfigParams;
import is.leap.android.core.data.model.Flow;
import is.leap.android.core.data.model.FrequencyLimits;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.data.model.LeapAssist;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.LeapLanguage;
import is.leap.android.core.data.model.LocaleSounds;
import is.leap.android.core.data.model.ProjectConfig;
import is.leap.android.core.data.model.ProjectParam;
import is.leap.android.core.data.model.SessionLimits;
import is.leap.android.core.data.model.SoundInfo;
import is.leap.android.core.data.model.ViewInfoMap;
import is.leap.android.core.data.model.ViewQuery;
import is.leap.android.core.data.model.ViewReference;
import is.leap.android.core.data.model.WebBundle;
import is.leap.android.core.data.model.WebElement;
import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.DownloadStatusHelper;
import is.leap.android.core.util.FileUtils;
import is.leap.android.core.util.JsonUtils;
import is.leap.android.core.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cache in-memory design elements
 */
public class LeapCoreCache {
    /**
     * reset sets this back to false.
     */
    public static boolean isInitialized;

    /**
     * initialize sets this to true each time it runs.
     */
    public static boolean isLeapEnabled = true;

    /**
     * Holds the x of the point given to setScreenSize; reset writes -1 as the unset value.
     */
    public static int screenWidth;

    public static String apiKey;

    public static String projectKey;

    /**
     * Generated by initialize only while null, so repeated initialize calls keep one id until
     * reset nulls it.
     */
    public static String sessionId;

    /**
     * Loaded from shared preferences by loadSharedPrefs; startSession writes it back and publishes
     * it as the "leapId" string property.
     */
    public static String leapUid;

    public static boolean isStarted;

    public static String packageName;

    /**
     * Projects whose config was fetched in this process.
     */
    public static Set<String> loadedProjectIds = new HashSet<>();

    /**
     * List of assists
     */
    public static List<LeapAssist> flowList;

    /**
     * List of flows
     */
    private static List<Flow> discoveries = new ArrayList<>();

    /**
     * Native identifiers: alias -> view query.
     */
    public static Map<String, ViewQuery> contextMap = new HashMap<>();

    /**
     * Native identifiers grouped by activity name.
     */
    public static Map<String, Map<String, ViewQuery>> contextsByGroup = new HashMap<>();

    /**
     * Web identifiers: alias -> web element.
     */
    public static Map<String, WebElement> customPropsMap = new HashMap<>();

    /**
     * View references by alias
     */
    public static Map<String, ViewReference> viewMap = new HashMap<>();

    /**
     * reset sets this back to null.
     */
    public static ViewInfoMap currentContext = null;

    /**
     * List of flow discoveries
     */
    public static List<LeapFlowDiscovery> flowDiscoveries = new ArrayList<>();

    /**
     * reset restores this to true.
     */
    public static boolean isLogEnabled = true;

    public static String userId;

    /**
     * Keyed as LocaleSounds.sounds is keyed; initFromModel takes that map over, while
     * mergeFromModel uses putAll, so a later config replaces the whole list for a key it shares.
     */
    public static Map<String, List<SoundInfo>> soundsMap = new HashMap<>();

    /**
     * Current language
     */
    public static String currentLanguage;

    /**
     * Selected audio locale
     */
    public static String audioLocale;

    /**
     * Default language code from config
     */
    public static String defaultLanguageCode = "ang";

    /**
     * Copied from defaultLanguage by loadLanguage when a default language exists.
     */
    public static int defaultLanguageId;

    /**
     * Map of all files, along with their download status.
     */
    public static Map<String, Map<String, Integer>> fileDownloadStatusMap = new HashMap<>();

    /**
     * Map of all context aliases, along with their download status.
     * Aliases -> Status
     */
    public static Map<String, Integer> contextAliasDownloadStatus = new HashMap<>();

    /**
     * Map of configured file url to local path.
     */
    public static Map<String, String> fileUrlMap = new HashMap<>();

    /**
     * Mapping of full file url to local path
     */
    public static Map<String, String> fileLocalPathMap = new HashMap<>();

    /**
     * Base url prepended to relative file urls
     */
    public static String baseUrl;

    /**
     * Map for tracking per-app frequency.
     * Discovery id to Per app frequency
     */
    private static final SparseIntArray perAppFrequency = new SparseIntArray();

    /**
     * Map for tracking session frequency.
     * Discovery id to Session frequency
     */
    private static final SparseIntArray sessionFrequency = new SparseIntArray();

    /**
     * Discovery id to how often the user dismissed it; loaded by loadFrequencies and persisted by
     * incrementDismissFrequency.
     */
    private static final SparseIntArray dismissFrequency = new SparseIntArray();

    /**
     * Id to shown flag; SparseBooleanArray returns false for ids never put, so unknown ids read as
     * not shown.
     */
    public static SparseBooleanArray shownOnce = new SparseBooleanArray();

    /**
     * Replaced by the persisted map in loadSharedPrefs; markDismissedByUser sets entries and
     * persists them.
     */
    private static SparseBooleanArray dismissedByUser = new SparseBooleanArray();

    /**
     * Flow Id to completed status
     */
    private static SparseBooleanArray completedOnce = new SparseBooleanArray();

    /**
     * Deployment id to completed flag; loadProjectCompletion rebuilds it from preferences and adds
     * false for each project in flowStatusMap that has no entry yet.
     */
    public static Map<String, Boolean> projectCompletedMap = new HashMap<>();

    /**
     * Maps a deployment id to its key in flowStatusMap, as filled by loadProjectCompletion;
     * getFlowStatusByProject and updateProjectFlowStatus look up through it.
     */
    public static Map<String, String> aliasToKey = new HashMap<>();

    /**
     * Web view entries from the config; initFromModel takes the list over and mergeFromModel
     * appends to it.
     */
    public static List<ActivityIdParams> contexts;

    /**
     * Logger flag.
     */
    public static boolean isLoggingEnabled;

    /**
     * Preview mode is ON or OFF.
     */
    public static boolean isPreviewModeON;

    /**
     * Reference to the current web view.
     */
    public static WeakReference<WebView> webViewRef;

    /**
     * JavaScript event interface attached to the web view
     */
    public static AnchorTouchBridge jsEventInterface;

    /**
     * All configuration icon setting.
     */
    public static Map<String, IconSetting> iconSettingMap;

    /**
     * Web view scale
     */
    public static float webViewScale;

    /**
     * Leap event listener
     */
    private static LeapElementActionCallbacks eventActionListener;

    /**
     * Languages
     */
    public static List<LeapLanguage> languages;

    /**
     * aui sdk version
     */
    public static String auiSdkVersion;

    public static String sdkVersion = "1.5.2";

    /**
     * Built by initDeviceInfo.
     */
    public static DeviceInfo deviceInfo;

    /**
     * Disabled experiment projects
     */
    private static Set<String> disabledExpProjectIds = null;

    /**
     * List of connected projects
     */
    private static List<ConfigLink> projects;

    /**
     * initFromModel falls back to ConfigParams.defaults() only while this is null; reset nulls it
     * so the next load applies the fallback again.
     */
    public static ConfigParams defaultLanguage;

    /**
     * reset restores this to true.
     */
    public static boolean isLanguageNotSelected = true;

    /**
     * Project id to true, set by markFlowEnabled; a missing entry counts as not enabled in
     * updateStatusExcept and refreshFlowStatus.
     */
    public static Map<String, Boolean> flowEnabledMap = new HashMap<>();

    /**
     * Deployment ids whose params activateActiveFlows re-enables.
     */
    public static Set<String> activeProjects = new HashSet<>();

    /**
     * Only added to here, by addPendingProject.
     */
    public static Set<String> pendingProjects = new HashSet<>();

    /**
     * updateCompletedProjects adds the key of every connected project here; reset clears it.
     */
    public static Set<String> completedProjectIds = new HashSet<>();

    /**
     * Alias to project param, flow status
     */
    public static Map<String, ProjectParam> flowStatusMap;

    /**
     * Chooses between initFromModel and mergeFromModel; set at the end of initFromModel and
     * cleared by reset.
     */
    private static boolean isFlowsLoaded = false;

    /**
     * Numeric properties such as session count, elapsed seconds and total time spent.
     */
    public static Map<String, Long> timingProps = new HashMap<>();

    /**
     * String properties: install and update timestamps, device language, language code and leap
     * id.
     */
    public static Map<String, String> stringProps = new HashMap<>();

    /**
     * Custom user properties cached in memory.
     */
    public static Map<String, String> customUsrStrProperties = new HashMap<>();

    /**
     * Holds Long custom values as given, and Date values converted to seconds elapsed since that
     * date.
     */
    public static Map<String, Long> customUsrLongProperties = new HashMap<>();

    public static boolean isAutoSubFlowStartCalled;

    /**
     * Milliseconds of the first session start, loaded from preferences; -1 means none recorded yet
     * and saveSessionTimings then stores the current time.
     */
    private static long firstSessionTime;

    /**
     * Milliseconds of the last pause; -1 means none, and startSession then skips the time since
     * the last session.
     */
    public static long lastSessionOnPauseTime;

    /**
     * Taken from the config's accessibility texts by initFromModel.
     */
    public static Map<String, String> localizedStrings;

    /**
     * Persisted session count, loaded by loadSharedPrefs and incremented by startSession.
     */
    private static int sessionCount;

    /**
     * Set by initDeviceInfo from package info; saveSessionTimings dereferences it, so
     * initDeviceInfo must have found package info first.
     */
    private static Date firstInstallDate;

    /**
     * Set alongside firstInstallDate and read by saveSessionTimings under the same precondition.
     */
    private static Date lastUpdateDate;

    /**
     * Running total fed by addTimeSpent, loaded from preferences and persisted after each
     * addition.
     */
    private static long totalTimeSpentOnApp;

    /**
     * Loaded from preferences and refreshed from the system locale by startSession.
     */
    private static String deviceLanguage;

    /**
     * Loaded from preferences and refreshed by startSession as display language and country joined
     * with a dash.
     */
    private static String deviceLanguageCode;

    /**
     * SparseIntArray.get returns 0 for an absent id; a persisted reset value of -1 loaded by
     * loadFrequencies is also read as 0.
     */
    public static int getPerAppFrequency(int discoveryId) {
        int freq = perAppFrequency.get(discoveryId);
        return freq < 0 ? 0 : freq;
    }

    /**
     * Scans flowStatusMap keys that contain aliasPattern, skips entries whose deploymentId differs
     * from projectId, and parses the text after the pattern; for key "discovery_42" and pattern
     * "discovery_" the split gives "" and "42", so 42 is returned. The first match in HashMap
     * order wins.
     */
    public static int parseIdFromAlias(String projectId, String aliasPattern) {
        Iterator<String> itrName = flowStatusMap.keySet().iterator();
        while (itrName.hasNext()) {
            String objectName = itrName.next();
            if (objectName.contains(aliasPattern)) {
                ProjectParam projectParam = LeapCoreCache.flowStatusMap.get(objectName);
                if (projectParam != null && !projectParam.deploymentId.equals(projectId)) {
                    continue;
                }

                // split takes the pattern as a regular expression; a key whose suffix is not a
                // number throws NumberFormatException and the scan moves on to the next key.
                try {
                    String[] ids = objectName.split(aliasPattern);
                    return Integer.parseInt(ids[1]);
                } catch (NumberFormatException ignored) {
                    //Can be ignored as not useful
                }
            }
        }

        // -1 is the not-found value that callers such as findFlowByAlias and moveToFront test for.
        return -1; //Alias not found
    }

    /**
     * Integer division truncates toward zero, so 1999 ms gives 1 second, and a date in the future
     * gives a negative count.
     */
    private static long secondsSince(Date date) {
        return (getCurrentTime() - date.getTime()) / 1000;
    }

    /**
     * Linear scan that returns the first element with a matching id, or null when none matches.
     */
    public static LeapContext findContextById(int id, List<? extends LeapContext> contextList) {
        for (LeapContext context : contextList) {
            if (context.id == id) {
                return context;
            }
        }
        return null;
    }

    /**
     * Adds a further project config to what is already cached; a null config changes nothing.
     */
    public static void mergeFromModel(ProjectConfig config) {
        if (config == null) {
            return;
        }

        // Before any config is loaded the collections may be null, so the first config is handed
        // to initFromModel, which assigns them instead of appending.
        if (!isFlowsLoaded) {
            initFromModel(config);
            return;
        }

        //Merge into cached data
        flowList.addAll(config.assists);

        Map<String, ViewQuery> nativeIdentifiers = config.nativeIdentifiers;
        if (nativeIdentifiers != null) {
            // putAll lets this config replace entries of earlier configs under the same alias.
            contextMap.putAll(nativeIdentifiers);
            // Only the new identifiers are grouped, adding to the activity groups that already
            // exist.
            groupFlowsByType(nativeIdentifiers);
        }

        Map<String, WebElement> webIdentifiers = config.webIdentifiers;
        if (webIdentifiers != null) {
            customPropsMap.putAll(webIdentifiers);
        }

        List<LeapFlowDiscovery> discoveries = config.discoveries;
        if (discoveries != null) {
            flowDiscoveries.addAll(discoveries);
        }

        // Languages are deduplicated by locale, so one already cached is kept over the new one.
        addLanguages(config.languages);

        contexts.addAll(config.webViews);

        LocaleSounds localeSounds = config.localeSounds;
        if (localeSounds != null) {
            // putAll replaces a whole sound list for a shared key rather than appending to it.
            soundsMap.putAll(localeSounds.sounds);
        }

        LeapCoreCache.discoveries.addAll(config.flows);

        iconSettingMap.putAll(config.iconSettings);

        WebBundle auiContent = config.auiContent;
        if (auiContent != null) {
            // cacheFileUrls also overwrites baseUrl with this config's base URL.
            cacheFileUrls(auiContent);
        }

        // Merged before loadProjectCompletion so that new deployments get completion entries and
        // aliasToKey mappings.
        flowStatusMap.putAll(config.projectParametersMap);

        // Rebuilds projectCompletedMap from preferences and fills aliasToKey for every
        // flowStatusMap entry, old and new.
        loadProjectCompletion();

        // Runs over the whole merged lists, so items from earlier configs are prepared again as
        // well.
        applyDataSources(flowDiscoveries,
                flowList,
                LeapCoreCache.discoveries,
                iconSettingMap,
                languages,
                fileUrlMap,
                localeSounds);

        //Update connected projects
        projects.addAll(config.connectedProjects);

        // Disables the status of every connected project, earlier ones included, then records
        // their keys as completed.
        updateProjectFlowStatus();
        updateCompletedProjects();
    }

    /**
     * Stores the web view weakly and returns true only when a new, non-null view replaced the
     * cached one.
     */
    public static boolean setWebView(final WebView webView) {
        if (webView == null) {
            return false;
        }
        // The same instance again changes nothing, so the JavaScript interface is not added twice.
        if (webViewRef != null && webView.equals(webViewRef.get())) {
            return false;
        }

        if (webViewRef != null) {
            webViewRef.clear();//Clear the old ref
        }
        webViewRef = new WeakReference<>(webView);

        // WebView methods must run on the main thread, so the scale is read and the interface
        // attached later, after this method has returned true.
        LeapCoreInternal.getAppExecutors().mainThread().post(new Runnable() {
            @Override
            public void run() {
                webViewScale = webView.getScale();

                attachJsInterface(webView);
            }
        });

        return true;
    }

    public static WebView getWebView() {
        if (webViewRef == null) {
            return null;
        }
        return webViewRef.get();
    }

    /**
     * Bridges webview events between android and javascript.
     * @param webView webview object.
     */
    @SuppressLint("AddJavascriptInterface")
    private static void attachJsInterface(WebView webView) {
        // The bridge comes from AnchorTouchBridge.getInstance() and is also kept in the static
        // field for other readers.
        final AnchorTouchBridge jsEventInterface = AnchorTouchBridge.getInstance();

        // Page JavaScript reaches the bridge's annotated methods under the global name
        // LEAP_JS_EVENTINTERFACE.
        webView.addJavascriptInterface(jsEventInterface, "LEAP_JS_EVENTINTERFACE");
        LeapCoreCache.jsEventInterface = jsEventInterface;
    }

    public static void addActiveProject(String projectId) {
        activeProjects.add(projectId);
    }

    /**
     * For each param whose deployment is marked true in flowEnabledMap, enables it only when
     * clearExcept is false and its deploymentId equals projectId; with clearExcept true every such
     * param is disabled and projectId is never compared, so it may be null. Params of projects not
     * in flowEnabledMap are left as they are.
     */
    public static void updateStatusExcept(String projectId, boolean clearExcept) {
        if (flowStatusMap == null || flowStatusMap.isEmpty()) {
            return;
        }

        Iterator<String> itrProjects = flowStatusMap.keySet().iterator();
        while (itrProjects.hasNext()) {
            ProjectParam projectParam = flowStatusMap.get(itrProjects.next());
            if (projectParam == null) {
                continue;
            }
            Boolean isEnabled = flowEnabledMap.get(projectParam.deploymentId);
            if (isEnabled != null && isEnabled) {
                boolean select = !clearExcept && projectId.equals(projectParam.deploymentId);
                projectParam.setEnabled(select);
            }
        }
    }

    /**
     * For each given project id, disables every flowStatusMap param with that deploymentId; the
     * cost is the number of ids times the map size.
     */
    public static void resetStatusForProjects(List<String> projectIds) {
        if (flowStatusMap == null || flowStatusMap.isEmpty()) {
            return;
        }

        Iterator<String> itrPrjId = projectIds.iterator();
        while (itrPrjId.hasNext()) {
            String projectId = itrPrjId.next();

            Iterator<String> itrProjects = flowStatusMap.keySet().iterator();
            while (itrProjects.hasNext()) {
                ProjectParam projectParam = flowStatusMap.get(itrProjects.next());
                if (projectParam == null) {
                    continue;
                }

                if (projectId.equals(projectParam.deploymentId)) {
                    projectParam.setEnabled(false);
                }
            }
        }
    }

    /**
     * Prepares download state: discoveries with icon settings and sounds, assists with sounds, and
     * flows with sounds; languages and fileUrlMap are not passed on.
     */
    public static void applyDataSources(List<LeapFlowDiscovery> discoveries,
                                        List<LeapAssist> assists,
                                        List<Flow> contexts,
                                        Map<String, IconSetting> iconSettingMap,
                                        List<LeapLanguage> languages,
                                        Map<String, String> fileUrlMap,
                                        LocaleSounds sounds) {
        DownloadStatusHelper.prepareDiscoveries(discoveries, iconSettingMap, sounds);
        DownloadStatusHelper.prepareAssists(assists, sounds);
        DownloadStatusHelper.prepareContexts(contexts, sounds);
    }

    /**
     * Adds the key of each connected project to completedProjectIds.
     */
    private static void updateCompletedProjects() {
        if (projects == null || projects.isEmpty()) {
            return;
        }

        for (ConfigLink project : projects) {
            completedProjectIds.add(project.key);
        }
    }

    private static void setPerAppFrequency(int discoveryId, Integer frequency) {
        perAppFrequency.put(discoveryId, frequency);
    }

    /**
     * Changes the selected flag of the param stored under the alias built from id and baseName and
     * stores it back under that alias; nothing happens when no such param exists.
     */
    public static void setFlowStatus(int id, String baseName, boolean select) {
        ProjectParam projectParam = getFlowStatus(id, baseName);
        if (projectParam == null) {
            return;
        }
        projectParam.selected = select;

        String objectName = buildAlias(id, baseName);
        flowStatusMap.put(objectName, projectParam);
    }

    /**
     * The alias format is decided by ProjectConfig.prependPrefix applied to the id as text and
     * baseName.
     */
    private static String buildAlias(int id, String baseName) {
        return ProjectConfig.prependPrefix(String.valueOf(id), baseName);
    }

    /**
     * Splits incoming properties by type into the in-memory maps, then persists them merged with
     * the stored JSON.
     */
    public static void addCustomProperties(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return;
        }

        Map<String, Object> nusMap = new HashMap<>();
        Iterator<String> it = map.keySet().iterator();
        String key;
        Object val;

        while (it.hasNext()) {
            key = it.next();
            val = map.get(key);

            // A null value, or one whose text is empty, is kept as a key mapped to null among the
            // string properties.
            if (val == null || val.toString().isEmpty()) {
                customUsrStrProperties.put(key, null);
                continue;
            }

            // Only Long counts as numeric; an Integer 5 falls to the last branch and is stored as
            // the string "5".
            if (val instanceof Long) {
                customUsrLongProperties.put(key, (Long) val);
            } else if (val instanceof Date) {
                // A Date yields two entries: a formatted UTC timestamp under "timeStamp_" plus the
                // key, and the seconds elapsed since it under the key itself.
                customUsrStrProperties.put("timeStamp_" + key, AppUtils.formatUtcDate((Date) val));
                customUsrLongProperties.put(key, secondsSince((Date) val));

                nusMap.put("timeStamp_" + key, AppUtils.formatUtcDate((Date) val));
            } else {
                customUsrStrProperties.put(key, String.valueOf(val));
            }
        }

        // The caller's map is changed here, gaining the timestamp entries before it is persisted.
        map.putAll(nusMap);
        saveCustomProps(map);
    }

    /**
     * Merges the incoming map into the JSON read from preferences and saves the result; when
     * getSharedPref returns null nothing is saved.
     */
    private static void saveCustomProps(Map<String, Object> incoming) {
        String cloned = JsonUtils.mergeToString(getCustomPropsJson(), incoming);

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.saveCustomProps(cloned);
    }

    /**
     * Restarts the SDK state for this process: fresh session id if needed, persisted values
     * loaded, preview and logging off.
     */
    public static void initialize(String appSecretKey) {
        isLeapEnabled = true;
        if (sessionId == null) {
            sessionId = StringUtils.getRandomUUIDWithoutDash();
        }

        loadSharedPrefs();

        // Preview mode and logging are both set to false on every call.
        final boolean isDebugEnabled = false;
        isPreviewModeON = isDebugEnabled;
        isLoggingEnabled = isDebugEnabled;
    }

    /**
     * When no shared preferences are available every field keeps its current value.
     */
    private static void loadSharedPrefs() {
        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }

        String leapId = sharedPref.getLeapUID();
        leapUid = leapId;
        audioLocale = sharedPref.getLanguageSelected();
        // The completion and dismissal maps are replaced by the persisted ones rather than merged
        // with them.
        completedOnce = sharedPref.getFlowCompletedMap();
        dismissedByUser = sharedPref.getDiscoveryDismissByUserMap();

        lastSessionOnPauseTime = sharedPref.getLastSessionOnPauseTime();
        sessionCount = sharedPref.getSessionCount();
        deviceLanguage = sharedPref.getDeviceLanguage();
        firstSessionTime = sharedPref.getFirstSessionTime();
        totalTimeSpentOnApp = sharedPref.getTotalTimeSpentOnApp();
        deviceLanguageCode = sharedPref.getDeviceLanguageCode();
    }

    /**
     * When the given project is not marked enabled, every enabled project's params are disabled;
     * otherwise nothing changes.
     */
    public static void refreshFlowStatus(String projectId) {
        Boolean isEnabled = flowEnabledMap.get(projectId);
        if (isEnabled == null || !isEnabled) { //Status of current project
            //Clear status of others
            LeapCoreCache.updateStatusExcept(null, true);
        }
    }

    /**
     * Adds each language whose locale is not cached yet; the cached list must already be set,
     * which initFromModel does.
     */
    private static void addLanguages(List<LeapLanguage> languages) {
        for (LeapLanguage language : languages) {
            boolean add = true;
            for (LeapLanguage lang : LeapCoreCache.languages) {
                if (lang.locale.equals(language.locale)) {
                    add = false;
                    break;
                }
            }

            if (add) {
                LeapCoreCache.languages.add(language);
            }
        }
    }

    /**
     * Adds each identifier to contextsByGroup under its activityName, skipping null queries and
     * empty activity names; an identifier "btn" on activity "Main" ends up at
     * contextsByGroup["Main"]["btn"].
     */
    public static void groupFlowsByType(Map<String, ViewQuery> map) {
        if (map == null || map.isEmpty()) {
            return;
        }

        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            ViewQuery viewQuery = map.get(key);
            if (viewQuery == null) {
                continue;
            }

            String activityPath = viewQuery.activityName;

            if (StringUtils.isNullOrEmpty(activityPath)) {
                continue;
            }

            Map<String, ViewQuery> stringViewQueryMap = contextsByGroup.get(activityPath);
            if (stringViewQueryMap == null) {
                stringViewQueryMap = new HashMap<>();
            }

            stringViewQueryMap.put(key, viewQuery);
            contextsByGroup.put(activityPath, stringViewQueryMap);
        }

        Logger.logCore(contextsByGroup.toString());
    }

    /**
     * Reached once the count equals the limit: with frequency 3 it is true after the third
     * increment, and a frequency of 0 is always reached.
     */
    public static boolean isPerAppFrequencyReached(int id, int frequency) {
        return getPerAppFrequency(id) >= frequency;
    }

    private static void clearSharedProperties() {
        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.clearProperties();
    }

    /**
     * Absent ids read as 0 and a loaded -1 reads as 0.
     */
    public static int getDismissFrequency(int id) {
        int freq = dismissFrequency.get(id);
        return freq < 0 ? 0 : freq;
    }

    /**
     * The in-memory count rises even when preferences are unavailable; only persisting is skipped.
     */
    public static void incrementDismissFrequency(int discoveryId) {
        int newValue = getDismissFrequency(discoveryId) + 1;
        LeapCoreCache.dismissFrequency.put(discoveryId, newValue);

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.setNDismissByUserFrequency(discoveryId, newValue);
    }

    /**
     * Same pattern as incrementDismissFrequency, for the session counter.
     */
    public static void incrementSessionFrequency(int discoveryId) {
        int newValue = getSessionFrequency(discoveryId) + 1;
        LeapCoreCache.sessionFrequency.put(discoveryId, newValue);

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.setNSessionFrequency(discoveryId, newValue);
    }

    /**
     * Returns null when the map is missing or empty or has no param under the built alias.
     */
    public static ProjectParam getFlowStatus(int id, String baseName) {
        if (flowStatusMap == null || flowStatusMap.isEmpty()) {
            return null;
        }
        String objectName = buildAlias(id, baseName);
        return flowStatusMap.get(objectName);
    }

    public static boolean isDismissFrequencyReached(int discoveryId, int frequency) {
        return getDismissFrequency(discoveryId) >= frequency;
    }

    public static int getSessionFrequency(int discoveryId) {
        int freq = sessionFrequency.get(discoveryId);
        return freq < 0 ? 0 : freq;
    }

    public static boolean isSessionFrequencyReached(int discoveryId, int frequency) {
        return getSessionFrequency(discoveryId) >= frequency;
    }

    /**
     * Loads the first config; the config's own collections are assigned by reference, so later
     * merges append into the model's objects.
     */
    public static void initFromModel(ProjectConfig model) {
        if (model == null) {
            return;
        }

        //Cache assists
        flowList = model.assists;

        Map<String, ViewQuery> nativeIdentifiers = model.nativeIdentifiers;
        if (nativeIdentifiers != null) {
            contextMap = nativeIdentifiers;
            // grouped from this config alone, as contextMap holds it alone
            contextsByGroup.clear();
            groupFlowsByType(nativeIdentifiers);
        }

        Map<String, WebElement> webIdentifiers = model.webIdentifiers;
        if (webIdentifiers != null) {
            customPropsMap = webIdentifiers;
        }

        List<LeapFlowDiscovery> discoveries = model.discoveries;
        if (discoveries != null) {
            flowDiscoveries = discoveries;
        }

        // Disabled experiment ids are read from preferences only while the set is still null.
        loadDisabledExperiments();

        languages = model.languages;
        contexts = model.webViews;
        LeapCoreCache.discoveries = model.flows;

        LocaleSounds localeSounds = model.localeSounds;
        if (localeSounds != null) {
            soundsMap = localeSounds.sounds;
        }

        iconSettingMap = model.iconSettings;

        if (defaultLanguage == null) {
            defaultLanguage = ConfigParams.defaults();
        }

        // Must follow the assignment of flowDiscoveries, because it reads persisted counters for
        // those discoveries only.
        loadFrequencies();
        // Must follow the default language fallback so that default language code and id come from
        // it.
        loadLanguage();

        WebBundle auiContent = model.auiContent;
        if (auiContent != null) {
            cacheFileUrls(auiContent);
        }

        // Assigned before loadProjectCompletion, which iterates this map.
        flowStatusMap = model.projectParametersMap;
        localizedStrings = model.accessibilityTexts;

        loadProjectCompletion();

        applyDataSources(flowDiscoveries,
                flowList,
                LeapCoreCache.discoveries,
                iconSettingMap,
                languages,
                fileUrlMap,
                localeSounds);

        // Set before projects is assigned; mergeFromModel later appends to projects, so it relies
        // on this config's connected project list being present.
        isFlowsLoaded = true;

        //Load connected projects
        projects = model.connectedProjects;
        // Runs after loadProjectCompletion, because it finds each connected project's status
        // through aliasToKey.
        updateProjectFlowStatus();
        updateCompletedProjects();
    }

    /**
     * Records where each bundle file is stored locally, keyed both by its resolved URL and by the
     * URL as configured. A URL starting with "https" is kept as given, any other is appended to
     * baseUrl without a separator, so baseUrl "B/" and file "a.mp3" resolve to "B/a.mp3". The
     * local path is the folder from FileUtils.getLeapFolder, a slash and the extracted file name,
     * so two files with the same name share a path.
     */
    public static void cacheFileUrls(WebBundle soundUrls) {
        if (soundUrls == null) {
            return;
        }

        // baseUrl is replaced even when the bundle lists no files.
        baseUrl = soundUrls.baseUrl;

        Set<String> fileUrls = soundUrls.content;
        if (fileUrls == null || fileUrls.isEmpty()) {
            return;
        }

        Iterator<String> itr = fileUrls.iterator();
        while (itr.hasNext()) {
            String fileUrl = itr.next();

            if (fileUrl == null || fileUrl.isEmpty()) {
                continue;
            }
            String fileName = FileUtils.getFileName(fileUrl);
            String folder = FileUtils.getLeapFolder();
            String path = folder + "/" + fileName; //File location

            String actualUrl;
            if (fileUrl.startsWith("https")) {
                actualUrl = fileUrl;
            } else {
                actualUrl = baseUrl + fileUrl;
            }
            fileLocalPathMap.put(actualUrl, path);
            fileUrlMap.put(fileUrl, path);
        }
    }

    /**
     * Applies the same resolution rules into a new map keyed only by resolved URL, leaving the
     * static maps and baseUrl untouched.
     */
    public static Map<String, String> buildFileUrlMap(WebBundle soundUrls) {
        Map<String, String> fileUrlMap = new HashMap<>();
        if (soundUrls == null) {
            return fileUrlMap;
        }

        String baseUrl = soundUrls.baseUrl;

        Set<String> fileUrls = soundUrls.content;
        if (fileUrls == null || fileUrls.isEmpty()) {
            return fileUrlMap;
        }

        Iterator<String> itr = fileUrls.iterator();
        while (itr.hasNext()) {
            String fileUrl = itr.next();

            if (fileUrl == null || fileUrl.isEmpty()) {
                continue;
            }
            String fileName = FileUtils.getFileName(fileUrl);
            String folder = FileUtils.getLeapFolder();
            String path = folder + "/" + fileName; //File location

            String actualUrl;
            if (fileUrl.startsWith("https")) {
                actualUrl = fileUrl;
            } else {
                actualUrl = baseUrl + fileUrl;
            }
            fileUrlMap.put(actualUrl, path);
        }
        return fileUrlMap;
    }

    /**
     * Restores persisted counters only for limits not set to -1; all three limits are read from
     * the same flowTerminationFrequency object.
     */
    private static void loadFrequencies() {
        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }

        if (flowDiscoveries == null) {
            //No discoveries found in config
            return;
        }

        //Get persisted frequency for each discovery
        Iterator<LeapFlowDiscovery> itrDiscovery = flowDiscoveries.iterator();
        while (itrDiscovery.hasNext()) {
            LeapFlowDiscovery discovery = itrDiscovery.next();
            FrequencyLimits frequencyLimits = discovery.flowTerminationFrequency;
            if (frequencyLimits != null && frequencyLimits.perApp != -1) {
                int freq = sharedPref.getDiscoveryPerAppFrequency(discovery.id);
                perAppFrequency.put(discovery.id, freq);
            }

            SessionLimits sessionLimits = discovery.flowTerminationFrequency;
            if (sessionLimits != null && sessionLimits.sessionCount != -1) {
                int sessionFreq = sharedPref.getNSessionFrequency(discovery.id);
                sessionFrequency.put(discovery.id, sessionFreq);
            }

            SessionLimits userLimits = discovery.flowTerminationFrequency;
            if (userLimits != null && userLimits.dismissedByUserCount != -1) {
                int dismissByUserFreq = sharedPref.getNDismissByUserFrequency(discovery.id);
                dismissFrequency.put(discovery.id, dismissByUserFreq);
            }
        }
    }

    /**
     * Same pattern as incrementDismissFrequency, for the per-app counter.
     */
    public static void incrementPerAppFrequency(int discoveryId) {
        int newValue = getPerAppFrequency(discoveryId) + 1;
        setPerAppFrequency(discoveryId, newValue);

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.setPerAppFrequencyForDiscovery(discoveryId, newValue);
    }

    /**
     * Among enabled projects, enables params of projectId and disables all others.
     */
    public static void updateFlowStatus(String projectId) {
        updateStatusExcept(projectId, false);
    }

    /**
     * Selects the given project's flows, or re-enables the active projects' flows.
     */
    public static void applyFlowStatus(boolean forProject, String projectId) {
        if (forProject) {
            updateFlowStatus(projectId);
        } else {
            activateActiveFlows();
        }
    }

    /**
     * Enables every param whose deploymentId is in activeProjects; does nothing when either
     * collection is empty.
     */
    public static void activateActiveFlows() {
        if (activeProjects.isEmpty()) {
            return;
        }

        if (flowStatusMap == null || flowStatusMap.isEmpty()) {
            return;
        }

        Iterator<String> itrProjects = flowStatusMap.keySet().iterator();
        while (itrProjects.hasNext()) {
            ProjectParam flowStatus = flowStatusMap.get(itrProjects.next());
            if (flowStatus == null) {
                continue;
            }
            if (activeProjects.contains(flowStatus.deploymentId)) {
                flowStatus.setEnabled(true);
            }
        }
    }

    /**
     * Disables the status of each connected project that has an alias in aliasToKey; projects
     * without one are skipped.
     */
    private static void updateProjectFlowStatus() {
        if (projects != null && !projects.isEmpty()) {
            Iterator<ConfigLink> itr = projects.iterator();
            while (itr.hasNext()) {
                ConfigLink project = itr.next();
                String alias = aliasToKey.get(project.key);
                if (StringUtils.isNullOrEmpty(alias)) {
                    continue;
                }
                ProjectParam projectParam = flowStatusMap.get(alias);
                projectParam.setEnabled(false);
            }
        }
    }

    /**
     * Returns the first connected project with the given key, or null when there is none.
     */
    public static ConfigLink findConnectedProject(String key) {
        if (projects != null && !projects.isEmpty()) {
            for (ConfigLink project : projects) {
                if (!project.key.equals(key)) {
                    continue;
                }
                return project;
            }
        }
        return null;
    }

    public static void addPendingProject(String projectId) {
        pendingProjects.add(projectId);
    }

    /**
     * The alias is passed as the project id argument, so only params whose deploymentId equals it
     * are matched.
     */
    public static int getDiscoveryId(String alias) {
        return parseIdFromAlias(alias, "discovery_");
    }

    public static int getAssistId(String alias) {
        return parseIdFromAlias(alias, "assist_");
    }

    public static int getFlowId(String alias) {
        return parseIdFromAlias(alias, "flow_");
    }

    /**
     * Fills device fields from Build and, when package info is available, install and update
     * dates, version code and version name.
     */
    public static void initDeviceInfo(Context context) {
        deviceInfo = new DeviceInfo();
        deviceInfo.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        deviceInfo.model = Build.DEVICE;
        deviceInfo.manufacturer = Build.MANUFACTURER;
        deviceInfo.product = Build.PRODUCT;
        deviceInfo.locale = "1.5.2";

        PackageInfo packageInfo = AppUtils.getPackageInfo(context);
        // Without package info the install and update dates stay unset, which saveSessionTimings
        // needs.
        if (packageInfo == null) {
            return;
        }

        firstInstallDate = new Date(packageInfo.firstInstallTime);
        stringProps.put("firstInstallTimeStamp", AppUtils.formatUtcDate(firstInstallDate));
        lastUpdateDate = new Date(packageInfo.lastUpdateTime);
        stringProps.put("lastUpdateTimeStamp", AppUtils.formatUtcDate(lastUpdateDate));

        deviceInfo.apiLevel = AppUtils.getVersionCode(packageInfo);
        deviceInfo.locale = packageInfo.versionName;
    }

    /**
     * Auto-selects the language only when exactly one code is offered; null or several leave the
     * selection unchanged.
     */
    public static void selectLanguageIfSingle(List<String> codes) {
        if (codes != null && codes.size() == 1) {
            setLanguageSelected(codes.get(0));
        }
    }

    /**
     * Allowed when no view is registered under the alias or its reference is disabled; an enabled
     * reference blocks it.
     */
    public static boolean isDiscoveryAllowed(String cssAlias) {
        ViewReference viewReference = viewMap.get(cssAlias);
        if (viewReference == null) {
            return true;
        }
        return viewReference.isEnabled() ? false : true;
    }

    /**
     * Unknown ids read as false.
     */
    public static boolean isShownOnce(int id) {
        return shownOnce.get(id);
    }

    /**
     * Only the x size is kept.
     */
    public static void setScreenSize(Point screenSize) {
        screenWidth = screenSize.x;
    }

    /**
     * Reads the stored custom properties through LeapSharedPref.getInstance() and parses them with
     * JsonUtils.
     */
    private static JSONObject getCustomPropsJson() {
        return JsonUtils.parseJsonObject(LeapSharedPref.getInstance().getLeapCustomProperties());
    }

    /**
     * Persists install and update timestamps and publishes elapsed seconds; an install 90,000 ms
     * ago gives 90.
     */
    private static void saveSessionTimings(LeapSharedPref sharedPref) {
        sharedPref.saveFirstInstallTimeStamp(AppUtils.formatUtcDate(firstInstallDate));
        long elapsedSinceFirstInstall = secondsSince(firstInstallDate);

        sharedPref.saveLastUpdateTimeStamp(AppUtils.formatUtcDate(lastUpdateDate));
        long elapsedSinceLastUpdate = secondsSince(lastUpdateDate);

        timingProps.put("timeElapsedSinceFirstInstall", elapsedSinceFirstInstall);
        sharedPref.saveTimeElapsedSinceFirstInstall(elapsedSinceFirstInstall);
        timingProps.put("timeElapsedSinceLastUpdate", elapsedSinceLastUpdate);
        sharedPref.saveTimeElapsedSinceLastUpdate(elapsedSinceLastUpdate);

        long currentTime = getCurrentTime();

        // -1 means no first session yet, so this session becomes the first and is persisted.
        if (firstSessionTime == -1) {
            firstSessionTime = currentTime;
            sharedPref.saveFirstSessionTimeStamp(currentTime);
        }

        // A first session 125,500 ms ago gives 125 seconds.
        long timeElapsedSinceFirstSession = (currentTime - firstSessionTime) / 1000;
        timingProps.put("timeElapsedSinceFirstSession", timeElapsedSinceFirstSession);

        timingProps.put("totalTimeSpentOnApp", totalTimeSpentOnApp);
    }

    /**
     * Adds to the running total in whatever unit the caller passes and persists the new total.
     */
    public static void addTimeSpent(long timeSpent) {
        totalTimeSpentOnApp += timeSpent;
        timingProps.put("totalTimeSpentOnApp", totalTimeSpentOnApp);

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.saveTotalTimeSpentOnApp(totalTimeSpentOnApp);
    }

    public static void updateSessionTimings() {
        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        saveSessionTimings(sharedPref);
    }

    /**
     * Records a new session: timings, session count, device language and leap id.
     */
    public static void startSession() {
        // Does nothing at all without shared preferences, so the session count is then not
        // incremented.
        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        saveSessionTimings(sharedPref);

        // Pre-increment, so a stored count of 4 publishes and persists 5.
        int count = ++sessionCount;
        timingProps.put("sessionCount", (long) count);
        sharedPref.saveSessionCount(sessionCount);

        Locale locale = Resources.getSystem().getConfiguration().locale;
        deviceLanguage = locale.getLanguage();
        // Built from display names in the default locale, so an English US locale gives
        // "English-United States".
        deviceLanguageCode = locale.getDisplayLanguage() + "-" + locale.getDisplayCountry();
        stringProps.put("deviceLanguage", deviceLanguage);
        stringProps.put("deviceLanguageCode", deviceLanguageCode);
        sharedPref.saveDeviceLanguage(deviceLanguage);
        sharedPref.saveDeviceLanguageCode(deviceLanguageCode);

        stringProps.put("leapId", leapUid);
        sharedPref.saveLeapUniqueID(leapUid);

        // Without a recorded pause there is no previous session to measure from.
        if (lastSessionOnPauseTime == -1) {
            return;
        }
        // Elapsed milliseconds are published as whole seconds.
        long elapsed = getCurrentTime() - lastSessionOnPauseTime;
        timingProps.put("timeElapsedSinceLastSession", elapsed / 1000);
    }

    /**
     * Clears in-memory caches and flags so the next config is loaded through initFromModel;
     * flowStatusMap, the project sets, timing and string properties are not touched here.
     */
    public static void reset() {
        isInitialized = false;
        apiKey = null;
        screenWidth = -1;
        audioLocale = null;
        currentLanguage = null;
        eventActionListener = null;
        if (discoveries != null) {
            discoveries.clear();
        }
        // Nulled rather than cleared; this is fine because isFlowsLoaded is cleared below and
        // initFromModel reassigns it.
        flowList = null;
        defaultLanguage = null;
        sessionId = null;

        if (contextMap != null) {
            contextMap.clear();
        }
        if (contextsByGroup != null) {
            contextsByGroup.clear();
        }
        if (customPropsMap != null) {
            customPropsMap.clear();
        }

        if (viewMap != null) {
            viewMap.clear();
        }
        currentContext = null;

        if (flowDiscoveries != null) {
            flowDiscoveries.clear();
        }

        webViewRef = null;
        // -1 marks the scale as unknown until setWebView reads it again.
        webViewScale = -1;
        isLogEnabled = true;

        userId = null;
        if (soundsMap != null) {
            soundsMap.clear();
        }
        defaultLanguageCode = "ang";

        if (fileDownloadStatusMap != null) {
            fileDownloadStatusMap.clear();
        }
        if (contextAliasDownloadStatus != null) {
            contextAliasDownloadStatus.clear();
        }
        if (fileUrlMap != null) {
            fileUrlMap.clear();
        }
        if (fileLocalPathMap != null) {
            fileLocalPathMap.clear();
        }
        baseUrl = null;
        languages = null;

        perAppFrequency.clear();
        sessionFrequency.clear();
        dismissFrequency.clear();

        if (shownOnce != null) {
            shownOnce.clear();
        }
        if (dismissedByUser != null) {
            dismissedByUser.clear();
        }
        if (completedOnce != null) {
            completedOnce.clear();
        }

        if (projectCompletedMap != null) {
            projectCompletedMap.clear();
        }
        if (aliasToKey != null) {
            aliasToKey.clear();
        }

        if (contexts != null) {
            contexts.clear();
        }

        jsEventInterface = null;

        if (iconSettingMap != null) {
            iconSettingMap.clear();
        }

        if (disabledExpProjectIds != null) {
            disabledExpProjectIds.clear();
        }

        isLanguageNotSelected = true;

        // The next config then goes through initFromModel instead of being merged.
        isFlowsLoaded = false;

        if (completedProjectIds != null) {
            completedProjectIds.clear();
        }

        if (localizedStrings != null) {
            localizedStrings.clear();
        }
    }

    public static void setLeapElementActionCallbacks(LeapElementActionCallbacks leapEventActionListener) {
        LeapCoreCache.eventActionListener = leapEventActionListener;
    }

    public static LeapElementActionCallbacks getLeapEventActionListener() {
        return LeapCoreCache.eventActionListener;
    }

    /**
     * Stores the pause time in milliseconds, which startSession uses for the time since the last
     * session.
     */
    public static void markSessionPause() {
        lastSessionOnPauseTime = getCurrentTime();

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.saveLastSessionOnPauseTime(lastSessionOnPauseTime);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Null when nothing is registered under the alias or its reference is disabled.
     */
    public static View getView(String discoveryCssAlias) {
        ViewReference ref = viewMap.get(discoveryCssAlias);
        if (ref == null || !ref.isEnabled()) {
            return null;
        }

        return ref.getView();
    }

    /**
     * Resolves deployment id to alias through aliasToKey, then to its param; an unknown id gives
     * null.
     */
    public static ProjectParam getFlowStatusByProject(String projectId) {
        String key = aliasToKey.get(projectId);
        return flowStatusMap.get(key);
    }

    /**
     * Set in memory at once; persisted only when preferences exist.
     */
    public static void markDismissedByUser(int id) {
        dismissedByUser.put(id, true);

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.setDiscoveryDismissByUser(id);
    }

    public static boolean isDiscoveryDismissedByUserOnce(int id) {
        return dismissedByUser.get(id);
    }

    /**
     * Unknown ids read as false.
     */
    public static boolean isFlowCompletedOnce(int id) {
        return completedOnce.get(id);
    }

    /**
     * True only when the set is non-empty and every project in it is marked true; an unknown
     * project counts as not completed.
     */
    public static boolean isFlowMenuCompleted(Set<String> flowMenuProjects) {
        if (flowMenuProjects == null || flowMenuProjects.isEmpty()) {
            return false;
        }

        for (String projectId : flowMenuProjects) {
            Boolean isCompleted = projectCompletedMap.get(projectId);
            if (isCompleted == null || !isCompleted) {
                return false;
            }
        }
        return true;
    }

    /**
     * In preview mode completion is kept in memory only and not persisted.
     */
    public static void markProjectCompleted(String projectId) {
        if (StringUtils.isNullOrEmpty(projectId)) {
            Logger.logCore("LeapCoreCache setProjectCompletion(), null projectId");
            return;
        }
        projectCompletedMap.put(projectId, true);
        if (isPreviewModeON) {
            return;
        }

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.setProjectCompleted(projectId);
    }

    /**
     * Replaces projectCompletedMap with the persisted map, adds false for deployments not yet in
     * it, and maps each deployment id to its key; when two keys share a deployment id the one
     * iterated last is kept.
     */
    private static void loadProjectCompletion() {
        LeapSharedPref sharedPref = LeapSharedPref.getInstance();
        projectCompletedMap = sharedPref.getProjectCompletedMap();

        Iterator<Map.Entry<String, ProjectParam>> itrEntries = flowStatusMap.entrySet().iterator();
        Map.Entry<String, ProjectParam> entryObject;
        ProjectParam projectParam;

        while (itrEntries.hasNext()) {
            entryObject = itrEntries.next();
            projectParam = entryObject.getValue();
            if (!projectCompletedMap.containsKey(projectParam.deploymentId)) {
                projectCompletedMap.put(projectParam.deploymentId, false);
            }

            aliasToKey.put(projectParam.deploymentId, entryObject.getKey());
        }
    }

    /**
     * Returns false only when a reference exists, is enabled and still has a view; in every other
     * case it returns true.
     */
    public static boolean isViewAvailable(String cssAlias) {
        ViewReference ref = viewMap.get(cssAlias);
        if (ref == null) {
            return true;
        }

        return ref.isEnabled() && ref.getView() != null ? false : true;
    }

    public static void markFlowEnabled(String projectId) {
        flowEnabledMap.put(projectId, true);
    }

    /**
     * Deletes the in-memory count and persists -1, which getPerAppFrequency reads as 0 after
     * loading.
     */
    public static void resetPerAppFrequency(int discoveryId) {
        perAppFrequency.delete(discoveryId);

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.setPerAppFrequencyForDiscovery(discoveryId, -1);
    }

    public static void resetDismissFrequency(int discoveryId) {
        dismissFrequency.delete(discoveryId);

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.setNDismissByUserFrequency(discoveryId, -1);
    }

    /**
     * Updates the in-memory audio locale and persists it.
     */
    public static void setLanguageSelected(String localeCode) {
        audioLocale = localeCode;
        LeapSharedPref.getInstance().setLanguageSelected(localeCode);
    }

    /**
     * currentLanguage is always set to the default code, not to the stored selection; audioLocale
     * is replaced only when a selection is stored.
     */
    private static void loadLanguage() {
        defaultLanguageCode = "ang"; //Fallback default
        if (defaultLanguage != null) {
            defaultLanguageCode = defaultLanguage.defaultAppLocale;
            defaultLanguageId = defaultLanguage.viewAlphaIgnoreLimit;
        }

        String localeCode = LeapSharedPref.getInstance().getLanguageSelected();
        if (localeCode != null) {
            audioLocale = localeCode;
        }

        currentLanguage = defaultLanguageCode; //Default.
    }

    /**
     * Fills the in-memory custom property maps from the stored JSON, with numbers and strings
     * split by JsonUtils; a JSON error is printed and ignored.
     */
    public static void sendCustomProperties() {
        JSONObject customPropsJson = getCustomPropsJson();
        try {
            JsonUtils.splitLongsAndStrings(customPropsJson,
                    LeapCoreCache.customUsrLongProperties,
                    LeapCoreCache.customUsrStrProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for a non-empty id present in the loaded set of disabled experiments.
     */
    public static boolean isDisabledExpProject(String uniqueProjectId) {
        if (StringUtils.isNullOrEmpty(uniqueProjectId)) {
            return false;
        }

        if (disabledExpProjectIds == null || disabledExpProjectIds.size() == 0) {
            return false;
        }

        if (disabledExpProjectIds.contains(uniqueProjectId)) {
            return true;
        }

        return false;
    }

    /**
     * Loads the set once; later calls keep the set already held.
     */
    private static void loadDisabledExperiments() {
        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }

        if (disabledExpProjectIds == null) {
            disabledExpProjectIds = new HashSet<>();
            disabledExpProjectIds = sharedPref.getDisabledExpProjectIDs();
        }
    }

    /**
     * Same as resetPerAppFrequency, for the session counter.
     */
    public static void resetSessionFrequency(int discoveryId) {
        sessionFrequency.delete(discoveryId);

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref == null) {
            return;
        }
        sharedPref.setNSessionFrequency(discoveryId, -1);
    }

    /**
     * Linear scan of flowDiscoveries; null when the list is unset or has no such id.
     */
    public static LeapFlowDiscovery findDiscoveryById(int id) {
        if (flowDiscoveries == null) {
            return null;
        }
        for (LeapFlowDiscovery discovery : flowDiscoveries) {
            if (discovery.id == id) {
                return discovery;
            }
        }
        return null;
    }

    public static Flow findFlowById(int id) {
        if (discoveries == null) {
            return null;
        }
        for (Flow context : discoveries) {
            if (id == context.id) {
                return context;
            }
        }
        return null;
    }

    /**
     * The alias is first resolved to a flow id through its "flow_" key in flowStatusMap; -1 means
     * not found.
     */
    public static Flow findFlowByAlias(String alias) {
        if (discoveries == null) {
            return null;
        }

        int id = getFlowId(alias);
        if (id == -1) {
            return null;
        }

        for (Flow flow : discoveries) {
            if (id == flow.id) {
                return flow;
            }
        }
        return null;
    }

    /**
     * Gives the project's param priority 0, then moves the matching discovery, or else the
     * matching assist, to index 0 with sort order 0; when the alias resolves to discovery 7, that
     * discovery is moved and assists are not searched.
     */
    public static void moveToFront(String alias) {
        ProjectParam projectParam = getFlowStatusByProject(alias);
        if (projectParam != null) {
            projectParam.setPriority(0);
        }

        int id = getDiscoveryId(alias);
        if (id != -1) { //Found discovery alias
            LeapContext context = findContextById(id, flowDiscoveries);
            if (context != null) {
                flowDiscoveries.remove(context);
                context.setSortOrder(0);
                flowDiscoveries.add(0, (LeapFlowDiscovery) context);
            }
            return;
        }

        id = getAssistId(alias);
        if (id != -1) { //Found assist alias
            LeapAssist assist = (LeapAssist) findContextById(id, flowList);
            if (assist != null) {
                flowList.remove(assist);
                assist.setSortOrder(0);
                flowList.add(0, assist);
            }
        }
    }

    /**
     * Clears the selected flag of every param; putting a value back under an existing key is not a
     * structural change, so the entry iteration continues without error.
     */
    public static void resetAllFlowStatuses() {
        if (flowStatusMap == null || flowStatusMap.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<String, ProjectParam>> itrEntry = flowStatusMap.entrySet().iterator();
        Map.Entry<String, ProjectParam> entryObject;
        ProjectParam projectParam;

        while (itrEntry.hasNext()) {
            entryObject = itrEntry.next();
            projectParam = entryObject.getValue();
            projectParam.selected = false;
            flowStatusMap.put(entryObject.getKey(), projectParam);
        }
    }

    /**
     * In preview mode completion is kept in memory only.
     */
    public static void markFlowCompleted(int flowId) {
        completedOnce.put(flowId, true);
        if (isPreviewModeON) {
            return;
        }

        LeapSharedPref sharedPref = LeapCoreInternal.getSharedPref();
        if (sharedPref != null) {
            sharedPref.setFlowCompleted(flowId);
        }
    }

    /**
     * Clears stored properties in preferences and all four in-memory property maps.
     */
    public static void clearAllProperties() {
        clearSharedProperties();
        stringProps.clear();
        timingProps.clear();
        customUsrStrProperties.clear();
        customUsrLongProperties.clear();
    }

    /**
     * Removes the id from memory and from preferences; nothing happens while the set is unset or
     * empty.
     */
    public static void removeDisabledExpProject(String projectId) {
        if (disabledExpProjectIds == null || disabledExpProjectIds.isEmpty()) {
            return;
        }

        disabledExpProjectIds.remove(projectId);

        LeapSharedPref.getInstance().clearDisabledExpProject(projectId);
    }
}
