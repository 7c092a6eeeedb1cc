/*
 * Runs a repeating background detection loop over the current activity's window and routes each
 * pass through a chain of detectors. A pass builds a ViewInfo tree and looks for a WebView. In
 * discovery it feeds assists and discoveries to AssistDetector; otherwise it feeds the flow menu
 * to FlowDiscoveryDetector and pages to WebContextDetector, whose pageListener then starts
 * FlowContextDetector on that page's stages. Matched assists and stages go through
 * InstructionResolver, whose callbacks pass only changed instructions to the ContextListener.
 * setContextListener is expected before start, since several paths use the listener without a null
 * check.
 */
package is.leap.android.core.contextdetection.detector;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.Logger;
import is.leap.android.core.analytics.EventMapper;
import is.leap.android.core.contextdetection.AssistManager;
import is.leap.android.core.contextdetection.DiscoveryManager;
import is.leap.android.core.contextdetection.FlowState;
import is.leap.android.core.contextdetection.PageManager;
import is.leap.android.core.contextdetection.StageManager;
import is.leap.android.core.contextdetection.finder.ViewFinder;
import is.leap.android.core.contextdetection.finder.WebViewFinder;
import is.leap.android.core.contract.UIContextContract;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LeapAssist;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.PageData;
import is.leap.android.core.data.model.Stage;
import is.leap.android.core.data.model.ViewInfo;
import is.leap.android.core.data.model.WeakViewHolder;
import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.DownloadStatusHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContextDetector {

    /**
     * Detection passes and their rescheduling run on the background handler; applying highlight
     * results is posted to the main handler.
     */
    private final AppExecutors.ThreadHandler bgThreadHandler;
    private final AppExecutors.ThreadHandler mainThreadHandler;

    private final WebContextDetector webDetector;
    private final FlowContextDetector flowDetector;
    private final InstructionResolver flowResolver;
    private final FlowDiscoveryDetector flowDiscoveryDetector;
    private final AssistDetector assistDetector;
    private final InstructionResolver assistResolver;
    private final AnchorDetector anchorDetector;

    private final DiscoveryManager discoveryManager;
    private final FlowState flowState;
    private final PageManager pageManager;
    private final StageManager stageManager;
    private final AssistManager assistManager;

    private UIContextContract.ContextListener contextListener;
    /**
     * True while platform injection is on, so onPlatformInjectionChanged fires only on an
     * off-to-on or on-to-off transition.
     */
    private boolean injectionChanged;

    /**
     * Identity of the live detection loop: scheduleDetection only reschedules a pass that is still
     * this runnable.
     */
    private Runnable detectionRunnable;
    /**
     * Weak references keep a closed window or web view collectable; they are compared by identity
     * to spot a new window or WebView.
     */
    private WeakReference<View> windowRef;
    private WeakReference<WebView> webViewRef;

    /**
     * Last instruction sent per channel, used to suppress resending an equal instruction; cleared
     * on a new window, on no-match and on reset.
     */
    private Instruction lastFlowInstruction = null;
    private Instruction lastAssistInstruction = null;

    /**
     * -1 until the first pass records a real rotation.
     */
    private int screenRotation = -1;

    public ContextDetector(AppExecutors executors,
                           DiscoveryManager discoveryManager,
                           FlowState flowState,
                           PageManager pageManager,
                           StageManager stageManager,
                           AssistManager assistManager,
                           ContextLogger detectorCallback) {
        this.discoveryManager = discoveryManager;
        this.flowState = flowState;
        this.pageManager = pageManager;
        this.stageManager = stageManager;
        this.assistManager = assistManager;

        // The listener fields are initialized where they are declared, and that runs before this
        // constructor body, so they are non-null here.
        this.webDetector = new WebContextDetector(pageListener, executors);
        this.flowDetector = new FlowContextDetector(stageListener, executors, detectorCallback);
        this.flowResolver = new InstructionResolver(flowPointerListener);
        this.flowDiscoveryDetector = new FlowDiscoveryDetector(flowMenuListener, executors);

        this.assistDetector = new AssistDetector(assistDetectorListener, executors, detectorCallback);
        this.assistResolver = new InstructionResolver(assistPointerListener);

        this.anchorDetector = new AnchorDetector(anchorListener);

        this.bgThreadHandler = executors.bgThread();
        this.mainThreadHandler = executors.mainThread();
    }

    /**
     * Builds the view map on the calling thread for a single context, then applies it on the main
     * thread. It uses the detector matching the context's type: Stage goes to the flow detector,
     * LeapAssist to the assist detector.
     */
    private void dispatchContext(LeapContext context, boolean isWeb) {

        final List<LeapContext> contexts = new ArrayList<>();
        contexts.add(context);

        final Map<LeapContext, WeakViewHolder> map = ContextViewResolver.buildContextMap(contexts, isWeb, true);
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Stage) {
                    flowDetector.applyResults(map, isWeb);
                }
                if (context instanceof LeapAssist) {
                    assistDetector.applyResults(map, isWeb);
                }
            }
        });
    }

    /**
     * True only for a simple assist type shown inside a web view. For example, a simple-type
     * instruction with isWebView false returns false.
     */
    private boolean isHighlightAllowed(boolean isWebView, Instruction instruction) {
        if (instruction == null) {
            return false;
        }
        AssistInfo assistInfo = instruction.assistInfo;
        if (assistInfo == null) {
            return false;
        }
        if (!EventMapper.isSimpleAssistType(assistInfo.type, assistInfo.highlightAnchor)) {
            return false;
        }
        return isWebView;
    }

    /**
     * Every rotation change is recorded, but the listener is told only when AppUtils judges the
     * old and new rotations to be opposite.
     */
    private void updateOrientation(Activity activity) {
        int rotation = AppUtils.getScreenRotation(activity);
        if (screenRotation != rotation) {
            if (AppUtils.areOppositeRotations(screenRotation, rotation)) {
                contextListener.onOrientationChange(rotation);
            }
            screenRotation = rotation;
        }
    }

    /**
     * Decides whether touches must be tracked through an overlay; web content never gets one. On
     * native screens a simple type gets one when it points at an ImageView, or is an unhighlighted
     * TOOLTIP whose anchor is clickable and dismisses on click. FINGER_RIPPLE, BEACON and LABEL
     * types always get one. For example, BEACON on a native screen returns true, and the same
     * BEACON on web returns false.
     */
    private boolean needsPointerView(boolean isWeb, Instruction instruction) {
        if (instruction == null) {
            return false;
        }
        AssistInfo assistInfo = instruction.assistInfo;
        if (assistInfo == null) {
            return false;
        }
        String eventType = assistInfo.type;
        if (!EventMapper.isSimpleAssistType(eventType, assistInfo.highlightAnchor)) {
            return false;
        }
        if (isWeb) {
            return false;
        }
        if (instruction.getPointerView() instanceof ImageView) {
            return true;
        }
        boolean isNoAnchorTooltip = !assistInfo.highlightAnchor && "TOOLTIP".equals(eventType);
        boolean isAnchorClick = assistInfo.anchorClickable && assistInfo.isDismissibleOnAnchorClick();
        if (isNoAnchorTooltip && isAnchorClick) {
            return true;
        }
        if ("FINGER_RIPPLE".equals(eventType) ||
                "BEACON".equals(eventType) ||
                "LABEL".equals(eventType)) {
            return true;
        }
        return false;
    }

    private View getWindowView() {
        return AppUtils.getReferencedView(windowRef);
    }

    private WebView getWebView() {
        return AppUtils.getReferencedWebView(webViewRef);
    }

    private void notifyContextNotDetected() {
        if (contextListener != null) {
            contextListener.onLeapContextEvent("onLeapContextNotDetected");
        }
    }

    private void clearLastAssistInstruction() {
        lastAssistInstruction = null;
    }

    /**
     * Keeps discoveries: same as reset(false).
     */
    public void reset() {
        reset(false);
    }

    /**
     * Starts a loop without removing a pass that may already be queued.
     */
    public void start(Activity activity) {
        restartDetection(activity, false);
    }

    /**
     * Screen size is cached before the first pass so the view tree is built with current
     * dimensions. With removePendingCallbacks false, a pass already queued for the previous
     * runnable stays queued, and runs once.
     */
    public void restartDetection(Activity activity, boolean removePendingCallbacks) {

        LeapCoreCache.setScreenSize(AppUtils.getDisplaySize(activity));

        // Cancels only the previous runnable's queued pass; a pass already running still ends
        // because scheduleDetection no longer matches it.
        if (removePendingCallbacks && detectionRunnable != null) {
            bgThreadHandler.removeCallbacks(detectionRunnable);
        }

        // The activity is held weakly so queued passes do not keep it alive. If it is collected,
        // the pass keeps polling instead of stopping.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);

        // Replacing detectionRunnable makes any older runnable stop rescheduling itself after its
        // current pass.
        detectionRunnable = new Runnable() {

            // Injection state is updated before dispatching, so the transition event precedes
            // detection results for this pass.
            private void setInjection(boolean isInjectionAllowed) {
                if (isInjectionAllowed) {
                    enableInjection();
                } else {
                    disableInjection();
                }
            }

            private void dispatchAssistsWithInjection(ViewInfo viewInfo, boolean isWeb, boolean isInjectionAllowed) {
                setInjection(isInjectionAllowed);
                dispatchAssists(viewInfo, isWeb, isInjectionAllowed);
            }

            private void dispatchStagesWithInjection(ViewInfo viewInfo, boolean isWeb, boolean isInjectionAllowed) {
                setInjection(isInjectionAllowed);
                dispatchStages(viewInfo, isWeb, isInjectionAllowed);
            }

            private void dispatchAssists(ViewInfo viewInfo, boolean isWebViewLoaded, boolean isInjectionAllowed) {
                List<LeapAssist> assistList = assistManager.getAssistList();
                List<LeapFlowDiscovery> discoveryList = discoveryManager.getActiveDiscoveries();
                assistDetector.updateContexts(assistList, discoveryList, viewInfo, isWebViewLoaded, isInjectionAllowed, LeapCoreCache.getWebView());
            }

            // Flow Menu
            private void dispatchFlowDiscoveries(ViewInfo viewInfo, boolean isWeb, boolean isInjectionAllowed) {
                if (discoveryManager.isCurrentFlowMenu()) {
                    flowDiscoveryDetector.updateDiscovery(discoveryManager.getCurrentDiscovery(), viewInfo, isWeb, isInjectionAllowed, LeapCoreCache.getWebView());
                }
            }

            // Pages and stages
            private void dispatchStages(ViewInfo viewInfo, boolean isWeb, boolean isInjectionAllowed) {
                // Page detection runs over every stage of the flow, and its result arrives in
                // pageListener.onResult.
                webDetector.start(viewInfo, LeapCoreCache.getWebView(), isWeb, isInjectionAllowed, flowState.getAllStages(),
                        pageManager.getPageId());
            }

            private void enableInjection() {
                // Example: two passes in a row with injection allowed send one event, and the next
                // disallowed pass sends a second.
                if (!injectionChanged) {
                    contextListener.onLeapContextEvent("onPlatformInjectionChanged");
                    injectionChanged = true;
                }
            }

            private void disableInjection() {
                if (injectionChanged) {
                    contextListener.onLeapContextEvent("onPlatformInjectionChanged");
                    injectionChanged = false;
                }
            }

            // A null result keeps the previously cached web view and reference. The cache is
            // refreshed by equals, while the listener is told once per new WebView instance, by
            // identity.
            private void updateWebView(WebView browserView) {
                if (browserView == null) {
                    return;
                }
                if (!browserView.equals(LeapCoreCache.getWebView())) {
                    LeapCoreCache.setWebView(browserView);
                }
                if (getWebView() != browserView) {
                    contextListener.onWebViewDetected(browserView);
                    webViewRef = new WeakReference<>(browserView);
                }
            }

            @Override
            public void run() {

                // Stop thread, when detection is disabled.
                if (!LeapCoreCache.isLeapEnabled) {
                    // Returning without scheduling ends the loop; a later restartDetection or
                    // start is needed to resume.
                    return;
                }

                Activity ac = activityRef.get();
                if (ac == null) {
                    scheduleDetection(this);
                    return;
                }

                View windowView = AppUtils.getDecorView(ac);
                if (windowView == null) {
                    scheduleDetection(this);
                    return;
                }

                updateOrientation(ac);

                View lastWindowView = getWindowView();
                // On a new decor view both last instructions are dropped, so the next matching
                // instruction is sent again for the new window. While no listener is set,
                // windowRef is not updated.
                if (contextListener != null && lastWindowView != windowView) {
                    contextListener.onWindowDetected(windowView);
                    clearLastFlowInstruction();
                    clearLastAssistInstruction();
                    windowRef = new WeakReference<>(windowView);
                }

                // After an automatic sub-flow start, passes only poll until isStarted is set, then
                // both flags are cleared and detection proceeds.
                if (LeapCoreCache.isAutoSubFlowStartCalled) {
                    if (!LeapCoreCache.isStarted) {
                        scheduleDetection(this);
                        return;
                    }
                    LeapCoreCache.isAutoSubFlowStartCalled = false;
                    LeapCoreCache.isStarted = false;
                }

                // The shared view map and current context are cleared before the tree is rebuilt,
                // so nothing from the previous pass survives.
                if (LeapCoreCache.viewMap != null) {
                    LeapCoreCache.viewMap.clear();
                }

                LeapCoreCache.currentContext = null;

                ViewInfo viewInfo = ViewFinder.buildViewTree(windowView, LeapCoreInternal.getResources(), LeapCoreCache.screenWidth);
                final WebView browserView = WebViewFinder.findWebView(LeapCoreCache.projectKey, ac, windowView, LeapCoreInternal.getResources(), LeapCoreCache.contexts);

                // Update webview discovered
                updateWebView(browserView);

                boolean isWeb = browserView != null;

                // Discovery
                if (contextListener != null && contextListener.isInDiscovery()) {
                    // In discovery, injection is allowed only when a WebView is present and some
                    // web discovery or web assist exists.
                    boolean isInjectionAllowed = (discoveryManager.hasWebDiscoveries() || assistManager.hasWebAssist()) && isWeb;
                    dispatchAssistsWithInjection(viewInfo, isWeb, isInjectionAllowed);
                } else {
                    // Dispatch FlowMenuListener context
                    dispatchFlowDiscoveries(viewInfo, isWeb, isWeb);

                    // Page
                    boolean isInjectionAllowed = flowState.hasFlowStages() && browserView != null;
                    dispatchStagesWithInjection(viewInfo, isWeb, isInjectionAllowed);
                }

                // Schedule next detection after short delay.
                scheduleDetection(this);
            }
        };
        bgThreadHandler.post(detectionRunnable);
    }

    public void setContextListener(UIContextContract.ContextListener contextListener) {
        this.contextListener = contextListener;
    }

    /**
     * Only the current runnable's pass schedules the next one: a pass of a runnable that
     * restartDetection or pause has replaced ends its loop, so one loop runs.
     */
    private void scheduleDetection(Runnable pass) {
        if (pass == detectionRunnable) {
            // Next pass runs after a 1000 ms delay.
            bgThreadHandler.setDelay(1000).executeDelayed(pass);
        }
    }

    /**
     * Clears per-screen state: the last instructions, the assist, page and stage managers, the
     * window and web view references, and the detectors. Discoveries are reset only while in
     * discovery and not in a sub-flow without discovery; removeDiscoveries is passed through to
     * that reset. contextListener must be set here.
     */
    public void reset(boolean removeDiscoveries) {
        Logger.logCore("ContextDetector reset()");

        clearLastFlowInstruction();
        clearLastAssistInstruction();

        assistManager.reset();

        pageManager.reset();
        stageManager.reset();

        this.windowRef = null;
        this.webViewRef = null;

        if (contextListener.isInDiscovery() && !discoveryManager.isCurrentSubFlowWithoutDiscovery()) {
            discoveryManager.reset(removeDiscoveries);
        }

        assistDetector.reset();
        flowDetector.reset();
        anchorDetector.clear();
    }

    /**
     * Unlike reset(boolean), this always resets discovery, whatever the listener state.
     */
    public void resetAll() {
        Logger.logCore("ContextDetector resetAll()");
        reset();
        discoveryManager.resetDiscovery();
    }

    public void clearLastFlowInstruction() {
        lastFlowInstruction = null;
    }

    public void clearPageCache() {
        pageManager.resetDismissals();
    }

    /**
     * Clears the dismiss count kept for the current stage's uniqueID; with no current stage
     * nothing changes.
     */
    public void updateCurrentContext() {
        LeapContext currentStage = stageManager.getStage();
        if (currentStage == null) {
            return;
        }
        pageManager.clearDismissCount(currentStage.uniqueID);
    }

    /**
     * Nulling detectionRunnable makes a pass already running fail the identity check in
     * scheduleDetection, so the loop stops.
     */
    public void pause() {
        Logger.logCore("ContextDetector stop()");
        if (detectionRunnable != null) {
            bgThreadHandler.removeCallbacks(detectionRunnable);
            detectionRunnable = null;
        }
        windowRef = null;
        webViewRef = null;
        anchorDetector.clear();
    }

    private final FlowDiscoveryDetector.FlowDiscoveryListener flowMenuListener = new FlowDiscoveryDetector.FlowDiscoveryListener() {

        @Override
        public void onDetected() {
            if (contextListener != null) {
                contextListener.onLeapContextEvent("onFlowMenuStartScreenDetected");
            }
        }

        @Override
        public void onNotDetected() {
            if (contextListener != null) {
                contextListener.onLeapContextEvent("onFlowMenuStartScreenNotDetected");
            }
        }
    };

    private final AnchorDetector.AnchorChangeListener anchorListener = new AnchorDetector.AnchorChangeListener() {
        @Override
        public void onAnchorViewChanged(View anchorView) {
            // Called without a null check, so a listener must be set before anchors change.
            contextListener.onAnchorViewChanged(anchorView);
        }
    };

    private final AssistDetector.AssistDetectorListener assistDetectorListener = new AssistDetector.AssistDetectorListener() {

        // With neither assist nor discovery found, the listener is told, the assist state and any
        // current discovery are cleared, and anchor tracking stops.
        @Override
        public void onNoMatch() {
            notifyContextNotDetected();
            clearAssistState();
            // Clear any previous Discovery.
            discoveryManager.handleNoDiscoveryDetected();
            anchorDetector.clear();
        }

        @Override
        public void onMatch(LeapContext context, ViewInfo viewInfo, WebView browserView) {
            if (context instanceof LeapAssist) {
                LeapAssist assist = (LeapAssist) context;

                // Change anchor if needed.
                if (assist.instruction != null && assist.instruction.isPointingType()) {
                    anchorDetector.detectAnchorChange(assist.instruction.assistInfo.identifier);
                }

                Logger.logContext("Assist Detected: " + assist.id);
                if (assistManager.isCurrent(assist.id)) {
                    Logger.logContext("Same Assist Detected. Returning ");
                    return;
                }

                // Notify Detected.
                contextListener.onLeapContextEvent("onAssistDetected");

                // Keep track.
                assistManager.setCurrentAssist(assist);
                assistManager.saveAssistState(true);

                // Clear any previous Discovery.
                discoveryManager.handleNoDiscoveryDetected();

                // Refreshes the flow status using the detected assist's name.
                LeapCoreCache.refreshFlowStatus(assistManager.getAssistName(assist.id));

                // Resolve Instruction
                assistResolver.resolveInstruction(assist, assist.getDownloadAlias(), viewInfo, assist.instruction, browserView, assist.localeCode, assist.getTriggerDelay());

            } else if (context instanceof LeapFlowDiscovery) {
                LeapFlowDiscovery discovery = (LeapFlowDiscovery) context;

                // Change anchor if needed.
                if (discovery.instruction != null && discovery.instruction.isPointingType()) {
                    anchorDetector.detectAnchorChange(discovery.instruction.assistInfo.identifier);
                }

                // Skip a discovery that is already current.
                if (discoveryManager.isCurrentDiscovery(discovery.id)) {
                    Logger.logContext("Same Flow Discovery Detected. Returning ");
                    return;
                }

                // Nothing to show without an instruction.
                if (discovery.instruction == null) {
                    return;
                }

                // Picks the language automatically when the discovery offers exactly one locale
                // code.
                LeapCoreCache.selectLanguageIfSingle(discovery.localeCodes);

                // Notify that no assist is shown.
                contextListener.onLeapContextEvent("onAssistNotDetected");
                // Clear any previous assist as a discovery is to be shown.
                clearAssistState();

                // Keep track.
                discoveryManager.setCurrentDiscovery(discovery);
                discoveryManager.markCurrentDiscovery(true);

                LeapCoreCache.refreshFlowStatus(discoveryManager.getDiscoveryName(discovery.id));

                Logger.logCore("Detected Discovery id " + discovery.id + " : name " + discovery.name);
                if (contextListener != null) {
                    contextListener.onLeapFlowDiscovery(discovery);
                }
            }
        }

        // Drops the last assist instruction too, so the same assist is sent again if it is
        // detected later.
        private void clearAssistState() {
            clearLastAssistInstruction();
            assistManager.removeCompleted();
            assistManager.reset();
        }

        @Override
        public void onDismiss(String type) {
            // Only the "assist" type dismisses anything; clicks on other context types change no
            // state here.
            if ("assist".equals(type)) {
                assistManager.dismissCurrent();
            }
        }
    };

    private final WebContextDetector.WebDetectionCallback pageListener = new WebContextDetector.WebDetectionCallback() {

        @Override
        public void onResult(ViewInfo viewInfo, boolean injectionEnabled, PageData pageData, WebView browserView) {

            // Pages cannot be resolved without flow state, so the result is ignored.
            if (flowState == null) {
                return;
            }
            // No page: the page is cleared along with the last flow instruction and the anchor
            // tracking.
            if (pageData == null) {
                Logger.logContext("Page Not Detected");
                notifyContextNotDetected();
                clearLastFlowInstruction();
                pageManager.setPage(null);
                anchorDetector.clear();
                return;
            }
            Logger.logContext("Page Detected: " + pageData.id);

            // Check and update current screen.
            if (pageManager.isDifferentPage(pageData)) {
                pageManager.setPage(pageData);
                stageManager.reset();
            }

            // Check for stage present on this screen
            List<Stage> stageList = pageManager.getStages();
            if (stageList == null || stageList.isEmpty()) {
                notifyContextNotDetected();
                return;
            }

            // Check if any stage is web based.
            if (pageManager.hasWebStages() && injectionEnabled) {
                flowDetector.start(viewInfo, true, true, stageList, LeapCoreCache.getWebView());
            } else {
                flowDetector.start(viewInfo, injectionEnabled, false, stageList, LeapCoreCache.getWebView());
            }

            if (contextListener != null) {
                // Reports the page's download alias with its file URI map for the current audio
                // locale.
                contextListener.onPageContext(pageData.getDownloadAlias(), DownloadStatusHelper.getFileUriMap(pageData, LeapCoreCache.audioLocale));
            }
        }
    };

    private final FlowContextDetector.FlowDetectionCallback stageListener = new FlowContextDetector.FlowDetectionCallback() {

        @Override
        public void onNoMatch() {
            stageManager.completeStage();
        }

        @Override
        public void onResult(ViewInfo viewInfo, Stage stage, WebView browserView) {
            if (stage == null) {
                Logger.logContext("Stage Not Detected");
                clearLastFlowInstruction();
                notifyContextNotDetected();
                stageManager.setStage(null);
                anchorDetector.clear();
                return;
            }
            Logger.logContext("Stage Detected: " + stage.id);

            // Change anchor if needed.
            if (stage.instruction != null && stage.instruction.isPointingType()) {
                anchorDetector.detectAnchorChange(stage.instruction.assistInfo.identifier);
            }

            // Should only react on new Stage.
            LeapContext curr = stageManager.getStage();
            // The same stage keeps its current entry but is still resolved each pass; repeats are
            // filtered in flowPointerListener by comparing with lastFlowInstruction.
            if (curr != null && curr.id == stage.id) {
                Logger.logContext("Same Stage Detected. Returning.");
            } else {
                stageManager.setStage(stage);
            }

            // Resolve the instruction and notify listener.
            resolveStageInstruction(stage, viewInfo, stage.instruction, browserView);
        }

        private void resolveStageInstruction(Stage stage, ViewInfo viewInfo,
                                             Instruction instruction, WebView browserView) {
            // If no instruction is present stop here. Nothing to be processed.
            if (instruction == null) {
                return;
            }

            // Stages use the global audio locale rather than a per-context locale code.
            flowResolver.resolveInstruction(stage, stage.getDownloadAlias(), viewInfo, instruction,
                    browserView, LeapCoreCache.audioLocale, stage.getTriggerDelay());
        }
    };

    private final InstructionResolver.InstructionCallback assistPointerListener = new InstructionResolver.InstructionCallback() {

        @Override
        public void onResolved(LeapContext context, String alias,
                               ViewInfo viewInfo, Instruction instruction,
                               WebView browserView, boolean isWeb, String localeCode, long triggerDelay) {

            Logger.logContext("assistPointerDetectorListener : ");

            // An instruction equal to the last one is not resent. The last instruction is recorded
            // even when no listener is set.
            if (lastAssistInstruction != null && lastAssistInstruction.equals(instruction)) {
                // Same instruction as before, nothing to do.
            } else if (contextListener != null) {
                assistDetector.refreshView();
                boolean shouldHighlightAnchor = isHighlightAllowed(isWeb, instruction);
                boolean shouldUseOverlay = needsPointerView(isWeb, instruction);
                // Touch tracking is turned on exactly when needsPointerView requires an overlay.
                instruction.setShouldTrackTouch(shouldUseOverlay);
                contextListener.onInstruction(alias, instruction, "assist", localeCode, triggerDelay);
                if (shouldHighlightAnchor) {
                    // The anchor highlight map is only dispatched for simple types on web.
                    dispatchContext(context, isWeb);
                }
            }
            lastAssistInstruction = instruction;
        }
    };

    private final InstructionResolver.InstructionCallback flowPointerListener = new InstructionResolver.InstructionCallback() {

        @Override
        public void onResolved(LeapContext context, String alias, ViewInfo viewInfo, Instruction instruction, WebView browserView, boolean isWebView, String localeCode, long triggerDelay) {
            Logger.logContext("auiPointerDetectorListener : isWeb : " + isWebView);

            if (lastFlowInstruction != null && lastFlowInstruction.equals(instruction)) {
                // do nothing
            } else {
                // Unlike the assist path, the view is refreshed even when no listener is set.
                flowDetector.refreshView();
                if (contextListener != null) {
                    boolean shouldHighlightAnchor = isHighlightAllowed(isWebView, instruction);
                    boolean shouldUseOverlay = needsPointerView(isWebView, instruction);
                    instruction.setShouldTrackTouch(shouldUseOverlay);
                    contextListener.onInstruction(alias, instruction, "flow", localeCode, triggerDelay);
                    if (shouldHighlightAnchor) {
                        dispatchContext(context, isWebView);
                    }
                }
            }
            lastFlowInstruction = instruction;
        }
    };
}
