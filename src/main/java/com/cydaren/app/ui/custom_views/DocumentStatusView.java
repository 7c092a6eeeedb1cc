/*
 * Draws a small status badge: a count inside a ring with a label centred underneath, all in the
 * active colour when count is above zero and in the inactive colour otherwise. Values come from
 * XML attributes or setters, and every setter rebuilds the paints through initPaint; the ones that
 * change text also request a new layout. Each size change starts a one-second ObjectAnimator that
 * drives sweepAngle from 0 to 360 through setSweepAngle so the ring draws itself in, while layout
 * previews show it full.
 */
package com.cydaren.app.ui.custom_views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.cydaren.app.R;

public class DocumentStatusView extends View {

    /**
     * Filled by getTextBounds in onMeasure to give the label height for the desired view height.
     */
    private final Rect labelBounds = new Rect();
    /**
     * Filled in onMeasure and read in onDraw to centre the count vertically.
     */
    private final Rect countBounds = new Rect();
    // Data
    private String label;
    private int count;
    @ColorInt
    private int activeColor;
    @ColorInt
    private int inactiveColor;
    private Paint countPaint, circlePaint, labelPaint;
    private int labelWidth;
    private float countWidth;
    private float mRadius;
    /**
     * Whole view area from onSizeChanged; half its right edge is the horizontal centre for the
     * text and the ring.
     */
    private final Rect mBounds = new Rect();
    private final RectF mCircleBound = new RectF();
    /**
     * Degrees of ring drawn so far, animated from 0 to 360.
     */
    private float sweepAngle = 0f;

    public DocumentStatusView(Context context) {
        super(context);
        activeColor = Color.BLUE;
        inactiveColor = Color.parseColor("#800b1323");

        label = "";
        count = 0;
        initPaint();
    }

    public DocumentStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Missing attributes fall back to blue, the fixed translucent inactive colour and a count
        // of 0; a read failure is reported to Crashlytics, and the finally block recycles the
        // array.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .DocumentStatusView, 0, 0);
        try {
            activeColor = typedArray.getColor(R.styleable.DocumentStatusView_activeColor, Color
                    .BLUE);
            inactiveColor = typedArray.getColor(R.styleable.DocumentStatusView_inactiveColor,
                    Color.parseColor("#800b1323"));
            label = typedArray.getString(R.styleable.DocumentStatusView_label);
            count = typedArray.getInt(R.styleable.DocumentStatusView_count, 0);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            typedArray.recycle();
        }
        initPaint();
    }

    public DocumentStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .DocumentStatusView, defStyleAttr, 0);
        try {
            activeColor = typedArray.getColor(R.styleable.DocumentStatusView_activeColor, Color
                    .BLUE);
            inactiveColor = typedArray.getColor(R.styleable.DocumentStatusView_inactiveColor,
                    Color.parseColor("#800b1323"));
            label = typedArray.getString(R.styleable.DocumentStatusView_label);
            count = typedArray.getInt(R.styleable.DocumentStatusView_count, 0);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            typedArray.recycle();
        }
        initPaint();
    }

    private void initPaint() {
        // Previews skip the animator, so the ring starts full there.
        if (isInEditMode()) {
            sweepAngle = 360f;
        }

        countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        countPaint.setColor(Color.BLACK);
        countPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));
        try {
            // A missing font asset only costs the custom typeface; the failure is logged and the
            // default stays.
            countPaint.setTypeface(Typeface.createFromAsset(getResources().getAssets(), getContext().getString(R.string.font_regular)));
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        // The colour is fixed when the paint is created, so changing count or a colour needs
        // initPaint again.
        circlePaint.setColor(count > 0 ? activeColor : inactiveColor);
        circlePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(count > 0 ? activeColor : inactiveColor);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        try {
            labelPaint.setTypeface(Typeface.createFromAsset(getResources().getAssets(), getContext().getString(R.string.font_regular)));
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // 11dp radius sets the vertical centre of the count in onDraw, matching the ring's 11dp
        // half-width.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources()
                .getDisplayMetrics());
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Label baseline sits one descent above the bottom so descenders stay inside the view,
        // centred horizontally on the measured label width.
        canvas.drawText(label, mBounds.right / 2f - labelWidth / 2f, mBounds.bottom -
                labelPaint.getFontMetrics().descent, labelPaint);
        // The arc starts at 0 degrees, the three o'clock position, and grows clockwise with
        // sweepAngle.
        canvas.drawArc(mCircleBound, 0, sweepAngle, false, circlePaint);
        // Baseline at radius plus half the digits' height places the count around the ring's
        // middle.
        canvas.drawText(String.valueOf(count), mBounds.right / 2f - countWidth / 2f, mRadius + countBounds.height() / 2f, countPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width wants the wider of the label and 24dp; height stacks label height, an 8dp gap and
        // 24dp for the ring. At density 2 with a label 60px wide and 20px tall: width max(60, 48)
        // = 60, height 20 + 16 + 48 = 84, before resolveSize applies the parent's limits.
        labelWidth = (int) labelPaint.measureText(label);
        int desiredWidth = Math.max(labelWidth,
                (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                                .getDisplayMetrics()));
        int width = resolveSize(desiredWidth, widthMeasureSpec);

        labelPaint.getTextBounds(label, 0, label.length(), labelBounds);
        int desiredHeight = labelBounds.height()
                + (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
                        .getDisplayMetrics())
                + (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics());
        int height = resolveSize(desiredHeight, heightMeasureSpec);

        // Count metrics are cached here for onDraw, so a new count needs a layout pass, which
        // setCount requests.
        countWidth = countPaint.measureText(String.valueOf(count));
        countPaint.getTextBounds(String.valueOf(count), 0, String.valueOf(count).length(), countBounds);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mBounds.set(0, 0, w, h);
        // Ring box spans 11dp either side of the horizontal centre and runs from 1dp to 22dp down,
        // leaving room at the top for the 1dp stroke.
        mCircleBound.set(mBounds.right / 2f - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()), mBounds.right / 2f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics()));


        if (!isInEditMode()) {
            // The animator finds setSweepAngle by name through reflection, which is why that
            // setter is marked to be kept.
            ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(this, "sweepAngle", 0f, 360f);
            rotateAnimator.setDuration(1000);
            rotateAnimator.start();
        }
    }

    /**
     * Colour changes do not alter size, so rebuilding the paints and redrawing is enough.
     */
    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        initPaint();
        invalidate();
    }

    /**
     * A new count changes the text width and can switch the colour, so paints are rebuilt and
     * layout is re-run.
     */
    public void setCount(int count) {
        this.count = count;
        initPaint();
        requestLayout();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        initPaint();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        initPaint();
        requestLayout();
    }

    @Keep
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    public void setLabel(@StringRes int labelResId) {
        setLabel(getContext().getString(labelResId));
    }
}
