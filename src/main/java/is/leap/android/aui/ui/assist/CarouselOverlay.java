/*
 * Dialog view for carousels: the card has square corners and its content ignores touches. Styling
 * and height updates take effect only when the extra props name the carouselType "overlay".
 * animateIn fades the root, card, content and tab in staggered animators, showing the tab after
 * the card fade. animateOut fades only the root and reports a FULLSCREEN URL change 120 ms later
 * on the main thread.
 */
package is.leap.android.aui.ui.assist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.util.AnimatorHelper;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.model.ExtraProps;
import is.leap.android.core.data.model.Style;

public class CarouselOverlay extends AssistDialogBase {
    public CarouselOverlay(@NonNull Activity context, @NonNull String bgColor) {
        super(context, bgColor);

        // disable interactions
        innerView.setInteractive(false);
        innerView.setTouchable(false);
        cardView.setCornerRadius(0);
    }

    @Override
    public void applyStyle(@Nullable Style style) {
        ExtraProps props = getExtraProps();

        // Without extra props nothing is styled, not even the base elevation, radius or
        // background.
        if (props == null) return;

        String type = props.getStringProp("carouselType");

        // Only "overlay" reaches the base styling; every other type leaves the card as built.
        switch(type) {
            case "overlay":
                super.applyStyle(style);
                break;

            default:
                break;
        }
    }

    @Override
    public void animateOut(@Nullable AnimationListener listener) {
        // Only the root is faded, and the caller's listener runs when that fade ends.
        ObjectAnimator bgAnim = AnimatorHelper.alphaAnimator(rootLayout, 1f, 0f, 1,
                null, 0, new AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        if (listener != null) listener.onAnimationEnd(animation);
                    }
                });

        bgAnim.start();

        // Without executors the URL change is never reported, though the fade still runs.
        if (appExecutors == null) return;

        appExecutors.mainThread().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webContentListener != null) webContentListener.onUrlChanged("FULLSCREEN");
            }
        }, 120L);
    }

    @Override
    void updateSize(int width, int height) {
        ExtraProps props = getExtraProps();

        if (props != null && "overlay".equals(props.getStringProp("carouselType"))) {
            FrameLayout.LayoutParams bodyParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();

            // A non-positive height keeps the card's current height.
            if (height > 0) bodyParams.height = height;

            cardView.setLayoutParams(bodyParams);
        }

        // Tab repositioning runs for every carousel type, not only overlays.
        updateTabPosition();
    }

    @Override
    public void animateIn(@Nullable final AnimationListener listener) {
        showRoot();
        showContent();

        ObjectAnimator bgAnim = AnimatorHelper.alphaAnimator(rootLayout, 0f, 1f, 150, null, 0, null);

        // The card is set to alpha 0 before its animator starts so it cannot show at full opacity
        // first.
        cardView.setAlpha(0f);

        ObjectAnimator anim0 = AnimatorHelper.alphaAnimator(cardView, 0f, 1f, 150, null, 0, new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardView.setAlpha(1f);

                // The tab is shown only if the view is still showing when the card fade ends.
                if (isShowing()) showTab();
            }
        });
        innerView.setAlpha(0f);
        ObjectAnimator anim1 = AnimatorHelper.alphaAnimator(innerView, 0f, 1f, 100, null, 100, null);
        tabView.setAlpha(0f);
        ObjectAnimator anim2 = AnimatorHelper.alphaAnimator(tabView, 0f, 1f, 50, null, 150, null);

        AnimatorHelper.playSequence(
                200,
                new Animator[]{anim0, bgAnim, anim1},
                new Animator[]{anim0, anim2},
                new AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        innerView.setAlpha(1f);

                        tabView.setAlpha(1f);

                        if (listener != null) listener.onAnimationEnd(animation);
                    }
                });
    }

    @Override
    protected void positionTab(@NonNull Rect rect) {
        // The card rect is not used: the tab is pinned 12dp from the top corner on the aligned
        // side.
        FrameLayout.LayoutParams tabParams = (FrameLayout.LayoutParams) tabView.getLayoutParams();

        int tabMargin = DisplayUtils.dpToPx(getContext(), 12.0F);

        tabParams.topMargin = tabMargin;

        if (isLeftAligned()) {
            tabParams.leftMargin = tabMargin;
            tabParams.gravity = Gravity.TOP | Gravity.START;
        }
        else {
            tabParams.rightMargin = tabMargin;
            tabParams.gravity = Gravity.TOP | Gravity.END;
        }

        tabView.setLayoutParams(tabParams);
    }
}
