package is.leap.android.aui.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import is.leap.android.aui.ui.assist.listener.AnimationListener;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds the property animators of the assist views; a null interpolator keeps the default one.
 */
public class AnimatorHelper {

    private static ObjectAnimator setup(ObjectAnimator animator, int duration, TimeInterpolator interpolator,
                                        int startDelay, AnimationListener listener) {
        animator.setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.setStartDelay(startDelay);
        if (listener != null) animator.addListener(listener);
        return animator;
    }

    public static ObjectAnimator alphaAnimator(View view, float from, float to, int duration, TimeInterpolator interpolator,
                                               int startDelay, AnimationListener listener) {
        return setup(ObjectAnimator.ofFloat(view, View.ALPHA, from, to), duration, interpolator, startDelay, listener);
    }

    public static ObjectAnimator scaleAnimator(View view, float fromX, float toX, float fromY, float toY, int duration,
                                               TimeInterpolator interpolator, int startDelay, AnimationListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, fromX, toX),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, fromY, toY));
        return setup(animator, duration, interpolator, startDelay, listener);
    }

    /**
     * Vertical move through the given translationY values.
     */
    public static ObjectAnimator translateAnimator(View view, int duration, TimeInterpolator interpolator, int startDelay,
                                                   AnimationListener listener, float... values) {
        return setup(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values), duration, interpolator, startDelay, listener);
    }

    /**
     * Horizontal move through the given translationX values.
     */
    public static ObjectAnimator slideAnimator(View view, int duration, TimeInterpolator interpolator, int startDelay,
                                               AnimationListener listener, float[] values) {
        return setup(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, values), duration, interpolator, startDelay, listener);
    }

    /**
     * Starts a horizontal move from one x to another.
     */
    public static void animateTranslation(View view, int from, int to, int duration, TimeInterpolator interpolator,
                                          AnimationListener listener) {
        slideAnimator(view, duration, interpolator, 0, listener, new float[]{from, to}).start();
    }

    /**
     * Starts every animator of both groups at once; each keeps its own start delay, so the
     * duration only tells how long the whole play takes. The listener hears the end of the set.
     */
    public static AnimatorSet playSequence(int duration, Animator[] animators, Animator[] moreAnimators,
                                           AnimationListener listener) {
        Set<Animator> all = new LinkedHashSet<>(Arrays.asList(animators));
        if (moreAnimators != null) all.addAll(Arrays.asList(moreAnimators));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(all);
        if (listener != null) set.addListener(listener);
        set.start();
        return set;
    }

    /**
     * Starts a set where the first group plays together and the second in order, after the start
     * delay. A positive duration replaces the animators' own durations.
     */
    public static AnimatorSet playAnimatorSet(int duration, TimeInterpolator interpolator, Animator[] together,
                                              Animator[] sequential, int startDelay, AnimationListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(together);
        set.playSequentially(sequential);
        if (duration > 0) set.setDuration(duration);
        if (interpolator != null) set.setInterpolator(interpolator);
        set.setStartDelay(startDelay);
        if (listener != null) set.addListener(listener);
        set.start();
        return set;
    }
}
