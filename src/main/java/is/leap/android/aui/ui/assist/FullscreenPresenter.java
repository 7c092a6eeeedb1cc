/*
 * Presents the assist dialog as a card with square corners, its tab pinned 12dp from the top
 * corner, with its own enter and exit animations. animateIn shows the root and content, fades and
 * scales the card and fades the inner view and tab, then sets them all to their final values and
 * calls the caller's listener. animateOut takes the root from opaque to transparent, then tells
 * the web content listener "FULLSCREEN" before calling back. updateSize only moves the tab, and
 * applyStyle does nothing.
 */
package is.leap.android.aui.ui.assist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.ui.contract.WebContentListener;
import is.leap.android.aui.util.AnimatorHelper;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.model.Style;

public class FullscreenPresenter extends AssistDialogBase {

    public FullscreenPresenter(Activity activity, String id) {
        super(activity, id);

        // Rounding is switched off on both edges and the radius set to 0, so neither the inner
        // view nor the card draws rounded corners.
        this.innerView.setTopRounded(false);
        this.innerView.setBottomRounded(false);

        this.cardView.setCornerRadius(0);
    }

    @Override
    protected void updatePosition(Rect anchorRect) {
        // The tab's current params are edited in place, so they must already be
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.tabView.getLayoutParams();

        int margin = DisplayUtils.dpToPx(this.getContext(), 12);
        params.topMargin = margin;

        // In right-to-left layouts the tab goes to the top-left using absolute LEFT; otherwise it
        // goes to the top END corner.
        if (this.isRtl()) {
            params.leftMargin = margin;
            params.gravity = Gravity.LEFT | Gravity.TOP;
        } else {
            params.rightMargin = margin;
            params.gravity = Gravity.END | Gravity.TOP;
        }

        this.tabView.setLayoutParams(params);
    }

    @Override
    void updateSize(final int w, final int h) {
        // The width and height are unused; a size change only re-runs the tab placement.
        this.updateTabPosition();
    }

    @Override
    public void animateIn(final AnimationListener listener) {
        // Root and content are made visible first so the animators below have something on screen
        // to act on.
        this.showRoot();
        this.showContent();

        // Each view's starting alpha or scale is set before its animator is built, so the view
        // doesn't show its final look before the animation reaches it.
        this.cardView.setAlpha(0f);
        // The card fades from 0 to 1 with 150 and 0 in the timing slots. Its end handler pins
        // alpha at 1 and reveals the tab only when hasTab is true.
        final ObjectAnimator fadeBackgroundAnim = AnimatorHelper.alphaAnimator(
                this.cardView,
                0f,
                1,
                150,
                null,
                0,
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        FullscreenPresenter.this.cardView.setAlpha(1f);

                        if (FullscreenPresenter.this.hasTab()) {
                            FullscreenPresenter.this.showTab();
                        }
                    }
                }
        );

        this.cardView.setScaleX(0.8f);
        this.cardView.setScaleY(0.8f);

        // The card scales from 0.8 to 1 on both axes, and its end handler sets exactly 1 so the
        // card never stays slightly shrunk.
        final ObjectAnimator scaleIn = AnimatorHelper.scaleAnimator(
                this.cardView,
                0.8f,
                1,
                0.8f,
                1,
                100,
                null,
                0,
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        FullscreenPresenter.this.cardView.setScaleX(1);
                        FullscreenPresenter.this.cardView.setScaleY(1);
                    }
                }
        );

        this.innerView.setAlpha(0f);
        // This is an alpha fade of the inner view, with 100 and 100 in the slots where the card
        // fade uses 150 and 0.
        final ObjectAnimator slideUp = AnimatorHelper.alphaAnimator(
                this.innerView,
                0,
                1,
                100,
                null,
                100,
                null
        );

        this.tabView.setAlpha(0f);
        // The tab fades in with 50 and 150 in those same slots.
        final ObjectAnimator slideUpContainer = AnimatorHelper.alphaAnimator(
                this.tabView,
                0,
                1,
                50,
                null,
                150,
                null
        );

        // fadeBackgroundAnim is passed in both groups. The final listener forces the inner view
        // and tab to full opacity, and only then forwards to the caller's listener, which may be
        // null.
        AnimatorHelper.playSequence(
                200,
                new Animator[]{
                        fadeBackgroundAnim, scaleIn, slideUp
                },
                new Animator[]{
                        fadeBackgroundAnim,
                        slideUpContainer
                },
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        FullscreenPresenter.this.innerView.setAlpha(1f);
                        FullscreenPresenter.this.tabView.setAlpha(1f);

                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                    }
                }
        );
    }

    @Override
    public void animateOut(final AnimationListener listener) {
        // The root goes from alpha 1 to 0 with 0 in both timing slots that animateIn fills with
        // durations and delays.
        final ObjectAnimator fadeAnim = AnimatorHelper.alphaAnimator(this.rootLayout, 1, 0, 0, null, 0, new AnimationListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // The listener field is read into a local once, so the null check and the call use
                // the same reference.
                final WebContentListener webInterfaceListener = FullscreenPresenter.this.webContentListener;

                if (webInterfaceListener != null) {
                    // The web content listener is told "FULLSCREEN" before the caller's listener
                    // runs.
                    webInterfaceListener.onUrlChanged("FULLSCREEN");
                }

                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });

        fadeAnim.start();
    }

    /**
     * The card's look is set only by the constructor; styles passed here are ignored.
     */
    @Override
    public void applyStyle(Style style) {
    }

}
