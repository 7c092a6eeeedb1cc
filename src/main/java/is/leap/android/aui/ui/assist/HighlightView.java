/*
 * Highlights an anchor through an overlay: on entry it fades the overlay's web content in, and on
 * exit it fades the overlay out. It also places a 36 dp square handle beside the highlighted rect.
 * Tab bounds reported through onTabBounds move the handle only once the web content has rendered,
 * and updatePosition hides the tab and moves the handle only when a tab exists.
 */
package is.leap.android.aui.ui.assist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.widget.component.ContentView;
import is.leap.android.aui.util.AnimatorHelper;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.aui.ui.assist.view.HighlightLayout;

/**
 * {@code HighlightView} provides a view to highlight the target view by creating a transparent window on it.
 */
public class HighlightView extends HighlightBase implements HighlightLayout.Listener {

    /**
     * Create a new instance of {@code HighlightView}.
     *
     * @param activity The current activity.
     * @param anchor   Target view to highlight.
     */
    public HighlightView(Activity activity, View anchor, String url) {
        super(activity, anchor, url);
        this.init(activity, url);
    }

    /**
     * The handle lines up with the target's left edge when left aligned; otherwise its right edge
     * meets the target's right edge, for example target.right 900 with a 108 px handle gives
     * leftMargin 792.
     */
    private void positionHandle(Rect target) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) handleView.getLayoutParams();
        float offset = DisplayUtils.dpToPxFloat(getContext(), 12f);
        params.width = params.height = DisplayUtils.dpToPx(getContext(), 36f);
        float handle = DisplayUtils.dpToPxFloat(getContext(), 36f);

        if (isLeftAligned()) {
            params.leftMargin = target.left;
        } else {
            params.leftMargin = (int) (target.right - handle);
        }
        // Anchor position 4 keeps the handle below the target.
        if (4 == anchorPosition) {
            // Measured up from the screen bottom with BOTTOM gravity, so the handle's bottom sits
            // 12 dp below the target's bottom.
            params.bottomMargin = (int) (AuiConfig.screenHeight - target.bottom - offset);
            params.gravity = Gravity.BOTTOM | Gravity.START;
            handleView.setLayoutParams(params);
        } else {
            // 3.5 times 12 dp puts the handle's top 42 dp above the target's top, so the 36 dp
            // handle ends 6 dp above the target.
            params.topMargin = (int) (target.top - offset * 3.5);
            params.gravity = Gravity.TOP | Gravity.START;
            handleView.setLayoutParams(params);
        }
    }

    @Override
    public void animateIn(final AnimationListener listener) {
        if (hasTab()) {
            hideTab();
        }

        // The overlay is prepared before its web view is read and set to alpha 0.
        overlay.prepare();
        final ContentView webView = overlay.getLeapWebView();
        webView.setAlpha(0f);
        ObjectAnimator objectAnimator = AnimatorHelper.alphaAnimator(webView, 0, 1, 80, new LinearInterpolator(),
                200, new AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        webView.setAlpha(1f);
                    }
                });

        // Without an animator the method stops here, before any animation starts.
        if (objectAnimator == null) {
            return;
        }

        // Without a tab only the web view fade runs; with one, the handle fades in too and both
        // play as a sequence that ends with the caller's listener.
        if (!hasTab()) {
            objectAnimator.start();
            return;
        }

        handleView.setAlpha(0f);
        ObjectAnimator handleAnimator = AnimatorHelper.alphaAnimator(handleView, 0, 1, 80,
                new LinearInterpolator(), 200, new AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        handleView.setAlpha(1f);
                    }
                });

        AnimatorHelper.playSequence(280, new Animator[]{objectAnimator, handleAnimator}, null, listener);
    }

    @Override
    public void onTabBounds(Rect visible, Rect forRect, String origin) {
        super.onTabBounds(visible, forRect, origin);
        // Before the web content has rendered, only the superclass handles the bounds and the
        // handle is not moved.
        if (!webRendered) {
            return;
        }
        updatePosition(highlightRect);
    }

    @Override
    public void animateOut(final AnimationListener listener) {
        // The description event is sent before the fade starts, and only when the highlight has a
        // description.
        if (webContentListener != null && hasDescription()) {
            webContentListener.onUrlChanged("HIGHLIGHT_WITH_DESC");
        }
        float alpha = overlay.getBgAlpha();
        ObjectAnimator objectAnimator = AnimatorHelper.alphaAnimator(overlay, alpha, 0f, 120,
                new LinearInterpolator(), 0, new AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The overlay is reset only after its fade ends, and then the caller's
                        // listener, if any, is told.
                        overlay.reset();
                        if (listener != null) {
                            listener.onAnimationEnd(animator);
                        }
                    }
                });

        objectAnimator.start();
    }

    @Override
    protected void updatePosition(Rect anchor) {
        // Needs both a rect and a tab; the tab is hidden before the handle is moved over the
        // anchor.
        if (anchor == null) {
            return;
        }
        if (!hasTab()) {
            return;
        }
        hideTab();
        positionHandle(anchor);
    }
}
