/*
 * Drives how the current instruction is presented: its sound, its assist tip and the host's
 * instruction view. setInstruction stores the instruction and stops sound when it changes. start
 * then either plays sound and updates the host when there is no assist, or configures
 * AssistController and shows the assist on its anchor. The class is every listener
 * AssistController needs, so clicks, web actions and the end of sound playback come back here to
 * decide whether to hide the assist and what the host shows next. An auto-dismiss task on the
 * background handler stops the assist after the instruction's delay; most user events cancel it.
 */
package is.leap.android.aui.controller.assist;

import android.view.View;
import android.view.ViewGroup;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.controller.assist.listener.ActionListener;
import is.leap.android.aui.controller.assist.listener.InstructionCallback;
import is.leap.android.aui.ui.contract.ContentHost;
import is.leap.android.aui.ui.contract.InstructionView;
import is.leap.android.aui.ui.contract.OverlayView;
import is.leap.android.aui.ui.contract.WebContentListener;
import is.leap.android.aui.sound.SoundController;
import is.leap.android.aui.sound.SoundListener;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.SoundInfo;
import is.leap.android.core.data.model.WebContentAction;
import is.leap.android.core.util.StringUtils;

import java.util.Map;
import java.util.Set;

public class InstructionController implements ActionListener, SoundListener, InstructionCallback, WebContentListener, OverlayView, AssistController.ViewSource {
    private final InstructionView flowHost;
    private final OverlayView layoutListener;
    private final AppExecutors executors;
    private final AssistController assistController;
    private final SoundController soundPlayer;

    private Instruction instruction;
    private String flowName;
    private String soundKey;

    public InstructionController(InstructionView flowHost, OverlayView listener, AppExecutors executors, ContentHost boundsSource) {
        this.flowHost = flowHost;
        this.layoutListener = listener;
        this.executors = executors;
        // This object is passed as instruction callback, web listener, action listener, overlay
        // and view source, so all assist callbacks come back here.
        assistController = new AssistController(executors, this, this, this, this, boundsSource, this);
        soundPlayer = new SoundController(this);
    }

    /**
     * instruction must not be null here. CLICK-type assists play no sound, and the sound is looked
     * up by key in the instruction's map.
     */
    private void playSound(String discoveryKey) {
        if(instruction.isAssistClickType()) return;
        Map<String, SoundInfo> soundInfoMap = instruction.soundInfoMap;
        if(soundInfoMap == null || soundInfoMap.isEmpty()) return;

        SoundInfo soundInfo = soundInfoMap.get(discoveryKey);
        if(soundInfo == null) return;
        soundPlayer.play(soundInfo, discoveryKey);
    }

    /**
     * Runs on the background handler; stopping the assist is posted to the main thread, while the
     * sound pause and host update run on the background thread.
     */
    private final Runnable autoDismissTask = new Runnable() {
        @Override
        public void run() {
            executors.mainThread().post(new Runnable() {
                @Override
                public void run() {
                    assistController.stop();
                }
            });
            soundPlayer.pause();
            flowHost.showInstruction(flowName, instruction);
        }
    };

    private void cancelAutoDismiss() {
        executors.bgThread().removeCallbacks(autoDismissTask);
    }

    /**
     * Reached from AssistController after a CLICK assist clicks its anchor.
     */
    @Override
    public void onDismiss() {
        cancelAutoDismiss();
        flowHost.showInstructionWithTitle(flowName, instruction, null);
    }

    public ViewGroup getAppBarContainer() {
        return assistController.getContainer();
    }

    public Instruction getInstruction() {
        return instruction;
    }

    public boolean isHandlerFlow() {
        return assistController.isAnchoredFlow();
    }

    @Override
    public void onPageLoaded() {

    }

    /**
     * Clears the instruction and stops the assist, then pauses the handler.
     */
    public void onUpdate() {
        clearInstruction();
        assistController.pauseHandler();
    }

    public void showAssistInfo() {
        if(instruction == null) return;
        if(instruction.assistInfo == null) return;

        AssistInfo assistInfo = instruction.assistInfo;
        showAssist(assistInfo);
    }

    public void clearInstruction() {
        this.instruction = null;
        cancelAutoDismiss();
        assistController.stop();
    }

    @Override
    public void onPageHidden() {

    }

    public void stopSound() {
        soundPlayer.reset();
    }

    public void resumeSound() {
        soundPlayer.stopAll();
    }

    /**
     * Starts with the default icon setting and no placements.
     */
    public void startFlow(String discoveryKey, String coachId) {
        start(discoveryKey, AuiConfig.DEFAULT_ICON_SETTING, coachId, null);
    }


    @Override
    public void onViewEvent(String url) {
        onEvent(url, null);
    }

    @Override
    public View getAppBarView() {
        return (instruction != null) ? instruction.getAppBarLayoutView() : null;
    }

    @Override
    public void onPlaybackStarted() {
        flowHost.hide();
    }

    /**
     * A positive auto-dismiss delay schedules the task and leaves the assist up. Otherwise sound
     * pauses; in the discovery flow nothing else happens, and a dismissible instruction's assist
     * is hidden and reset before the host shows the instruction.
     */
    @Override
    public void onPlaybackFinished() {
        flowHost.reset();
        if(instruction != null && instruction.getAutoDismissDelay() > 0) {
            executors.bgThread()
                    .setDelay(instruction.getAutoDismissDelay())
                    .executeDelayed(autoDismissTask);
        } else {
            soundPlayer.pause();

            if("discovery".equals(flowName)) { return; }

            if(instruction != null && instruction.dismissible) {
                assistController.hideAll();
                assistController.reset();
            }
            flowHost.showInstruction(flowName, instruction);
        }
    }

    /**
     * With a sound name the sound plays and auto-dismiss is left to onPlaybackFinished; without
     * one the auto-dismiss task is scheduled directly when a delay is set.
     */
    @Override
    public void onPageReset() {
        if(instruction == null) return;
        flowHost.updateInstruction(flowName, instruction);

        if(StringUtils.isNotNullAndNotEmpty(instruction.soundName)) {
            playSound(soundKey);
        } else if(instruction.getAutoDismissDelay() > 0) {
            executors.bgThread()
                    .setDelay(instruction.getAutoDismissDelay())
                    .executeDelayed(autoDismissTask);
        }
    }

    @Override
    public void onPageShown() {
        resumeSound();
        flowHost.reset();
    }

    /**
     * soundKey is saved even when there is no instruction. The previous assist and pending
     * auto-dismiss are stopped before the new one starts.
     */
    public void start(String flow, IconSetting iconSetting, String coachId, Set<String> placements) {
        soundKey = coachId;
        if(instruction == null)
            return;

        flowName = flow;
        assistController.stop();
        cancelAutoDismiss();

        AssistInfo assistInfo = instruction.assistInfo;
        if(assistInfo == null) {
            playSound(coachId);
            flowHost.updateInstruction(flow, instruction);
            return;
        }

        assistController.startAssist(assistInfo,
                instruction.contentFileUriMap,
                iconSetting,
                coachId,
                placements,
                instruction.shouldTrackTouchOnAUI()
        );
        showAssist(assistInfo);
    }

    @Override
    public View getScrollView() {
        return (instruction == null) ? null : instruction.getScrollView();
    }

    /**
     * If a modal handler is already shown, the arrow is removed and the handler shown again
     * instead of re-anchoring. Web assists inject their lookup script; native ones need the
     * instruction's pointer view and do nothing without it.
     */
    private void showAssist(AssistInfo assistInfo) {
        if(assistInfo == null) {
            return;
        } else if(assistController.isContentShown()) {
            assistController.removeArrowView();
            assistController.resetHandler();
            return;
        }

        if(assistInfo.isWeb) {
            assistController.fillWebContent();
        } else {
            View pointerView = instruction.getPointerView();
            if(pointerView == null) { return; }

            assistController.attachPointer(pointerView);
        }
    }

    /**
     * Outside the discovery flow, an anchorClick stops the assist unless the instruction's assist
     * is not dismissible on anchor click, in which case the method returns without updating the
     * host. Instructions dismissible on user input also hide and reset the assist.
     */
    @Override
    public void onEvent(String event, Object baggage) {
        cancelAutoDismiss();
        if(!"discovery".equals(flowName)
                && "anchorClick".equals(event)) {

            if(instruction != null
                    && instruction.assistInfo != null
                    && !instruction.assistInfo.isDismissibleOnAnchorClick()) { return; }

            assistController.stop();
        }
        if(instruction != null && instruction.dismissibleOnUserInput) {
            assistController.hideAll();
            assistController.reset();
        }
        resumeSound();
        flowHost.showInstructionWithTitle(flowName, instruction, event);
    }

    /**
     * An endFlow action outside the assist flow only stops tracking, leaving the tip visible, and
     * goes to updateAction instead of showAction.
     */
    @Override
    public void onWebAction(WebContentAction action) {
        cancelAutoDismiss();
        if(action == null) return;

        if(action.endFlow && !"assist".equals(flowName)) {
            assistController.stopTracking();
            flowHost.updateAction(flowName, action);
            return;
        }

        if(instruction != null && instruction.dismissibleOnUserInput) {
            assistController.hideAll();
            assistController.reset();
        }

        flowHost.showAction(flowName, action);
    }

    @Override
    public void onUrlChanged(String url) {
        if("assist".equals(flowName)) { return; }

        flowHost.showText(url);
    }

    @Override
    public void setScale(float scale) {
        if(layoutListener != null) {
            layoutListener.setScale(scale);
        }
    }

    /**
     * Attaches only in the flow named flow, and not when Instruction.isAssistNotDailogType is
     * true.
     */
    @Override
    public void attachTo(ViewGroup container) {
        if(!"flow".equals(flowName)) {
            return;
        }
        if(Instruction.isAssistNotDailogType(instruction)) return;
        if(layoutListener != null) {
            layoutListener.attachTo(container);
        }
    }

    /**
     * Compares by reference, so setting the same instance again keeps its sound playing.
     */
    public void setInstruction(Instruction instruction) {
        if(this.instruction != instruction) {
            stopSound();
        }
        this.instruction = instruction;
    }

    public void setPointerView(View pointerView) {
        assistController.setPointer(pointerView);
    }

    public void setScrollOffset(int heightOffset) {
        assistController.setOffset(heightOffset);
    }
}
