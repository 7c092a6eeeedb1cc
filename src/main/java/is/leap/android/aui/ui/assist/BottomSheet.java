/*
 * Bottom-anchored dialog view whose card height is a share of AuiConfig.maxDimension, with the
 * share capped at 0.8 by getHeightRatio. applyStyle and updateSize both compute height through
 * that ratio, and updateSize then re-places the tab through updateTabPosition. positionTab sets
 * the tab's margins from the card's rect, with different rules on phones and on other devices.
 * animateIn fades the root in while the card rises from below by its own height, then reveals the
 * content and the tab; animateOut fades the root, slides the card down and hides the tab.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.util.AnimatorHelper;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.model.Style;

/**
 * A dialog that is anchored on the bottom of the display, horizontally centered.
 *
 * Following are the important properties:
 * - Position/layout: the view will be at the bottom
 * - Animation Pattern: the view will emerge from the bottom and
 * will move and fade out in the bottom direction.
 */
public class BottomSheet extends AssistDialogBase {
    /**
     * Default share of maxDimension used for the sheet height, and also the upper bound for a
     * style's maxHeight.
     */
    private static final float DEFAULT_HEIGHT_PROP = 0.8f;

    /**
     * Squares the bottom corners and pins the card to the bottom. Non-phone devices are made
     * non-interactive, but the tablet check then turns tablets back to interactive.
     */
    public BottomSheet(@NonNull Activity context, @NonNull String bgColor) {
        super(context, bgColor);

        cardView.setEnableBottomLeftCorner(false);
        cardView.setEnableBottomRightCorner(false);

        FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) cardView.getLayoutParams());
        params.gravity = Gravity.BOTTOM;

        cardView.setLayoutParams(params);

        // update interactive
        if (!isPhone())
            innerView.setInteractive(false);
        // set interactive for tablet
        if (DisplayUtils.isTablet(getContext()))
            innerView.setInteractive(true);
    }

    @Override
    public void animateIn(@Nullable final AnimationListener listener) {
        // The root becomes visible at alpha 0 so the fade starts from transparent instead of
        // showing at full opacity for a frame.
        showRoot();

        rootLayout.setAlpha(0f);

        ObjectAnimator anim1 = AnimatorHelper.alphaAnimator(rootLayout, 0f, 1f, 180, null, 0,
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        // Content and tab appear only after the root fade ends; the tab is set to
                        // alpha 0 so its own fade animator brings it in.
                        showContent();
                        if (isShowing()) showTab();
                        tabView.setAlpha(0f);
                    }
                });
        // The card starts offset by its layout height and moves to 0, so it rises into place from
        // below.
        ObjectAnimator anim2 = AnimatorHelper.translateAnimator(
                cardView,
                180,
                new LinearInterpolator(),
                0, null,
                cardView.getLayoutParams().height, 0f);
        ObjectAnimator animA = AnimatorHelper.alphaAnimator(tabView, 0f, 1f, 40, null, 180, null);

        Animator[] set2 = new Animator[]{anim1, anim2};
        AnimatorHelper.playSequence(
                220,
                new Animator[]{anim2, animA},
                set2,
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        // Final alphas are forced to 1 so both views end fully opaque.
                        rootLayout.setAlpha(1f);

                        tabView.setAlpha(1f);

                        if (listener != null) listener.onAnimationEnd(animation);
                    }
                });
    }

    @Override
    public void animateOut(@Nullable AnimationListener listener) {
        ObjectAnimator anim1 = AnimatorHelper.alphaAnimator(rootLayout, 1f, 0f, 80, null, 180, null);
        // The card slides by its measured height, and the BOTTOMUP URL change is reported when
        // that slide ends.
        ObjectAnimator anim2 = AnimatorHelper.translateAnimator(
                cardView, 180, null, 0,
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        if (webContentListener != null) webContentListener.onUrlChanged("BOTTOMUP");
                    }
                }, cardView.getHeight());

        // The tab is hidden at once instead of being animated.
        tabView.setVisibility(View.GONE);

        AnimatorHelper.playSequence(260, new Animator[]{anim1, anim2}, null, listener);
    }

    @Override
    public void updateSize(int width, int height) {
        FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) cardView.getLayoutParams());

        // A height at or above maxDimension is treated as full screen and replaced by the ratio;
        // for example maxDimension 2000 with ratio 0.8 gives 1600, while smaller heights pass
        // through unchanged.
        float ratio = getHeightRatio(getStyle());

        // full screen bottom sheets
        if (height >= AuiConfig.maxDimension) height = (int) (AuiConfig.maxDimension * ratio);

        params.height = height;
        cardView.setLayoutParams(params);

        updateTabPosition();
    }

    @Override
    protected void positionTab(@NonNull Rect rect) {
        FrameLayout.LayoutParams tabParams = (FrameLayout.LayoutParams) tabView.getLayoutParams();

        // On phones the tab sits 12dp above the bottom edge; on other devices it sits above the
        // card, with bottomMargin equal to the card height plus 12dp.
        float tabMarginRaw = DisplayUtils.dpToPx(getContext(), 12.0F);

        if (isPhone())
            tabParams.bottomMargin = DisplayUtils.dpToPx(getContext(), 12.0F);
        else
            tabParams.bottomMargin = (int) (rect.height() + tabMarginRaw);

        // Phones place the tab outside the card's left or right edge, while other devices inset it
        // 12dp inside the card; for example on a left-aligned phone, rect.left 100, a 36px margin
        // and a 48px tab give leftMargin 16.
        if (isLeftAligned()) {
            tabParams.leftMargin = (int) (isPhone() ? rect.left - tabMarginRaw - tabParams.width: rect.left + tabMarginRaw);
        }
        else {
            tabParams.leftMargin = (int) (isPhone() ? rect.right + tabMarginRaw: rect.right - tabMarginRaw - tabParams.width);
        }

        tabParams.gravity = Gravity.BOTTOM | Gravity.START;

        tabView.setLayoutParams(tabParams);
    }

    @Override
    public void applyStyle(@Nullable Style style) {
        // super returns early on a null style, and the check below then skips the layout changes.
        super.applyStyle(style);

        if (style == null) return;

        FrameLayout.LayoutParams bodyParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();

        // Replaces both the CENTER gravity set in initViews and the BOTTOM gravity set by the
        // constructor.
        bodyParams.gravity = Gravity.BOTTOM | Gravity.CENTER; // Force to bottom-center

        float ratio = getHeightRatio(style);

        // Custom ratio
        applyLayoutSize(bodyParams, (int) (AuiConfig.maxDimension * ratio));
    }

    /**
     * Phones get the full maxDimension width and tablets a fixed 450dp; any other device keeps the
     * card's existing width.
     */
    private void applyLayoutSize(FrameLayout.LayoutParams params, int height) {
        params.height = height;

        if (isPhone())
            params.width = AuiConfig.maxDimension;

        if (DisplayUtils.isTablet(getContext())) {
            params.width = DisplayUtils.dpToPx(getContext(), 450);
        }
    }

    /**
     * style.maxHeight is used only when it lies in (0, 0.8]; for example 0.5 is kept, while 0, a
     * negative value or 0.9 falls back to 0.8.
     */
    private float getHeightRatio(@NonNull Style style) {
        float ratio = DEFAULT_HEIGHT_PROP;
        if (style.maxHeight > 0 && style.maxHeight <= DEFAULT_HEIGHT_PROP) {
            ratio = style.maxHeight;
        }

        return ratio;
    }
}
