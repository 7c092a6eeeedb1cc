/*
 * Holds the current page and its stages and decides which stages count as dismissed, acting as
 * StageManager's listener. The ContextListener's isEnabled picks one of two modes. When it is
 * enabled, a stage is dismissed once it is marked static-dismissed, and getStages returns only the
 * stage whose unique id matches the one from setStageId. When it is disabled, each stage's count
 * is compared with its perFlow limit and getStages returns every stage. Stage completion is passed
 * on to the ContextListener as onChange.
 */
package is.leap.android.core.contextdetection;

import is.leap.android.core.Logger;
import is.leap.android.core.data.model.FrequencyLimits;
import is.leap.android.core.data.model.PageData;
import is.leap.android.core.data.model.Stage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageManager implements StageManager.StageListener {
    /**
     * Counts keyed by stage unique id and raised by recordStageDismissal; an id with no count
     * reads as -1.
     */
    private final Map<String, Integer> dismissCounts = new HashMap<>();
    /**
     * Unique ids of stages marked through markStaticStageDismissed, consulted only while enabled.
     */
    private final Map<String, Boolean> staticDismissed = new HashMap<>();
    private final ContextListener callback;
    private List<Stage> stages;
    private PageData currentPage;
    private String currentStageId;

    public PageManager(ContextListener callback) {
        this.callback = callback;
        stages = new ArrayList<>();
    }

    /**
     * Pages are compared by id, not by identity, and a null on either side means they differ.
     */
    private boolean isSamePage(PageData current, PageData newPage) {
        return newPage != null && current != null && newPage.id == current.id;
    }

    private int getDismissCount(String id) {
        Integer count = dismissCounts.get(id);
        if (count == null) {
            return -1;
        }
        return count;
    }

    private void incrementDismissCount(String id) {
        Integer current = dismissCounts.get(id);
        if (current == null) {
            current = 0;
        }
        dismissCounts.put(id, current + 1);
    }

    @Override
    public void removeStage(Stage stage) {
        if (stage == null) {
            return;
        }

        if (stages == null || stages.isEmpty()) {
            return;
        }

        for (Stage currentStage : stages) {
            if (stage.id == currentStage.id) {
                stages.remove(stage);
                return;
            }
        }
    }

    /**
     * While disabled the stage id is not stored, so transitions steer getStages only in enabled
     * mode.
     */
    @Override
    public void setStageId(String uniqueID) {
        if (!isEnabled()) return;
        this.currentStageId = uniqueID;
    }

    @Override
    public boolean isEnabled() {
        return callback.isEnabled();
    }

    /**
     * A null current page makes any page count as different; newPage itself must be non-null.
     */
    public boolean isDifferentPage(PageData newPage) {
        return currentPage == null || currentPage.id != newPage.id;
    }

    @Override
    public void onStageComplete() {
        callback.onChange();
    }

    /**
     * A page with the same id as the current one keeps the existing stage list. For a new page,
     * stages already dismissed under the current mode's rule are filtered out as the page loads,
     * and a page without stages gives an empty list.
     */
    public void setPage(PageData pageData) {
        if (isSamePage(pageData, currentPage)) {
            return;
        }
        this.currentPage = pageData;

        if (pageData == null) {
            return;
        }

        List<Stage> newStages = new ArrayList<>();
        List<Stage> pageDataStages = pageData.stages;

        if (pageDataStages == null || pageDataStages.isEmpty()) {
            this.stages = newStages;
            return;
        }

        for (Stage stage : pageDataStages) {
            if (!isStageDismissed(stage)) {
                newStages.add(stage);
            }
        }

        this.stages = newStages;
    }

    public void clearDismissCount(String id) {
        dismissCounts.remove(id);
    }

    /**
     * In disabled mode with perFlow 2, a stage never recorded reads -1 and is not dismissed. After
     * two recordStageDismissal calls its count is 2, which is at least 2, so it is. A perFlow of
     * -1 means the stage is never dismissed by count.
     */
    @Override
    public boolean isStageDismissed(Stage stage) {
        if (isEnabled()) {
            Boolean dismissed = staticDismissed.get(stage.uniqueID);
            return dismissed != null && dismissed;
        }

        FrequencyLimits frequency = stage.frequency;
        return frequency != null && frequency.perFlow != -1 && getDismissCount(stage.uniqueID) >= stage.frequency.perFlow;
    }

    public void resetDismissals() {
        dismissCounts.clear();
        staticDismissed.clear();
    }

    @Override
    public void markStaticStageDismissed(Stage dismissedStage) {
        if (!isEnabled()) {
            return;
        }
        if (dismissedStage == null) {
            return;
        }
        String uniqueId = dismissedStage.uniqueID;
        Logger.logCore("staticFlowStageDismissMap updateStaticFlowDismissMap: " + uniqueId + ": marking as true");
        staticDismissed.put(uniqueId, true);
    }

    public int getPageId() {
        if (currentPage == null) {
            return -1;
        }
        return currentPage.id;
    }

    @Override
    public void recordStageDismissal(Stage stage) {
        if (stage == null) {
            return;
        }
        incrementDismissCount(stage.uniqueID);
    }

    public String getPageName() {
        if (currentPage == null) {
            return null;
        }
        return currentPage.name;
    }

    /**
     * In disabled mode this returns the internal list itself, so callers see later removals. In
     * enabled mode it returns a new list with at most the first stage whose unique id equals
     * currentStageId, which is empty when nothing matches or no id is set.
     */
    public List<Stage> getStages() {
        if (!isEnabled()) {
            return stages;
        }

        List<Stage> result = new ArrayList<>();
        for (Stage stage : stages) {
            if (stage.uniqueID.equals(currentStageId)) {
                result.add(stage);
                break;
            }
        }
        return result;
    }

    public boolean hasWebStages() {
        List<Stage> pageStages = getStages();
        if (pageStages == null) {
            return false;
        }
        for (Stage stage : pageStages) {
            if (stage.hasWebIdentifiers) {
                return true;
            }
        }
        return false;
    }

    public void reset() {
        Logger.logCore("PageManager reset()");
        clearPage();
    }

    public void clearStageId() {
        this.currentStageId = null;
    }

    /**
     * Dismissal records are kept here; only resetDismissals clears them.
     */
    public void clearPage() {
        this.stages = new ArrayList<>();
        this.currentPage = null;
    }
}
