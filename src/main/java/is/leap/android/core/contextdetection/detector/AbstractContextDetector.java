/*
 * Decides which of a list of contexts apply to the current screen and reports the outcome through
 * a DetectionCallback that a subclass sets. start keeps the eligible contexts, the page state and
 * a weak web view reference. With web matching it sends a script through JSLoader and continues in
 * onValueReceived; otherwise detectMatches checks native identifiers at once. Both paths end in
 * dispatchResults, which either reports the heaviest context or, for multi-step subclasses, hands
 * untriggered candidates to DetectorDispatcher so that a later click arrives in onViewClicked.
 * setCallback must run before start, because the match and no-match paths call the callback
 * without a null check.
 */
package is.leap.android.core.contextdetection.detector;

import android.app.Activity;
import android.webkit.WebView;

import is.leap.android.core.AppExecutors;
import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.contextdetection.ViewClickListener;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LeapAssist;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.LeapFlowDiscovery;
import is.leap.android.core.data.model.Stage;
import is.leap.android.core.data.model.ViewInfo;
import is.leap.android.core.data.model.WeakViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

abstract class AbstractContextDetector implements JSLoader.JSListener, ViewClickListener {

    /**
     * Holds the forceRefresh argument of the latest start call; subclasses pass it on in their
     * results.
     */
    protected boolean useWeb;
    /**
     * Weak, so the detector does not keep a web view reachable; getWebView gives null once it is
     * cleared or collected.
     */
    WeakReference<WebView> webViewRef;
    private DetectionCallback callback;
    private List<LeapContext> contexts;
    /**
     * The untriggered candidates last handed to click tracking in multi-step mode; onViewClicked
     * consults them to decide whether a click re-arms tracking.
     */
    private List<LeapContext> pendingContexts;

    private final DetectorDispatcher viewUpdater;
    private final JSLoader jsLoader;
    private ContextClickListener clickListener;
    private final ContextViewResolver viewFinder = new ContextViewResolver();

    /**
     * View info of the latest start, read later by the asynchronous web callback and by subclass
     * results.
     */
    ViewInfo pageState;

    interface DetectionCallback {

        void onNoMatch();

        void onMatch(LeapContext leapContext);

    }

    interface ContextClickListener {

        void onClick(LeapContext leapContext, boolean foundInDom);

    }

    public AbstractContextDetector(AppExecutors appExecutors) {
        viewUpdater = new DetectorDispatcher(this, appExecutors);
        jsLoader = new JSLoader(this, appExecutors);
    }

    /**
     * Builds a map from context id to web identifiers and turns it into a script. If no script
     * comes back, matching falls back to native identifiers only; otherwise the answer arrives
     * asynchronously in onValueReceived.
     */
    private void loadMatchedIds(WebView webView) {
        Map<Integer, List<String>> webMap = buildIdentifierMap(contexts, true);
        String js = JSMaker.buildMatchedIdsScript(webMap);
        if (js == null || js.isEmpty()) {
            detectMatches();
            return;
        }
        jsLoader.loadScript(webView, js, "javascript:getMatchedIds", true);
    }

    /**
     * Only LeapAssist, LeapFlowDiscovery and Stage carry an instruction here; any other context
     * type is left unbound. Binding sets the pointer view, scroll view and, if needed, the app bar
     * on the instruction.
     */
    private void attachInstruction(ViewInfo viewInfo, LeapContext leapContext) {
        Instruction instruction = null;

        if (leapContext instanceof LeapAssist)
            instruction = ((LeapAssist) leapContext).instruction;

        if (leapContext instanceof LeapFlowDiscovery)
            instruction = ((LeapFlowDiscovery) leapContext).instruction;

        if (leapContext instanceof Stage)
            instruction = ((Stage) leapContext).instruction;

        if (instruction == null) {
            return;
        }

        viewFinder.bindInstruction(viewInfo, instruction);
    }

    private void dispatchBestContext(ViewInfo viewInfo,
                                     List<LeapContext> candidates,
                                     boolean useWeb,
                                     DetectionCallback callback) {
        LeapContext best = selectBestContext(candidates);
        attachInstruction(viewInfo, best);
        callback.onMatch(best);
    }

    private List<LeapContext> filterSupported(List<LeapContext> leapContexts) {
        List<LeapContext> contextList = new ArrayList<>();

        for (LeapContext context : leapContexts) {
            if (isEligible(context)) {
                contextList.add(context);
            }
        }

        return contextList;
    }

    /**
     * Compares by id rather than by identity, so a different instance with a pending id also
     * counts as pending.
     */
    private boolean isPendingContext(LeapContext leapContext) {
        if (pendingContexts != null && !pendingContexts.isEmpty()) {
            Iterator<LeapContext> iterator =
                    pendingContexts.iterator();

            while (iterator.hasNext()) {
                LeapContext context = iterator.next();

                if (context.id == leapContext.id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With include false, contexts that have web identifiers get an empty list, which matchIds
     * skips, so on this path only native-only contexts can match.
     */
    private void detectMatches() {
        List<Integer> matchedIds = matchingIds(buildIdentifierMap(contexts, false), pageState);
        List<LeapContext> filteredContexts =
                selectByIds(contexts, matchedIds);
        dispatchResults(pageState, filteredContexts, false);
    }

    LeapContext selectBestContext(List<? extends LeapContext> contexts) {
        return viewFinder.selectStrongest(contexts);
    }

    public void setClickListener(ContextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps only web-identified contexts. Those that also carry native identifiers must match the
     * current activity as well; those without any pass on their web match alone.
     */
    List<LeapContext> filterByIdentifiers(ViewInfo viewInfo, List<LeapContext> leapContexts) {
        List<LeapContext> matchedContexts = new ArrayList<>();

        for (LeapContext context : leapContexts) {

            if (!context.hasWebIdentifiers) {
                continue;
            }

            if (context.hasNativeIdentifiers() &&
                    !matchesActivity(context.nativeIdentifiers, viewInfo, LeapCoreCache.currentLanguage)) {
                continue;
            }

            matchedContexts.add(context);
        }

        return matchedContexts;
    }

    /**
     * Output follows the order of ids, not of leapContexts: ids [7, 3] yield context 7, then
     * context 3. An id with no matching context adds nothing.
     */
    List<LeapContext> selectByIds(List<LeapContext> leapContexts, List<Integer> ids) {
        List<LeapContext> selectedContexts = new ArrayList<>();

        if (leapContexts == null || leapContexts.isEmpty()) {
            return selectedContexts;
        }

        for (int id : ids) {
            for (LeapContext context : leapContexts) {
                if (context.id != id) {
                    continue;
                }

                selectedContexts.add(context);
            }
        }

        return selectedContexts;
    }

    // Clears the page state, the web view reference and the pending contexts
    public void reset() {
        this.webViewRef = null;
        this.pageState = null;
        // The pending list stays null until the first multi-step dispatch with no triggered
        // candidate.
        if (pendingContexts == null) {
            return;
        }
        pendingContexts.clear();
    }

    List<Integer> matchingIds(Map<Integer, List<String>> webMap, ViewInfo viewInfo) {
        return viewFinder.matchedIds(webMap, viewInfo);
    }

    /**
     * Restores the accessibility delegates of tracked views and resets web tracking on the current
     * web view.
     */
    public void refreshView() {
        viewUpdater.resetAndRefresh(getWebView());
    }

    Map<Integer, List<String>> buildIdentifierMap(List<? extends LeapContext> contexts, boolean include) {
        return viewFinder.collectIdentifiers(contexts, include);
    }

    void setCallback(DetectionCallback callback) {
        this.callback = callback;
    }

    abstract boolean isEligible(LeapContext leapContext);

    abstract boolean isMultiStep();

    /**
     * Example: candidates A (valid trigger, weight 2) and B (no trigger) in multi-step mode give
     * onMatch(A). If no candidate has a valid trigger, no callback fires now; the candidates
     * become pending, get their instructions bound and are tracked, so the result comes later
     * through onViewClicked.
     */
    void dispatchResults(ViewInfo viewInfo, List<LeapContext> candidates, boolean useWeb) {
        if (candidates == null || candidates.isEmpty()) {
            callback.onNoMatch();
            return;
        }

        if (!isMultiStep()) {
            dispatchBestContext(viewInfo, candidates, useWeb, callback);
            return;
        }

        List<LeapContext> bestCandidates = new ArrayList<>();
        List<LeapContext> candidateList = new ArrayList<>();

        Iterator<LeapContext> contextIterator = candidates.iterator();

        while (contextIterator.hasNext()) {
            LeapContext context = contextIterator.next();

            if (context.hasValidTrigger()) {
                bestCandidates.add(context);
            } else {
                candidateList.add(context);
            }
        }

        if (!bestCandidates.isEmpty()) {
            dispatchBestContext(viewInfo, bestCandidates, useWeb, callback);
            return;
        }

        // Replaces the earlier pending list, so only candidates of the latest dispatch re-arm
        // tracking on click.
        pendingContexts = candidateList;
        for (LeapContext context : candidateList) {
            attachInstruction(viewInfo, context);
        }

        // Contexts without an instruction are dropped here; an empty map becomes null, which
        // bindResults ignores.
        Map<LeapContext, WeakViewHolder> contextsToUpdate =
                buildResultMap(candidateList, useWeb);

        applyResults(contextsToUpdate, useWeb);
    }

    void start(
            List<LeapContext> contexts,
            ViewInfo viewInfo,
            boolean forceRefresh,
            boolean useWeb,
            WebView webView
    ) {
        this.contexts = filterSupported(contexts);
        this.pageState = viewInfo;
        this.useWeb = forceRefresh;
        // A null web view is wrapped too, so getWebView then returns null.
        this.webViewRef = new WeakReference<>(webView);

        // Eligibility gates whether detection runs; matching later uses only the eligible
        // contexts.
        if (this.contexts.isEmpty()) {
            callback.onNoMatch();
            return;
        }

        // The useWeb parameter, not the field, chooses between the script path and native
        // matching.
        if (useWeb) {
            loadMatchedIds(webView);
            return;
        }

        detectMatches();
    }

    void applyResults(Map<LeapContext, WeakViewHolder> contextsToUpdate, boolean isWeb) {
        viewUpdater.bindResults(contextsToUpdate, isWeb, getWebView());
    }

    /**
     * Returns false when no activity is current; the activity's simple class name selects the
     * group of view queries to check against.
     */
    boolean matchesActivity(List<String> nativeIdentifiers, ViewInfo viewInfo, String pageKey) {
        Activity activity = LeapCoreInternal.getCurrentActivity();

        if (activity == null) {
            return false;
        }

        String activityName = activity.getClass().getSimpleName();

        return viewFinder.matchesIdentifiers(nativeIdentifiers, viewInfo, pageKey, activityName,
                LeapCoreCache.currentContext);
    }

    WebView getWebView() {
        return webViewRef == null ? null : webViewRef.get();
    }

    Map<LeapContext, WeakViewHolder> buildResultMap(List<? extends LeapContext> leapContexts, boolean useWeb) {
        return viewFinder.buildContextMapFor(leapContexts, useWeb);
    }

    /**
     * A null reply counts as no match. The result merges web-matched contexts that also pass their
     * native check with contexts matched on native identifiers alone; the first set has web
     * identifiers and the second does not, so no context appears in both.
     */
    @Override
    public void onValueReceived(JSONObject jsonObject) {
        if (jsonObject == null) {
            callback.onNoMatch();
            return;
        }

        List<Integer> webMatchedIds = JSMaker.parseIntList(jsonObject, "ids");
        List<LeapContext> webMatchedContexts =
                selectByIds(contexts, webMatchedIds);
        List<LeapContext> nativeMatchedContexts =
                filterByIdentifiers(pageState, webMatchedContexts);
        List<Integer> matchedIds =
                matchingIds(buildIdentifierMap(contexts, false), pageState);
        // This local list shadows the field of the same name.
        List<LeapContext> contexts =
                selectByIds(this.contexts, matchedIds);
        contexts.addAll(nativeMatchedContexts);
        dispatchResults(pageState, contexts, true);
    }

    @Override
    public void onViewClicked(LeapContext leapContext, boolean isElementFoundInDom) {
        if (clickListener != null && isElementFoundInDom) {
            clickListener.onClick(leapContext, true);
        }

        else {
            if (clickListener != null) {
                clickListener.onClick(leapContext, false);
            }

            if (!isPendingContext(leapContext)) {
                return;
            }
        }

        viewUpdater.resetAndRefresh(getWebView());
    }
}
