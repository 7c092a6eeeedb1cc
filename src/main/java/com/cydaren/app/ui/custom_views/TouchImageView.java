/*
 * Keeps all image placement in one Matrix. fitImage resets it to a uniform fit whenever the
 * drawable or the size changes, pinches post-scale it about the focus point, and one-finger moves
 * post-translate it. Each change ends in keepInside, which maps the image bounds, corrects the
 * offset and hands the matrix to the view. scale tracks zoom relative to the fitted size, from 1
 * to MAX_SCALE.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image and lets the user pinch-zoom it up to three times and drag
 * it within its edges.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted image, not the matrix's absolute scale; fitImage puts it back to
     * 1.
     */
    private float scale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The product is clamped to the range 1 to MAX_SCALE: at scale 2.5, a gesture
                // factor of 1.5 would give 3.75 and is cut to 3.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // Only the ratio from the old to the new clamped scale is applied: 2.5 to 3 gives
                // 1.2, and at a limit it is 1, so the matrix stops growing.
                float factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector so it can notice a second finger at any point in the
        // gesture.
        scaleDetector.onTouchEvent(event);
        // Dragging pauses while a pinch is in progress, so the two gestures do not both move the
        // image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
            keepInside();
        }
        // last is updated on every event, down included, so the first move is measured from the
        // touch-down point and not from a stale one.
        last.set(event.getX(), event.getY());
        // Returning true takes the whole gesture, so the view keeps receiving the moves that
        // follow.
        return true;
    }

    /**
     * Whether the zoomed image can move further in the given direction (negative: left).
     */
    public boolean canScrollHorizontallyFroyo(int direction) {
        RectF rect = imageRect();
        if (rect == null) {
            return false;
        }
        // The one-pixel margin absorbs rounding, so an image edge lying on the view edge counts as
        // unable to scroll.
        return direction < 0 ? rect.left < -1 : rect.right > getWidth() + 1;
    }

    private void fitImage() {
        // setImageDrawable also runs from the ImageView constructor, before matrix is set.
        Drawable drawable = getDrawable();
        // A width of 0 means layout has not happened yet; onSizeChanged calls this again once it
        // has.
        if (matrix == null || drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // The smaller ratio fits the whole image: 1000x500 in a 500x500 view gives 0.5, so it
        // shows 500x250 and keepInside centres it vertically.
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.setScale(fit, fit);
        // The fitted size counts as zoom 1 again, so pinch limits are measured from here.
        scale = 1f;
        keepInside();
    }

    private RectF imageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Centres the image along a side where it is smaller than the view, and keeps the view covered
     * along a side where it is larger.
     */
    private void keepInside() {
        RectF rect = imageRect();
        // Narrower than the view, the image is centred; wider, a gap is closed, either by moving
        // the left edge to 0 or the right edge to the view width. Width 500 with the left edge at
        // 20 gives dx = -20.
        float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                : rect.left > 0 ? -rect.left : Math.max(0, getWidth() - rect.right);
        float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                : rect.top > 0 ? -rect.top : Math.max(0, getHeight() - rect.bottom);
        // postTranslate applies after the scale, so dx and dy are in view pixels.
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
