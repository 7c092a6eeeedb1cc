/*
 * Shows a 100dp SwipeHintView over a target and loops a swipe gesture in the direction given by
 * setDirection. In each pass the view fades in, travels, fades out and the set restarts.
 * setDirection must be called before the hint is shown, because with no direction the loop is
 * never built. updateLayout(Rect, Rect, String) places the view offset against the swipe.
 * getMaxElevation builds the loop from the move animator that findRootLayout returns, and the
 * no-argument updateLayout gives the travel distance. Hiding, stopping or any visibility change
 * calls resetRects, which hides the view and cancels the loop.
 */
package is.leap.android.aui.ui.assist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.util.AnimatorHelper;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.aui.ui.assist.view.SwipeHintView;
import is.leap.android.core.data.model.DismissAction;
import is.leap.android.core.util.StringUtils;

public class SwipeHintPresenter extends AnchorAssistView {

    private SwipeHintView view;

    /**
     * Expected to be "SWIPE_UP", "SWIPE_DOWN", "SWIPE_LEFT" or "SWIPE_RIGHT"; any other value
     * produces no motion and no offset.
     */
    private String direction;
    /**
     * Holds the running loop; while it is non-null, its end listener restarts it.
     */
    private AnimatorSet animatorSet;

    public SwipeHintPresenter(Activity activity, View tree, String id) {
        super(activity, tree);
        this.setup(activity, id);
    }

    /**
     * Builds and starts the loop. It returns early when there is no direction or a loop is already
     * running, so repeated onShown calls don't stack loops.
     */
    private void getMaxElevation() {
        if (this.direction == null || this.direction.isEmpty()) {
            return;
        }
        if (this.animatorSet != null && this.animatorSet.isRunning()) {
            return;
        }
        // The view stays hidden until the move animator starts, when the listener below shows it.
        this.view.hide();
        ObjectAnimator moveAnimator = this.findRootLayout();
        // An unrecognised direction yields no move animator, so no loop is built.
        if (moveAnimator != null) {
            moveAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    SwipeHintPresenter.this.view.show();
                }
            });
            ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(this.view, "alpha", 0f, 1f);
            fadeInAnim.setDuration(300);
            fadeInAnim.setInterpolator(new FastOutSlowInInterpolator());

            // The fade-out starts after 850 ms and lasts 150 ms, so it ends at 1000 ms, the same
            // moment as the 1000 ms move.
            ObjectAnimator fadeOutCircleAnim = ObjectAnimator.ofFloat(this.view, "alpha", 1f,0f);
            fadeOutCircleAnim.setDuration(150);
            fadeOutCircleAnim.setInterpolator(new FastOutSlowInInterpolator());
            fadeOutCircleAnim.setStartDelay(850);

            // moveAnimator is paired with the fade-out in one group and the fade-in in the other;
            // the returned set is stored so resetRects can cancel it.
            this.animatorSet = AnimatorHelper.playAnimatorSet(
                    -1,
                    null,
                    new Animator[]{moveAnimator,fadeOutCircleAnim},
                    new Animator[]{fadeInAnim,moveAnimator},
                    300,
                    new AnimationListener() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // Each pass ends with the view hidden. The set restarts unless
                            // resetRects has already cleared the field.
                            SwipeHintPresenter.this.view.hide();

                            // restart the set so the hint keeps looping until it is reset
                            if (SwipeHintPresenter.this.animatorSet == null) return;
                            SwipeHintPresenter.this.animatorSet.start();
                        }
                    }
            );
        }

    }

    private ObjectAnimator findRootLayout() {
        ObjectAnimator anim = null;

        // The no-argument updateLayout returns the travel distance. Up and left moves use it
        // negated, so the view moves toward smaller y or x.
        float maxTranslation = this.updateLayout();

        // direction must be non-null here; the only caller returns early when it is null or empty.
        switch (this.direction) {
            case "SWIPE_UP":
                anim = ObjectAnimator.ofPropertyValuesHolder(this.view,
                        PropertyValuesHolder.ofFloat("translationY", 0f, -maxTranslation));
                break;
            case "SWIPE_DOWN":
                anim = ObjectAnimator.ofPropertyValuesHolder(this.view,
                        PropertyValuesHolder.ofFloat("translationY", 0f, maxTranslation));
                break;
            case "SWIPE_LEFT":
                anim = ObjectAnimator.ofPropertyValuesHolder(this.view,
                        PropertyValuesHolder.ofFloat("translationX", 0f, -maxTranslation));
                break;
            case "SWIPE_RIGHT":
                anim = ObjectAnimator.ofPropertyValuesHolder(this.view,
                        PropertyValuesHolder.ofFloat("translationX", 0f, maxTranslation));
                break;
            default:
        }

        if (anim != null) {
            // Each move lasts 1000 ms, easing in and out.
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(1000);
        }

        return anim;
    }

    /**
     * Returns half of 350dp on tablets, or else half of the AuiConfig size for the current
     * orientation. At density 2, 350dp is 700px, giving 350.
     */
    private int updateLayout() {
        if (DisplayUtils.isTablet(this.getContext())) {
            return (int) (DisplayUtils.dpToPx(this.getContext(), 350.0F) / 2.0F);
        }

        return (this.isLandscape() ? AuiConfig.landscapeSize : AuiConfig.portraitSize) / 2;
    }

    private void resetRects() {
        this.view.hide();

        if (this.animatorSet != null) {
            // The field is cleared before cancel because cancelling the set runs its end listener,
            // which would otherwise restart the loop.
            AnimatorSet set = this.animatorSet;
            this.animatorSet = null;
            set.cancel();
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();

        this.resetRects();
    }

    @Override
    public void onStop() {
        super.onStop();

        this.resetRects();
    }

    @Override
    public void onShown() {
        super.onShown();
        // The view is shown and the loop started; getMaxElevation hides the view again until the
        // move begins.
        this.view.show();
        this.getMaxElevation();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // Both true and false visibility changes stop the loop and hide the view.
        this.resetRects();
    }

    @Override
    public void applyDismissAction(final DismissAction action) {
        // do nothing
    }

    @Override
    public View getContentView() {
        return this.view;
    }

    public void setup(Activity activity, String id) {
        this.view = new SwipeHintView(activity);

        // The view starts hidden before it is attached, so it doesn't appear before it is placed.
        this.onVisibilityChanged(false);
        this.attachToLayout();
        DisplayUtils.tagView(this.view, id);
    }

    @Override
    public void updateLayout(Rect anchorRect, Rect targetRect, String id) {
        // Relies on the view already having FrameLayout.LayoutParams, which are edited in place.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.view.getLayoutParams();

        int rippleSize = DisplayUtils.dpToPx(getContext(), 100);

        // These margins first centre the 100dp box on the target's centre.
        params.topMargin = targetRect.centerY() - (rippleSize / 2);
        params.leftMargin = targetRect.centerX() - (rippleSize / 2);

        // With no direction, size, gravity and calculatePosition are skipped.
        if (StringUtils.isNullOrEmpty(direction)) return;

        int maxTranslation = this.updateLayout();

        // shift the start point against the swipe so the motion is centred on the target
        switch (this.direction) {
            case "SWIPE_UP":
                // With a travel of 350px, a SWIPE_UP box starts 175px below the target centre and,
                // after moving up 350px, ends 175px above it.
                params.topMargin += maxTranslation / 2;
                break;
            case "SWIPE_DOWN":
                params.topMargin -= maxTranslation / 2;
                break;
            case "SWIPE_LEFT":
                params.leftMargin += maxTranslation / 2;
                break;
            case "SWIPE_RIGHT":
                params.leftMargin -= maxTranslation / 2;
                break;
            default:
        }

        // The width and height are set to 100dp here; the constructor never set them.
        params.width = rippleSize;
        params.height = rippleSize;
        params.gravity = Gravity.START | Gravity.TOP;

        this.view.setLayoutParams(params);

        this.calculatePosition(targetRect);
    }

    /**
     * Only stores the value; it takes effect at the next updateLayout and the next loop start, and
     * doesn't change a loop that is already running.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }
}
