/*
 * Stand-in for FadingTextView (com.tomer:fadingtextview), which no registry serves. It shows the
 * texts of its app:texts array one after another, fading in the next one every app:timeout
 * milliseconds (14500 if not given); with no texts it is a plain TextView.
 */
package com.tomer.fadingtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

public class FadingTextView extends TextView {

    private static final long FADE_MILLIS = 500L;

    private CharSequence[] texts;
    private long timeout = 14500L;
    private int position;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            position = (position + 1) % texts.length;
            setText(texts[position]);
            // Only the new text fades in here. The library first fades the old text out, then
            // fades the next one in.
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(FADE_MILLIS);
            startAnimation(fadeIn);
            postDelayed(this, timeout);
        }
    };

    public FadingTextView(Context context) {
        this(context, null);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int textsAttr = getResources().getIdentifier("texts", "attr", context.getPackageName());
        int timeoutAttr = getResources().getIdentifier("timeout", "attr", context.getPackageName());
        if (attrs != null && textsAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{textsAttr});
            texts = a.getTextArray(0);
            a.recycle();
        }
        if (attrs != null && timeoutAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{timeoutAttr});
            timeout = a.getInt(0, (int) timeout);
            a.recycle();
        }
        if (texts != null && texts.length > 0) {
            setText(texts[0]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (texts != null && texts.length > 1) {
            postDelayed(showNext, timeout);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
