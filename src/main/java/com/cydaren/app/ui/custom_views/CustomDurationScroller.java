package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose startScroll durations are multiplied by a settable factor, slowing or speeding
 * animations that pass through it.
 */
public class CustomDurationScroller extends Scroller {

    /**
     * Default 1 leaves durations unchanged. For example, with a factor of 2 a 250 ms scroll takes
     * 500 ms, and 0 makes it instant.
     */
    private double scrollFactor = 1;

    public CustomDurationScroller(Context context) {
        super(context);
    }

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDurationFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int, so for example 250 × 0.333 becomes 83 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
