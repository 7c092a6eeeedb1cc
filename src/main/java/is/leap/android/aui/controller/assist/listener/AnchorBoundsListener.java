package is.leap.android.aui.controller.assist.listener;

import android.graphics.Rect;

/**
 * Where a tracked anchor is relative to the visible content.
 */
public interface AnchorBoundsListener {
    /**
     * First bounds of a newly attached anchor.
     */
    void positionArrow(Rect bounds);

    void onBoundsEntered(Rect bounds);

    /**
     * direction 2: above the visible area, 3: below it.
     */
    void onBoundsExited(int direction, int scrollTo, Rect bounds);
}
