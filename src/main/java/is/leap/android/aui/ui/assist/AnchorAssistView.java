/*
 * Shows assist content next to an anchor view by adding the subclass's content view to the anchor
 * itself, when the anchor is a FrameLayout. attachToLayout detaches the content from any earlier
 * parent, adds it and raises its elevation to the highest in that layout. dismiss and onShown
 * toggle its visibility, run the subclass's animateOut and animateIn, and notify
 * webContentListener around each animation. onDismissRequested removes the content and clears the
 * cached rects, and calculatePosition and computeTargetRect give subclasses placement helpers
 * built on the anchor's padded bounds.
 */
package is.leap.android.aui.ui.assist;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import is.leap.android.aui.controller.assist.ViewFocusUtils;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.model.Style;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * {@code AnchorAssistView} provides base structure to anchor view and assist content
 */
public abstract class AnchorAssistView extends AssistView {
    /**
     * Padded bounds of the anchor, taken once in the constructor and used by calculatePosition's
     * test for room below the anchor; later moves of the anchor are not picked up.
     */
    private final Rect anchorRect;
    private Rect originRect;
    private Rect targetRect;
    /**
     * Held weakly so the assist does not keep the anchor view from being garbage collected.
     */
    private final WeakReference<View> viewRef;
    private FrameLayout rootLayout;

    /**
     * Initialize a new instance of {@code AnchorAssistView} by passing activity and anchor view.
     *
     * @param anchor   Anchor view.
     * @param activity The current activity context.
     */
    AnchorAssistView(Activity activity, View anchor) {
        super(activity);
        this.viewRef = new WeakReference<>(anchor);
        anchorRect = ViewFocusUtils.getPaddedRect(anchor);
        resetRects();
    }

    /**
     * The current content view.
     */
    public abstract View getContentView();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private float getMaxElevation() {
        // Before attachToLayout has found a layout there is nothing to compare against, so the
        // content gets elevation 0.
        if (rootLayout == null) {
            return 0f;
        }
        float max = rootLayout.getElevation();
        int count = rootLayout.getChildCount();
        // Takes the highest of the layout's own elevation and every child's; for example a layout
        // at 0 with children at 2 and 6 gives 6.
        for (int i = 0; i < count; i++) {
            max = Math.max(rootLayout.getChildAt(i).getElevation(), max);
        }
        return max;
    }

    private FrameLayout findRootLayout() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        View view = getView();
        // The anchor doubles as the container: any other view type gives null, and attachToLayout
        // then adds nothing.
        return (view instanceof FrameLayout) ? (FrameLayout) view : null;
    }

    private void updateLayout() {
        rootLayout = findRootLayout();
    }

    private void resetRects() {
        originRect = null;
        targetRect = null;
    }

    private void removeFromParent(View view) {
        if (view == null || view.getParent() == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    ///////////////////////////////////////////////////////////////
    // Events
    //////////////////////////////////////////////////////////////

    protected View getView() {
        return DisplayUtils.getView(viewRef);
    }

    @Override
    protected void updatePosition(Rect target) {
    }

    protected void attachToLayout() {
        final View view = getContentView();
        updateLayout();
        // Detaching first is needed because ViewGroup.addView throws when the child already has a
        // parent, as on a repeated attach.
        removeFromParent(view);
        if (rootLayout != null) {
            rootLayout.addView(view);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The content is already a child here, so its own elevation takes part in the
                // maximum and it ends at least as high as every sibling.
                view.setElevation(getMaxElevation());
            }
        }
    }

    protected void clearViewAnimation() {
        View view = getContentView();
        if (view == null) {
            return;
        }
        view.clearAnimation();
    }

    @Override
    public void applyStyle(Style style) {
    }

    @Override
    public void dismiss(boolean animate) {
        final View view = getContentView();
        // Content that is already hidden is left as is, so a repeated dismiss does not animate
        // twice.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        clearViewAnimation();
        if (animate) {
            if (webContentListener != null) {
                webContentListener.onPageLoaded();
            }
            animateOut(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is hidden only once the exit animation ends, so it stays on screen
                    // while animating out.
                    view.setVisibility(View.GONE);
                    if (webContentListener != null) {
                        webContentListener.onPageShown();
                    }
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismissRequested() {
        // Removing the content and clearing the rects lets a later attach start from an empty
        // state.
        removeFromParent(getContentView());
        resetRects();
    }

    @Override
    public void onShown() {
        View view = getContentView();
        // Content that is already visible is not shown or animated again.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        clearViewAnimation();
        if (targetRect != null) {
            animateRects(originRect, targetRect);
        }
        showView(view);
    }

    /**
     * Places a box the size of relative inside child: the offset of child from getRelativeRect,
     * plus the left and top of relative, plus the child's left and top padding. For example, child
     * at (100, 200), relative at (10, 20) sized 300 by 50, and padding 16 left and 8 top give left
     * 126, top 228, right 426, bottom 278.
     */
    protected Rect computeTargetRect(Rect relative, View child) {
        Rect rect = DisplayUtils.getRelativeRect(child, getActivity());
        int width = relative.width();
        int height = relative.height();

        int inset = child.getPaddingLeft();
        int top = child.getPaddingTop();

        Rect target = new Rect();
        target.left = rect.left + relative.left + inset;
        target.top = rect.top + relative.top + top;
        target.right = target.left + width;
        target.bottom = target.top + height;
        return target;
    }


    /**
     * Calculate rect position.
     *
     * @param rect - The updated rect.
     */
    protected void calculatePosition(Rect rect) {
        Rect visibleRect = ViewFocusUtils.getVisibleRect(getActivity(), getView());
        // The space reference is twice this padding from the top when the content fits above, or
        // twice it up from the visible bottom when it fits below; if 70 dp came to 140 px and the
        // visible bottom were 1800, these would be 280 and 1520.
        int padding = DisplayUtils.dpToPx(getContext(), 70f);

        int spaceReference = -1;
        if (fitsAbove(rect)) {
            spaceReference = padding * 2;

        } else if (fitsBelow(rect, anchorRect)) {
            spaceReference = visibleRect.bottom - padding * 2;
        }

        // -1 marks that neither side fits, and in that case the positioner is left unchanged.
        if (spaceReference != -1) {
            positioner.setPosition(rect, spaceReference, false);
        }
    }

    private void showView(final View view) {
        // The view is made visible before animateIn so the entry animation runs on a shown view.
        view.setVisibility(View.VISIBLE);
        if (webContentListener != null) {
            webContentListener.onPageReset();
        }
        animateIn(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (webContentListener != null) {
                    webContentListener.onPageHidden();
                }
            }
        });
    }

    @Override
    public void handleEvent(String id, Map<String, String> eventParams) {
    }

    @Override
    public boolean isModal() {
        return false;
    }
}
