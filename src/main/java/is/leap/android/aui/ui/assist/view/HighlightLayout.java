/*
 * Draws a dark overlay over the whole layout with a clear hole at the highlight rect, and draws
 * the description web view above it. The rect is set from outside and used both to cut the hole
 * and to decide which touches pass through, so it must be in this layout's coordinates.
 */
package is.leap.android.aui.ui.assist.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import is.leap.android.aui.widget.component.ContentView;

/**
 * Dims the whole screen except the highlighted rect and holds the highlight's description. A tap
 * outside the rect goes to the listener; a tap inside passes through to the anchor.
 */
public class HighlightLayout extends FrameLayout {

    public interface Listener {
        void onOutsideClick();
    }

    /**
     * Black at 179 of 255 alpha, about 70% opaque.
     */
    private static final int DIM_COLOR = Color.argb(179, 0, 0, 0);

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ContentView leapWebView;
    private Rect highlightRect;
    private Listener listener;

    public HighlightLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        leapWebView = new ContentView(context);
        addView(leapWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(INVISIBLE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setHighlightRect(Rect rect) {
        this.highlightRect = rect;
        invalidate();
    }

    public ContentView getLeapWebView() {
        return leapWebView;
    }

    public float getBgAlpha() {
        return getAlpha();
    }

    /**
     * Makes the overlay visible at full opacity before it animates in.
     */
    public void prepare() {
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void reset() {
        setVisibility(INVISIBLE);
        setAlpha(1f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dim and the hole are drawn on an offscreen layer so the clearing paint erases only
        // the dim; children are drawn afterwards, so the description is never cut by the hole.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(DIM_COLOR);
        if (highlightRect != null) canvas.drawRect(highlightRect, clearPaint);
        canvas.restoreToCount(save);
        super.dispatchDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed so it reaches the views underneath.
        if (highlightRect != null && highlightRect.contains((int) event.getX(), (int) event.getY())) return false;
        // Down and move events outside the rect are consumed too, which is what lets this view
        // receive the up that triggers the listener.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onOutsideClick();
        return true;
    }
}
