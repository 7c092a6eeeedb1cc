package is.leap.android.core.contextdetection;

import android.app.Activity;
import android.util.Pair;

import is.leap.android.LeapSharedPref;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.Logger2;
import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.contextdetection.detector.ContextDetector;
import is.leap.android.core.contextdetection.detector.ContextLogger;
import is.leap.android.core.contract.UIContextContract;
import is.leap.android.core.analytics.AnalyticsTracker;
import is.leap.android.core.analytics.EventMapper;
import is.leap.android.core.d.g.ActionEvents;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.b.ConfigRepository;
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
import is.leap.android.core.networking.c.d.NetworkRouter;
import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Central hub for context detection. It receives activity lifecycle, config, action and
 * instruction callbacks, and routes each one to the detector, the flow and assist state, and the
 * analytics tracker.
 */
public class ContextDetectionManager implements UIContextContract.UIListener, ContextEvents, AssistCallbacks, FlowCallbacks,
        ContextLogger, ActionEvents.ActionListener, ConfigRepository.ConfigListener{
    private static final String TAG = "is.leap.android.core.contextdetection.c";

    private final AppExecutors appExecutors;
    private final ConfigRepository configRepository;

    private final SessionState sessionState;
    private final UserActivityHandler userActivityHandler;
    private final InstructionRunner instructionRunner;

    private final AssistManager assistManager;
    private final AssistantExperienceDisabler experienceDisabler;
    private final ContextDetector detector;

    private final FlowContext flowContext;
    private final EventTracker eventTracker;
    private UIContextContract.ContextListener contextListener;

    private long resumeTimeMillis = -1L;
    private boolean projectLoaded = false;

    /**
     * Components are built in dependency order. The instruction runner needs the user activity
     * handler, and the detector needs every collaborator above it. The experience disabler shares
     * the same flow context and session state instances.
     */
    public ContextDetectionManager(AppExecutors appExecutors, ConfigRepository configRepository) {
        this.appExecutors = appExecutors;
        this.configRepository = configRepository;

        this.flowContext = new FlowContext(this);
        this.sessionState = new SessionState();
        this.userActivityHandler = new UserActivityHandler(this);
        this.instructionRunner = new InstructionRunner(userActivityHandler);
        this.assistManager = new AssistManager(this);

        this.eventTracker = new AnalyticsTracker(LeapCoreInternal.getResources(), appExecutors.bgThread());

        this.detector = new ContextDetector(appExecutors, flowContext, sessionState, userActivityHandler, instructionRunner, assistManager, this);

        this.experienceDisabler = new AssistantExperienceDisabler(flowContext, sessionState);
        // The ActionEvents instance is not kept in a field. Its constructor receives this manager
        // as the ActionListener that gets onAction calls.
        new ActionEvents(this);
    }
    /**
     * The same listener is handed to the detector, so both report to one UI contract.
     */
    public void setContextListener(UIContextContract.ContextListener contextListener) {
        this.contextListener = contextListener;
        this.detector.setContextListener(contextListener);
    }


    /**
     * A null step means nothing was shown, so no seen event is sent.
     */
    private void trackInstruction(ProjectParam localeFlow, Instruction step) {
        if (step == null) return;

        eventTracker.elementSeenSimple(localeFlow, LeapCoreCache.audioLocale, assistManager.getAssistId(), step.uniqueId);
    }

    /**
     * Flow, project and version ids stay null unless a flow is running. While a flow runs, the
     * per-locale flow stored under the session key is reported instead of the passed flow.
     */
    private void trackFlowEvent(ProjectParam flow, String action, String value) {
        ProjectParam localeFlow = flow;
        String sessionKey = sessionState.getSessionKey();

        String flowId = null, projectId = null, versionId = null;

        if (flowContext.isFlowRunning()) {
            flowId = flow.flowId;
            projectId = flow.projectId;
            versionId = flow.versionId;
            localeFlow = LeapCoreCache.getFlowRef(sessionKey);
        }

        eventTracker.elementAction(flowId, projectId, versionId, localeFlow, userActivityHandler.getActivityId(),
                instructionRunner.getCurrentInstructionId(), LeapCoreCache.audioLocale, action, value,
                sessionState.getFlowKey(), sessionKey
        );
    }

    private void trackAssistEvent(String flowId, String projectId, String versionId,
                                  ProjectParam flow, Instruction step, String flowKey, String actionValue) {
        if (step == null) return;

        eventTracker.elementSeen(flowId, projectId, versionId, flow, LeapCoreCache.audioLocale, userActivityHandler.getActivityId(),
                instructionRunner.getCurrentInstructionId(), step.uniqueId,
                flowKey, actionValue
        );
    }

    private void trackDiscoveryInstruction(ProjectParam flow, Instruction step) {
        if (step == null) return;

        eventTracker.startFlow(flow, LeapCoreCache.audioLocale, step.uniqueId);
    }

    /**
     * Runs detection on the given activity. handleLangOptionDismissed, onAction and
     * onFlowSelectedFromMenu pass the current activity unchecked, so it may be null.
     */
    private void startDetection(Activity activity) {
        detector.detect(activity);
    }

    /**
     * A null project counts as not a sub flow project, so detection may start.
     */
    private boolean isNotSubFlowProject(ProjectProps projectRef) {
        return (projectRef == null || !projectRef.shouldStartSubFlowProject());
    }

    /**
     * Only dismissals that came from the flow menu or the icon options clear detector state. Every
     * dismissal restarts detection.
     */
    private void handleLangOptionDismissed(String inLanguage) {
        if ("fromFlowMenu".equals(inLanguage) || "fromIconOptions".equals(inLanguage)) {
            detector.reset();
        }

        startDetection(LeapCoreInternal.getCurrentActivity());
    }

    private Set<String> getAliases() {
        return flowContext.getAliases();
    }

    @Override
    public void onActivityStart(final Activity activity) {

        // Detection is posted to the main thread, so it runs after the current lifecycle callback
        // returns.
        appExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                detector.detect(activity, true);
            }
        });
    }

    /**
     * Applies a fetched config. A project marked for reset is cleared first. Then the cached lists
     * are pushed to the assist manager, the flow context and the UI. A sub flow auto start is
     * shown if requested. Detection starts last, and only outside preview mode and when no sub
     * flow is starting.
     */
    @Override
    public void onConfigFetched(ProjectProps projectRef) {
        // Nothing is applied while Leap is disabled, and isConfigured stays unchanged.
        if (!LeapCoreCache.isLeapEnabled) return;

        Logger2.debug(TAG + " onConfigFetched");

        // Past user experience must be reset before the new lists are set, so restored flows do
        // not keep stale progress. Index -1 means the project is not in that cache, so that part
        // is skipped.
        if (projectRef != null && projectRef.isResetProject()) {
            String id = projectRef.getProjectID();
            int projectIndex = LeapCoreCache.getProjectIndex(id);
            if (projectIndex != -1) {
                contextListener.resetPastUserExpForProject(projectIndex);
                flowContext.resetFlow(projectIndex);
            }
            int assistProjectIndex = LeapCoreCache.getAssistProjectIndex(id);
            if (assistProjectIndex != -1) {
                assistManager.clearAssistProject(assistProjectIndex);
            }
        }

        // isConfigured is set before detection starts. onActivityResume, onActivityPause and
        // onOrientationChange check this flag.
        LeapCoreCache.isConfigured = true;

        assistManager.setAssistList(LeapCoreCache.assistList);
        flowContext.setFlows(LeapCoreCache.flowList);


        if (contextListener != null) {
            contextListener.onConfigFetched(
                    LeapCoreCache.soundsMap,
                    LeapCoreCache.contextConfig,
                    LeapCoreCache.localeMap,
                    LeapCoreCache.projectFlows,
                    getAliases()
            );
        }


        // The discovery and the config link are looked up from the cache that was just applied. If
        // the discovery is missing, it is still passed on as null to the flow context and the UI.
        if (projectRef != null && projectRef.shouldStartSubFlowProject()) {
            String id = projectRef.getProjectID();
            LeapCoreCache.isAutoSubFlowStartCalled = true;

            LeapFlowDiscovery discovery = LeapCoreCache.getDiscovery(LeapCoreCache.getProjectIndex(id));
            ConfigLink configLink = LeapCoreCache.getConfigLink(projectRef.getSubFlowProjectID());
            if (discovery != null) {
                discovery.setSubFlowInfo(configLink);
                LeapCoreCache.setLocaleCodes(discovery.localeCodes);
            }
            flowContext.setDiscovery(discovery);
            // Show discovery for Sub Flow Project
            contextListener.onSubFlowAutoStart(discovery);
        }

        LeapCoreCache.setConfigFetchTime(LeapCoreCache.configFetchedAt);


        // Preview mode and sub flow starts do not begin detection here. Without a current
        // activity, detection waits for the next resume.
        if (!LeapCoreCache.isPreviewModeON && isNotSubFlowProject(projectRef)) {
            Activity activity = LeapCoreInternal.getCurrentActivity();
            if (activity == null) return;

            startDetection(activity);
        }
    }

    /**
     * The running flow is preferred for crash reports, with the assist flow as a fallback. The
     * flow may be null when neither is active.
     */
    @Override
    public void onEventLogged(String message) {
        ProjectParam flow = flowContext.getFlow();
        if (flow == null) flow = assistManager.getAssistFlow();

        eventTracker.reportCrash(flow, message, LeapCoreCache.apiKey, LeapCoreCache.appId,
                LeapCoreCache.uuid, LeapCoreCache.buildVersion, LeapCoreCache.auiSdkVersion, LeapCoreCache.deviceId
        );
    }

    /**
     * An anchor click is tracked only when the step's highlight style allows it, and no further
     * handling follows. Outside clicks, the cross, and swipe to dismiss are all tracked as
     * "close", either as an assist action or as a flow action.
     */
    public void handleAnchorAction(String checkType, Instruction checkStep, ProjectParam flowRef,
                                   String instruction) {
        if ("anchorClick".equals(instruction) && checkStep != null) {
            AssistInfo assistInfo = checkStep.assistInfo;
            if (assistInfo != null && EventMapper.isHighlightStyle(assistInfo.type, assistInfo.highlightAnchor, assistInfo.isDismissibleOnAnchorClick())) {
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
    public void onSdkEvent(String event, ProjectParam flow) {
        // A null flow is still reported. Only a flow that is present but invalid is skipped.
        if (flow != null && !flow.isValid()) return;
        eventTracker.projectTermination(flow, LeapCoreCache.audioLocale, event);
    }

    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onSessionUpdated(String apiKey, String appID, String sessionID) {
        eventTracker.setSessionId(sessionID);
        eventTracker.flushCachedEvents2(apiKey, appID);
    }

    /**
     * Download status maps are cleared on every update, so files are checked again. A DEFAULT
     * fetch that has file references returns with detection paused, without resetting or
     * refreshing it.
     */
    @Override
    public void onConfigUpdated(boolean hasFileReference, String fetchRef) {
        detector.pause();
        LeapCoreCache.fileDownloadStatusMap.clear();
        LeapCoreCache.contextAliasDownloadStatus.clear();

        if ("DEFAULT".equals(fetchRef) && hasFileReference) return;

        if (contextListener != null) contextListener.onLeapContextEvent("configUpdate");
        detector.reset();
        detector.refresh();
    }

    /**
     * A running flow is read from the session state. Otherwise the flow context's current flow is
     * used.
     */
    @Override
    public boolean isStaticFlow() {
        ProjectParam flow;
        if(flowContext.isFlowRunning()) flow = sessionState.getCurrentFlow();
        else flow = flowContext.getFlow();

        return flow != null && "STATIC_FLOW".equals(flow.flowType);
    }

    /**
     * The success event is sent before any state is cleared, because it reads the flow and session
     * keys. The reset order is flow context, then detector, then session state, then user
     * activity.
     */
    @Override
    public void onFlowCompleted() {
        Logger2.error(TAG + " onFlowCompleted");

        if (contextListener != null) contextListener.onLeapContextEvent("onSuccess");

        String appId = null, projectId = null, versionId = null;
        ProjectParam flow = flowContext.getFlow();
        ProjectParam flowRef = flow;
        String prodFlowKey = sessionState.getSessionKey();

        if (flowContext.isFlowRunning()) {
            appId = flow.flowId;
            projectId = flow.projectId;
            versionId = flow.versionId;
            flowRef = LeapCoreCache.getFlowRef(prodFlowKey);
        }

        eventTracker.flowSuccess(appId, projectId, versionId, flowRef, LeapCoreCache.audioLocale,
                sessionState.getFlowKey(), prodFlowKey
        );

        flowContext.completeFlow();
        detector.reset();
        detector.refresh();
        sessionState.resetFlow();
        userActivityHandler.onFlowEnd();
    }

    /**
     * resumeTimeMillis holds the resume timestamp and is replaced here by the elapsed seconds. For
     * example, a resume at 1,000,000 ms and a pause at 1,065,000 ms stores 65.
     */
    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onActivityPause(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        resumeTimeMillis = (currentTimeMillis - resumeTimeMillis) / 1000;
        LeapCoreCache.setTimeSpent(resumeTimeMillis);

        // Flow state is cleared whenever a project was loaded, even before any config is ready.
        if (projectLoaded) LeapCoreCache.clearFlowState();
        if (!LeapCoreCache.isConfigured) return;
        Logger2.info(TAG + " onActivityPause");

        eventTracker.flushPendingEvents(LeapCoreCache.apiKey, LeapCoreCache.appId);

        detector.pause();

        // While discovery is shown, the instruction runner is not paused, so it is left as it is.
        if (!contextListener.isInDiscovery()) instructionRunner.pause();
        if (LeapCoreCache.viewRefs != null) LeapCoreCache.viewRefs.clear();

        contextListener.onActivityPause();
    }

    /**
     * A cached project is applied locally. Online status is recorded, then onConfigFetched runs.
     * An uncached project is fetched, with this manager as the listener.
     */
    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onProjectLoad(ProjectProps projectRef) {
        projectLoaded = true;
        if (configRepository == null) return;

        //noinspection ConstantConditions
        if (configRepository.isProjectCached(projectRef == null ? null : projectRef.getProjectID())) {
            Logger2.info("ProjectExist");
            // "LINK" is not "DEFAULT", so this call always resets and refreshes the detector.
            onConfigUpdated(false, "LINK");

            boolean isDeviceConnected = true;

            NetworkRouter networkRouter = LeapCoreInternal.getNetworkRouter();
            // A missing network router counts as offline.
            if (networkRouter == null || !networkRouter.isConnected()) isDeviceConnected = false;

            configRepository.setOnline(isDeviceConnected);

            LeapCoreCache.setEmbed(projectRef.isEmbed(), projectRef == null ? null : projectRef.getProjectID());
            LeapCoreCache.markProjectLoaded(projectRef == null ? null : projectRef.getProjectID());

            onConfigFetched(projectRef);
        } else {
            configRepository.fetchConfig(this, projectRef);
        }
    }

    @Override
    public void deleteLeapConfig(String id) {
        if (StringUtils.isNotNullAndNotEmpty(id)) {
            Logger2.debug("Deleting leap config, for: " + id);
            LeapCoreInternal.getSharedPref().clearProjectIdConfig(id);
        } else {
            Logger2.debug("Deleting leap config");
            LeapCoreInternal.getSharedPref().clearLeapConfig();
        }
    }

    /**
     * No event is flushed until both the API key and the app id are present.
     */
    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void sendAppOpen() {
        String apiKey = LeapCoreCache.apiKey;
        if (StringUtils.isNullOrEmpty(apiKey)) return;

        String appId = LeapCoreCache.appId;
        if (StringUtils.isNullOrEmpty(appId)) return;

        eventTracker.flushCachedEvents2(apiKey, appId);
    }

    @Override
    public void onAnchorClick(String type) {
        if ("assist".equals(type)) {
            eventTracker.elementActionSimple(assistManager.getAssistFlow(), LeapCoreCache.audioLocale, "anchor_click", null);
        } else if ("flow".equals(type)) {
            trackFlowEvent(flowContext.getFlow(), "anchor_click", null);
        }
    }

    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onSessionClose() {
        ProjectParam flow = flowContext.getFlow();
        if (flow == null) flow = assistManager.getAssistFlow();

        eventTracker.disableSdk(flow, LeapCoreCache.apiKey, LeapCoreCache.appId);
    }

    /**
     * Clearing isConfigured and projectLoaded makes later resume, pause and orientation callbacks
     * stop early until a config is fetched again.
     */
    @Override
    public void onContextDisabled() {
        LeapCoreCache.isConfigured = false;
        projectLoaded = false;

        detector.pause();
        detector.resetFlow();
        detector.refresh();
    }

    /**
     * && binds tighter than ||. The second branch therefore runs for any "changeLangClickedEvent",
     * and for "disableAssistantVisible" only when the value is true. Value must be a Boolean for
     * the disableAssistantVisible types and a String for "langOptionDismissed".
     */
    @Override
    public void onAction(String type, Object value) {
        if ("disableAssistantClickEvent".equals(type)) {
            detector.stopAssistant();
        } else if ("changeLangClickedEvent".equals(type) || "disableAssistantVisible".equals(type) && (Boolean) value) {
            detector.stopAssistant();
            detector.pause();
        } else if ("langSelectedFromSettingEvent".equals(type)) {
            detector.setLanguageSelected(true);
            startDetection(LeapCoreInternal.getCurrentActivity());
        } else if ("langOptionDismissed".equals(type)) {
            handleLangOptionDismissed((String) value);
        } else if ("disableAssistantVisible".equals(type) && !(Boolean) value) {
            detector.reset();
            startDetection(LeapCoreInternal.getCurrentActivity());
        }
    }

    /**
     * After tracking, flow and assist actions each advance to their next step. Discovery actions
     * only show the discovery again. Unknown types are ignored.
     */
    @Override
    public void onActionTaken(String type, Pair<String, String> eventToValuePair) {
        if (StringUtils.isNullOrEmpty(type)) return;

        switch (type) {
            case "flow":
                trackFlowEvent(flowContext.getFlow(), eventToValuePair.first, eventToValuePair.second);
                instructionRunner.next();
                break;
            case "assist":
                eventTracker.elementActionSimple(assistManager.getAssistFlow(), LeapCoreCache.audioLocale, eventToValuePair.first, eventToValuePair.second);
                assistManager.nextAssist();
                break;
            case "discovery":
                flowContext.showDiscovery();
                break;
        }
    }

    /**
     * Screen info and the resume time are recorded at once. The UI is told about the resume before
     * the isConfigured check, so the UI hears about every resume, even when detection is skipped.
     */
    @Override /* is.leap.android.core.contextdetection.ContextEvents */
    public void onActivityResume(Activity activity) {
        LeapCoreCache.setScreenInfo(AppUtils.getScreenInfo(activity));
        resumeTimeMillis = System.currentTimeMillis();

        Logger2.info(TAG + " onActivityResume");

        appExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                if (contextListener != null) contextListener.onActivityResume(activity);

                if (!LeapCoreCache.isConfigured) return;
                detector.reset();
                startDetection(activity);
            }
        });
    }

    @Override
    public void onAssistActionTaken(String altCheckType, Instruction checkStep, String instruction) {
        if ("flow".equals(altCheckType)) {
            handleAnchorAction(altCheckType, checkStep, flowContext.getFlow(), instruction);
            instructionRunner.next();
        } else {
            handleAnchorAction(altCheckType, checkStep, assistManager.getAssistFlow(), instruction);
            assistManager.nextAssist();
        }
    }

    @Override
    public void onAutoFlowStart() {
        flowContext.startAuto();
        eventTracker.startFlowDefault(flowContext.getFlow(), LeapCoreCache.audioLocale);
    }

    @Override
    public void onDiscoveryOptOut() {
        eventTracker.flowOptOut(flowContext.getFlow(), LeapCoreCache.audioLocale);
        flowContext.optOut();
        eventTracker.resetLastElement();
    }

    /**
     * The action is tracked and advanced first, and then the flow is stopped.
     */
    @Override
    public void onEndFlowFromAUI(String type, WebContentAction action) {
        Logger2.error(TAG + " onEndFlowFromAUI");
        Pair<String, String> eventAndValuePair = action.getActionEventAndValuePair();
        onActionTaken(type, eventAndValuePair);
        onStopClicked();
    }

    /**
     * The menu uses the discovery's sub flow id as the production id of the flow that is selected.
     */
    @Override
    public void onFlowSelectedFromMenu(String localeCode) {
        LeapFlowDiscovery discovery = flowContext.getDiscovery();
        if (discovery == null) return;

        String val = discovery.getSubFlowId();
        eventTracker.startFlowDefault(flowContext.getFlow(), LeapCoreCache.audioLocale);
        onFlowSelectedFromMenu(localeCode, val);

        LeapCoreCache.isFlowSelectedFromMenu = true;
        startDetection(LeapCoreInternal.getCurrentActivity());
    }

    /**
     * Nothing is tracked or started when no flow matches the locale code. Previous steps, history
     * and the visible UI are cleared before the session is set and the first step starts.
     */
    @Override
    public void onFlowSelectedFromMenu(String localeCode, String subFlowProdId) {
        Flow flow = LeapCoreCache.getFlowByName(localeCode);

        if (flow == null) return;

        ProjectParam flowFromTracker = flowContext.getFlow();
        eventTracker.flowOptInLanguage(flowFromTracker, LeapCoreCache.audioLocale, subFlowProdId, localeCode);

        ProjectParam localeFlow = LeapCoreCache.getFlowRef(localeCode);
        eventTracker.startFlowWithDetails(localeFlow, LeapCoreCache.audioLocale, flowFromTracker.flowId, flowFromTracker.projectId);
        eventTracker.flowOptIn(localeFlow, LeapCoreCache.audioLocale, flowFromTracker.flowId, flowFromTracker.projectId);


        userActivityHandler.resetStep();
        userActivityHandler.clearHistory();

        detector.dismiss();
        instructionRunner.clear();

        sessionState.setFlow(flow, subFlowProdId, localeCode);
        userActivityHandler.startFirstStep(flow.firstStep);
    }

    /**
     * Starts the flow at the given project index without a menu choice. Step history is kept here,
     * unlike onFlowSelectedFromMenu.
     */
    @Override
    public void onFlowStarted(int projectIndex) {
        Flow flow = LeapCoreCache.getFlowById(projectIndex);
        if (flow == null) return;

        eventTracker.flowOptInDefault(flowContext.getFlow(), LeapCoreCache.audioLocale);

        userActivityHandler.resetStep();
        instructionRunner.clear();

        sessionState.startFlow(flow);
        userActivityHandler.startFirstStep(flow.firstStep);
    }

    @Override
    public void onInstructionComplete(String type, Instruction checkStep) {
        if ("flow".equals(type)) {
            instructionRunner.complete();
        } else {
            assistManager.finishAssist();
        }
    }

    /**
     * For flows, the same running-flow rule as trackFlowEvent picks the ids and the locale flow.
     * The session key is passed as the action value.
     */
    @Override
    public void onInstructionVisible(String type, Instruction step) {
        if (StringUtils.isNullOrEmpty(type)) return;

        switch (type) {
            case "flow":
                ProjectParam flow = flowContext.getFlow();
                String prodFlowKey = sessionState.getSessionKey();

                String flowId = null, projectId = null, versionId = null;
                ProjectParam localeFlow = flow;

                if (flowContext.isFlowRunning()) {
                    flowId = flow.flowId;
                    projectId = flow.projectId;
                    versionId = flow.versionId;
                    localeFlow = LeapCoreCache.getFlowRef(prodFlowKey);
                }

                trackAssistEvent(flowId, projectId, versionId, localeFlow, step, sessionState.getFlowKey(), prodFlowKey);
                break;
            case "assist":
                trackInstruction(assistManager.getAssistFlow(), step);
                break;
            case "discovery":
                trackDiscoveryInstruction(flowContext.getFlow(), step);
                flowContext.showDiscovery();
                break;
        }
    }

    @Override
    public void onLanguageSelected(String prodFlowKey, String sessionKey) {
        eventTracker.flowLanguageChange(flowContext.getFlow(), sessionKey, prodFlowKey);
    }

    /**
     * The disable event is sent before the flow is disabled, while its details can still be read.
     */
    @Override
    public void onLeapDisabled(int projectIndex) {
        ProjectParam flow = flowContext.getFlow();
        eventTracker.flowDisable(flow, LeapCoreCache.audioLocale);
        experienceDisabler.disableAssistantExperience(flow.projectKey, projectIndex);
    }

    @Override
    public void onOfflineConfigFetched(Map<String, List<SoundInfo>> soundsMap,
                                       Map<String, String> contextConfig) {
        contextListener.onOfflineConfigFetched(soundsMap, contextConfig);
    }

    /**
     * UI state is torn down at once. Detection restarts on the main thread against the activity
     * that is current then, because the activity may be recreated after rotation.
     */
    @Override
    public void onOrientationChange(final int val) {
        Logger2.info("onOrientationChange");

        final Activity activity = LeapCoreInternal.getCurrentActivity();
        if (activity == null) return;
        if (!LeapCoreCache.isConfigured) return;

        detector.pause();
        if (LeapCoreCache.viewRefs != null) LeapCoreCache.viewRefs.clear();
        contextListener.resetUiComponents();

        LeapCoreCache.setScreenInfo(AppUtils.getScreenInfo(activity));

        appExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                if (contextListener != null) contextListener.onOrientationChange(val);
                detector.reset();

                Activity activity = LeapCoreInternal.getCurrentActivity();
                if (activity == null) return;

                startDetection(activity);
            }
        });
    }

    /**
     * An empty preview list leaves all state unchanged. Otherwise completed flows and the chosen
     * language are cleared, pending events are flushed under the old keys, and a new uuid and API
     * key are set. Leap is then enabled, so onConfigFetched does not return early.
     */
    @Override
    public void onPreviewConfigReceived(JSONArray configList) {
        List<ProjectConfig> projectConfigs = AppUtils.parseConfigList(configList);
        if (projectConfigs.isEmpty()) {
            Logger2.info("preview config: LeapConfig list empty");
            return;
        }

        ProjectConfig config = ProjectConfig.fromList(projectConfigs);

        LeapSharedPref.getInstance().clearFlowProjectCompleted();
        LeapCoreCache.setLanguageSelected(null);

        eventTracker.flushPendingEvents(LeapCoreCache.apiKey, LeapCoreCache.appId);

        LeapCoreCache.setPreviewConfig(config);

        LeapCoreCache.uuid = StringUtils.getRandomUUID();
        LeapCoreCache.apiKey = LeapSharedPref.getInstance().getLeapApiKey();
        LeapCoreCache.isLeapEnabled = true;

        //noinspection ConstantConditions
        onConfigFetched((ProjectProps) null);
    }

    /**
     * Detection is reset and refreshed, but flow and session state are left as they are.
     */
    @Override
    public void onStopClicked() {
        eventTracker.flowStop(flowContext.getFlow(), LeapCoreCache.audioLocale,
                userActivityHandler.getActivityId(), instructionRunner.getCurrentInstructionId()
        );
        detector.reset();
        detector.refresh();
    }
}
