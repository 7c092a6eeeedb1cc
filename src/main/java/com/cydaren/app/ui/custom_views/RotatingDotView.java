/*
 * Draws DOTS dots evenly placed on a circle inside the view, fading from faint to opaque. The view
 * animates itself: each onDraw advances step and schedules the next draw 100 ms later.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import in.cydaren.app.R;

/**
 * Progress indicator: a ring of dots that turns while the view is shown.
 */
public class RotatingDotView extends View {

    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public RotatingDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Dots have a fifth of the half-size as their radius, and their centres sit at radius
        // minus dot, so every dot stays inside the view.
        float dot = radius / 5;
        for (int i = 0; i < DOTS; i++) {
            // Adding step turns the whole ring one eighth per frame, while alpha stays tied to i,
            // so the bright end seems to rotate.
            double angle = 2 * Math.PI * (i + step) / DOTS;
            // Alpha climbs from 255 * 1 / 8 = 31 for the first dot to 255 for the eighth.
            paint.setAlpha(255 * (i + 1) / DOTS);
            canvas.drawCircle(getWidth() / 2f + (float) Math.cos(angle) * (radius - dot),
                    getHeight() / 2f + (float) Math.sin(angle) * (radius - dot), dot, paint);
        }
        // The redraw loop stops once the view is not VISIBLE and starts again the next time it is
        // drawn while visible.
        if (getVisibility() == VISIBLE) {
            step = (step + 1) % DOTS;
            postInvalidateDelayed(100);
        }
    }
}
