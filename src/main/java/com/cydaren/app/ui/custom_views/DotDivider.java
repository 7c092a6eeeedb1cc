/*
 * Draws a single anti-aliased dot, 3dp in radius, centred in the view, light grey unless the color
 * attribute overrides it. It asks for a square twice the radius, and onSizeChanged records the
 * bounds used to centre the dot.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.cydaren.app.R;

public class DotDivider extends View {

    private final Rect mBounds = new Rect();
    private Paint mPaint;
    /**
     * Radius in pixels, truncated by the int cast: 3dp is 9px at density 3 and 4px at density 1.5.
     */
    private int RADIUS;
    @ColorInt
    private int color;

    public DotDivider(Context context) {
        super(context);
        setConstants(context);
    }

    public DotDivider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setConstants(context);
        processAttrs(context, attrs, 0);
    }

    public DotDivider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setConstants(context);
        processAttrs(context, attrs, defStyleAttr);
    }

    public DotDivider(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setConstants(context);
        processAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Runs after setConstants and replaces its paint with one in the attribute colour, which
     * defaults to the same grey.
     */
    private void processAttrs(Context context, @Nullable AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .DotDivider, defStyle, 0);
        try {
            color = typedArray.getColor(R.styleable.DotDivider_color, Color.parseColor("#d9d9d9"));
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(color);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Sets the defaults first so the code-only constructor, which reads no attributes, still has a
     * radius and a paint.
     */
    private void setConstants(Context context) {
        RADIUS = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context
                .getResources().getDisplayMetrics());
        color = Color.parseColor("#d9d9d9");
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre comes from the full bounds, so a view larger than the dot keeps it in the
        // middle.
        canvas.drawCircle(mBounds.exactCenterX(), mBounds.exactCenterY(), RADIUS, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants a square of 2 × RADIUS, e.g. 18px at density 3; resolveSize lets an exact spec or
        // a tighter limit win.
        int desiredWidth = RADIUS * 2;
        int width = resolveSize(desiredWidth, widthMeasureSpec);
        int desiredHeight = RADIUS * 2;
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mBounds.set(0, 0, w, h);
    }
}
