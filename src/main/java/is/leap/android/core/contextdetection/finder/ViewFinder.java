package is.leap.android.core.contextdetection.finder;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import is.leap.android.core.Logger;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.BackgroundColor;
import is.leap.android.core.data.model.ElementCondition;
import is.leap.android.core.data.model.ElementConfig;
import is.leap.android.core.data.model.ViewIdParams;
import is.leap.android.core.data.model.ViewInfo;
import is.leap.android.core.data.model.ViewInfoMap;
import is.leap.android.core.data.model.ViewQuery;
import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Locates views in a live Android view hierarchy. It first builds a pruned ViewInfo tree, then
 * matches selector queries against that tree.
 */
public class ViewFinder {

    /**
     * Path steps are "S" or "C" optionally followed by a number. A bare letter means index 0, for
     * example "C3" gives 3. Any other prefix gives -1, which callers treat as no step. A
     * non-numeric suffix throws NumberFormatException.
     */
    private static int parseIndex(String index) {
        if (index == null) return -1;
        if (index.length() == 1) return 0; //S or C
        if (!(index.startsWith("S") || index.startsWith("C"))) return -1;
        return Integer.parseInt(index.substring(1)); //e.g. S2 or C3
    }

    /**
     * Returns the area in which this view reacts to touches, or null if it has none of its own. A
     * clickable or long-clickable view claims its whole visible area. Otherwise the area is the
     * union of the children's areas, clamped to this view's visible bounds.
     */
    private static Rect computeClipBounds(ViewInfo view, ViewInfoMap allViewsMap) {
        if (view != null) {
            View actualView = view.getView();
            if (actualView != null && (actualView.isClickable() || actualView.isLongClickable())) {
                return view.visibleBounds;
            }
        }
        if (view == null || view.isTagsEmpty()) return null; //if view has no tags with it then it doesn't contain any children views
        Rect clipBounds = new Rect(); //will contain the value that is the clip bounds for this view
        boolean ignore = true;
        // Children are looked up through their tag keys, so only children kept by buildViewNode
        // count here.
        List<ViewInfo> children = allViewsMap.getViewInfos(view.getTags());
        for (ViewInfo tempChild : children) {
            // A child whose bounds are not yet computed is solved recursively. This means a
            // subtree can be computed more than once.
            Rect clip = (tempChild.bounds == null) ? computeClipBounds(tempChild, allViewsMap) : tempChild.bounds; //use the child's clip bounds, calculating them if they aren't set yet
            if (clip == null) { //if no clip bounds were returned for this child
                // A transparent child with no area of its own adds nothing to the union. An opaque
                // one counts with its full visible bounds.
                if (isNotOpaque(tempChild, LeapCoreCache.defaultLanguageId)) continue; //not opaque then leave this item and process remaining
                else clip = tempChild.visibleBounds; //opaque covers entire area so set clip to the size of the view
            }

            // For the first child, "ignore" copies its edges as they are. Otherwise the new Rect's
            // zero edges would pull the union toward the origin. For example, children at
            // (10,10,50,50) and (40,40,90,90) give (10,10,90,90).
            clipBounds.left = ignore ? clip.left : Math.min(clipBounds.left, clip.left); //if first time then set to current else store the minimum of current and clip.left into it. this will give the left most position for clip.left
            clipBounds.top = ignore ? clip.top : Math.min(clipBounds.top, clip.top); //find the top most value
            clipBounds.right = ignore ? clip.right : Math.max(clipBounds.right, clip.right); //find the right most value
            clipBounds.bottom = ignore ? clip.bottom : Math.max(clipBounds.bottom, clip.bottom); //find the bottom most position

            ignore = false; //first item has been processed now so set ignore to false
        }
        // This is also reached when every child was skipped, because the Rect is still all zeros.
        // The view then falls back to its own opacity.
        if (clipBounds.isEmpty()) { //no clip area left so set it to default value
            if (isNotOpaque(view, LeapCoreCache.defaultLanguageId))
                return null;
            else
                clipBounds = view.visibleBounds; //it is just that we set the clip bounds to visible bounds
        }

        //ok so all the kids have set/evaluated their clip bounds, now just make sure that we aren't exceeding our visible/actual bounds
        if (clipBounds.left < view.visibleBounds.left)
            clipBounds.left = view.visibleBounds.left;
        // The result never extends outside the view's own visible bounds.
        if (clipBounds.top < view.visibleBounds.top)
            clipBounds.top = view.visibleBounds.top;
        if (clipBounds.right > view.visibleBounds.right)
            clipBounds.right = view.visibleBounds.right;
        if (clipBounds.bottom > view.visibleBounds.bottom)
            clipBounds.bottom = view.visibleBounds.bottom;
        return clipBounds;
    }

    /**
     * Depth-first search for the first visible view whose canonical class name equals className.
     * The root is tested even if hidden. Children that are transparent, not VISIBLE, Leap's own
     * overlay views, or empty non-interactive containers are skipped along with their subtrees.
     * className must not be null.
     */
    public static View findViewByClassName(View root, String className) {
        if (root == null) return null;
        if (className.equals(root.getClass().getCanonicalName())) return root;

        //search the children recursively
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child.getAlpha() <= 0) continue; //this isn't visible so ignore it
                if (child.getVisibility() != View.VISIBLE || isLeapView(child))
                    continue; //if this is hidden then leave this view
                if (child instanceof ViewGroup && isEmptyContainer((ViewGroup) child)) //if this a view group and also empty
                    continue; //leave it and go to the next one
                View result = findViewByClassName(child, className);
                if (result != null) return result;
            }
        }
        return null;
    }

    /**
     * Matches a query against the subtree under view. If this node matches the selector and
     * properties, the query's path is walked from it to find the target. Otherwise the search
     * continues only in children that contain the selector's id or tag somewhere below them.
     */
    public static View findMatchingView(ViewInfo view, Resources resources, String pkgName, ViewQuery uiQuery, String language, ViewInfoMap allViewsMap) {
        if (view == null || view.getView() == null) return null;
        
        // Match the selector
        ViewInfo matchedView = matchViewSelector(view, resources, language, pkgName, uiQuery.idParams);
        
        if (matchedView != null) {
            View androidView = matchedView.getView();
            // Match view properties
            if (!matchesViewProperties(androidView, uiQuery.viewProps, language)) {
                // A node that matches the selector but not its properties ends the search under
                // it. Its children are not tried.
                return null; //all child id won't have same properties so leave immediately
            }

            // If match found and this is the target, return it
            if (uiQuery.anchorSameAsTarget) {
                return androidView;
            }

            // Navigate path from matched view
            ViewInfo targetCandidate = resolvePath(matchedView, uiQuery.relationToTarget, allViewsMap);
            // The view reached through the path must also pass the parent config checks. If it
            // fails, the search falls through to the children.
            if (targetCandidate != null && matchesCriteria(targetCandidate, resources, language, pkgName, uiQuery.target)) {
                return targetCandidate.getView();
            }
        }

        // Recursively search children
        if (view.isTagsEmpty()) return null;

        List<ViewInfo> children = allViewsMap.getViewInfos(view.getTags());
        if (children == null || children.isEmpty()) return null;
        for (ViewInfo tempView : children) {
            View childView = tempView.getView();
            // findViewById and findViewWithTag also check the view itself, so this prunes subtrees
            // that cannot contain the selector at all.
            if (!matchesSelector(childView, uiQuery.idParams, resources, pkgName)) {
                continue; //selector can't be found in this child's subtree
            }
            View result = findMatchingView(tempView, resources, pkgName, uiQuery, language, allViewsMap);
            if (result != null) return result;
        }
        return null;
    }

    /**
     * Traverses the view hierarchy and builds a ViewInfo model
     *
     * @param view Root view to start from
     * @return root ViewInfo of the hierarchy
     */
    public static ViewInfo buildViewTree(View view, Resources resources, int screenWidth) {
        // The map is replaced on every build and published through LeapCoreCache. Earlier ViewInfo
        // tag keys are only valid against the map they were built with.
        ViewInfo rootViewModel = new ViewInfo(view, null, 0);
        return buildViewNode(view, null, 0, resources, screenWidth, LeapCoreCache.currentContext = new ViewInfoMap(rootViewModel.id, rootViewModel));
    }

    /**
     * This is used for scanning the view hierarchy of an activity (root view) not an entire app. Each node
     * will have its own child views added to it, which will then be further analysed by this function. This
     * processing will continue till it is done for each child a child of which is clickable, longclick or focusable
     *
     * @param view the current node/view that is being analysed at the moment
     * @return the view info object describing the current view and containing links to all those children which are either clickable, longclickable or focuseable
     */
    public static ViewInfo buildViewNode(View view, ViewInfo parent, int selfIndex, Resources resources, int screenWidth, ViewInfoMap allViewsMap) {
        // Builds a ViewInfo for view and its kept children, registering each kept child in
        // allViewsMap. Returns null when the view is neither interactive, nor text or image, nor
        // holds any kept child. Order matters below: clip bounds need visibleBounds set first, and
        // the overlap filter needs the clip bounds.
        if (view == null) return null;
        String parentName = parent == null ? null : parent.id;
        ViewInfo viewInfo = new ViewInfo(view, parentName, selfIndex); //get the basic information of this view as a model wrapping it
        // Text views are flagged visible and image views focused. Parents use these flags later to
        // mark themselves clickable.
        if (isTextView(view))
            viewInfo.setVisible(true); //we can see text views so set their visible to true
        else if (isImageView(view))
            viewInfo.setFocused(true);

        if (view instanceof ViewGroup) { //if this view is a group then its children would have been set to this group
            ViewGroup parentGroup = (ViewGroup) view;
            List<ViewInfo> viewInfos = new ArrayList<>(); //will contain those children that are longclickable or clickable or focusable
            for (int i = 0; i < parentGroup.getChildCount(); i++) {
                View child = parentGroup.getChildAt(i);
                if (child == null) continue;
                // Visible bounds are taken before recursing but assigned only after the child's
                // ViewInfo exists.
                Rect visible = AppUtils.getViewBounds(child);
                ViewInfo result = buildViewNode(child, viewInfo, i, resources, screenWidth, allViewsMap); //analyse each child to be either clickable, longclickable or focusable

                if (result != null) {
                    // Hidden and off-screen children are still registered in the map even though
                    // they are not kept as tags. This lets resolvePath reach them through the
                    // parent.
                    allViewsMap.putViewInfo(result.id, result); //any view that can be processed is added to the view map.
                    result.visibleBounds = visible;
                    if (!isHiddenOrOffScreen(child, screenWidth, visible))
                    //this child is neither behind the curtains or off-the-screen
                    {
                        viewInfos.add(result); //store this in the list of clickeable/longclickable/focusables
                    } else {
                        Logger.log("Ignoring View : " + child.toString());
                    }
                }
            }

            for (ViewInfo vim : viewInfos) {
                // This runs only after all siblings have their visibleBounds, because
                // computeClipBounds reads the children of each sibling.
                vim.bounds = computeClipBounds(vim, allViewsMap); //find out all that mileu which can be triggered by this element
            }

            // Sorting by z puts the topmost views last. removeOverlappingViews relies on this
            // order to drop what lies beneath.
            if (viewInfos.size() > 1) {
                sortByZ(viewInfos); //sort the set in order of z index
                removeOverlappingViews(viewInfos); //if there is anything which is overlaping on any view below it then simply remove it.
            }
            removeNoAccessibilityViews(view, viewInfos);
            // A group with no kept children survives only if it is interactive itself.
            if (viewInfos.isEmpty() && !(view.isClickable() || view.isFocusable() || view.isLongClickable()))
                return null; //this view won't be added since it doens't contain a focusable,clickable or longclick under it
            else {
                for (ViewInfo childInfo : viewInfos) {
                    if (childInfo.isVisible() || childInfo.isFocused()) {
                        viewInfo.setClickable(true); //a visible or focused child marks this view as clickable
                        break;
                    }
                }
            }
            List<String> keyNames = new ArrayList<>();
            for (ViewInfo childInfo : viewInfos) {
                keyNames.add(childInfo.id);
            }
            // Children are stored as map keys rather than references. Lookups must always go
            // through allViewsMap.
            viewInfo.setTags(keyNames); //associate the keys of these children with the key of the parent view witht which we identify this parent (the attribute is called tag)
        } else {
            // A leaf is kept only if isCandidate accepts it.
            if (!isCandidate(view)) {
                Logger.log("Invalid view: removed: " + view.toString());
                return null;
            }
        }
        return viewInfo;
    }

    /**
     * Matches on the view's original child position in its parent. This is not its position in the
     * filtered tag list.
     */
    private static ViewInfo findChildByIndex(ViewInfo parent, int index, ViewInfoMap allViewsMap) {
        if (parent == null || parent.isTagsEmpty()) return null;
        List<ViewInfo> viewInfos = allViewsMap.getViewInfos(parent.getTags());
        for (ViewInfo viewInfo : viewInfos) {
            if (viewInfo.index == index) return viewInfo;
        }
        return null;
    }

    /**
     * Returns viewInfo if every condition set in the selector holds, otherwise null. Unset
     * conditions are skipped.
     */
    private static ViewInfo matchViewSelector(ViewInfo viewInfo, Resources resources, String language, String pkgName, ViewIdParams selector) {
        View view = viewInfo.getView();
        if (selector.idType != null) {
            String resId = selector.resId;
            String pkg;

            // A selector package overrides the app package. "AR_ID" always resolves its arId in
            // the "android" package.
            pkg = StringUtils.isNotNullAndNotEmpty(selector.resPkgName) ? selector.resPkgName : pkgName; //if app is referring to id from some other pkg
            if ("AR_ID".equals(selector.idType)) { //if this is system id
                resId = selector.arId;
                pkg = "android";
            }

            // The cases deliberately fall through. An id match must also pass any tag and content
            // description set, and a "TAG" match must also pass content description. An unknown
            // idType checks none of these.
            switch (selector.idType) {
                case "R_ID":
                case "AR_ID":
                    // getIdentifier returns 0 for an unknown name. A view without an id also
                    // reports a different value, so the match fails unless the view's id is 0.
                    int id = resources.getIdentifier(resId, "id", pkg);
                    if (view.getId() != id) return null;
                case "TAG":
                    if (selector.tag != null && !matchesTag(selector.tag, view.getTag()))
                        return null;
                case "CONTENT_DESC":
                    if (selector.contentDesc != null && !matchesCharSequence(selector.contentDesc, view.getContentDescription())) {
                        return null;
                    }
                    break;
            }
        }

        if (selector.hints != null) {
            String hintText = getHintText(view);
            // matchesTextInMap returns true on a mismatch, so this rejects views whose hint does
            // not match.
            if (hintText == null || matchesTextInMap(hintText, selector.hints, selector.textMatchMode, language)) {
                return null;
            }
        }
        if (selector.texts != null) {
            String text = getTextOrHint(view);
            if (text == null || matchesTextInMap(text, selector.texts, selector.textMatchMode, language)) {
                return null;
            }
        }
        if (selector.className != null) {
            String className = view.getClass().getCanonicalName();
            if (className != null && !className.equals(selector.className)) {
                return null;
            }
        }

        return viewInfo;
    }

    /**
     * Walks path steps from viewModel. "P" moves to the parent, found by the name key. "Sn" takes
     * the child at original index n of the view named by the current node. "Cn" takes the child at
     * index n of the current node. Any step that lands on nothing returns null. An empty path
     * returns the start view.
     */
    private static ViewInfo resolvePath(ViewInfo viewModel, List<String> path, ViewInfoMap allViewsMap) {
        if (viewModel == null) return null;
        if (path == null || path.isEmpty()) return viewModel;

        ViewInfo current = null;
        int index;
        for (String indexText : path) {
            if (indexText.equals("P")) {
                if (current == null) {
                    current = allViewsMap.getViewInfo(viewModel.getName()); //the first step to the parent is also checked for null below
                } else {
                    current = allViewsMap.getViewInfo(current.getName());
                }
            } else if (indexText.startsWith("S")) {
                // This step goes through the map entry named by the current node, as the "P" step
                // does.
                ViewInfo tempView = allViewsMap.getViewInfo(current == null ? viewModel.getName() : current.getName());
                index = parseIndex(indexText);
                if (index != -1) {
                    current = findChildByIndex(tempView, index, allViewsMap);
                }
            } else if (indexText.startsWith("C")) {
                ViewInfo tempView = current == null ? viewModel : current;
                // A node with no kept children cannot satisfy a child step.
                if (tempView.isTagsEmpty()) {
                    return null;
                }
                List<ViewInfo> viewInfos = allViewsMap.getViewInfos(tempView.getTags());
                if (viewInfos != null && viewInfos.size() > 0) {
                    index = parseIndex(indexText);
                    if (index != -1) {
                        current = findChildByIndex(tempView, index, allViewsMap);
                    }
                }
            }
            if (current == null) return null;
        }
        return current;
    }

    private static BackgroundColor getBackgroundColor(View v) {
        if (v == null) return null;
        Drawable background = v.getBackground();
        if (background == null) return null;
        BackgroundColor backgroundColor = null;
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            int color = colorDrawable.getColor();
            backgroundColor = new BackgroundColor(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color));
        }
        return backgroundColor;
    }

    /**
     * Walks backward so that removing an entry does not shift entries that are still to be
     * checked.
     */
    private static void removeNoAccessibilityViews(View view, List<ViewInfo> viewInfos) {
        if (view == null || viewInfos == null || viewInfos.isEmpty()) return;
        for (int i = viewInfos.size() - 1; i >= 0; i--) {
            View child = viewInfos.get(i).getView();
            if (View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS == child.getImportantForAccessibility()) viewInfos.remove(i);
        }
    }

    /**
     * The list must be sorted by z ascending. Each view is compared with those beneath it. A view
     * with clip bounds removes the siblings it covers. A view without them that covers a sibling
     * and has no visible, focused or clickable flag removes itself instead.
     */
    private static void removeOverlappingViews(List<ViewInfo> tempViewInfos) {
        for (int i = tempViewInfos.size() - 1; i > 0; i--) {
            int pos = tempViewInfos.size() - 1;
            // Removals inside the inner loop shrink the list, so i is clamped back into range
            // before each pass.
            i = i > pos ? pos : i; //i may have been dropped too deep or may be in range but anyway make sure it isn't out of range for next commancd
            if (i == 0) break; //first item, nothing below it to check
            ViewInfo vim = tempViewInfos.get(i); //this is the item which is checked for covering the siblings before it
            for (int j = i - 1; j >= 0; j--) {
                ViewInfo siblingVim = tempViewInfos.get(j); //this is the sibling which may be covered by vim
                if (vim.bounds == null) {
                    if (vim.visibleBounds.contains(siblingVim.visibleBounds) && !vim.isVisible() && !vim.isFocused() && !vim.isClickable()) {
                        tempViewInfos.remove(vim); //if this overlaps the sibling then remove this vim from list of focusable
                        break;
                    }
                } else {
                    if (vim.bounds.contains(siblingVim.visibleBounds) || (siblingVim.bounds != null && vim.bounds.contains(siblingVim.bounds))) {
                        Logger.log("TAG filterOverlapping Removing Sibling :" + siblingVim.getView().toString() + " : by : " + vim.getView().toString());
                        tempViewInfos.remove(siblingVim);
                    } //is overlapped, remove it
                }
            }
        }
    }

    /**
     * A view counts as off screen when at most 5 pixels of its right edge show at the left, or
     * when it starts at or beyond the screen's right edge. Only the horizontal axis is checked.
     */
    private static synchronized boolean isOffScreen(Rect visible, int screenWidth) {
        return (visible.right <= 5 || visible.left >= screenWidth); //if this has only 5 pixels showing then ignore it
    }

    private static boolean isHiddenOrOffScreen(View v, int screenWidth, Rect visible) {
        if (v == null || v.getAlpha() <= 0 || v.getVisibility() != View.VISIBLE || isLeapView(v))
            return true;  //this isn't visible so ignore it
        if (v instanceof ViewGroup && isEmptyContainer((ViewGroup) v)) //if this a view group and also empty
            return true; //leave it and go to the next one
        if (visible == null || visible.width() == 0 || visible.height() == 0) {
            return true; //invisible visibility/no size
        }
        return isOffScreen(visible, screenWidth);
    }

    /**
     * Every property set in the query must hold, and unset ones are ignored. A focus check applies
     * only to LinearLayout or EditText. An error check only requires that some error is set on a
     * TextView.
     */
    private static boolean matchesViewProperties(View view, ElementCondition app_props, String language) {
        if (view == null) return false;
        if (app_props == null) return true;
        if (app_props.isChecked != null) {
            if (!(view instanceof CompoundButton)) return false;
            if (app_props.isChecked != ((CompoundButton) view).isChecked()) return false;
        }
        if (app_props.isSelected != null && app_props.isSelected != view.isSelected())
            return false;
        if (app_props.isEnabled != null && app_props.isEnabled != view.isEnabled()) return false;
        if (app_props.isFocused != null) {
            // Any other view type fails when isFocused is given, whatever its focus state.
            if (!(view instanceof LinearLayout || view instanceof EditText)) return false;
            if (app_props.isFocused != view.hasFocus()) return false;
        }
        if (app_props.className != null && !app_props.className.equals(view.getClass().getCanonicalName()))
            return false;
        if (app_props.text != null) {
            String text = getTextOrHint(view);
            if (text == null || matchesTextInMap(text, app_props.text, app_props.textMatchType, language))
                return false;
        }
        if (app_props.hint != null) {
            String hintText = getHintText(view);
            if (hintText == null || matchesTextInMap(hintText, app_props.hint, app_props.textMatchType, language))
                return false;
        }
        if (app_props.checkError != null) {
            if (!(view instanceof TextView)) {
                return false;
            }
            TextView textView = (TextView) view;
            if (textView.getError() == null) return false;
        }
        if (app_props.bgColor != null) {
            BackgroundColor backgroundColor = getBackgroundColor(view);
            if (backgroundColor == null) {
                return false;
            }
            if (!app_props.bgColor.isSameColor(backgroundColor)) return false;

        }
        return true;
    }

    /**
     * Returns true when the view or one of its descendants carries the selector's id or tag.
     * Lookup exceptions count as no match. Types other than "R_ID", "AR_ID" and "TAG" always pass.
     */
    private static boolean matchesSelector(View view, ViewIdParams selector, Resources resources, String pkgName) {
        if (selector.idType == null) return true; //no selector to match against

        String resId = selector.resId;
        String pkg;
        pkg = StringUtils.isNotNullAndNotEmpty(selector.resPkgName) ? selector.resPkgName : pkgName;
        if ("AR_ID".equals(selector.idType)) {
            resId = selector.arId;
            pkg = "android";
        }
        switch (selector.idType) {
            case "R_ID":
            case "AR_ID":
                try {
                    int id = resources.getIdentifier(resId, "id", pkg);
                    if (view == null || view.findViewById(id) == null) return false;
                } catch (Exception e) {
                    return false;
                }
                break;
            case "TAG":
                View result;
                try {
                    result = view == null ? null : view.findViewWithTag(selector.tag);
                } catch (Exception e) {
                    return false;
                }
                if (result == null) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * A group with no children that is not interactive itself contributes nothing, so it is
     * skipped like a hidden view.
     */
    private static boolean isEmptyContainer(ViewGroup viewGroup) {
        return viewGroup != null && viewGroup.getChildCount() == 0 && !(viewGroup.isClickable() || viewGroup.isFocusable() || viewGroup.isLongClickable());
    }

    /**
     * Only a ColorDrawable background has a measurable alpha. Any other background, or none at
     * all, counts as fully transparent with alpha 0.
     */
    private static boolean isNotOpaque(ViewInfo vim, int threshold) {
        if (vim == null) return true;
        View view = vim.getView();
        return view == null || getBackgroundAlpha(view) < threshold;
    }

    private static boolean matchesCriteria(ViewInfo vim, Resources resources, String language, String pkgName, ElementConfig selectors) {
        if (selectors == null) return true;
        if (selectors.idParams != null && matchViewSelector(vim, resources, language, pkgName, selectors.idParams) == null) //match view selector first then its properties
            return false;
        return matchesViewProperties(vim.getView(), selectors.viewProps, language);
    }

    private static boolean matchesCharSequence(String text, CharSequence charSequence) {
        return charSequence != null && charSequence.toString().equals(text);
    }

    /**
     * A string tag is compared with the view tag according to the tag's runtime type. Tags of any
     * other type never match.
     */
    private static boolean matchesTag(String tag, Object viewTag) {
        if (viewTag instanceof String) {
            return ((String) viewTag).equals(tag);
        } else if (viewTag instanceof Boolean) {
            // parseBoolean yields false for any text except a case-insensitive "true". So a view
            // tag of false matches almost any selector text.
            return viewTag.equals(Boolean.parseBoolean(tag));
        } else if (viewTag instanceof Integer) {
            try {
                int tagInt = Integer.parseInt(tag);
                return viewTag.equals(tagInt);
            } catch (NumberFormatException e) {
                return false;
            }
        }

        return false;
    }

    /**
     * An unknown or missing mode falls back to exact equality. A null mode throws
     * NullPointerException.
     */
    private static boolean matchesTextMode(String mode, String text1, String text2) {
        if (text1 == null) return false;
        switch (mode) {
            case "textStartsWith":
                return text1.startsWith(text2);
            case "textEndsWith":
                return text1.endsWith(text2);
            case "textContains":
                return text1.contains(text2);
            case "textEqualsIgnoreCase":
                return text1.equalsIgnoreCase(text2);
            case "textEquals":
                return text1.equals(text2);
            default:
                return text1.equals(text2);
        }
    }

    /**
     * The result is inverted: true means no match. With no language, a match against any map value
     * counts. With a language, that language's entry must be present, or the call throws
     * NullPointerException.
     */
    private static boolean matchesTextInMap(String text, Map<String, String> textMap, String mode, String language) {
        if (text == null) return true;
        String _text = text.trim();
        if (language == null) { //if no language found then matches all other text and returns true if no match is found.
            for (Map.Entry<String, String> item : textMap.entrySet()) {
                if (matchesTextMode(mode, _text, item.getValue().trim())) return false;
            }
            return true;
        } else return !matchesTextMode(mode, _text, textMap.get(language).trim());//if language found then matches with this text only, and returns true in mismatch
    }

    private static String getTagString(View v) {
        Object obj = v.getTag();
        if (obj instanceof String) return obj.toString();
        return null;
    }

    /**
     * The list is sorted ascending by z, so the topmost view comes last. Entries without a view
     * compare as equal.
     */
    private static void sortByZ(List<ViewInfo> tempViewInfos) {
        Collections.sort(tempViewInfos, new Comparator<ViewInfo>() {
            @Override
            public int compare(ViewInfo obj1, ViewInfo obj2) {
                View view1 = obj1.getView();
                View view2 = obj2.getView();
                if (view1 == null || view2 == null) return 0;
                return Float.compare(view1.getZ(), view2.getZ());
            }
        });
    }

    private static int getBackgroundAlpha(View v) {
        if (v == null) return 0;
        Drawable background = v.getBackground();
        if (background == null) return 0;
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            return Color.alpha(colorDrawable.getColor());
        }
        return 0;
    }

    public static String getHintText(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence cs = textView.getHint();
            if (cs != null) return cs.toString();
        }
        return null;
    }

    /**
     * Text is preferred over hint. TextView.getText does not return null, so the hint is used
     * mainly for views that are not TextViews, which then still yield null.
     */
    public static String getTextOrHint(View view) {
        String text = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence cs = textView.getText();
            if (cs != null) text = cs.toString();
        }
        if (text == null) text = getHintText(view);
        return text;
    }

    private static boolean isBackgroundTransparent(View v) {
        if (v == null) return true; //no view counts as transparent
        BackgroundColor backgroundColor = getBackgroundColor(v);
        if (backgroundColor == null) return true; //no color background so it is transparent
        // Only a ColorDrawable of fully transparent black counts as transparent here. Any other
        // color, even at alpha 0, counts as a visible background.
        return backgroundColor.red == backgroundColor.green && backgroundColor.red == backgroundColor.blue && backgroundColor.red == 0 && backgroundColor.green == 0 && backgroundColor.blue == 0 && backgroundColor.alpha == 0;
    }

    private static boolean isImageView(View v) {
        return v instanceof ImageView;
    }

    private static boolean isLeapView(View v) {
        if (v == null) return false;
        // Leap's own overlays are identified by a "LeapView" string tag or by class package. This
        // keeps them out of scans.
        if ("LeapView".equals(getTagString(v))) return true;
        String className = v.getClass().getCanonicalName();
        return className != null && className.startsWith("is.leap.android.aui");
    }

    private static boolean isTextView(View v) {
        return v instanceof TextView;
    }

    /**
     * A leaf is worth keeping if it shows text or an image, accepts input, or paints a visible
     * color background.
     */
    private static boolean isCandidate(View v) {
        return v instanceof TextView || v instanceof ImageView || v.isClickable() || v.isFocusable() || v.isLongClickable() || !isBackgroundTransparent(v);
    }
}
