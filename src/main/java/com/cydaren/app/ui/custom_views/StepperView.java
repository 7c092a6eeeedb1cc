/*
 * Draws STEPS dots from state set by markCompleted and setCurrentStep, and each setter calls
 * invalidate so onDraw repaints from the completed array and currentStep. The dots are spread
 * across the full width, with a grey line drawn first from the first centre to the last so the
 * circles cover it.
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
 * A row of step dots joined by a line. Completed steps are filled, the current step is a ring and
 * the others are grey.
 */
public class StepperView extends View {

    private static final int STEPS = 3;
    /**
     * Indexed by step, so markCompleted takes only 0 to STEPS - 1; any other value throws.
     */
    private final boolean[] completed = new boolean[STEPS];
    private int currentStep;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int activeColour;
    private final int idleColour;

    public StepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activeColour = ContextCompat.getColor(context, R.color.colorPrimary);
        idleColour = ContextCompat.getColor(context, R.color.grey_40);
    }

    public void markCompleted(int step) {
        completed[step] = true;
        invalidate();
    }

    public void setCurrentStep(int step) {
        currentStep = step;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 3f;
        // Centres run from radius to width minus radius: width 300 and height 60 give radius 20
        // and gap 130, so centres at 20, 150 and 280.
        float gap = (getWidth() - 2 * radius) / (STEPS - 1);
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(idleColour);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        for (int i = 0; i < STEPS; i++) {
            float x = radius + i * gap;
            paint.setStyle(Paint.Style.FILL);
            // The current step takes the active colour even when it is not completed; its ring is
            // cut out just below.
            paint.setColor(completed[i] || i == currentStep ? activeColour : idleColour);
            canvas.drawCircle(x, y, radius, paint);
            // A current step that is not yet completed gets a white inner circle of half the
            // radius, leaving a ring; once completed it is drawn solid.
            if (i == currentStep && !completed[i]) {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                canvas.drawCircle(x, y, radius / 2, paint);
            }
        }
    }
}
