package com.cydaren.app.ui.custom_views;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

/**
 * Span that shifts text so it is centred vertically on the baseline, applied to both measuring and
 * drawing so layout matches what is drawn.
 */
public class CenterVerticalSpan extends MetricAffectingSpan {
    private int getBaselineShift(TextPaint paint) {
        // Ascent is negative and descent positive. For example, ascent -20 and descent 6 give (-20
        // + 6) / 2 = -7, which moves the text up by 7 pixels.
        return (int) ((paint.ascent() + paint.descent()) / 2);
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        drawState.baselineShift += getBaselineShift(drawState);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        paint.baselineShift += getBaselineShift(paint);
    }
}
