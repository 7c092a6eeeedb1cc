/*
 * Callers hand candidate assists to setAssistList, which drops shown ids outside preview and
 * assists whose stored session or dismissed-by-user counter reached its limit, notifying the
 * TerminationCallback once per project for a session limit. setCurrentAssist counts a session and
 * marks the id, while dismissCurrent counts a dismissal that may notify termination.
 * onAssistComplete and removeCompleted then prune finished assists from the same list.
 * saveAssistState and reset write the current assist's flow status to LeapCoreCache under the
 * "assist_" prefix, and getAssistList returns only assists whose record exists and is enabled.
 */
package is.leap.android.core.contextdetection;

import android.util.SparseBooleanArray;

import is.leap.android.LeapSharedPref;
import is.leap.android.core.Logger;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.LeapAssist;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.ProjectParam;
import is.leap.android.core.data.model.TerminationFrequency;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the candidate assists, the current one and the per-assist session and dismissed-by-user
 * counters in LeapSharedPref. shownAssists marks ids already counted while this instance lives.
 * A preview keeps the app's own apart: it stores no counter, and marks its own previewShown,
 * which each preview starts without.
 */
public class AssistManager {
    private static final String LOG_TAG = "b";
    private final TerminationCallback handler;
    private final SparseBooleanArray shownAssists = new SparseBooleanArray();
    private final SparseBooleanArray previewShown = new SparseBooleanArray();
    /**
     * Null until setAssistList runs; in preview mode it is the caller's list itself rather than a
     * filtered copy, so later removals change that list.
     */
    private List<LeapAssist> assistList;
    private LeapAssist currentAssist;

    public AssistManager(TerminationCallback handler) {
        this.handler = handler;
    }

    /**
     * Returns null for null or empty input, otherwise a new list without the ids in shownAssists;
     * it reads shownAssists directly, and setAssistList calls it only outside preview.
     */
    private List<LeapAssist> filterShown(List<LeapAssist> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        List<LeapAssist> filteredList = new ArrayList<>();

        for (LeapAssist assist : list) {
            if (shownAssists.get(assist.id)) {
                continue;
            }

            filteredList.add(assist);
        }

        return filteredList;
    }

    private SparseBooleanArray shown() {
        return LeapCoreCache.isPreviewModeON ? previewShown : shownAssists;
    }

    private void incrementDismissFreq(LeapAssist assist) {
        TerminationFrequency terminationFrequency = assist.terminationFrequency;
        if (terminationFrequency == null) {
            return;
        }

        int maxDismissFrequency = terminationFrequency.dismissedByUserCount;
        // -1 means no dismissal limit, and the counter is not touched; nor is it in preview mode.
        if (maxDismissFrequency == -1 || LeapCoreCache.isPreviewModeON) {
            return;
        }

        int counterFrequency = LeapSharedPref.getInstance().getNDismissByUserAssistFreq(assist.id);

        // With dismissedByUserCount 2, the stored counts read 0 and then 1 before each dismissal,
        // so the second dismissal triggers notifyTerminated.
        LeapSharedPref.getInstance().setNDismissByUserAssistFreq(assist.id, counterFrequency + 1);

        // compares the count stored by this dismissal
        if (counterFrequency + 1 >= maxDismissFrequency) {
            ProjectParam record = loadRecord(assist.id);

            handler.notifyTerminated("At Assist dismiss by user", record);
        }

        Logger.logCore(LOG_TAG + " incrementNDismissByUserFreq()" + " : for assist(id) : " + assist.id);
    }

    /**
     * Matches by id and returns the list's own instance, or null when the list is null or lacks
     * the id; the caller only calls this with currentAssist set.
     */
    private LeapAssist findCurrent(List<LeapAssist> list) {
        if (list == null) {
            return null;
        }

        for (LeapAssist assist : list) {
            if (currentAssist.id != assist.id) {
                continue;
            }

            return assist;
        }

        return null;
    }

    private void incrementSessionFreq(LeapAssist assist) {
        TerminationFrequency terminationFrequency = assist.terminationFrequency;

        // A missing terminationFrequency counts as unlimited, the same as -1.
        int maxSessionLimit = terminationFrequency != null ? terminationFrequency.sessionCount : -1;

        // An unlimited or already-shown assist, or one in preview mode, is only marked. The
        // counter advances at most once per id until resetAssist clears the mark.
        if (maxSessionLimit == -1 || shown().get(assist.id) || LeapCoreCache.isPreviewModeON) {
            shown().put(assist.id, true);
            return;
        }

        // After resetAssist stores -1, the next counted session stores 0.
        int nCounter = LeapSharedPref.getInstance().getNSessionAssistFreq(assist.id);

        ++nCounter;

        LeapSharedPref.getInstance().setNSessionAssistFreq(assist.id, nCounter);

        // Preview already returned above, so shown() would be shownAssists here as well.
        shownAssists.put(assist.id, true);
    }

    private ProjectParam loadRecord(int id) {
        return LeapCoreCache.getFlowStatus(id, "assist_");
    }

    /**
     * The id search only decides whether to call remove; remove(Object) itself matches by equals,
     * and the loop returns right after it, so at most one removal happens per call.
     */
    private void removeFromList(LeapAssist assist) {
        if (assist == null) {
            return;
        }

        if (assistList == null || assistList.isEmpty()) {
            return;
        }

        for (LeapAssist listedAssist : assistList) {
            if (assist.id == listedAssist.id) {
                assistList.remove(assist);
                return;
            }
        }
    }

    /**
     * Only sequence-type assists are removed on completion; a null assist is not.
     */
    private boolean isRemovable(LeapAssist assist) {
        if (assist == null) {
            return false;
        }

        return assist.isSequence() || assist.isSequenceWithInstruction();
    }

    /**
     * Returns the record's deploymentId, or null when no record exists for the id.
     */
    public String getAssistName(int assistId) {
        ProjectParam record = loadRecord(assistId);
        if (record == null) {
            return null;
        }

        return record.deploymentId;
    }

    /**
     * Builds a new list each call and returns an empty one, never null, when no list is set.
     */
    public List<LeapAssist> getAssistList() {
        List<LeapAssist> list = new ArrayList<>();

        if (assistList == null) {
            return list;
        }

        for (LeapAssist assist : assistList) {
            ProjectParam record = loadRecord(assist.id);

            if (record == null || !record.isEnabled()) {
                continue;
            }

            list.add(assist);
        }
        return list;
    }

    /**
     * The session is counted before the assist becomes current; a null assist leaves the previous
     * current one in place.
     */
    public void setCurrentAssist(LeapAssist assist) {
        if (assist == null) {
            return;
        }

        incrementSessionFreq(assist);

        this.currentAssist = assist;
    }

    public void setAssistList(List<LeapAssist> assistList) {

        // In preview mode shown ids are not filtered out, and a null or empty list is kept as
        // passed.
        if (!LeapCoreCache.isPreviewModeON) {
            assistList = filterShown(assistList);
        }

        this.assistList = assistList;

        // Re-resolves the current assist against the new list, so it points at the new instance or
        // becomes null when its id is gone.
        if (currentAssist != null) {
            currentAssist = findCurrent(assistList);
        }

        if (assistList == null || assistList.isEmpty()) {
            return;
        }

        // remove assists that reached their session limit or their dismissed-by-user limit
        for (int i = assistList.size() - 1; i >= 0; --i) {
            LeapAssist assist = assistList.get(i);
            int id = assist.id;

            TerminationFrequency terminationFrequency = assist.terminationFrequency;
            int maxSessionLimit = terminationFrequency != null ? terminationFrequency.sessionCount : -1;
            // With sessionCount 3 and a stored counter of 3 the assist is removed; termination is
            // sent only if it was not yet sent for that project, and then flagged as sent.
            if (maxSessionLimit != -1
                    && LeapSharedPref.getInstance().getNSessionAssistFreq(id) >= maxSessionLimit) {
                Logger.logCore(LOG_TAG + " : setAssistList(): nSession limit reach : removing assist(id) : " + id);

                ProjectParam record = loadRecord(assist.id);
                String projectId = record != null ? record.projectId : null;
                if (record != null
                        && LeapSharedPref.getInstance().isProjectTerminationWithSessionEventNotSent(projectId)) {
                    handler.notifyTerminated(String.format("After %s sessions", maxSessionLimit), record);
                    LeapSharedPref.getInstance().setProjectTerminationWithSessionEvent(projectId);
                }
            } else {
                // The dismissal limit is checked only when the session limit was not reached: with
                // dismissedByUserCount 2, a stored count of 2 removes the assist and 1 keeps it.
                int maxDismissFrequency = terminationFrequency != null ? terminationFrequency.dismissedByUserCount : -1;

                if (maxDismissFrequency == -1
                        || LeapSharedPref.getInstance().getNDismissByUserAssistFreq(id) < maxDismissFrequency) {
                    continue;
                }
                Logger.logCore(LOG_TAG + " : setAssistList(): nDismissedByUser limit reach : removing assist(id) : " + id);
            }

            removeFromList(assist);
        }
    }

    /**
     * Clears every flow status first, so only the current assist's status remains afterwards;
     * nothing changes when there is no current assist.
     */
    public void saveAssistState(boolean active) {
        LeapContext currentAssist = getCurrentAssist();
        if (currentAssist == null) {
            return;
        }

        LeapCoreCache.resetAllFlowStatuses();
        LeapCoreCache.setFlowStatus(currentAssist.id, "assist_", active);
    }

    public LeapAssist getCurrentAssist() {
        return currentAssist;
    }

    public boolean isCurrent(int assistId) {
        LeapContext assist = getCurrentAssist();

        return assist != null && assist.id == assistId;
    }

    public String getCurrentName() {
        return currentAssist == null ? null : currentAssist.name;
    }

    /**
     * Stores -1 in both counters, below any limit, and clears only the app's shown mark, not
     * previewShown.
     */
    public void resetAssist(int assistId) {
        // reset freq of assist
        LeapSharedPref.getInstance().setNDismissByUserAssistFreq(assistId, -1);

        LeapSharedPref.getInstance().setNSessionAssistFreq(assistId, -1);

        // reset isShown flag
        shownAssists.delete(assistId);
    }

    /**
     * A new preview: none of its assists is marked shown yet.
     */
    public void clearPreviewShown() {
        previewShown.clear();
    }

    public ProjectParam getCurrentRecord() {
        LeapContext context = getCurrentAssist();
        if (context == null) {
            return null;
        }

        return loadRecord(context.id);
    }

    /**
     * Removes all Normal Assists that has been viewed
     */
    public void removeCompleted() {
        // fast failure once we are done
        int total = shown().size();
        if (total == 0) {
            return;
        }

        if (assistList == null) {
            return;
        }

        // With two ids marked and both being normal assists in the list, the loop stops after the
        // second removal; a marked id that is not a normal assist in the list never lowers total,
        // so the loop then runs to the start.
        for (int i = assistList.size() - 1; i >= 0; --i) {
            LeapAssist assist = assistList.get(i);
            // Uses shown(), so in preview the preview marks decide what is removed.
            if (assist.isNormal() && shown().get(assist.id)) {
                assistList.remove(assist);

                --total;
            }

            if (total == 0) {
                return;
            }
        }
    }

    /**
     * Only enabled assists are considered, because the list comes from getAssistList, which never
     * returns null.
     */
    public boolean hasWebAssist() {
        List<LeapAssist> list = getAssistList();

        if (list == null || list.isEmpty()) {
            return false;
        }

        for (LeapAssist assist : list) {
            if (assist.hasWebIdentifiers) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts the dismissal, which may notify termination, then drops the assist from the list
     * while it stays current.
     */
    public void dismissCurrent() {
        if (currentAssist == null) {
            return;
        }

        incrementDismissFreq(currentAssist);

        removeFromList(currentAssist);
    }

    /**
     * Normal assists are not removed here; they stay until removeCompleted drops those marked
     * shown.
     */
    public void onAssistComplete() {
        if (isRemovable(currentAssist)) {
            Logger.logCore(LOG_TAG + " onAssistComplete() : removeAssist() : " + currentAssist.id);
            removeFromList(currentAssist);
        }
    }

    /**
     * saveAssistState reads currentAssist, so the inactive status must be written before the field
     * is cleared.
     */
    public void reset() {
        Logger.logCore(LOG_TAG + " reset()");

        saveAssistState(false);

        currentAssist = null;
    }
}
