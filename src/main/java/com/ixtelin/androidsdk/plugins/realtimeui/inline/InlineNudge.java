/*
 * Shows an in-line nudge anchored to a target view, either as a small tinted badge dot beside the
 * target or as two concentric circles pulsing inside the target's bounds. InlineNudge is a thin
 * handle that forwards dismiss and refresh to its InlineNudgeView. The constructor builds the
 * paints, animators and pre-draw listener. Attaching to a window adds the pointer child and starts
 * the animation only when the target is inside the viewport. Layout passes and the target's
 * pre-draw keep the pointer or circle center in place. Detaching clears isAttached and cancels the
 * animators, which stops the repeat loop and makes the pre-draw listener unregister itself.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.RequiresApi;

import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.PassiveNudgeMessage;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyleUtils;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class InlineNudge {

    private static final String TAG = "i";
    private InlineNudgeView nudgeView;

    InlineNudge(Context context, PassiveNudgeMessage info,String nudgeId) {

        this.nudgeView = new InlineNudgeView(context, info,nudgeId);
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Falls back to an empty string instead of null when no view exists.
     */
    public String getNudgeId(){
        return nudgeView != null ? nudgeView.nudgeId : "";
    }

    public void dismiss() {
        if (nudgeView != null) {
            nudgeView.dismiss(true);
        }
    }

    /**
     * Only re-shows while the view still has a show pending. See refreshNudge.
     */
    public void refresh() {
        if (nudgeView != null) {
            nudgeView.refreshNudge();
        }
    }

    /**
     * Lint's ViewConstructor warning is suppressed because the only constructor takes nudge data,
     * so this view cannot be inflated from XML.
     */
    @SuppressLint("ViewConstructor")
    static class InlineNudgeView extends BaseNudgeView {


        /**
         * Target position seen on the previous pre-draw. Positions are recomputed only when the
         * new location differs from it.
         */
        private int[] lastLocation;
        private String viewTag;
        private boolean isAttached;
        private String alignment;
        private float haloRadius;
        private float pulseRadius;
        private Paint haloPaint;
        private Paint pulsePaint;
        private boolean isBadgeStyle;
        /**
         * Circle center in pixels, derived from targetBounds and alignment. Only dispatchDraw
         * reads it, and only for the pulsing style.
         */
        private int centerX, centerY;
        private String animationType;
        private int height;
        private int width;
        private ValueAnimator pulseAnimator;
        private ValueAnimator haloAnimator;
        /**
         * For the pulsing style the constructor sets this to Integer.MAX_VALUE, so the pulse loops
         * until detached. For the badge style it holds the remaining bounce runs and playBounce
         * decrements it.
         */
        private int repeatCount = 5;
        /**
         * Set on the first layout so that later layout passes do not start a second bounce chain.
         */
        private boolean bounceStarted;


        /**
         * Alphas written by the animators and copied into the paints in dispatchDraw. The 150 and
         * 130 only last until the first frame.
         */
        private int pulseAlpha = 150;
        private int haloAlpha = 130;
        /**
         * Counts finished cycles. Only the pulse animator increments it, so the halo's end check
         * reads the pulse's count.
         */
        private int pulseCount = 0;
        /**
         * Replaced in the constructor by the message's value. It serves as each cycle's length and
         * as the pause before the next cycle.
         */
        private int animationDuration = 700;

        public InlineNudgeView(Context context, PassiveNudgeMessage info,String nudge_id) {
            super(context, info,nudge_id);

            // pendingShow comes from BaseNudgeView. When it is false, the IN_LINE showing state is
            // cleared before anything is built.
            if (!pendingShow) {
                UIManager.getInstance().setShowingState("IN_LINE", false);
            }

            // Badge style shows a static dot; otherwise pulsing circles are drawn
            isBadgeStyle = info.isBadgeStyle();

            animationDuration = info.getAnimationDuration();
            repeatCount = info.getRepeatCount();

            this.alignment = info.getAlignment();
            // Converted from dp using densityDpi. For the badge style, attachView later replaces
            // both values with an 8 dp square.
            width = ViewStyleUtils.dpToPx(getResources().getDisplayMetrics().densityDpi, info.getWidth());
            height = ViewStyleUtils.dpToPx(getResources().getDisplayMetrics().densityDpi, info.getHeight());
            animationType = info.getAnimationType();

            lastLocation = new int[2];

            if (!isBadgeStyle) {

                // Keeps pulseCount below repeatCount for any realistic run, so the cycle loop ends
                // through isAttached instead.
                repeatCount = Integer.MAX_VALUE;
                // Paints for the two circles drawn in dispatchDraw
                // The animators below change their radius and alpha and call invalidate() on each update
                pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                // Color.parseColor throws IllegalArgumentException for an unrecognized color
                // string, which aborts construction.
                pulsePaint.setColor(Color.parseColor(this.highlightColor));
                pulsePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                pulsePaint.setAlpha(150);

                haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                haloPaint.setColor(Color.parseColor(this.highlightColor));
                haloPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                haloPaint.setAlpha(130);

                // Circle center is placed inside the target view's bounds according to the alignment
                getLatestPositionOfTargetView();
                centerY = targetBounds.centerY();

                // Example: a target spanning x 100 to 300 has centerX 200 and width 200, so left
                // gives 100 and right gives 300, the target's edges. Any other alignment leaves
                // centerX at its default 0.
                switch (alignment) {

                    case "center": {
                        centerX = targetBounds.centerX();
                        break;
                    }

                    case "left": {
                        centerX = targetBounds.centerX() - targetBounds.width() / 2;
                        break;
                    }

                    case "right": {
                        centerX = targetBounds.centerX() + targetBounds.width() / 2;
                        break;
                    }
                }

                pulseAnimator = new AnimatorBuilder()
                        .setDuration(animationDuration)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .addValueListener(new AnimatorBuilder.ValueListener() {
                            @Override
                            public void onValueUpdate(float value) {
                                // As value runs 0 to 1, the radius grows from 15 to 30 px while
                                // alpha falls from 255 to 0. At value 0.5 that is radius 22.5 and
                                // alpha 127.
                                pulseRadius = (1 + value) * 15.0f;
                                pulseAlpha = (int) ((1 - value) * 255.0f);
                                invalidate();
                            }
                        })
                        .build();

                haloAnimator = new AnimatorBuilder()
                        .setDuration(animationDuration)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .addValueListener(new AnimatorBuilder.ValueListener() {
                            @Override
                            public void onValueUpdate(float value) {
                                // The halo uses the same curve but grows from 14 to 28 px. It
                                // starts 180 ms after the pulse in attachView, so the two rings
                                // stay offset.
                                haloRadius = (1 + value) * 14.0f;
                                haloAlpha = (int) ((1 - value) * 255.0f);
                                invalidate();
                            }
                        })
                        .build();


                // Only the pulse passes true, so each cycle is counted once even though both
                // animators end every cycle.
                animateRepeatedly(pulseAnimator, true);
                animateRepeatedly(haloAnimator, false);

            }

            // Tag name of a view
            viewTag = "ApxNudge".concat("-").concat(nudge_id == null ? "" : nudge_id);
            // findViewWithTag searches parentView and its descendants. With nudge id "abc" the tag
            // looked up is "ApxNudge-abc".
            if ((this.parentView.findViewWithTag(viewTag)) == null) {

                // Keeps the pointer position and visibility in sync with the target view on every draw
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        if (!isAttached) {
                            // Nudge is not shown, so stop listening
                            removeDrawListener();
                            return true;
                        }

                        if (targetView != null) {
                            location[0] = location[1] = 0;

                            // getHitRect gives the target's bounds in its parent's coordinates.
                            // offsetTo below moves them to the window or screen location once the
                            // target has moved.
                            targetView.getHitRect(targetBounds);

                            // useWindowLocation selects window-relative coordinates instead of
                            // screen-relative ones. The two differ when the window does not sit at
                            // the screen origin.
                            if (useWindowLocation) {
                                targetView.getLocationInWindow(location);
                            } else {
                                targetView.getLocationOnScreen(location);
                            }

                            if (lastLocation == null) {
                                lastLocation = new int[]{location[0], location[1]};
                            } else if (lastLocation[0] != location[0] || lastLocation[1] != location[1]) {
                                targetBounds.offsetTo(location[0], location[1]);

                                // Mirrors onLayout: y defaults to the target's top, and center
                                // also moves y to the vertical middle.
                                if (isBadgeStyle) {

                                    pointerView.setY(targetBounds.top);

                                    switch (alignment) {

                                        case "center": {
                                            pointerView.setX(targetBounds.centerX());
                                            pointerView.setY(targetBounds.centerY());
                                            break;
                                        }
                                        case "left": {
                                            pointerView.setX(targetBounds.left);
                                            break;
                                        }
                                        case "right": {
                                            pointerView.setX(targetBounds.left + targetBounds.width());
                                            break;
                                        }
                                        case "top_center": {
                                            pointerView.setX(targetBounds.left + ((targetBounds.width() / 2)));
                                            break;
                                        }

                                    }

                                } else {

                                    // The pulsing circles follow the same alignment rules as the
                                    // constructor.
                                    centerY = targetBounds.centerY();
                                    switch (alignment) {

                                        case "center": {
                                            centerX = targetBounds.centerX();
                                            break;
                                        }

                                        case "left": {
                                            centerX = targetBounds.centerX() - targetBounds.width() / 2;
                                            break;
                                        }

                                        case "right": {
                                            centerX = targetBounds.centerX() + targetBounds.width() / 2;
                                            break;
                                        }
                                    }

                                }

                            }

                            // Check whether the target view is actually visible to the user
                            AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain();
                            targetView.onInitializeAccessibilityNodeInfo(nodeInfo);

                            // INVISIBLE rather than GONE keeps the pointer laid out, so it
                            // reappears in place once the target is visible again.
                            if (nodeInfo.isVisibleToUser()) {
                                pointerView.setVisibility(View.VISIBLE);
                            } else {
                                pointerView.setVisibility(View.INVISIBLE);
                            }

                            // Stored after the checks so that the next frame compares against this
                            // one.
                            lastLocation[0] = location[0];
                            lastLocation[1] = location[1];

                            // The node came from obtain's pool and goes back to it once its
                            // visibility has been read.
                            nodeInfo.recycle();

                        }

                        // Returning true lets the draw pass go ahead.
                        return true;
                    }
                };

            } else {
                // If some other View is attached with the same tag name, the current view is discarded
                pendingShow = false;
                isAttached = false;
            }
        }

        /**
         * Restarts the animator each time it ends, after a pause equal to one cycle. Once
         * pulseCount reaches repeatCount it dismisses the nudge instead. cancel in
         * onDetachedFromWindow also fires onAnimationEnd, but isAttached is cleared first, so that
         * end neither restarts nor dismisses.
         */
        private void animateRepeatedly(ValueAnimator valueAnimator, boolean isPulse) {
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    if (!isAttached) {
                        return;
                    }

                    if (isPulse) {
                        pulseCount++;
                    }

                    if (pulseCount < repeatCount) {

                        // Both animators wait the same time after their own end, so the halo stays
                        // 180 ms behind the pulse. With duration 700 the pulse restarts at 1400 ms
                        // and the halo at 1580 ms.
                        valueAnimator.setStartDelay(animationDuration);
                        valueAnimator.start();

                    } else {

                        dismiss(true);

                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        /**
         * Moves this view to a translation of 4 px, then -4 px, then 4 px, each step 100 ms
         * because the set's duration applies to every child. It reruns one second after each run
         * while repeatCount stays above zero. Example: repeatCount 3 gives three runs, and a
         * repeatCount of 1 or less gives one.
         */
        private void playBounce() {

            final AnimatorSet set = new AnimatorSet();
            set.playSequentially(
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 4.0F),
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -4.0F),
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 4.0F));
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.setDuration(100);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    repeatCount--;
                    if (repeatCount > 0) {
                        // Posting to the main looper keeps the restart on the UI thread. The same
                        // AnimatorSet instance is restarted.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                set.start();
                            }
                        }, 1 * 1000);
                    }
                }
            });
            set.start();
        }

        /**
         * Called from onAttachedToWindow only after the target is found inside the viewport.
         * Besides building the pointer, it bumps the show count and sends inline_shown, so each
         * run records one show.
         */
        private void attachView() {

            pointerView = new View(context);
            pointerView.setTag(viewTag);

            if (isBadgeStyle) {

                // SRC_ATOP paints the highlight color only where the drawable already has pixels,
                // so its shape keeps its own alpha.
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.apx_background);

                // At density 2.0 the badge is 16 by 16 px. These values feed pointerView.layout in
                // onLayout.
                width = (int) (8 * getResources().getDisplayMetrics().density);
                height = (int) (8 * getResources().getDisplayMetrics().density);

                drawable.setBounds(0, 0, width, height);
                int color = Color.parseColor(highlightColor);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                pointerView.setBackgroundDrawable(drawable);

                // A 10 dp left padding, which is 30 px at density 3.0.
                int padding = (int) (10 * getResources().getDisplayMetrics().density);

                pointerView.setPadding(padding, 0, 0, 0);


            } else {

                // The pulse starts here rather than in the constructor, so it only runs once the
                // nudge is actually attached.
                pulseAnimator.start();

                haloAnimator.setStartDelay(180);
                haloAnimator.start();
            }

            addView(pointerView);
            pointerView.setVisibility(View.VISIBLE);

            ContextEvaluator.getInstance().updateShowCount(nudgeId);

            UIManager.getInstance().sendNudgeEvent(
                    "inline_shown",
                    nudgeId,
                    screenName);

        }

        /**
         * Checks isAlive because removing a listener from a dead ViewTreeObserver throws
         * IllegalStateException.
         */
        private void removeDrawListener(){
            if (targetView != null && targetView.getViewTreeObserver().isAlive()) {
                targetView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            }
        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            // Children are drawn first, so both circles end up on top of them.
            super.dispatchDraw(canvas);

            if (!isBadgeStyle) {

                // The alphas are reapplied every frame because the animators only change the int
                // fields, not the paints.
                pulsePaint.setAlpha(pulseAlpha);
                haloPaint.setAlpha(haloAlpha);
                // The pulse is drawn beneath the halo, and both share one center.
                canvas.drawCircle(centerX, centerY, pulseRadius, pulsePaint);
                canvas.drawCircle(centerX, centerY, haloRadius, haloPaint);

            }
        }

        @Override
        protected void refreshNudge() {
            if (pendingShow) {
                showNudge();
            }
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();

            getLatestPositionOfTargetView();
            if (targetBounds.top == 0 && targetBounds.left == 0 && targetBounds.right == 0 && targetBounds.bottom == 0) {
                Logger.e(TAG, "View bounds are zero. Can't proceed further", null);
                setVisibility(GONE);
            } else if (targetBounds.intersect(viewport)) {
                isAttached = true;
                // Track the target view's position on every draw
                if (targetView.getViewTreeObserver().isAlive() && !skipPreDraw) {
                    targetView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                }

                attachView();
                return;
            } else {
                Logger.e(TAG, "View is not in viewport", null);
                setVisibility(GONE);
            }

            // Reached only when the nudge could not be shown
            UIManager.getInstance().setShowingState("IN_LINE", false);
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Cleared before the cancels so that their end callbacks and the pre-draw listener
            // both see the nudge as gone.
            isAttached = false;
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
            }
            if (haloAnimator != null) {
                haloAnimator.cancel();
            }
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);

            // Laid out only once attachView has created pointerView: a nudge that is not shown is
            // gone.
            pointerView.layout(0, 0, width, height);

            // Refresh the target bounds when the layout changed
            if (changed && targetView != null) {
                getLatestPositionOfTargetView();
            }

            // Example: target bounds left 40, top 100, right 140, bottom 150 place the badge at
            // (140, 100) for right, (90, 100) for top_center and (90, 125) for center.
            if (isBadgeStyle) {

                pointerView.setY(targetBounds.top);

                switch (alignment) {

                    case "center": {
                        pointerView.setX(targetBounds.centerX());
                        pointerView.setY(targetBounds.centerY());
                        break;
                    }
                    case "left": {
                        pointerView.setX(targetBounds.left);
                        break;
                    }
                    case "right": {
                        pointerView.setX(targetBounds.left + targetBounds.width());
                        break;
                    }
                    case "top_center": {
                        pointerView.setX(targetBounds.left + ((targetBounds.width() / 2)));
                        break;
                    }

                }

                if (!this.useWindowLocation) {
                    parentView.bringChildToFront(pointerView);
                }

                // The bounce starts on the first layout pass only.
                if (!animationType.equals("none") && !bounceStarted) {
                    bounceStarted = true;
                    playBounce();
                }
            } else {
                // Keeps the circles on the target after a layout change, using the same alignment
                // rules as the constructor.
                centerY = targetBounds.centerY();
                switch (alignment) {

                    case "center": {
                        centerX = targetBounds.centerX();
                        break;
                    }

                    case "left": {
                        centerX = targetBounds.centerX() - targetBounds.width() / 2;
                        break;
                    }

                    case "right": {
                        centerX = targetBounds.centerX() + targetBounds.width() / 2;
                        break;
                    }
                }
            }
        }
    }
}
