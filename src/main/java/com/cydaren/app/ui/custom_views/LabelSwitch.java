/*
 * A two-state switch drawn entirely on the canvas. It shows a rounded track in the active or
 * inactive colour, a white circular thumb resting at the right edge when checked and the left when
 * not, and the label text, drawn only when checked. Each attribute constructor reads colours and
 * the label in processAttrs before initPaint, because each Paint takes its colour once, when it is
 * built. A touch flips isChecked, redraws the view and notifies the listener; setChecked redraws
 * without notifying.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.cydaren.app.R;

public class LabelSwitch extends View {

    private float cornerRadius;
    private float radius;
    private boolean isChecked;
    private Paint activeTrackPaint, inactiveTrackPaint, labelPaint, thumbPaint;
    private OnCheckedChangeListener mOnClickListener;

    /**
     * Used only as a test on raw touch events; no GestureDetector wraps it.
     */
    private final SimpleGestureListener gestureListener = new SimpleGestureListener();
    /**
     * Filled in onSizeChanged and used by onDraw for the track size and thumb position.
     */
    private final Rect mBounds = new Rect();

    @ColorInt
    private int labelColor;
    @ColorInt
    private int activeTrackColor;
    @ColorInt
    private int inactiveTrackColor;
    private String label;
    private final Rect labelBounds = new Rect();

    public LabelSwitch(Context context) {
        super(context);
        labelColor = Color.WHITE;
        activeTrackColor = ContextCompat.getColor(context, R.color.azure);
        inactiveTrackColor = Color.parseColor("#d9d9d9");
        initPaint();
    }

    /**
     * Converts dp to pixels and truncates to int; at density 2.0, getPx(21) gives 42.
     */
    private int getPx(int dp) {
        final Resources resources = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    private void initPaint() {
        // In the layout editor the switch is previewed as checked, so the label shows.
        if (isInEditMode()) {
            isChecked = true;
        }

        activeTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activeTrackPaint.setColor(activeTrackColor);
        activeTrackPaint.setStrokeCap(Paint.Cap.ROUND);

        inactiveTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactiveTrackPaint.setColor(inactiveTrackColor);
        inactiveTrackPaint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        // The font asset path comes from a string resource, not a literal.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), getContext().getString(R.string.font_semi_bold));
        labelPaint.setTypeface(typeface);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Float overload, used where the fraction matters, as in the 8.5dp thumb radius.
     */
    private float getPx(float dp) {
        final Resources resources = getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public LabelSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        processAttrs(context, attrs, 0);
        initPaint();
    }

    public LabelSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        processAttrs(context, attrs, defStyleAttr);
        initPaint();
    }

    public LabelSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        processAttrs(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Sets the 10dp corner radius and the 8.5dp thumb radius. It then reads styleable indices 0 to
     * 3 in order: active colour, inactive colour, label colour and label text, with the label
     * defaulting to "Yes". A RuntimeException is recorded to Crashlytics, and the finally block
     * recycles the TypedArray in every case.
     */
    private void processAttrs(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        cornerRadius = getPx(10);
        radius = getPx(8.5f);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DocumentStatusView, defStyleAttr, 0);

        try {
            activeTrackColor = a.getColor(0, ContextCompat.getColor(context, R.color.azure));
            inactiveTrackColor = a.getColor(1, Color.parseColor("#d9d9d9"));
            labelColor = a.getColor(2, Color.WHITE);
            label = a.getString(3);
            if (label == null)
                label = "Yes";
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(0, 0, mBounds.right, mBounds.bottom, cornerRadius, cornerRadius, isChecked ? activeTrackPaint : inactiveTrackPaint);

        // The thumb keeps a 2dp gap from the track edge. At density 2.0, radius is 17px and the
        // gap 4px, so unchecked x is 21. On a 100px-wide view, checked x is 100 - 4 - 17 = 79.
        canvas.drawCircle(isChecked ? mBounds.right - getPx(2) - radius : getPx(2) + radius, mBounds.exactCenterY(), radius, thumbPaint);
        if (isChecked)
            canvas.drawText(label, getPx(6), mBounds.exactCenterY() + getPx(1) + labelPaint.getFontMetrics().descent, labelPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        labelPaint.getTextBounds(label, 0, label.length(), labelBounds);
        labelBounds.set(0, 0, labelBounds.right, (int) labelPaint.measureText(label));
        // The label width plus 28dp leaves room for the 17dp thumb, its two 2dp gaps and the text
        // padding. A 20px label at density 2.0 asks for 20 + 56 = 76px, and resolveSize then
        // applies the parent's limits.
        int height = getPx(21);
        int desiredWidth = (int) labelPaint.measureText(label) + getPx(28);

        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mBounds.set(0, 0, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check is true for ACTION_DOWN, so the state flips as soon as the finger touches and
        // the event is consumed. Other actions fall through to View's handling.
        if (gestureListener.onSingleTapConfirmed(event)) {
            setChecked(!isChecked);
            if (mOnClickListener != null)
                mOnClickListener.onCheckChanged(this, isChecked);

            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return e.getActionMasked() == MotionEvent.ACTION_DOWN;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Changes state and redraws only; the listener is notified just for touches.
     */
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        mOnClickListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckChanged(View labelSwitchView, boolean isChecked);
    }
}
