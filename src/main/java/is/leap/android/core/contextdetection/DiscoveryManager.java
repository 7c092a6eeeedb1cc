/*
 * Keeps the list of flow discoveries and the one currently shown, and applies their termination
 * limits. setDiscoveries loads a list and prunes entries whose per-app, session, dismiss or
 * flow-menu limits are already met. markDiscoveryShown, onDismissedByUser and onFlowCompleted
 * raise counters in LeapCoreCache and drop a discovery once its limit is hit. Counters and flow
 * statuses live in LeapCoreCache under the "discovery_" prefix, while the list and the current
 * discovery are held here. Terminations found by counting are reported through the
 * TerminationCallback given at construction.
 */
package is.leap.android.core.contextdetection;

import is.leap.android.LeapSharedPref;
import is.leap.android.core.Logger;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.FrequencyLimits;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.ProjectParam;
import is.leap.android.core.data.model.SessionLimits;
import is.leap.android.core.data.model.SoundInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DiscoveryManager {
    /**
     * Can be null after setDiscoveries(null), and every method that walks it checks for that
     * first.
     */
    private List<LeapFlowDiscovery> discoveries = new ArrayList<>();
    /**
     * Null when nothing is shown; setDiscoveries swaps it for the object with the same id from a
     * new list.
     */
    private LeapFlowDiscovery currentDiscovery = null;
    private final TerminationCallback callback;

    public DiscoveryManager(TerminationCallback callback) {
        this.callback = callback;
    }

    /**
     * Finds the entry with the current discovery's id in a fresh list, so the current reference
     * points at the new object, and returns null when that id is gone. It needs currentDiscovery
     * to be non-null, which setDiscoveries checks before calling.
     */
    private LeapFlowDiscovery findCurrentDiscovery(List<LeapFlowDiscovery> newDiscoveries) {
        for (LeapFlowDiscovery discovery : newDiscoveries) {
            if (discovery.id == currentDiscovery.id) {
                return discovery;
            }
        }
        return null;
    }

    /**
     * Returns true when the per-app completion limit is already reached, clearing the current
     * discovery and dropping it from the list without calling the callback; this lets the shown
     * and dismissed handlers stop early. A perApp of -1 means no limit. The count is only checked
     * here, never raised; onFlowCompleted does the counting.
     */
    private boolean tryTerminateOnCompletion(LeapFlowDiscovery discovery) {
        if (discovery == null) {
            return false;
        }

        FrequencyLimits freq = discovery.flowTerminationFrequency;
        if (freq == null) {
            return false;
        }
        if (freq.perApp == -1) {
            return false;
        }
        if (!LeapCoreCache.isPerAppFrequencyReached(discovery.id, freq.perApp)) {
            return false;
        }
        resetDiscovery();
        removeDiscovery(discovery.id);
        return true;
    }

    /**
     * Entries are read under the "discovery_" prefix, the same one markCurrentDiscovery writes
     * with.
     */
    private ProjectParam getCacheEntry(int id) {
        return LeapCoreCache.getFlowStatus(id, "discovery_");
    }

    /**
     * Removes only the first entry with that id; returning right after the removal keeps the
     * for-each loop from advancing over a list it has just changed.
     */
    private void removeDiscovery(int discoveryId) {
        if (discoveries == null) return;
        for (LeapFlowDiscovery discovery : discoveries) {
            if (discovery.id == discoveryId) {
                discoveries.remove(discovery);
                return;
            }
        }
    }

    /**
     * For auto-start discoveries only, gathers every sound URL and the HTML URL of a non-inline
     * assist into a set, so a URL shared by several discoveries appears once. Returns null, not an
     * empty set, when no list is loaded.
     */
    public Set<String> getAutoStartUrls() {
        if (discoveries == null) {
            return null;
        }

        Set<String> urls = new HashSet<>();
        for (LeapFlowDiscovery discovery : discoveries) {
            if (!discovery.autoStart) {
                continue;
            }
            Instruction instruction = discovery.instruction;
            if (instruction == null) {
                continue;
            }
            for (SoundInfo soundInfo : instruction.soundInfoMap.values()) {
                urls.add(soundInfo.fullUrl);
            }
            AssistInfo assistInfo = instruction.assistInfo;
            if (assistInfo != null && !assistInfo.isInlineHtml()) {
                urls.add(AssistInfo.getHtmlUrl(assistInfo.htmlUrl));
            }
        }
        return urls;
    }

    /**
     * Removes the entry, then clears the current discovery even if it is auto-start, since
     * resetDiscovery calls reset(false).
     */
    public void removeDiscoveryById(int discoveryId) {
        removeDiscovery(discoveryId);
        resetDiscovery();
    }

    public void setCurrentDiscovery(LeapFlowDiscovery discovery) {
        Logger.logCore("DiscoveryManager setCurrentDiscovery()");
        this.currentDiscovery = discovery;
    }

    /**
     * The status write has to come first because markCurrentDiscovery finds the discovery through
     * currentDiscovery, so nulling it earlier would skip the write. With keepAutoStart true, an
     * auto-start discovery stays current, although its status is still set to false.
     */
    public void reset(boolean keepAutoStart) {
        Logger.logCore("DiscoveryManager reset()");
        markCurrentDiscovery(false);

        if (keepAutoStart && currentDiscovery != null && currentDiscovery.autoStart) {
            return;
        }

        this.currentDiscovery = null;
    }

    /**
     * -1 stands for no current discovery, so isCurrentDiscovery(-1) is true when none is set.
     */
    public int getCurrentDiscoveryId() {
        if (currentDiscovery == null) {
            return -1;
        }
        return currentDiscovery.id;
    }

    /**
     * Returns the deployment id from the discovery's cache entry, or null when the id has no
     * entry.
     */
    public String getDiscoveryName(int discoveryId) {
        ProjectParam cacheEntry = getCacheEntry(discoveryId);
        if (cacheEntry == null) {
            return null;
        }
        return cacheEntry.deploymentId;
    }

    /**
     * Calls resetAllFlowStatuses before writing the current discovery's status. When no discovery
     * is current it does nothing at all, not even the reset.
     */
    public void markCurrentDiscovery(boolean status) {
        LeapContext discovery = getCurrentDiscovery();
        if (discovery == null) {
            return;
        }
        LeapCoreCache.resetAllFlowStatuses();
        LeapCoreCache.setFlowStatus(discovery.id, "discovery_", status);
    }

    /**
     * A discovery counts as active only when it has a cache entry and that entry is enabled, so
     * discoveries with no entry are left out. Always returns a new list, which is empty when no
     * list is loaded.
     */
    public List<LeapFlowDiscovery> getActiveDiscoveries() {
        List<LeapFlowDiscovery> activeDiscoveries = new ArrayList<>();

        if (discoveries == null) {
            return activeDiscoveries;
        }

        for (LeapFlowDiscovery discovery : discoveries) {
            ProjectParam cacheEntry = getCacheEntry(discovery.id);
            if (cacheEntry == null) {
                continue;
            }
            if (!cacheEntry.isEnabled()) {
                continue;
            }

            activeDiscoveries.add(discovery);
        }

        return activeDiscoveries;
    }

    /**
     * Replaces the list, re-points the current discovery, then prunes the new list in place, so
     * the caller's list object is changed. An entry is dropped when its project identifier is a
     * disabled experiment; when a per-app, session or dismiss limit is reached (each -1 meaning no
     * limit); or when untilAllFlowsCompleted is set and its flow-menu projects are completed.
     */
    void setDiscoveries(List<LeapFlowDiscovery> newDiscoveries) {
        this.discoveries = newDiscoveries;

        if (currentDiscovery != null) {
            currentDiscovery = newDiscoveries == null ? null : findCurrentDiscovery(newDiscoveries);
        }

        if (discoveries == null) {
            return;
        }

        // Walk backwards so removals don't shift the entries still to be checked
        for (int i = discoveries.size() - 1; i >= 0; i--) {
            LeapFlowDiscovery discovery = discoveries.get(i);

            ProjectParam entry = getCacheEntry(discovery.id);
            // A missing cache entry passes a null identifier to isDisabledExpProject.
            String identifier = entry == null ? null : entry.deploymentId;
            if (LeapCoreCache.isDisabledExpProject(identifier)) {
                discoveries.remove(discovery);
                continue;
            }

            FrequencyLimits perAppLimit = discovery.flowTerminationFrequency;
            if (perAppLimit != null && perAppLimit.perApp != -1) {
                if (LeapCoreCache.isPerAppFrequencyReached(discovery.id, perAppLimit.perApp)) {
                    discoveries.remove(discovery);
                    continue;
                }
            }

            // This is the same flowTerminationFrequency object as perAppLimit, now read through
            // its session and dismiss fields. When it is null there are no further limits and the
            // entry is kept.
            SessionLimits sessionLimit = discovery.flowTerminationFrequency;
            if (sessionLimit == null) {
                continue;
            }

            // When a session limit prunes an entry, the callback fires at most once per project.
            // It fires only if the shared-preferences flag says the event was not yet sent, and
            // the flag is set afterwards. Without a cache entry there is no project id, so nothing
            // is reported.
            if (sessionLimit.sessionCount != -1 && LeapCoreCache.isSessionFrequencyReached(discovery.id, sessionLimit.sessionCount)) {
                discoveries.remove(discovery);
                ProjectParam cacheEntry = getCacheEntry(discovery.id);
                String projectId = cacheEntry != null ? cacheEntry.projectId : null;
                if (cacheEntry == null
                        || !LeapSharedPref.getInstance().isProjectTerminationWithSessionEventNotSent(projectId)) {
                    continue;
                }
                callback.notifyTerminated(String.format("After %s sessions", sessionLimit.sessionCount), cacheEntry);
                LeapSharedPref.getInstance().setProjectTerminationWithSessionEvent(projectId);
                continue;
            }

            if (sessionLimit.dismissedByUserCount != -1 && LeapCoreCache.isDismissFrequencyReached(discovery.id, sessionLimit.dismissedByUserCount)) {
                discoveries.remove(discovery);
                continue;
            }

            if (sessionLimit.untilAllFlowsCompleted && LeapCoreCache.isFlowMenuCompleted(discovery.flowProjectIds)) {
                discoveries.remove(discovery);
            }
        }
    }

    public boolean isCurrentDiscovery(int discoveryId) {
        return getCurrentDiscoveryId() == discoveryId;
    }

    public LeapFlowDiscovery getCurrentDiscovery() {
        return currentDiscovery;
    }

    /**
     * Clears the session, per-app and dismiss counters for the id; the loaded list and the current
     * discovery are left as they are.
     */
    public void clearDiscoveryCache(int id) {
        LeapCoreCache.resetSessionFrequency(id);
        LeapCoreCache.resetPerAppFrequency(id);
        LeapCoreCache.resetDismissFrequency(id);
    }

    public ProjectParam getCurrentCacheEntry() {
        LeapContext discovery = getCurrentDiscovery();
        if (discovery == null) {
            return null;
        }
        return getCacheEntry(discovery.id);
    }

    /**
     * Unlike reset(true), this always drops the current discovery, even an auto-start one.
     */
    public void handleNoDiscoveryDetected() {
        Logger.logCore("DiscoveryManager handleNoDiscoveryDetected()");
        // The status is written before currentDiscovery is nulled, because markCurrentDiscovery
        // finds the discovery through that field.
        this.markCurrentDiscovery(false);
        this.currentDiscovery = null;
    }

    /**
     * A refresh only counts a showing; see markDiscoveryShown.
     */
    public void refresh() {
        markDiscoveryShown();
    }

    /**
     * Records every dismissal in LeapCoreCache first. If the per-app limit is already met, the
     * discovery is then terminated without a callback.
     */
    public void onDismissedByUser() {
        LeapFlowDiscovery discovery = getCurrentDiscovery();

        if (discovery == null) {
            return;
        }

        LeapCoreCache.markDismissedByUser(discovery.id);

        if (tryTerminateOnCompletion(discovery)) {
            return;
        }

        // When a dismiss limit is set, every dismissal is counted. Reaching the limit drops the
        // discovery from the list and fires the callback; setDiscoveries also drops it then.
        SessionLimits freq = discovery.flowTerminationFrequency;
        if (freq == null) {
            return;
        }
        if (freq.dismissedByUserCount == -1) {
            return;
        }

        // The counter is raised before the check, so the dismissal that reaches the limit ends the
        // discovery at once.
        LeapCoreCache.incrementDismissFrequency(discovery.id);
        if (!LeapCoreCache.isDismissFrequencyReached(discovery.id, freq.dismissedByUserCount)) {
            return;
        }
        removeDiscovery(discovery.id);
        callback.notifyTerminated("At discovery dismiss by user", getCacheEntry(discovery.id));
    }

    /**
     * Raises the session counter only when a session limit is set, and at most once per discovery
     * id. Once an id is in shownOnce, later calls skip the increment. The per-app check runs first
     * and can end the discovery before any counting.
     */
    public void markDiscoveryShown() {
        LeapFlowDiscovery discovery = getCurrentDiscovery();
        if (discovery == null) {
            return;
        }

        if (tryTerminateOnCompletion(discovery)) {
            return;
        }

        SessionLimits freq = discovery.flowTerminationFrequency;
        if (freq == null || freq.sessionCount == -1) {
            return;
        }

        int id = discovery.id;
        if (LeapCoreCache.isShownOnce(id)) {
            return;
        }

        LeapCoreCache.incrementSessionFrequency(id);
        LeapCoreCache.shownOnce.put(id, true);
    }

    /**
     * The discovery is held in a local before resetDiscovery clears currentDiscovery, so the rest
     * of the method still has it. Each completion is marked, and when a per-app limit exists it is
     * also counted; reaching the limit notifies the callback and drops the entry.
     */
    public void onFlowCompleted() {
        LeapFlowDiscovery discovery = getCurrentDiscovery();
        if (discovery == null) {
            return;
        }

        resetDiscovery();

        LeapCoreCache.markFlowCompleted(discovery.id);

        FrequencyLimits freq = discovery.flowTerminationFrequency;
        if (freq == null) {
            return;
        }
        if (freq.perApp == -1) {
            return;
        }

        LeapCoreCache.incrementPerAppFrequency(discovery.id);
        if (!LeapCoreCache.isPerAppFrequencyReached(discovery.id, freq.perApp)) {
            return;
        }

        callback.notifyTerminated(String.format("After %s flow completion", freq.perApp), getCacheEntry(discovery.id));
        removeDiscovery(discovery.id);
    }

    /**
     * Only active discoveries (see getActiveDiscoveries) are checked, and the first one with web
     * identifiers returns true.
     */
    public boolean hasWebDiscoveries() {
        List<LeapFlowDiscovery> activeDiscoveries = getActiveDiscoveries();
        if (activeDiscoveries == null || activeDiscoveries.isEmpty()) {
            return false;
        }
        for (LeapFlowDiscovery discovery : activeDiscoveries) {
            if (discovery.hasWebIdentifiers) {
                return true;
            }
        }
        return false;
    }

    public boolean isCurrentFlowMenu() {
        LeapFlowDiscovery discovery = getCurrentDiscovery();
        return discovery != null && discovery.isFlowMenu();
    }

    public boolean isCurrentSubFlowWithoutDiscovery() {
        return currentDiscovery != null && currentDiscovery.isStartSubFlowWithoutDiscovery();
    }

    /**
     * Always drops the current discovery, whether it is auto-start or not.
     */
    public void resetDiscovery() {
        reset(false);
    }
}
