/*
 * Holds one current discovery at a time: it is stored by setCurrentDiscovery, rendered through the
 * instruction controller by showDiscovery, and ended by anchor events or web actions, which
 * forward flow, action, sub-flow or dismissal requests to the listener. Each discovery's
 * visibility and completion are written under its ID in AuiConfig's discovery states. Starting a
 * flow turns the global discovery-enabled flag off, and completing or finishing a discovery turns
 * it back on. Most methods return early or skip work when no discovery is current, so
 * setCurrentDiscovery must come first.
 */
package is.leap.android.aui.discovery;

import android.util.SparseBooleanArray;

import is.leap.android.aui.AuiLog;
import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.controller.assist.InstructionController;
import is.leap.android.aui.discovery.listener.DiscoveryListener;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.WebContentAction;

public class DiscoveryManager {

    private final InstructionController discoveryView;

    private final DiscoveryListener listener;
    private final AppExecutors.ThreadHandler mainHandler;
    private LeapFlowDiscovery currentDiscovery;

    private LeapFlowDiscovery subFlowDiscovery;
    /**
     * Keys are discovery IDs put by showDiscovery; get returns false for any ID never put, until
     * clearShownFlows empties it.
     */
    private final SparseBooleanArray shownFlowIds = new SparseBooleanArray();

    public DiscoveryManager(DiscoveryListener listener, InstructionController discoveryView, AppExecutors appExecutors) {
        this.listener = listener;
        mainHandler = appExecutors.mainThread();
        this.discoveryView = discoveryView;
    }

    /**
     * Returns true only after the single flow has been requested, letting showDiscovery skip
     * rendering the view.
     */
    private boolean tryAutoStart(LeapFlowDiscovery discovery) {
        if (shouldAutoStart(discovery)) {
            startFlowById(discovery.getSingleFlowId());
            return true;
        }
        return false;
    }

    /**
     * The clear is queued on the main-thread handler, so it runs later and not inside the caller's
     * stack; the null check happens when the post executes.
     */
    private void dismissOnMainThread() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (discoveryView == null) return;
                discoveryView.clearInstruction();
            }
        });
    }

    /**
     * A null argument is ignored and the previous discovery stays current; resetCurrentDiscovery
     * is the way to clear it.
     */
    public void setCurrentDiscovery(LeapFlowDiscovery leapFlowDiscovery) {
        if (leapFlowDiscovery == null) {
            return;
        }
        AuiLog.log("DiscoveryManager: leapFlowDiscovery" + leapFlowDiscovery);
        this.currentDiscovery = leapFlowDiscovery;
    }

    public boolean isFlowMenuActive() {
        return currentDiscovery != null && currentDiscovery.isFlowMenu();
    }

    public boolean shouldAutoStart(LeapFlowDiscovery discovery) {
        // Flow menus are excluded even when autoStart is set.
        return discovery != null && discovery.autoStart && !discovery.isFlowMenu();
    }

    public void finishDiscovery() {
        if (currentDiscovery != null) {

            // A discovery that starts a sub-flow directly has its flow menu data reset before its
            // state is set to true.
            if (currentDiscovery.isStartSubFlowWithoutDiscovery()) {
                currentDiscovery.resetFlowMenuData();
            }
            AuiConfig.setDiscoveryState(currentDiscovery.id, true);
        }

        // Discovery is re-enabled whether or not a discovery is current.
        if (!AuiConfig.discoveryEnabled) {
            AuiConfig.setDiscoveryEnabled(true);
        }
    }

    public void dismissView() {
        if (discoveryView != null) {
            discoveryView.clearInstruction();
        }
    }

    public void resetCurrentDiscovery() {
        AuiLog.log("DiscoveryManager: resetCurrentDiscovery");
        currentDiscovery = null;
    }

    public void clearShownFlows() {
        shownFlowIds.clear();
    }

    public void showDiscovery() {
        AuiLog.log("DiscoveryManager: showDiscovery");
        if (currentDiscovery == null) {
            return;
        }

        // The sub-flow starts without showing the discovery.
        if (currentDiscovery.isStartSubFlowWithoutDiscovery()) {
            // Stores false for this ID and disables discovery before the listener gets the
            // sub-flow project ID; the pending sub-flow discovery is then dropped.
            setDiscoveryVisible(false);
            listener.onSubFlowRequested(currentDiscovery.getSubFlowProjectId());
            subFlowDiscovery = null;
            return;
        }

        // The ID is marked before the auto-start check, so an auto-started discovery also counts
        // as shown.
        if (!shownFlowIds.get(currentDiscovery.id)) {
            shownFlowIds.put(currentDiscovery.id, true);
        }

        // An auto-started flow skips the discovery view.
        if (tryAutoStart(currentDiscovery)) {
            // The listener first receives onFlowIdSelected from startFlowById and then
            // onFlowMenuRequested.
            listener.onFlowMenuRequested();
            return;
        }

        Instruction discoveryInstruction = currentDiscovery.instruction;
        // With no instruction nothing is rendered, but the ID stays marked as shown.
        if (discoveryInstruction == null) {
            return;
        }
        discoveryView.setInstruction(discoveryInstruction);
        // Builds a new IconSetting from the global one and applies this discovery's enableIcon
        // flag to it.
        IconSetting iconSetting = new IconSetting(AuiConfig.iconSetting);
        iconSetting.setEnable(currentDiscovery.enableIcon);
        discoveryView.start("discovery", iconSetting, LeapCoreCache.audioLocale, currentDiscovery.flowProjectIds);
    }

    private void startFlowFromAction(WebContentAction action) {
        setDiscoveryVisible(true);
        notifyActionRequested(action);
    }

    /**
     * anchorClick is ignored; outside or opt-out clicks complete the discovery and report the
     * dismissal; any other event type with a non-null instruction starts the current discovery's
     * single flow.
     */
    public void handleAnchorEvent(Instruction instruction, String eventType) {
        if ("anchorClick".equals(eventType)) {
            // Do nothing.
        } else if (isOutsideOrOptOut(eventType)) {
            completeDiscovery();
            if (listener != null) {
                listener.onDiscoveryDismissed();
            }
        }  else if (instruction != null) {
            if (currentDiscovery != null) {
                startFlowById(currentDiscovery.getSingleFlowId());
            }
        }
    }

    public void onActivityPause() {
        AuiLog.log("onActivityPause");
        if (AuiConfig.discoveryEnabled) {
            // A discovery that starts a sub-flow is kept across the pause, and when discovery is
            // disabled the current one is always kept; the view is cleared in every case.
            if (currentDiscovery != null && !currentDiscovery.isStartSubFlowWithoutDiscovery()) {
                // Only a discovery that does not start a sub-flow is cleared.
                currentDiscovery = null;
            }
        }
        dismissView();
    }

    public LeapFlowDiscovery getCurrentDiscovery() {
        return currentDiscovery;
    }

    /**
     * Sets the state to true for the current ID and re-enables discovery; the view's sound is
     * resumed and then stopped.
     */
    public void completeDiscovery() {
        if (currentDiscovery != null) {
            AuiConfig.discoveryStates.put(currentDiscovery.id, true);
        }

        discoveryView.resumeSound();
        discoveryView.stopSound();
        AuiConfig.setDiscoveryEnabled(true);
    }

    private void startFlowById(int flowId) {
        // Stores true for the current ID and disables discovery before the listener is told which
        // flow to start.
        setDiscoveryVisible(true);
        notifyFlowRequested(flowId);
    }


    public void notifyFlowRequested(int flowId) {
        if (listener != null) {
            listener.onFlowIdSelected(flowId);
        }
    }

    public void notifyActionRequested(WebContentAction action) {
        if (listener != null && action != null) {
            listener.onActionRequested(action.projectId, action.deepLink, action.flowTitle);
        }
    }

    public void setSubFlowDiscovery(LeapFlowDiscovery subFlowDiscovery) {
        // getSubFlowDiscovery returns this value until showDiscovery sets it back to null when it
        // requests a sub-flow.
        this.subFlowDiscovery = subFlowDiscovery;
    }

    private boolean isOutsideOrOptOut(String eventType) {
        return "outsideAnchorClick".equals(eventType) || "optOutClick".equals(eventType);
    }

    public void handleWebAction(WebContentAction action) {
        if (action == null) {
            return;
        }

        // The view clear is queued before any branch runs, so it is queued even when no discovery
        // is current.
        dismissOnMainThread();

        // Checks run in this order, so a language-button click wins over the opt-in and dismissal
        // flags; the current discovery may be null when passed on.
        if (action.isLanguageButtonClicked()) {
            listener.onDiscoveryReady(currentDiscovery);
        } else if (action.isOptIn) {
            if (currentDiscovery == null) {
                return;
            }
            // A flow menu starts the flow the action names (its project, deep link and title); any
            // other discovery starts its single flow.
            if (currentDiscovery.isFlowMenu()) {
                startFlowFromAction(action);
            } else {
                startFlowById(currentDiscovery.getSingleFlowId());
            }
        } else if (action.isDismissed) {
            completeDiscovery();

            if (listener != null) {
                listener.onDiscoveryDismissed();
            }
        }
    }

    public void setDiscoveryVisible(boolean visible) {
        discoveryView.resumeSound();
        // Discovery is disabled whatever visible is; visible only sets the per-ID state, so a
        // sub-flow start stores false and startFlowById stores true.
        AuiConfig.setDiscoveryEnabled(false);
        if (currentDiscovery != null) {
            AuiConfig.discoveryStates.put(currentDiscovery.id, visible);
        }
    }

    public boolean isCurrentDiscovery(LeapFlowDiscovery discovery) {
        LeapFlowDiscovery currentDiscovery = getCurrentDiscovery();
        // Relies on LeapFlowDiscovery.equals; returns false when no discovery is current, even if
        // the argument is null.
        return currentDiscovery != null && currentDiscovery.equals(discovery);
    }

    public boolean isFlowShown(int flowId) {
        return shownFlowIds.get(flowId);
    }

    public LeapFlowDiscovery getSubFlowDiscovery() {
        return subFlowDiscovery;
    }
}
