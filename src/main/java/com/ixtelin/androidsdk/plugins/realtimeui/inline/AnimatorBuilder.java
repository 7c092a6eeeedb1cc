/*
 * Wraps one float ValueAnimator running from 0 to 1 behind chained setters, so callers can set
 * duration, delay, repeat count and easing in one expression. Each setter changes that same
 * animator and returns the builder, and build hands back that animator rather than a copy.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

class AnimatorBuilder {

    private ValueAnimator animator;

    AnimatorBuilder() {
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    }

    ValueAnimator build() {
        return animator;
    }

    AnimatorBuilder setRepeatCount(int count) {
        animator.setRepeatCount(count);
        return this;
    }

    AnimatorBuilder setStartDelay(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    AnimatorBuilder setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    AnimatorBuilder addValueListener(final AnimatorBuilder.ValueListener listener) {
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value is boxed, and the cast to Float holds because the animator
                // was created with ofFloat.
                listener.onValueUpdate((Float) valueAnimator.getAnimatedValue());
            }
        });
        return this;
    }

    AnimatorBuilder setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

     interface ValueListener {
        void onValueUpdate(float value);
    }
}
