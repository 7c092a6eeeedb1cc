/*
 * Joins the core's context detection to the assist UI. Detection callbacks store the current
 * window and web view, queue instructions and discoveries, and clear them again. An
 * InstructionController draws assists, and a DiscoveryManager, which has its own controller, draws
 * discoveries. The callbacks from those views send user actions back through uiListener, except
 * discovery events, which stay with the DiscoveryManager. Work that touches views is posted to the
 * main thread. A delayed instruction runs only while it is still the latest one in pendingShow.
 */
package is.leap.android.aui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.controller.assist.InstructionController;
import is.leap.android.aui.discovery.DiscoveryManager;
import is.leap.android.aui.discovery.listener.DiscoveryListener;
import is.leap.android.aui.ui.contract.ContentHost;
import is.leap.android.aui.ui.contract.InstructionView;
import is.leap.android.aui.ui.contract.OverlayView;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.contract.UIContextContract;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.LeapLanguage;
import is.leap.android.core.data.model.SoundInfo;
import is.leap.android.core.data.model.WebContentAction;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The assist UI of the app: it receives what the context detection found, shows the instruction's
 * assist or the discovery on the current screen, and reports what the user did back to the core.
 * UI work from the detection thread is moved to the main thread.
 */
public class AssistSdk implements UIContextContract.ContextListener, InstructionView, DiscoveryListener, ContentHost, OverlayView {
    /**
     * Set once by init. getInstance and getInflater both return this same object, or null before
     * init.
     */
    private static AssistSdk instance;

    /**
     * Holds the Application, so layouts inflated here take the application's theme, not an
     * Activity's.
     */
    private final Context context;
    private final AppExecutors executors;
    private final InstructionController instructionController;
    private final DiscoveryManager discoveryManager;
    private final UIContextContract.UIListener uiListener;
    /**
     * Weak references, so holding the detected root or web view does not keep a finished
     * Activity's views alive.
     */
    private WeakReference<View> rootRef;
    private WeakReference<WebView> webViewRef;
    /**
     * Written from the detection side and read inside posted runnables, hence volatile. The
     * runnable's identity works as a token for the latest instruction.
     */
    private volatile Runnable pendingShow;

    private AssistSdk(Application app) {
        this.context = app;
        this.executors = LeapCoreInternal.getAppExecutors();
        this.instructionController = new InstructionController(this, this, executors, this);
        // The discovery manager gets its own InstructionController, so an assist and a discovery
        // each keep their own instruction.
        this.discoveryManager = new DiscoveryManager(this, new InstructionController(this, this, executors, this), executors);
        // uiListener is the path back to the core for every user action handled below.
        this.uiListener = LeapCoreInternal.Injector.getUIListener(this);
    }

    /**
     * Needs the core to be initialised first, since the UI listens to its context detection.
     */
    static void init(Application app) {
        if (instance == null) {
            instance = new AssistSdk(app);
        }
    }

    public static AssistSdk getInstance() {
        return instance;
    }

    public static AssistSdk getInflater() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public View inflate(int layoutId) {
        // A null root gives the view no parent layout params until something adds it.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    private void onMain(Runnable task) {
        // Posts even when already on the main thread, so the task runs after the current message
        // finishes.
        executors.mainThread().post(task);
    }

    // context detection

    @Override
    public void onWindowDetected(View rootView) {
        rootRef = new WeakReference<>(rootView);
    }

    /**
     * Assists and discoveries are detected unless a flow is running.
     */
    @Override
    public boolean isInDiscovery() {
        return AuiConfig.discoveryEnabled;
    }

    @Override
    public void onInstruction(final String projectName, final Instruction instruction, final String type,
                              final String localeCode, long triggerDelay) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // A later onInstruction replaces pendingShow, and context events and pauses set it
                // to null. A show posted with a 500 ms delay and cancelled at 200 ms therefore
                // returns here at 500 ms.
                if (pendingShow != this) return;
                pendingShow = null;
                Activity activity = getActivity();
                // The Activity may be gone by the time the delay ends.
                if (activity == null) return;
                // Refreshes the settings from the current Activity before the assist is laid out.
                AuiConfig.update(activity);
                instructionController.setInstruction(instruction);
                instructionController.start(type, AuiConfig.iconSetting, localeCode, null);
            }
        };
        pendingShow = show;
        // Negative delays are clamped to 0, so the show runs on the next pass of the main loop.
        executors.mainThread().postDelayed(show, Math.max(0, triggerDelay));
    }

    @Override
    public void resetUiComponents() {
        onMain(new Runnable() {
            @Override
            public void run() {
                instructionController.clearInstruction();
                discoveryManager.dismissView();
            }
        });
    }

    /**
     * The shown assist goes once its screen is no longer detected or the flow ends.
     */
    @Override
    public void onLeapContextEvent(String eventName) {
        // Only these four events clear the assist. All other event names are ignored.
        if ("onLeapContextNotDetected".equals(eventName) || "onAssistNotDetected".equals(eventName)
                || "onSuccess".equals(eventName) || "configUpdate".equals(eventName)) {
            // Cleared before posting, so a delayed show still waiting in the queue is dropped as
            // well.
            pendingShow = null;
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (instructionController.getInstruction() != null) instructionController.clearInstruction();
                }
            });
        }
    }

    @Override
    public void onLeapFlowDiscovery(final LeapFlowDiscovery discovery) {
        onMain(new Runnable() {
            @Override
            public void run() {
                discoveryManager.setCurrentDiscovery(discovery);
                discoveryManager.showDiscovery();
            }
        });
    }

    @Override
    public void onSubFlowAutoStart(final LeapFlowDiscovery discovery) {
        onMain(new Runnable() {
            @Override
            public void run() {
                // The sub-flow is recorded first, then shown the same way as any other discovery.
                discoveryManager.setSubFlowDiscovery(discovery);
                discoveryManager.setCurrentDiscovery(discovery);
                discoveryManager.showDiscovery();
            }
        });
    }

    @Override
    public void onOrientationChange(int orientation) {
        // Runs on the caller's thread, not posted to the main thread.
        Activity activity = getActivity();
        if (activity != null) AuiConfig.update(activity);
    }

    @Override
    public void onPageContext(String pageName, Map<String, String> pageData) {
    }

    @Override
    public void onWebViewDetected(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    @Override
    public void onAnchorViewChanged(final View anchorView) {
        onMain(new Runnable() {
            @Override
            public void run() {
                instructionController.setPointerView(anchorView);
            }
        });
    }

    @Override
    public void onActivityResume(Activity activity) {
        AuiConfig.update(activity);
    }

    @Override
    public void onActivityPause() {
        pendingShow = null;
        onMain(new Runnable() {
            @Override
            public void run() {
                discoveryManager.onActivityPause();
                instructionController.clearInstruction();
            }
        });
    }

    /**
     * The config's first icon setting is the assistant icon of every assist.
     */
    @Override
    public void onConfigFetched(Map<String, List<SoundInfo>> projectWiseInstructionSoundInfo,
                                Map<String, String> instructionSoundFileUriMapping,
                                List<LeapLanguage> languagesInfo,
                                Map<String, String> projectNameBundleFileNameMap,
                                Set<String> projectNamesWithFlowDefinition) {
        Map<String, IconSetting> iconSettings = LeapCoreCache.iconSettingMap;
        // With a null or empty map, the earlier icon setting stays in place.
        if (iconSettings != null && !iconSettings.isEmpty()) {
            AuiConfig.iconSetting = iconSettings.values().iterator().next();
        }
    }

    @Override
    public void onOfflineConfigFetched(Map<String, List<SoundInfo>> projectWiseInstructionSoundInfo,
                                       Map<String, String> instructionSoundFileUriMapping) {
    }

    @Override
    public void downloadConfigSounds(Map<String, List<SoundInfo>> projectWiseInstructionSoundInfo) {
    }

    @Override
    public void resetPastUserExpForProject(int pastUserExpPos) {
        // Forgets the state stored at that position and the record of flows already shown, so
        // those discoveries can appear again.
        AuiConfig.discoveryStates.delete(pastUserExpPos);
        discoveryManager.clearShownFlows();
    }

    // what the user did on the shown instruction; type is "assist", "flow" or "discovery"

    @Override
    public void showInstruction(String type, Instruction instruction) {
        // Discovery completions are not reported to the core. Assists and flows are.
        if (!"discovery".equals(type)) uiListener.onInstructionComplete(type, instruction);
    }

    @Override
    public void showInstructionWithTitle(String type, Instruction instruction, String event) {
        if ("discovery".equals(type)) {
            // Anchor events from a discovery go to the discovery manager instead of the core.
            discoveryManager.handleAnchorEvent(instruction, event);
        } else {
            uiListener.onAssistActionTaken(type, instruction, event);
        }
    }

    @Override
    public void updateInstruction(String type, Instruction instruction) {
        uiListener.onInstructionVisible(type, instruction);
    }

    @Override
    public void updateAction(String type, WebContentAction action) {
        uiListener.onEndFlowFromAUI(type, action);
    }

    @Override
    public void showAction(String type, WebContentAction action) {
        if ("discovery".equals(type)) {
            discoveryManager.handleWebAction(action);
        } else {
            // The core receives only the action's event and value pair, not the whole action.
            uiListener.onActionTaken(type, action.getActionEventAndValuePair());
        }
    }

    @Override
    public void hide() {
    }

    @Override
    public void showText(String text) {
    }

    @Override
    public void reset() {
    }

    // discovery

    @Override
    public void onFlowIdSelected(int flowId) {
        uiListener.onFlowStarted(flowId);
    }

    @Override
    public void onDiscoveryReady(LeapFlowDiscovery discovery) {
    }

    @Override
    public void onActionRequested(String projectId, String link, String actionTitle) {
        // Only the project id travels on. The link and the action title are not used.
        uiListener.onFlowSelectedFromMenu(projectId);
    }

    @Override
    public void onFlowMenuRequested() {
        uiListener.onAutoFlowStart();
    }

    @Override
    public void onDiscoveryDismissed() {
        uiListener.onDiscoveryOptOut();
    }

    @Override
    public void onSubFlowRequested(String flowProjectId) {
        uiListener.onFlowSelectedFromMenu(flowProjectId);
    }

    // where assists are shown

    @Override
    public WebView getWebView() {
        // Null when no web view has been detected yet or it has been collected.
        return webViewRef == null ? null : webViewRef.get();
    }

    @Override
    public Activity getActivity() {
        // Read from the core on each call, not stored here.
        return LeapCoreInternal.getCurrentActivity();
    }

    @Override
    public View getContentView() {
        return rootRef == null ? null : rootRef.get();
    }

    @Override
    public void setScale(float scale) {
    }

    @Override
    public void attachTo(ViewGroup parent) {
    }
}
