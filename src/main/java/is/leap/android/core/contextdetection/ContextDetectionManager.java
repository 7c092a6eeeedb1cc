/*
 * Coordinates activity lifecycle, config, UI and instruction callbacks, routing each one to the
 * detector, to the discovery, assist, page, stage and flow-state helpers, and to an analytics
 * tracker. The constructor builds every helper and hands the same DiscoveryManager, FlowState,
 * PageManager, StageManager and AssistManager instances to one ContextDetector, so they all share
 * state. A cached project calls onConfigLoaded directly, while a fetch passes this manager as the
 * repository callback. onConfigLoaded sets LeapCoreCache.isInitialized and starts detection; until
 * that flag is set, pause and orientation callbacks stop early and resume only informs the UI. For
 * a menu flow, events swap in the per-language flow status and pass project id, name and version
 * separately.
 */
package is.leap.android.core.contextdetection;

import android.app.Activity;
import android.util.Pair;

import is.leap.android.LeapSharedPref;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.Logger;
import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.contextdetection.detector.ContextDetector;
import is.leap.android.core.contextdetection.detector.ContextLogger;
import is.leap.android.core.contract.UIContextContract;
import is.leap.android.core.analytics.AnalyticsTracker;
import is.leap.android.core.analytics.EventMapper;
import is.leap.android.core.analytics.crash.CrashReporter;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.repository.ConfigRepository;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.ConfigLink;
import is.leap.android.core.data.model.Flow;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.ProjectConfig;
import is.leap.android.core.data.model.ProjectParam;
import is.leap.android.core.data.model.ProjectProps;
import is.leap.android.core.data.model.SoundInfo;
import is.leap.android.core.data.model.WebContentAction;
import is.leap.android.core.networking.connectivity.monitor.StateMonitor;
import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class ContextDetectionManager implements UIContextContract.UIListener, ContextEvents, TerminationCallback, ContextListener,
        ContextLogger, CrashReporter.CrashLogger, ConfigRepository.ConfigCallback{
    private static final String TAG = "is.leap.android.core.contextdetection.c";

    private final AppExecutors appExecutors;
    private final ConfigRepository configRepository;

    private final FlowState sessionState;
    private final PageManager userActivityHandler;
    private final StageManager instructionRunner;

    private final AssistManager assistManager;
    private final AssistantExperienceDisabler experienceDisabler;
    private final ContextDetector detector;

    private final DiscoveryManager flowContext;
    private final EventTracker eventTracker;
    private UIContextContract.ContextListener contextListener;

    /**
     * Holds the time of the last resume in milliseconds, and is -1 before any resume.
     * onActivityPause overwrites it with the elapsed whole seconds, and the next resume sets a new
     * timestamp.
     */
    private long resumeTimeMillis = -1L;
    /**
     * Set by onProjectLoad and cleared by onContextDisabled; while it is true, each pause also
     * marks the session as paused in the cache.
     */
    private boolean projectLoaded = false;

    /**
     * The helpers are built before the detector, which receives all of them, and before the
     * disabler, which shares the same DiscoveryManager and FlowState. StageManager is built on the
     * same PageManager that the detector gets.
     */
    public ContextDetectionManager(AppExecutors appExecutors, ConfigRepository configRepository) {
        this.appExecutors = appExecutors;
        this.configRepository = configRepository;

        this.flowContext = new DiscoveryManager(this);
        this.sessionState = new FlowState();
        this.userActivityHandler = new PageManager(this);
        this.instructionRunner = new StageManager(userActivityHandler);
        this.assistManager = new AssistManager(this);

        this.eventTracker = new AnalyticsTracker(LeapCoreInternal.getResources(), appExecutors.bgThread());

        this.detector = new ContextDetector(appExecutors, flowContext, sessionState, userActivityHandler, instructionRunner, assistManager, this);

        this.experienceDisabler = new AssistantExperienceDisabler(flowContext, sessionState);
        // The reporter gets this manager as its CrashLogger, so crash messages arrive in log(); no
        // reference to the reporter is kept here.
        new CrashReporter(this);
    }
    /**
     * The listener is kept here and also handed to the detector. Several callbacks below use it
     * without a null check, so it must be set before config, pause, orientation or offline-config
     * events arrive.
     */
    public void setContextListener(UIContextContract.ContextListener contextListener) {
        this.contextListener = contextListener;
        this.detector.setContextListener(contextListener);
    }


    /**
     * Reports an assist step as seen, keyed by the step's uniqueId and the assist manager's
     * current name; a null step reports nothing.
     */
    private void trackInstruction(ProjectParam localeFlow, Instruction step) {
        if (step == null) return;

        eventTracker.elementSeenSimple(localeFlow, LeapCoreCache.audioLocale, assistManager.getCurrentName(), step.uniqueId);
    }

    /**
     * For a normal flow the three ids stay null and the given entry is reported as is. For a menu
     * flow the entry supplies projectId, projectName and deploymentVersion, and the per-language
     * status stored under the current flow's unique id is reported as the flow instead. Page and
     * stage names give the position of the event.
     */
    private void trackFlowEvent(ProjectParam flow, String action, String value) {
        ProjectParam localeFlow = flow;
        String sessionKey = sessionState.getFlowUniqueId();

        String flowId = null, projectId = null, versionId = null;

        if (flowContext.isCurrentFlowMenu()) {
            flowId = flow.projectId;
            projectId = flow.projectName;
            versionId = flow.deploymentVersion;
            localeFlow = LeapCoreCache.getFlowStatusByProject(sessionKey);
        }

        eventTracker.elementAction(flowId, projectId, versionId, localeFlow, userActivityHandler.getPageName(),
                instructionRunner.getStageName(), LeapCoreCache.audioLocale, action, value,
                sessionState.getFlowName(), sessionKey
        );
    }

    /**
     * Takes ids and a flow that the caller has already resolved (see the flow case of
     * onInstructionVisible), and adds the current page and stage names; a null step reports
     * nothing.
     */
    private void trackAssistEvent(String flowId, String projectId, String versionId,
                                  ProjectParam flow, Instruction step, String flowKey, String actionValue) {
        if (step == null) return;

        eventTracker.elementSeen(flowId, projectId, versionId, flow, LeapCoreCache.audioLocale, userActivityHandler.getPageName(),
                instructionRunner.getStageName(), step.uniqueId,
                flowKey, actionValue
        );
    }

    /**
     * Reports a flow start from a discovery step, keyed by the step's uniqueId; a null step
     * reports nothing.
     */
    private void trackDiscoveryInstruction(ProjectParam flow, Instruction step) {
        if (step == null) return;

        eventTracker.startFlow(flow, LeapCoreCache.audioLocale, step.uniqueId);
    }

    private void startDetection(Activity activity) {
        detector.start(activity);
    }

    /**
     * True when there is no project or the project does not ask for a sub-flow start.
     * onConfigLoaded starts detection only in that case, because a sub-flow start is handed to the
     * UI instead.
     */
    private boolean isNotSubFlowProject(ProjectProps projectRef) {
        return (projectRef == null || !projectRef.shouldStartSubFlowProject());
    }

    /**
     * A dismissal that came from the flow menu or the icon options resets the detector first; any
     * other source, null included, keeps its state. In every case detection then starts on the
     * current activity.
     */
    private void handleLangOptionDismissed(String inLanguage) {
        if ("fromFlowMenu".equals(inLanguage) || "fromIconOptions".equals(inLanguage)) {
            detector.reset();
        }

        startDetection(LeapCoreInternal.getCurrentActivity());
    }

    private Set<String> getAliases() {
        return flowContext.getAutoStartUrls();
    }

    /**
     * The restart is posted to the main thread, so it runs after this callback returns; true is
     * passed as restartDetection's second argument.
     */
    @Override
    public void onActivityStart(final Activity activity) {

        appExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                detector.restartDetection(activity, true);
            }
        });
    }

    @Override
    public void onConfigLoaded(ProjectProps projectRef) {
        // Nothing is applied while Leap is disabled, and isInitialized stays unchanged.
        if (!LeapCoreCache.isLeapEnabled) return;

        Logger.debug(TAG + " onConfigFetched");

        // A project flagged for reset clears past user data and cached discovery data for its
        // discovery, and resets its assist. Each lookup gives -1 when the project has no such
        // entry, and that part is then skipped.
        if (projectRef != null && projectRef.isResetProject()) {
            String id = projectRef.getProjectID();
            int projectIndex = LeapCoreCache.getDiscoveryId(id);
            if (projectIndex != -1) {
                contextListener.resetPastUserExpForProject(projectIndex);
                flowContext.clearDiscoveryCache(projectIndex);
            }
            int assistProjectIndex = LeapCoreCache.getAssistId(id);
            if (assistProjectIndex != -1) {
                assistManager.resetAssist(assistProjectIndex);
            }
        }

        // isInitialized is set before detection starts. onActivityResume, onActivityPause and
        // onOrientationChange check this flag.
        LeapCoreCache.isInitialized = true;

        // The assist list and the discoveries are refreshed from the cache before the UI hears of
        // the new config.
        assistManager.setAssistList(LeapCoreCache.flowList);
        flowContext.setDiscoveries(LeapCoreCache.flowDiscoveries);


        if (contextListener != null) {
            contextListener.onConfigFetched(
                    LeapCoreCache.soundsMap,
                    LeapCoreCache.fileUrlMap,
                    LeapCoreCache.languages,
                    LeapCoreCache.fileLocalPathMap,
                    getAliases()
            );
        }


        // For a sub-flow project, the matching discovery gets its connected project link and its
        // locale codes go to selectLanguageIfSingle. It then becomes the current discovery and is
        // passed to the UI. When no discovery is found, null is still set and passed on.
        if (projectRef != null && projectRef.shouldStartSubFlowProject()) {
            String id = projectRef.getProjectID();
            LeapCoreCache.isAutoSubFlowStartCalled = true;

            LeapFlowDiscovery discovery = LeapCoreCache.findDiscoveryById(LeapCoreCache.getDiscoveryId(id));
            ConfigLink configLink = LeapCoreCache.findConnectedProject(projectRef.getSubFlowProjectID());
            if (discovery != null) {
                discovery.setSubFlowInfo(configLink);
                LeapCoreCache.selectLanguageIfSingle(discovery.localeCodes);
            }
            flowContext.setCurrentDiscovery(discovery);
            // Show discovery for Sub Flow Project
            contextListener.onSubFlowAutoStart(discovery);
        }

        // Session timings are updated for every applied config, whether or not detection starts
        // below.
        LeapCoreCache.updateSessionTimings();


        // Detection starts only outside preview mode and only when no sub-flow start was handled
        // above; with no current activity, nothing starts.
        if (!LeapCoreCache.isPreviewModeON && isNotSubFlowProject(projectRef)) {
            Activity activity = LeapCoreInternal.getCurrentActivity();
            if (activity == null) return;

            startDetection(activity);
        }
    }

    @Override
    public void log(String message) {
        // Crash messages are reported against the current discovery entry, or against the current
        // assist record when there is none.
        ProjectParam flow = flowContext.getCurrentCacheEntry();
        if (flow == null) flow = assistManager.getCurrentRecord();

        eventTracker.reportCrash(flow, message, LeapCoreCache.apiKey, LeapCoreCache.leapUid,
                LeapCoreCache.sessionId, LeapCoreCache.sdkVersion, LeapCoreCache.auiSdkVersion, LeapCoreCache.deviceInfo
        );
    }

    /**
     * An anchorClick with a step counts as an anchor click only when
     * EventMapper.isExtendedAssistType accepts its assist type, highlight flag and
     * dismiss-on-click setting, and either way the method then returns. Close-type instructions
     * report a close, through elementActionSimple for assists and trackFlowEvent for flows. Other
     * instructions, and an anchorClick with a null step, report nothing.
     */
    public void handleAnchorAction(String checkType, Instruction checkStep, ProjectParam flowRef,
                                   String instruction) {
        if ("anchorClick".equals(instruction) && checkStep != null) {
            AssistInfo assistInfo = checkStep.assistInfo;
            if (assistInfo != null && EventMapper.isExtendedAssistType(assistInfo.type, assistInfo.highlightAnchor, assistInfo.isDismissibleOnAnchorClick())) {
                onAnchorClick(checkType);
            }
            return;
        }

        if (StringUtils.isNullOrEmpty(instruction)) return;

        switch (instruction) {
            case "outsideAnchorClick":
            case "outsideClick":
            case "crossClick":
            case "swipeToDismiss":
                if ("assist".equals(checkType)) {
                    eventTracker.elementActionSimple(flowRef, LeapCoreCache.audioLocale, "close", null);
                } else if ("flow".equals(checkType)) {
                    trackFlowEvent(flowRef, "close", null);
                }
                break;
        }
    }

    @Override
    public void notifyTerminated(String event, ProjectParam flow) {
        // A flow that exists but is disabled reports nothing, while a null flow is still reported.
        if (flow != null && !flow.isEnabled()) return;
        eventTracker.projectTermination(flow, LeapCoreCache.audioLocale, event);
    }

    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onSessionUpdated(String apiKey, String appID, String sessionID) {
        // The new session id is given to the tracker before the flush is requested.
        eventTracker.setSessionId(sessionID);
        eventTracker.flushCachedEvents(apiKey, appID);
    }

    @Override
    public void onConfigSource(boolean hasFileReference, String fetchRef) {
        // Every config source pauses detection and clears both download status maps. A DEFAULT
        // fetch with a file reference stops there; in every other case the UI is told of a config
        // update and the detector and its page cache are reset.
        detector.pause();
        LeapCoreCache.fileDownloadStatusMap.clear();
        LeapCoreCache.contextAliasDownloadStatus.clear();

        if ("DEFAULT".equals(fetchRef) && hasFileReference) return;

        if (contextListener != null) contextListener.onLeapContextEvent("configUpdate");
        detector.reset();
        detector.clearPageCache();
    }

    /**
     * True only when the relevant entry has projectType STATIC_FLOW. For a menu flow the entry
     * comes from the flow state, otherwise from the discovery manager; a missing entry gives
     * false.
     */
    @Override
    public boolean isEnabled() {
        ProjectParam flow;
        if(flowContext.isCurrentFlowMenu()) flow = sessionState.getFlowCacheEntry();
        else flow = flowContext.getCurrentCacheEntry();

        return flow != null && "STATIC_FLOW".equals(flow.projectType);
    }

    /**
     * Reports flow success with the same menu-flow id swap as trackFlowEvent, then tears down: the
     * discovery manager is told of completion, the detector and page cache are reset, and the flow
     * state and current page are cleared. The report reads the flow name and unique id before
     * discardFlow runs.
     */
    @Override
    public void onChange() {
        Logger.error(TAG + " onFlowCompleted");

        if (contextListener != null) contextListener.onLeapContextEvent("onSuccess");

        String appId = null, projectId = null, versionId = null;
        ProjectParam flow = flowContext.getCurrentCacheEntry();
        ProjectParam flowRef = flow;
        String prodFlowKey = sessionState.getFlowUniqueId();

        if (flowContext.isCurrentFlowMenu()) {
            appId = flow.projectId;
            projectId = flow.projectName;
            versionId = flow.deploymentVersion;
            flowRef = LeapCoreCache.getFlowStatusByProject(prodFlowKey);
        }

        eventTracker.flowSuccess(appId, projectId, versionId, flowRef, LeapCoreCache.audioLocale,
                sessionState.getFlowName(), prodFlowKey
        );

        flowContext.onFlowCompleted();
        detector.reset();
        detector.clearPageCache();
        sessionState.discardFlow();
        userActivityHandler.clearPage();
    }

    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onActivityPause(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a resume at 10,000 ms and a pause at 25,750 ms give (25,750 - 10,000) / 1000 =
        // 15 seconds, because integer division truncates; this happens on every pause, before the
        // isInitialized check.
        resumeTimeMillis = (currentTimeMillis - resumeTimeMillis) / 1000;
        LeapCoreCache.addTimeSpent(resumeTimeMillis);

        if (projectLoaded) LeapCoreCache.markSessionPause();
        // Past this check, pending events are flushed and detection paused before the UI is
        // cleaned up.
        if (!LeapCoreCache.isInitialized) return;
        Logger.info(TAG + " onActivityPause");

        eventTracker.flushPendingEvents(LeapCoreCache.apiKey, LeapCoreCache.leapUid);

        detector.pause();

        // Auto dismiss is checked only when the UI is not in a discovery.
        if (!contextListener.isInDiscovery()) instructionRunner.checkAutoDismiss();
        if (LeapCoreCache.viewMap != null) LeapCoreCache.viewMap.clear();

        contextListener.onActivityPause();
    }

    /**
     * A cached project is applied locally. Online status is recorded, then onConfigLoaded runs.
     * An uncached project is fetched, with this manager as the listener.
     */
    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onProjectLoad(ProjectProps projectRef) {
        projectLoaded = true;
        // Without a repository the load only sets projectLoaded, so a later pause still marks the
        // session paused.
        if (configRepository == null) return;

        //noinspection ConstantConditions
        if (configRepository.isOfflineProject(projectRef == null ? null : projectRef.getProjectID())) {
            // In the cached path a null project is looked up with a null id. LINK never matches
            // the DEFAULT early return, so onConfigSource takes its full reset path.
            Logger.info("ProjectExist");
            onConfigSource(false, "LINK");

            boolean isDeviceConnected = true;

            StateMonitor networkRouter = LeapCoreInternal.getNetworkRouter();
            // The device counts as connected only when a network monitor exists and reports it is
            // not offline.
            if (networkRouter == null || networkRouter.isOffline()) isDeviceConnected = false;

            configRepository.getCachedConfig(isDeviceConnected);

            // With a null project, embed is false and a null id is used in both calls.
            LeapCoreCache.applyFlowStatus(projectRef != null && projectRef.isEmbed(), projectRef == null ? null : projectRef.getProjectID());
            LeapCoreCache.loadedProjectIds.add(projectRef == null ? null : projectRef.getProjectID());

            onConfigLoaded(projectRef);
        } else {
            configRepository.fetchConfig(this, projectRef);
        }
    }

    @Override
    public void onConfigError(String id) {
        // A non-empty id clears only that project's stored config; a null or empty id clears the
        // whole stored Leap config.
        if (StringUtils.isNotNullAndNotEmpty(id)) {
            Logger.debug("Deleting leap config, for: " + id);
            LeapCoreInternal.getSharedPref().clearProjectIdConfig(id);
        } else {
            Logger.debug("Deleting leap config");
            LeapCoreInternal.getSharedPref().clearLeapConfig();
        }
    }

    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void sendAppOpen() {
        // Cached events are flushed only when both the API key and leapUid are non-empty;
        // otherwise nothing is sent.
        String apiKey = LeapCoreCache.apiKey;
        if (StringUtils.isNullOrEmpty(apiKey)) return;

        String appId = LeapCoreCache.leapUid;
        if (StringUtils.isNullOrEmpty(appId)) return;

        eventTracker.flushCachedEvents(apiKey, appId);
    }

    @Override
    public void onAnchorClick(String type) {
        // Only the assist and flow types report: an assist uses the current assist record, and a
        // flow goes through trackFlowEvent with the current discovery entry.
        if ("assist".equals(type)) {
            eventTracker.elementActionSimple(assistManager.getCurrentRecord(), LeapCoreCache.audioLocale, "anchor_click", null);
        } else if ("flow".equals(type)) {
            trackFlowEvent(flowContext.getCurrentCacheEntry(), "anchor_click", null);
        }
    }

    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onSessionClose() {
        // The disable report uses the current discovery entry, or the current assist record when
        // there is none.
        ProjectParam flow = flowContext.getCurrentCacheEntry();
        if (flow == null) flow = assistManager.getCurrentRecord();

        eventTracker.disableSdk(flow, LeapCoreCache.apiKey, LeapCoreCache.leapUid);
    }

    /**
     * Clearing isInitialized and projectLoaded makes later resume, pause and orientation callbacks
     * stop early until a config is fetched again.
     */
    @Override
    public void onContextDisabled() {
        LeapCoreCache.isInitialized = false;
        projectLoaded = false;

        // Unlike the other reset paths, this one calls resetAll after pausing and also clears the
        // page cache.
        detector.pause();
        detector.resetAll();
        detector.clearPageCache();
    }

    @Override
    public void onAction(String type, Object value) {
        // && binds tighter than ||, so the second branch takes every changeLangClickedEvent and
        // any disableAssistantVisible whose value is true. A false value reaches the last branch,
        // which resets and restarts detection. The value must be a Boolean for
        // disableAssistantVisible and a String for langOptionDismissed, or the cast fails.
        if ("disableAssistantClickEvent".equals(type)) {
            detector.reset();
        } else if ("changeLangClickedEvent".equals(type) || "disableAssistantVisible".equals(type) && (Boolean) value) {
            detector.reset();
            detector.pause();
        } else if ("langSelectedFromSettingEvent".equals(type)) {
            // A language chosen from settings clears only the last flow instruction, not the whole
            // detector state, before detection restarts.
            detector.clearLastFlowInstruction();
            startDetection(LeapCoreInternal.getCurrentActivity());
        } else if ("langOptionDismissed".equals(type)) {
            handleLangOptionDismissed((String) value);
        } else if ("disableAssistantVisible".equals(type) && !(Boolean) value) {
            detector.reset();
            startDetection(LeapCoreInternal.getCurrentActivity());
        }
    }

    @Override
    public void onActionTaken(String type, Pair<String, String> eventToValuePair) {
        if (StringUtils.isNullOrEmpty(type)) return;

        // A flow action reports the pair's first value as the action and its second as the value,
        // then completes the current stage. An assist action reports and dismisses the current
        // assist. A discovery only marks the discovery as shown. The pair must be non-null for
        // flow and assist, and any other type does nothing.
        switch (type) {
            case "flow":
                trackFlowEvent(flowContext.getCurrentCacheEntry(), eventToValuePair.first, eventToValuePair.second);
                instructionRunner.completeStage();
                break;
            case "assist":
                eventTracker.elementActionSimple(assistManager.getCurrentRecord(), LeapCoreCache.audioLocale, eventToValuePair.first, eventToValuePair.second);
                assistManager.dismissCurrent();
                break;
            case "discovery":
                flowContext.markDiscoveryShown();
                break;
        }
    }

    /**
     * Screen info and the resume time are recorded at once. The UI is told about the resume before
     * the isInitialized check, so the UI hears about every resume, even when detection is skipped.
     */
    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onActivityResume(Activity activity) {
        LeapCoreCache.setScreenSize(AppUtils.getDisplaySize(activity));
        resumeTimeMillis = System.currentTimeMillis();

        Logger.info(TAG + " onActivityResume");

        // The posted task reads isInitialized when it runs, not when it is posted, so a config
        // applied in between still lets detection start.
        appExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                if (contextListener != null) contextListener.onActivityResume(activity);

                if (!LeapCoreCache.isInitialized) return;
                detector.reset();
                startDetection(activity);
            }
        });
    }

    @Override
    public void onAssistActionTaken(String altCheckType, Instruction checkStep, String instruction) {
        // Any type other than flow, null included, is handled as an assist. The action is reported
        // before the stage is completed or the assist dismissed.
        if ("flow".equals(altCheckType)) {
            handleAnchorAction(altCheckType, checkStep, flowContext.getCurrentCacheEntry(), instruction);
            instructionRunner.completeStage();
        } else {
            handleAnchorAction(altCheckType, checkStep, assistManager.getCurrentRecord(), instruction);
            assistManager.dismissCurrent();
        }
    }

    @Override
    public void onAutoFlowStart() {
        // Marks the current discovery with true and reports a default flow start for its entry.
        flowContext.markCurrentDiscovery(true);
        eventTracker.startFlowDefault(flowContext.getCurrentCacheEntry(), LeapCoreCache.audioLocale);
    }

    @Override
    public void onDiscoveryOptOut() {
        // The opt-out is reported against the entry that is current before the discovery manager
        // handles the dismissal; the tracker's last element is reset afterwards.
        eventTracker.flowOptOut(flowContext.getCurrentCacheEntry(), LeapCoreCache.audioLocale);
        flowContext.onDismissedByUser();
        eventTracker.resetLastElement();
    }

    @Override
    public void onEndFlowFromAUI(String type, WebContentAction action) {
        // The action must be non-null. Its event and value pair is handled as a taken action of
        // the given type, and then the stop path runs.
        Logger.error(TAG + " onEndFlowFromAUI");
        Pair<String, String> eventAndValuePair = action.getActionEventAndValuePair();
        onActionTaken(type, eventAndValuePair);
        onStopClicked();
    }

    @Override
    public void onFlowSelectedFromMenu(String localeCode) {
        // Without a current discovery nothing happens. Otherwise the discovery's sub-flow id goes
        // to the two-argument overload, and then isStarted is set and detection starts, even when
        // the overload found no flow.
        LeapFlowDiscovery discovery = flowContext.getCurrentDiscovery();
        if (discovery == null) return;

        String val = discovery.getSubFlowId();
        eventTracker.startFlowDefault(flowContext.getCurrentCacheEntry(), LeapCoreCache.audioLocale);
        onFlowSelectedFromMenu(localeCode, val);

        LeapCoreCache.isStarted = true;
        startDetection(LeapCoreInternal.getCurrentActivity());
    }

    @Override
    public void onFlowSelectedFromMenu(String localeCode, String subFlowProdId) {
        // The locale code is used as the flow alias; an unknown alias stops here. A current
        // discovery entry is required, since its projectId and projectName are read below.
        Flow flow = LeapCoreCache.findFlowByAlias(localeCode);

        if (flow == null) return;

        ProjectParam flowFromTracker = flowContext.getCurrentCacheEntry();
        eventTracker.flowOptInLanguage(flowFromTracker, LeapCoreCache.audioLocale, subFlowProdId, localeCode);

        // The start and opt-in are reported with the per-language status stored under the locale
        // code, while the opt-in language report above uses the discovery entry.
        ProjectParam localeFlow = LeapCoreCache.getFlowStatusByProject(localeCode);
        eventTracker.startFlowWithDetails(localeFlow, LeapCoreCache.audioLocale, flowFromTracker.projectId, flowFromTracker.projectName);
        eventTracker.flowOptIn(localeFlow, LeapCoreCache.audioLocale, flowFromTracker.projectId, flowFromTracker.projectName);


        // Stage id and dismissals are cleared and the detector context updated before the new flow
        // is stored; the flow's first step then becomes the stage id.
        userActivityHandler.clearStageId();
        userActivityHandler.resetDismissals();

        detector.updateCurrentContext();
        instructionRunner.reset();

        sessionState.setFlow(flow, subFlowProdId, localeCode);
        userActivityHandler.setStageId(flow.firstStep);
    }

    @Override
    public void onFlowStarted(int projectIndex) {
        // An unknown project index does nothing. Unlike the menu path, dismissals are kept and the
        // flow state is updated without a sub-flow id or locale.
        Flow flow = LeapCoreCache.findFlowById(projectIndex);
        if (flow == null) return;

        eventTracker.flowOptInDefault(flowContext.getCurrentCacheEntry(), LeapCoreCache.audioLocale);

        userActivityHandler.clearStageId();
        instructionRunner.reset();

        sessionState.updateFlow(flow);
        userActivityHandler.setStageId(flow.firstStep);
    }

    @Override
    public void onInstructionComplete(String type, Instruction checkStep) {
        // A flow skips the current stage; every other type, null included, completes the current
        // assist.
        if ("flow".equals(type)) {
            instructionRunner.onStageSkipped();
        } else {
            assistManager.onAssistComplete();
        }
    }

    @Override
    public void onInstructionVisible(String type, Instruction step) {
        if (StringUtils.isNullOrEmpty(type)) return;

        switch (type) {
            // Uses the same menu-flow id swap as trackFlowEvent and reports the step as seen with
            // the flow name and flow unique id.
            case "flow":
                ProjectParam flow = flowContext.getCurrentCacheEntry();
                String prodFlowKey = sessionState.getFlowUniqueId();

                String flowId = null, projectId = null, versionId = null;
                ProjectParam localeFlow = flow;

                if (flowContext.isCurrentFlowMenu()) {
                    flowId = flow.projectId;
                    projectId = flow.projectName;
                    versionId = flow.deploymentVersion;
                    localeFlow = LeapCoreCache.getFlowStatusByProject(prodFlowKey);
                }

                trackAssistEvent(flowId, projectId, versionId, localeFlow, step, sessionState.getFlowName(), prodFlowKey);
                break;
            case "assist":
                trackInstruction(assistManager.getCurrentRecord(), step);
                break;
            // A discovery step is reported as a flow start before the discovery is marked shown.
            case "discovery":
                trackDiscoveryInstruction(flowContext.getCurrentCacheEntry(), step);
                flowContext.markDiscoveryShown();
                break;
        }
    }

    @Override
    public void onLanguageSelected(String prodFlowKey, String sessionKey) {
        // The tracker receives the keys in the reverse order of this method's parameters,
        // sessionKey before prodFlowKey.
        eventTracker.flowLanguageChange(flowContext.getCurrentCacheEntry(), sessionKey, prodFlowKey);
    }

    @Override
    public void onLeapDisabled(int projectIndex) {
        // A current discovery entry is required: the disable is reported against it, and its
        // deploymentId is stored as the disabled key together with the given index.
        ProjectParam flow = flowContext.getCurrentCacheEntry();
        eventTracker.flowDisable(flow, LeapCoreCache.audioLocale);
        experienceDisabler.disableAssistantExperience(flow.deploymentId, projectIndex);
    }

    @Override
    public void onOfflineConfigFetched(Map<String, List<SoundInfo>> soundsMap,
                                       Map<String, String> contextConfig) {
        // Offline config is passed straight to the UI listener, which must be set.
        contextListener.onOfflineConfigFetched(soundsMap, contextConfig);
    }

    @Override
    public void onOrientationChange(final int val) {
        Logger.info("onOrientationChange");

        // Stops early with no activity or before initialization. UI components are reset and the
        // screen size updated at once, and the rest is posted to the main thread.
        final Activity activity = LeapCoreInternal.getCurrentActivity();
        if (activity == null) return;
        if (!LeapCoreCache.isInitialized) return;

        detector.pause();
        if (LeapCoreCache.viewMap != null) LeapCoreCache.viewMap.clear();
        contextListener.resetUiComponents();

        LeapCoreCache.setScreenSize(AppUtils.getDisplaySize(activity));

        appExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                if (contextListener != null) contextListener.onOrientationChange(val);
                detector.reset();

                // The activity is fetched again inside the posted task, because the current
                // activity may differ by the time it runs.
                Activity activity = LeapCoreInternal.getCurrentActivity();
                if (activity == null) return;

                startDetection(activity);
            }
        });
    }

    /**
     * An empty preview list leaves all state unchanged. Otherwise completed flows and the chosen
     * language are cleared, pending events are flushed under the old keys, the marks of assists
     * shown in an earlier preview are cleared, and a new uuid and API key are set. Leap is then
     * enabled, so onConfigLoaded does not return early.
     */
    @Override
    public void onPreviewConfigReceived(JSONArray configList) {
        List<ProjectConfig> projectConfigs = AppUtils.parseLeapConfigs(configList);
        if (projectConfigs.isEmpty()) {
            Logger.info("preview config: LeapConfig list empty");
            return;
        }

        // All parsed configs are merged into one before the cache is initialized from it.
        ProjectConfig config = ProjectConfig.merge(projectConfigs);

        LeapSharedPref.getInstance().clearFlowProjectCompleted();
        LeapCoreCache.setLanguageSelected(null);

        eventTracker.flushPendingEvents(LeapCoreCache.apiKey, LeapCoreCache.leapUid);

        LeapCoreCache.initFromModel(config);
        // an assist shown in an earlier preview shows again; the app's own keep their marks
        assistManager.clearPreviewShown();

        LeapCoreCache.sessionId = StringUtils.getRandomUUID();
        LeapCoreCache.apiKey = LeapSharedPref.getInstance().getLeapApiKey();
        // The null project passed to onConfigLoaded skips its reset and sub-flow branches, so
        // detection starts unless preview mode is on or there is no current activity.
        LeapCoreCache.isLeapEnabled = true;

        //noinspection ConstantConditions
        onConfigLoaded((ProjectProps) null);
    }

    @Override
    public void onStopClicked() {
        // The stop is reported with the current page and stage names, and the detector and page
        // cache are reset. Unlike the completion path in onChange, the flow state and page are
        // left as they are.
        eventTracker.flowStop(flowContext.getCurrentCacheEntry(), LeapCoreCache.audioLocale,
                userActivityHandler.getPageName(), instructionRunner.getStageName()
        );
        detector.reset();
        detector.clearPageCache();
    }
}
