package is.leap.android.aui.widget.component;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import is.leap.android.aui.ui.contract.Refreshable;

/**
 * AnchorClickLayout notifies its listener when a touch lands inside the anchor bounds
 * and then passes the event on to the default handling.
 */

public class AnchorClickLayout extends FrameLayout {
    private Rect anchorBounds;
    private Refreshable anchorClickListener;

    public AnchorClickLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Bounds are inclusive on all four edges, so a touch exactly on the right or bottom edge
     * counts as inside; with no bounds set nothing is ever inside.
     */
    boolean isInsideAnchor(float x, float y) {
        if (anchorBounds == null) return false;
        return x >= anchorBounds.left && x <= anchorBounds.right && y >= anchorBounds.top && y <= anchorBounds.bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // raw screen coordinates, compared against the anchor bounds
        float x = event.getRawX();
        float y = event.getRawY();

        // The listener fires on every touch event that lands inside, including moves and up
        // events, not once per tap.
        if (anchorClickListener != null && isInsideAnchor(x, y)) {
            anchorClickListener.onRefresh();
        }

        // The event is always passed on, so an anchor hit does not consume the touch.
        return super.onTouchEvent(event);
    }

    /**
     * The rect must be in screen coordinates, since touches are tested with raw positions.
     */
    public void setAnchorBounds(Rect anchorBounds) {
        this.anchorBounds = anchorBounds;
    }

    public void setOnAnchorClickListener(Refreshable listener) {
        this.anchorClickListener = listener;
    }
}
