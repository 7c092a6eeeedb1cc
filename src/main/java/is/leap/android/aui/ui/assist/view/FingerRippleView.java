/*
 * Draws a finger icon that presses down while a ripple grows behind it, and plays this in a loop
 * inside a 100 dp box centred in the view. initView inflates the box, then adds the ripple at
 * index 0 so it draws beneath the finger. startAnimation shrinks the finger, shows the ripple, and
 * then repeats a set that restores the finger's size while the ripple grows and fades. hide stops
 * the loop. Touches are never consumed, but a touch inside anchorBounds calls the registered
 * Refreshable.
 */
package is.leap.android.aui.ui.assist.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import is.leap.android.aui.AssistSdk;
import is.leap.android.aui.R;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.ui.contract.Refreshable;
import is.leap.android.aui.util.AnimatorHelper;
import is.leap.android.aui.util.DisplayUtils;

public class FingerRippleView extends FrameLayout {

    private View fingerView;
    private RippleView rippleView;
    private AnimatorSet animatorSet;
    private FrameLayout contentLayout;
    private Rect anchorBounds;
    private Refreshable anchorClickListener;

    public FingerRippleView(Context context) {
        super(context);

        initView(context);
    }

    public void startAnimation() {
        setVisibility(VISIBLE);
        fingerView.setVisibility(VISIBLE);

        // Over 300 ms the finger shrinks to 66% of its size, and the ripple is shown only when
        // this ends.
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                fingerView,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.66f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.66f));
        scaleDown.setInterpolator(new FastOutSlowInInterpolator());
        scaleDown.addListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rippleView.show();
            }
        });
        scaleDown.setDuration(300);

        ObjectAnimator scaleDownReverse = ObjectAnimator.ofPropertyValuesHolder(
                fingerView,
                PropertyValuesHolder.ofFloat("scaleX", 0.66f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.66f, 1.0f));
        scaleDownReverse.setDuration(300);
        scaleDownReverse.setInterpolator(new FastOutSlowInInterpolator());

        float radius = DisplayUtils.dpToPxFloat(getContext(), 35);

        // The radius grows from 0 to 35 dp over 900 ms. The alpha fades over 750 ms after a 150 ms
        // delay, so both end at 900 ms.
        ObjectAnimator rippleRadiusAnimation = ObjectAnimator.ofFloat(rippleView, "radius", 0, radius);
        rippleRadiusAnimation.setDuration(900);
        rippleRadiusAnimation.setInterpolator(new FastOutSlowInInterpolator());

        ObjectAnimator rippleAlphaAnimation = ObjectAnimator.ofFloat(rippleView, View.ALPHA, 1, 0);
        rippleAlphaAnimation.setDuration(750);
        rippleAlphaAnimation.setInterpolator(new FastOutSlowInInterpolator());
        rippleAlphaAnimation.setStartDelay(150);

        // The set is built from the two animator arrays and the 200 value passed here. Its end
        // listener resets the ripple and starts the same set again.
        animatorSet = AnimatorHelper.playAnimatorSet(-1, null,
                new Animator[]{scaleDownReverse, rippleRadiusAnimation, rippleAlphaAnimation},
                new Animator[]{scaleDown, scaleDownReverse}, 200, new AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rippleView.reset();

                        // The loop stops only through this check: hide sets INVISIBLE before
                        // cancelling, so the end callback returns instead of restarting.
                        if (getVisibility() != VISIBLE) return;
                        animatorSet.start();
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used, so anchorBounds must be given in screen coordinates
        // too.
        float x = event.getRawX();
        float y = event.getRawY();
        if (anchorClickListener != null) {
            if (isInsideAnchor(x, y)) {
                anchorClickListener.onRefresh();
            }
        }
        // Returning false passes the touch through to views below. For a down event this normally
        // means the rest of the gesture is not delivered here, so the check runs on the first
        // touch.
        return false;
    }

    public void setAnchorBounds(Rect rect) {
        anchorBounds = rect;
    }

    public void setOnAnchorClickListener(Refreshable refreshable) {
        anchorClickListener = refreshable;
    }

    public void setupView(Context context) {
        rippleView = new RippleView(context);

        // A 70 dp ripple view is exactly the diameter of the 35 dp radius that startAnimation
        // animates to.
        int rippleSize = DisplayUtils.dpToPx(context, 70);
        LayoutParams layoutParams = new LayoutParams(rippleSize, rippleSize);
        layoutParams.gravity = Gravity.CENTER;
        rippleView.setLayoutParams(layoutParams);

        contentLayout.addView(rippleView, 0);
    }

    public void initView(Context context) {
        contentLayout = (FrameLayout) AssistSdk.getInstance().inflate(R.layout.leap_finger_ripple_layout);

        setClipChildren(false);
        setClipToPadding(false);

        setupView(context);
        fingerView = contentLayout.findViewById(R.id.finger_view);
        // The pivot is at the top edge, 18 dp in from the left, so the finger shrinks toward that
        // point rather than its centre.
        fingerView.setPivotY(0);
        fingerView.setPivotX(DisplayUtils.dpToPxFloat(context, 18));
        addView(contentLayout);

        LayoutParams layoutParams = (LayoutParams) contentLayout.getLayoutParams();
        layoutParams.width = layoutParams.height = DisplayUtils.dpToPx(context, 100);
        layoutParams.gravity = Gravity.CENTER;
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setClipChildren(false);
        contentLayout.setClipToPadding(false);
        rippleView.reset();
    }

    public void hide(){
        setVisibility(View.INVISIBLE);
        rippleView.reset();
        fingerView.setVisibility(INVISIBLE);
        if(animatorSet!=null) animatorSet.cancel();
    }

    boolean isInsideAnchor(float x, float y) {
        if(anchorBounds==null) return false;
        // Edges count as inside, and a null bounds rect always gives false.
        return (x >= anchorBounds.left) && (x <= anchorBounds.right) && (y >= anchorBounds.top) && (y <= anchorBounds.bottom);
    }
}
