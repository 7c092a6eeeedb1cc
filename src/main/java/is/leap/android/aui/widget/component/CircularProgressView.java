/*
 * Draws a spinner: a 60-degree stroked arc whose start angle is swept from 0 to 360 once a second
 * by a linear, endlessly repeating animator, with each frame triggering a redraw. The animation
 * starts from the constructor. onMeasure sizes the arc and its stroke from the measured width, and
 * detaching from the window cancels the animator.
 */
package is.leap.android.aui.widget.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Helper class to draw the loading animation
 */
public class CircularProgressView extends View {
    private final Paint initPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start angle in degrees. The update listener writes it and onDraw reads it.
     */
    private float			angle = 0;
    private ValueAnimator	animator;

    /**
     * Empty until the first measure, so nothing visible is drawn before layout.
     */
    private RectF			arcBounds = new RectF();
    
    public CircularProgressView(Context context) {
        super(context);
        setupPaint();
    }

    private void setupPaint() {
        initPaint.setColor(0xF2FFFFFF);
        initPaint.setStyle(Paint.Style.STROKE);
        initPaint.setStrokeCap(Paint.Cap.ROUND);

        // Starts at construction, before the view is attached, so redraws are requested even
        // before it is shown.
        startAnimation();
    }

    private void startAnimation() {
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);

        class CircularAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
            
            @Override 
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            } 
        };
        
        animator.addUpdateListener(new CircularAnimatorUpdateListener());
        animator.setInterpolator(new LinearInterpolator());
        // With INFINITE repeats the animator stops only when onDetachedFromWindow cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animator == null) {
            return;
        }

        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sweeps 60 degrees clockwise from the current angle. Passing false for useCenter strokes
        // only the curve, without radii to the centre.
        canvas.drawArc(arcBounds, angle, 60, false, initPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Both sides use the width, so the arc stays circular even when the height differs. For a
        // width of 100 the bounds are 0..100 and the stroke is 10.
        arcBounds = new RectF(0, 0, width, width);
        initPaint.setStrokeWidth((float) (width * 0.1));
    }
}
