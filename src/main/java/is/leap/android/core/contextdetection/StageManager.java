/*
 * Tracks the stage now shown and drives its life cycle through a StageListener, which owns the
 * stage list and the dismissal rules. setStage counts each arrival of a stage that has a perFlow
 * limit. completeStage follows the stage's transition, marks it dismissed and removes it, and
 * onStageSkipped does the same for skippable stages. A successful stage then triggers
 * onStageComplete.
 */
package is.leap.android.core.contextdetection;

import is.leap.android.core.Logger;
import is.leap.android.core.data.model.Stage;
import is.leap.android.core.data.model.Transition;

public class StageManager {
    private final StageListener listener;
    private Stage currentStage;

    public StageManager(StageListener listener) {
        this.listener = listener;
    }

    private void applyStageTarget(Stage stage) {
        Transition transition = stage.transition;
        if (transition == null) {
            return;
        }
        listener.setStageId(transition.next);
    }

    /**
     * Only sequence stages or stages with a delay instruction can be skipped; onStageSkipped
     * ignores any other stage.
     */
    private boolean isDismissible(Stage stage) {
        return stage.isSequence() || stage.hasDelayInstruction();
    }

    private void refreshStageState() {
        listener.removeStage(currentStage);

        if (currentStage != null && currentStage.success) {
            listener.onStageComplete();
        }
    }

    /**
     * Acts only while the listener is disabled: a successful current stage whose count has reached
     * its limit is removed and reported complete.
     */
    public void checkAutoDismiss() {
        if (listener.isEnabled()) {
            return;
        }

        Stage stage = getStage();
        if (stage == null) {
            return;
        }

        if (!stage.success) {
            return;
        }

        if (listener.isStageDismissed(stage)) {
            refreshStageState();
        }
    }

    /**
     * currentStage is assigned before the checks because the same-id case returns early. When
     * moving off a different stage, that stage is removed only if it is already dismissed. A new
     * stage with a perFlow limit is counted on arrival, so with perFlow 1 it becomes dismissed
     * after its first showing; re-setting the same id does not count again.
     */
    public void setStage(Stage newStage) {
        Stage previousStage = getStage();

        currentStage = newStage;

        if (previousStage != null) {
            if (newStage != null && newStage.id == previousStage.id) {
                return;
            }
            if (listener.isStageDismissed(previousStage)) {
                listener.removeStage(previousStage);
                if (previousStage.success) {
                    listener.onStageComplete();
                }
            }
        }

        if (newStage != null && newStage.frequency != null && newStage.frequency.perFlow != -1) {
            listener.recordStageDismissal(newStage);
        }

        currentStage = newStage;
    }

    public Stage getStage() {
        return currentStage;
    }

    public String getStageName() {
        if (currentStage == null) {
            return null;
        }
        return currentStage.name;
    }

    /**
     * The transition runs first, so the next stage id is set before the current stage is removed
     * and completion is reported.
     */
    public void completeStage() {
        if (currentStage == null) {
            return;
        }

        applyStageTarget(currentStage);
        listener.markStaticStageDismissed(currentStage);

        refreshStageState();
    }

    /**
     * With no current stage the refresh still runs but has no effect, since removeStage ignores
     * null.
     */
    void onStageSkipped() {
        if (currentStage != null) {
            if (!isDismissible(currentStage)) {
                return;
            }

            listener.markStaticStageDismissed(currentStage);

            applyStageTarget(currentStage);
        }

        refreshStageState();
    }

    public void reset() {
        Logger.logCore("StageManager reset()");
        currentStage = null;
    }

    public interface StageListener {
        void removeStage(Stage stage);

        void setStageId(String id);

        boolean isEnabled();

        void onStageComplete();

        boolean isStageDismissed(Stage stage);

        void markStaticStageDismissed(Stage stage);

        void recordStageDismissal(Stage stage);
    }
}
