/*
 * Draws a translucent white circle centred in the view, with a radius set from outside and redrawn
 * on each change; reset returns it to radius 0, full opacity and invisible for the next run.
 */
package is.leap.android.aui.ui.assist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A circle whose radius the finger animation grows.
 */
public class RippleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public RippleView(Context context) {
        super(context);
        // White at 102 of 255 alpha, about 40% opaque.
        paint.setColor(Color.argb(102, 255, 255, 255));
    }

    /**
     * Animated by name through ObjectAnimator.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void reset() {
        radius = 0;
        setAlpha(1f);
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
