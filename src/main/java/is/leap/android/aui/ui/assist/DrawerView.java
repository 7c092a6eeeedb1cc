/*
 * Side-anchored dialog view whose card width is 80% of a screen dimension and whose side follows
 * the layout alignment. setAlignment sets the card's gravity and squares its corners on the screen
 * edge. isLeftDrawer reads the same alignment to choose the slide direction and the tab side.
 * animateIn fades the root while the card slides in by its own width; animateOut fades the root,
 * slides the card back out and fades the tab, reporting a DRAWER URL change.
 */
package is.leap.android.aui.ui.assist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.util.AnimatorHelper;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.model.LayoutInfo;
import is.leap.android.core.data.model.Style;

/**
 * A dialog that is anchored on the side of the display.
 *
 * Following are the important properties:
 * - Position/layout: the view will be on the left or right side
 * depending upon its alignment.
 * - Animation Pattern: the view will emerge from left/right and
 * will move and fade out in the left/right direction appropriately.
 */
public class DrawerView extends AssistDialogBase {
    /**
     * Share of the chosen screen dimension, or of 450dp on tablets, used as the card width.
     */
    private static final float DEFAULT_WIDTH_PROP = 0.8f;

    public DrawerView(@NonNull Activity context, @NonNull String bgColor) {
        super(context, bgColor);

        innerView.setInteractive(false);
        innerView.setTouchable(false);

        cardView.setCornerRadius(0);
    }

    /**
     * Missing assist info or layout info counts as a right drawer.
     */
    private boolean isLeftDrawer() {
        if (assistInfo != null && assistInfo.layoutInfo != null)
            return isLeftAlignment(assistInfo.layoutInfo.alignment);

        return false;
    }

    // checking drawer is in the left side of the display
    private boolean isLeftAlignment(String align) {
        // Only these four values mean left; every other alignment is treated as the right side.
        switch (align) {
            case "left_center":
            case "top_left":
            case "bottom_left":
            case "left":
                return true;
            default:
                return false;
        }
    }

    /**
     * Turns off the two corners on the screen edge the drawer attaches to, leaving only the inner
     * corners eligible for rounding.
     */
    private void applyCorners(@NonNull String align) {
        if (isLeftAlignment(align)) {
            cardView.setEnableTopLeftCorner(false);
            cardView.setEnableBottomLeftCorner(false);
        }
        else {
            cardView.setEnableTopRightCorner(false);
            cardView.setEnableBottomRightCorner(false);
        }
    }

    @Override
    public void applyStyle(@Nullable Style style) {
        super.applyStyle(style);

        // Phones base the width on maxDimension, other devices on minDimension, and tablets
        // replace both with 450dp; for example a phone with maxDimension 1080 gets (int)(1080*0.8)
        // = 864.
        int maxDimen = isPhone() ? AuiConfig.maxDimension : AuiConfig.minDimension;

        int width = (int) (maxDimen * DEFAULT_WIDTH_PROP);

        if (DisplayUtils.isTablet(getContext()))
            width = (int) (DisplayUtils.dpToPx(getContext(), 450) * DEFAULT_WIDTH_PROP);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        params.width = width;

        cardView.setLayoutParams(params);
    }

    @Override
    public void animateOut(@Nullable AnimationListener listener) {
        ObjectAnimator bgAnim = AnimatorHelper.alphaAnimator(rootLayout, 1f, 0f, 80,
                null, 180, null);

        // Slides the card one width past the edge it is attached to: a negative offset for left
        // drawers and a positive one for right drawers.
        ObjectAnimator translate = AnimatorHelper.slideAnimator(
                cardView,
                180,
                null, 0,
                null,
                new float[]{isLeftDrawer()?-cardView.getWidth():cardView.getWidth()});

        // This animator fades the tab out, and the DRAWER URL change is reported when it ends.
        ObjectAnimator cardAnim = AnimatorHelper.alphaAnimator(
                tabView,
                1f, 0f,
                180, null, 0,
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        if (webContentListener != null) webContentListener.onUrlChanged("DRAWER");
                    }
                });

        AnimatorHelper.playSequence(260, new Animator[]{bgAnim, translate, cardAnim}, null, listener);
    }

    /**
     * Unlike the base class, this positions the card inside the full-screen root rather than
     * moving the dialog window, then re-places the tab for the new side.
     */
    @Override
    void setAlignment(@NonNull String align) {
        applyCorners(align);

        int gravity = LayoutInfo.getAlignment(align);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        params.gravity = gravity;

        cardView.setLayoutParams(params);

        updateTabPosition();
    }

    @Override
    public void animateIn(@Nullable final AnimationListener listener) {
        showRoot();

        rootLayout.setAlpha(0f);

        ObjectAnimator anim0 = AnimatorHelper.alphaAnimator(rootLayout, 0f, 1f, 180, null, 0,
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        showContent();
                        if (isShowing()) showTab();

                    }
                });

        // The start offset is one card width beyond the attached edge, for example -600 for a
        // 600px left drawer, and the slide ends at 0.
        int from = isLeftDrawer()?-cardView.getWidth():cardView.getWidth();
        ObjectAnimator translate = AnimatorHelper.slideAnimator(
                cardView,
                180, new LinearInterpolator(), 0,
                null,
                new float[]{from, 0f});
        // The tab starts transparent and fades in through its own animator.
        tabView.setAlpha(0f);

        ObjectAnimator anim2 = AnimatorHelper.alphaAnimator(tabView, 0f, 1f, 40, null, 180, null);

        Animator[] set1 = new Animator[]{translate, anim2};
        AnimatorHelper.playSequence(
                220,
                set1,
                new Animator[]{anim0, translate},
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        rootLayout.setAlpha(1f);
                        tabView.setAlpha(1f);

                        if (listener != null) listener.onAnimationEnd(animation);
                    }
                });
    }

    @Override
    protected void positionTab(@NonNull Rect rect) {
        FrameLayout.LayoutParams tabParams = (FrameLayout.LayoutParams) tabView.getLayoutParams();

        // Both sides keep the tab 12dp above the bottom. Left drawers place it 12dp beyond the
        // card's right edge; right drawers offset it from the end by the card width plus 12dp, so
        // it sits just past the card's inner edge.
        float tabMarginRaw = DisplayUtils.dpToPx(getContext(), 12.0F);

        tabParams.bottomMargin = (int) tabMarginRaw;

        if (isLeftDrawer()) {
            tabParams.leftMargin = (int) (rect.right + tabMarginRaw);
            tabParams.gravity = Gravity.BOTTOM | Gravity.START;
        }
        else {
            tabParams.rightMargin = (int) (rect.width() + tabMarginRaw);
            tabParams.gravity = Gravity.BOTTOM | Gravity.END;
        }

        tabView.setLayoutParams(tabParams);
    }

    @Override
    void updateSize(int width, int height) {}
}
