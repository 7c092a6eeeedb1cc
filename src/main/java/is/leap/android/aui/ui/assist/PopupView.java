/*
 * Shows a popup card with an optional tab beside it, sized from the style and the reported content
 * height and capped at maxHeight. animateIn fades the root in first, then reveals content and tab
 * and fades and scales the card up to full size. animateOut fades root, card and tab and reports
 * the popup url change. updatePosition places the tab against the given anchor rect: beside it in
 * landscape and under it in portrait.
 */
package is.leap.android.aui.ui.assist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.util.AnimatorHelper;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.model.Style;

/**
 * {@code PopupView} provides view for Popup.
 */
public class PopupView extends AssistDialogBase {
    /**
     * Screen height less 48 dp at top and bottom; if 96 dp came to 288 px, a 1920 px screen would
     * give 1632.
     */
    public final int maxHeight;

    public PopupView(Activity activity, String url) {
        super(activity, url);
        innerView.setActive(false);
        maxHeight = AuiConfig.screenHeight - DisplayUtils.dpToPx(activity, 48f * 2);
    }

    @Override
    public void applyStyle(Style style) {
        super.applyStyle(style);
        if (style == null) {
            return;
        }
        Context context = getContext();
        // A contentMargin of -1 means unset and falls back to 24 dp.
        int margin = style.contentMargin == -1 ? 24 : style.contentMargin;
        margin = DisplayUtils.dpToPx(context, margin);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        // In landscape the card is as wide as the screen height; in portrait it keeps side margins
        // and takes maxHeight.
        if (isLandscape()) {
            params.width = AuiConfig.screenHeight;
        } else {
            params.rightMargin = params.leftMargin = margin;
            params.height = maxHeight;
        }
        // Checked last, so on tablets the 450 dp width replaces the landscape width.
        if (DisplayUtils.isTablet(context)) {
            params.width = DisplayUtils.dpToPx(getContext(), 450f);
        }
        cardView.setLayoutParams(params);
    }

    @Override
    public void animateOut(final AnimationListener listener) {
        ObjectAnimator bgAlpha = AnimatorHelper.alphaAnimator(rootLayout, 1f, 0f, 80, null, 0, null);
        ObjectAnimator cardAlpha = AnimatorHelper.alphaAnimator(cardView, 1f, 0f, 80, null, 0, null);
        ObjectAnimator tabAlpha = AnimatorHelper.alphaAnimator(tabView, 1f, 0f, 80, null, 0, null);

        AnimatorHelper.playSequence(80, new Animator[]{bgAlpha, cardAlpha, tabAlpha}, null, listener);

        if (webContentListener != null) {
            // The url change is reported right after the sequence is started, not when it ends.
            webContentListener.onUrlChanged("POPUP");
        }
    }

    @Override
    public void updateSize(int width, int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        // A height of zero or less keeps the current height, and larger values are capped, for
        // example 2000 with maxHeight 1632 gives 1632; the width argument is not used.
        if (height > 0) {
            layoutParams.height = height > maxHeight ? maxHeight : height;
        }
        cardView.setLayoutParams(layoutParams);
        // The tab position is refreshed after the card's new size is set.
        updateTabPosition();
    }

    @Override
    protected void updatePosition(Rect anchor) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tabView.getLayoutParams();
        float margin = DisplayUtils.dpToPxFloat(getContext(), 12f);
        int navigationBar = AuiConfig.getBottomInset(getContext());
        if (isLandscape()) {
            // Landscape: the tab's bottom lines up with the anchor's bottom less the navigation
            // bar inset, and it sits 12 dp outside the anchor's left or right edge.
            layoutParams.topMargin = anchor.bottom - layoutParams.height - navigationBar;
            if (isLeftAligned()) {
                layoutParams.leftMargin = (int) (anchor.left - layoutParams.width - margin);
            } else {
                layoutParams.leftMargin = (int) (anchor.right + margin);
            }
        } else {
            // Portrait: the tab sits 12 dp under the anchor's bottom, moved up by the navigation
            // bar inset, and lines up with the anchor's left or right edge.
            layoutParams.topMargin = (int) (anchor.bottom - navigationBar + margin);
            if (isLeftAligned()) {
                layoutParams.leftMargin = anchor.left;
            } else {
                layoutParams.leftMargin = anchor.right - layoutParams.width;
            }
        }
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        tabView.setLayoutParams(layoutParams);
    }

    @Override
    public void animateIn(final AnimationListener listener) {
        showRoot();
        // The root starts transparent so the first fade runs from alpha 0.
        rootLayout.setAlpha(0.0f);
        ObjectAnimator bgAlpha = AnimatorHelper.alphaAnimator(rootLayout, 0f, 1f, 80, null, 0, new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Content and tab are revealed only after the background fade, and the card is set
                // to 0.8 scale as the start of its grow-in.
                showContent();
                if (hasTab()) {
                    showTab();
                }
                cardView.setScaleX(0.8f);
                cardView.setScaleY(0.8f);
            }
        });
        cardView.setAlpha(0f);
        ObjectAnimator cardViewAlpha = AnimatorHelper.alphaAnimator(cardView, 0, 1, 40, null, 80, null);
        ObjectAnimator cardViewScale = AnimatorHelper.scaleAnimator(cardView, 0.8f, 1f, 0.8f, 1f,
                40, null, 80, null);
        tabView.setAlpha(0f);
        ObjectAnimator tabViewAlpha = AnimatorHelper.alphaAnimator(tabView, 0, 1, 40, null, 80, null);
        AnimatorHelper.playSequence(120, new Animator[]{bgAlpha, cardViewAlpha, cardViewScale, tabViewAlpha},
                null, new AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Final values are set explicitly so the popup ends fully opaque at full
                        // size, whatever state the animators left.
                        rootLayout.setAlpha(1.0f);
                        cardView.setAlpha(1.0f);
                        cardView.setScaleX(1f);
                        cardView.setScaleY(1f);
                        tabView.setAlpha(1.0f);
                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                    }
                });
    }
}
