package com.cydaren.app.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks for text that is shown on a screen (any TextView under its window). */
final class Views {
    private Views() {
    }

    /** Taps a view; a ripple layout hands its click listener to its child, so the child is tapped. */
    static void tap(View view) {
        if (view instanceof com.balysv.materialripple.MaterialRippleLayout) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        if (!view.performClick()) {
            throw new AssertionError("nothing happens on a tap of " + view);
        }
    }

    /** Lays a list out on a large screen so that its first rows are bound. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
    }

    /** Lets the screen draw a frame (lists bind their rows on the next frame). */
    static void frame() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    static boolean shows(Activity activity, String text) {
        frame();
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
