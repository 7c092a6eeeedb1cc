/*
 * Base for assist views whose content view is added directly into the anchor, when the anchor is a
 * FrameLayout. Tab bounds that arrive through onTabBounds are cached and applied through
 * applyTabBounds when onShown runs, and showing waits until the web content has rendered.
 * attachToLayout moves the content into the anchor layout at the top elevation. dismiss hides it
 * as INVISIBLE, animating through animateOut when asked, and onDismissRequested detaches it and
 * drops the cached bounds.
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

import is.leap.android.aui.AuiLog;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.util.DisplayUtils;

import java.lang.ref.WeakReference;

/**
 * {@code WebAssistView} provides base structure to use case view and assist content
 */
public abstract class WebAssistView extends AssistBase {
    protected int offset;
    protected Rect targetRect;
    /**
     * Origin string from the last onTabBounds, replayed together with the cached rects.
     */
    private String webTag;
    private final WeakReference<View> viewRef;
    private FrameLayout rootLayout;
    private Rect visibleRect;

    /**
     * Initialize a new instance of {@code WebAssistView} by passing activity and anchor view.
     *
     * @param anchor   Anchor view.
     * @param activity The current activity context.
     */
    WebAssistView(Activity activity, View anchor) {
        super(activity);
        viewRef = new WeakReference<>(anchor);
        resetRects();
    }

    /**
     * The current content view.
     */
    public abstract View getView();

    private FrameLayout getRootLayout() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        // The anchor is used as the root: any view that is not a FrameLayout gives null.
        View view = getAnchorView();
        return (view instanceof FrameLayout) ? (FrameLayout) view : null;
    }

    private void resetRects() {
        visibleRect = null;
        // Clearing both keeps onShown from replaying bounds from an earlier showing.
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

    private void showView(final View view) {
        view.setVisibility(View.VISIBLE);
        // webContentListener is told before the entry starts and again when animateIn's listener
        // fires.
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

    View getAnchorView() {
        return DisplayUtils.getView(viewRef);
    }

    /**
     * Reports a collision only when the target fits neither above nor below. Its height plus 10 dp
     * plus adds must exceed visible.top, and that same sum added to visible.bottom must pass
     * root.bottom. With 10 dp as 20 px, a 200 px target, adds 0, visible top 150, visible bottom
     * 1800 and root bottom 1920, both 220 > 150 and 2020 > 1920 hold, so it returns true.
     */
    protected boolean isCollidingVertically(Rect visible, Rect root, Rect target, int adds) {
        int web = DisplayUtils.dpToPx(getContext(), 10f);
        boolean topCross = (target.height() + web + adds) > visible.top;
        boolean bottomCross = (visible.bottom + target.height() + web + adds) > root.bottom;
        return topCross && bottomCross;
    }

    @Override
    protected void updatePosition(Rect target) {
    }

    protected void attachToLayout() {
        final View view = getView();
        updateLayout();
        // Detaching first avoids ViewGroup.addView throwing for a child that already has a parent.
        removeFromParent(view);
        if (rootLayout != null) {
            rootLayout.addView(view);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The view is already in the layout, so its own elevation counts toward the
                // maximum it receives.
                view.setElevation(getMaxElevation());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected float getMaxElevation() {
        // No layout yet means elevation 0.
        if (rootLayout == null) {
            return 0f;
        }
        float max = rootLayout.getElevation();
        int count = rootLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            max = Math.max(rootLayout.getChildAt(i).getElevation(), max);
        }
        return max;
    }

    protected void clearViewAnimation() {
        View view = getView();
        if (view == null) {
            return;
        }
        view.clearAnimation();
    }

    @Override
    public void dismiss(boolean animate) {
        // The superclass's dismiss runs first, even when the view is already hidden and the rest
        // is skipped.
        super.dismiss(animate);
        final View view = getView();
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
                    // INVISIBLE rather than GONE keeps the space the view takes in its layout.
                    view.setVisibility(View.INVISIBLE);
                    if (webContentListener != null) {
                        webContentListener.onPageShown();
                    }
                }
            });
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDismissRequested() {
        removeFromParent(getView());
        resetRects();
    }

    @Override
    public void onShown() {
        super.onShown();
        AuiLog.log("same window web assist: show called");
        // Until the web content has rendered, onShown does nothing past the superclass call.
        if (!webRendered) {
            return;
        }
        AuiLog.log("same window web assist: web rendered");
        View view = getView();
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        clearViewAnimation();
        if (targetRect != null) {
            // Bounds cached by onTabBounds are applied just before the view is shown.
            applyTabBounds(visibleRect, targetRect, webTag);
        }
        showView(view);
    }

    @Override
    public void onTabBounds(Rect deviceVisibleRect, Rect forRect, String origin) {
        // Only caches the values; they take effect on the next onShown.
        visibleRect = deviceVisibleRect;
        targetRect = forRect;
        webTag = origin;
    }

    void updateLayout() {
        rootLayout = getRootLayout();
    }


    void positionWebView(View webView) {
        Activity activity = getActivity();
        // Looks up the root afresh instead of reading the cached rootLayout field.
        FrameLayout rootLayout = getRootLayout();
        View view = getView();
        DisplayUtils.layoutView(activity, DisplayUtils.getNavBarHeight(activity), rootLayout, view, webView);
    }

    @Override
    public boolean isModal() {
        // Non-modal by default; SlideInDismissView overrides this to return true.
        return false;
    }
}
