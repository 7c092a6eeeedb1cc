/*
 * Turns context identifiers into live views and decides which contexts match the current screen,
 * using the lookup tables in LeapCoreCache. Identifiers map to view queries that ViewFinder
 * searches for, and each search result, found or not, is stored in LeapCoreCache.viewMap as a
 * ViewReference. bindInstruction then walks up from the found view to a vertically scrolling
 * ancestor; a collapsing toolbar on the way is recorded in the shared collapsingToolbarFound flag,
 * which bindInstruction reads and clears. Other helpers pick the heaviest context, build
 * id-to-identifier maps and build context-to-view holders for click tracking.
 */
package is.leap.android.core.contextdetection.detector;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.contextdetection.finder.ViewFinder;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.Instruction;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.ViewInfo;
import is.leap.android.core.data.model.ViewInfoMap;
import is.leap.android.core.data.model.ViewQuery;
import is.leap.android.core.data.model.ViewReference;
import is.leap.android.core.data.model.WeakViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContextViewResolver {

    /**
     * Set by findScrollTarget on meeting a CollapsingToolbarLayout and cleared by bindInstruction;
     * a direct findScrollTarget call leaves it set until the next bindInstruction.
     */
    boolean collapsingToolbarFound = false;

    /**
     * Unless forceAll is set, contexts with a valid trigger are left out; contexts without an
     * instruction are always left out. With isMatched, web-identified contexts are held by their
     * assist identifier rather than by the pointer view. The HashMap does not keep input order.
     */
    public static Map<LeapContext, WeakViewHolder> buildContextMap
            (List<? extends LeapContext> contexts, boolean isMatched, boolean forceAll) {
        Map<LeapContext, WeakViewHolder> viewMap = new HashMap<>();
        for (LeapContext context : contexts) {
            if (!forceAll && context.hasValidTrigger()) {
                continue;
            }
            Instruction instruction = LeapContext.getInstruction(context);
            if (instruction == null) {
                continue;
            }
            WeakViewHolder viewHolder;
            if (isMatched && context.hasWebIdentifiers) {
                viewHolder = new WeakViewHolder(instruction.assistInfo.identifier, forceAll);
            } else {
                viewHolder = new WeakViewHolder(instruction.getPointerView(), forceAll);
            }

            viewMap.put(context, viewHolder);
        }
        return viewMap;
    }

    private boolean isHorizontalOnly(View view) {
        return canScrollHorizontally(view) && !canScrollVertically(view);
    }

    /**
     * Checking both directions means a view resting at one end still counts as long as it can move
     * the other way; a NullPointerException during the check reads as not scrollable.
     */
    private boolean canScrollHorizontally(View view) {
        try {
            return view != null && (view.canScrollHorizontally(1)
                    || view.canScrollHorizontally(-1));
        } catch (NullPointerException ex) {
            return false;
        }
    }

    private boolean canScrollVertically(View view) {
        try {
            return view != null && (view.canScrollVertically(1)
                    || view.canScrollVertically(-1));
        } catch (NullPointerException ex) {
            return false;
        }
    }

    /**
     * Climbs parents until a view whose canonical class name is the Material AppBarLayout,
     * returning null at the first parent that is not a ViewGroup.
     */
    private View findAppBarLayout(View view) {
        if (view == null) {
            return null;
        }
        String className = view.getClass().getCanonicalName();
        if ("com.google.android.material.appbar.AppBarLayout".equals(className)
                || "com.google.android.material.appbar.AppBarLayout".equals(className)) {
            return view;
        }
        ViewParent parent = view.getParent();
        return parent instanceof ViewGroup ? findAppBarLayout((View) parent) : null;
    }

    private boolean isCollapsingToolbar(View view) {
        String className = view.getClass().getCanonicalName();
        return "com.google.android.material.appbar.CollapsingToolbarLayout".equals(className)
                || "com.google.android.material.appbar.CollapsingToolbarLayout".equals(className);
    }

    private View findParentTarget(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof ViewGroup ? findScrollTarget((View) parent) : null;
    }

    /**
     * Starting at v itself, returns the first vertically scrollable ViewGroup up the parent chain,
     * passing over plain views and horizontal-only containers; a container that scrolls both ways
     * is returned. Example: a button in a horizontal carousel inside a vertical list gives the
     * list. A CollapsingToolbarLayout ends the walk with null and sets the flag.
     */
    View findScrollTarget(View v) {

        if (v == null) {
            return null;
        }

        if (isCollapsingToolbar(v)) {
            collapsingToolbarFound = true;
            return null;
        }

        if (!(v instanceof ViewGroup)) {
            return findParentTarget(v);
        }

        ViewGroup vg = (ViewGroup) v;

        // Horizontally scrolling containers are skipped
        if (isHorizontalOnly(vg)) {
            return findParentTarget(v);
        }

        // A vertically scrolling container is the scroll target
        if (canScrollVertically(vg)) {
            return vg;
        }

        return findParentTarget(v);
    }

    /**
     * A view that cannot be resolved sets the pointer view to null, clearing any earlier binding.
     * The app bar is looked up only when the scroll walk hit a collapsing toolbar, and in that
     * case the scroll view is set to null.
     */
    public void bindInstruction(ViewInfo viewInfo, Instruction instruction) {
        AssistInfo assistInfo = instruction.assistInfo;
        if (assistInfo == null) {
            return;
        }
        String pageName = LeapCoreCache.currentLanguage;
        ViewInfoMap exclusions = LeapCoreCache.currentContext;
        View view = resolveView(assistInfo.identifier, viewInfo, pageName, exclusions);
        if (view == null) {
            instruction.setPointerView(null);
            return;
        }
        instruction.setPointerView(view);
        View scrollTarget = findScrollTarget(view);
        if (collapsingToolbarFound) {
            instruction.setAppBarLayoutView(findAppBarLayout(view));
            collapsingToolbarFound = false;
        }
        instruction.setScrollView(scrollTarget);
    }

    /**
     * Four cases: an unknown identifier gives null; an identifier whose view is available is
     * searched afresh and the outcome cached, including a not-found entry; one open to discovery
     * gives null without a search; any other returns the cached view.
     */
    View resolveView(String identifier, ViewInfo viewInfo, String pageName, ViewInfoMap exclusions) {
        ViewQuery query = LeapCoreCache.contextMap.get(identifier);
        if (query == null) {
            return null;
        } else if (LeapCoreCache.isViewAvailable(identifier)) {
            View view = ViewFinder.findMatchingView(
                    viewInfo, LeapCoreInternal.getResources(), LeapCoreCache.packageName, query, pageName, exclusions);
            ViewReference viewReference;
            if (view != null) {
                viewReference = new ViewReference(
                        true, new WeakReference<>(view));
                LeapCoreCache.viewMap.put(identifier, viewReference);
                return view;
            } else {
                viewReference = new ViewReference(true);
                LeapCoreCache.viewMap.put(identifier, viewReference);
                return null;
            }
        } else if (LeapCoreCache.isDiscoveryAllowed(identifier)) {
            return null;
        } else {
            return LeapCoreCache.getView(identifier);
        }
    }

    /**
     * The comparison is strict and starts at 0, so contexts of weight 0 or less are never chosen
     * and null comes back if none is heavier; ties keep the earliest. Weights [3, 5, 5] pick the
     * second context.
     */
    LeapContext selectStrongest(List<? extends LeapContext> contexts) {

        LeapContext listContext = null;
        int weightage = 0;

        for (int i = 0; i < contexts.size(); i++) {
            LeapContext context = contexts.get(i);
            if (context == null) {
                continue;
            }
            if (context.weight > weightage) {
                listContext = context;
                weightage = listContext.weight;
            }
        }
        return listContext;
    }

    List<Integer> matchedIds(Map<Integer, List<String>> identifiers, ViewInfo viewInfo) {
        return matchIds(identifiers, viewInfo, LeapCoreCache.currentLanguage);
    }

    /**
     * With no current activity the result is empty. Ids with a null or empty identifier list are
     * skipped, and results follow the map's key order.
     */
    List<Integer> matchIds(Map<Integer, List<String>> identifierMap, ViewInfo viewInfo, String pageName) {

        List<Integer> matchedIds = new ArrayList<>();
        Set<Integer> ids = identifierMap.keySet();
        Iterator<Integer> iterator = ids.iterator();
        Activity currentActivity = LeapCoreInternal.getCurrentActivity();
        if (currentActivity == null) {
            return matchedIds;
        }
        String name = currentActivity.getClass().getSimpleName();

        while (iterator.hasNext()) {
            int item = iterator.next();
            List<String> identifiers = identifierMap.get(item);

            if (identifiers == null || identifiers.isEmpty()) {
                continue;
            }

            if (matchesIdentifiers(identifiers, viewInfo, pageName, name, LeapCoreCache.currentContext)) {
                matchedIds.add(item);
            }
        }

        return matchedIds;
    }

    /**
     * include true collects the web identifiers of web contexts; false collects the native
     * identifiers of the others. Every non-null context gets an entry, possibly empty. A repeated
     * id keeps its first position but takes the later context's list. Null or empty input returns
     * null.
     */
    Map<Integer, List<String>> collectIdentifiers(List<? extends LeapContext> contexts, boolean include) {

        if (contexts == null || contexts.isEmpty()) {
            return null;
        }

        Map<Integer, List<String>> identifierMap = new LinkedHashMap<>();

        for (int i = 0; i < contexts.size(); i++) {
            LeapContext context = contexts.get(i);

            if (context == null) {
                continue;
            }

            List<String> allIdentifiers = new ArrayList<>();

            // Add web identifiers
            if (include && context.hasWebIdentifiers && context.webIdentifiers != null) {
                allIdentifiers.addAll(context.webIdentifiers);
            }

            // Add native identifiers
            if (!include && !context.hasWebIdentifiers && context.nativeIdentifiers != null) {
                allIdentifiers.addAll(context.nativeIdentifiers);
            }

            identifierMap.put(context.id, allIdentifiers);
        }

        return identifierMap;
    }

    /**
     * Every identifier must pass and the activity's group must exist, so an empty list passes
     * whenever the group does. An identifier missing from the group fails; one without idParams
     * passes unsearched; one whose view is available must be found on screen; one open to
     * discovery fails; any other passes without a search.
     */
    boolean matchesIdentifiers(
            List<String> nativeIdentifiers,
            ViewInfo viewInfo,
            String pageKey,
            String activityName,
            ViewInfoMap exclusions) {

        Map<String, Map<String, ViewQuery>> platformSegments =
                LeapCoreCache.contextsByGroup;

        Map<String, ViewQuery> activityMap = platformSegments.get(activityName);

        if (activityMap == null || activityMap.isEmpty()) {
            return false;
        }

        for (String identifier : nativeIdentifiers) {

            ViewQuery viewQuery = activityMap.get(identifier);

            if (viewQuery == null) {
                return false;
            }

            if (viewQuery.idParams == null) {
                continue;
            }

            if (LeapCoreCache.isViewAvailable(identifier)) {

                View view = ViewFinder.findMatchingView(
                        viewInfo, LeapCoreInternal.getResources(), LeapCoreCache.packageName, viewQuery, pageKey,
                        exclusions);

                ViewReference viewReference = null;

                if (view != null) {
                    viewReference = new ViewReference(true, new WeakReference<>(view));
                    LeapCoreCache.viewMap.put(identifier, viewReference);
                } else {
                    viewReference = new ViewReference(true);
                    LeapCoreCache.viewMap.put(identifier, viewReference);
                    return false;
                }

            } else if (LeapCoreCache.isDiscoveryAllowed(identifier)) {
                return false;
            }
        }

        return true;
    }

    /**
     * forceRefresh is passed on as isMatched, and forceAll stays false, so triggered contexts are
     * left out; null or empty input gives null.
     */
    Map<LeapContext, WeakViewHolder> buildContextMapFor(List<? extends LeapContext> leapContexts, boolean forceRefresh) {
        if (leapContexts == null || leapContexts.isEmpty()) {
            return null;
        }
        return buildContextMap(leapContexts, forceRefresh, false);
    }

}
