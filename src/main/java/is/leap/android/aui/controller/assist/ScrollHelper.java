package is.leap.android.aui.controller.assist;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import is.leap.android.aui.util.DisplayUtils;

/**
 * Scrolls the anchor's scroll container so the anchor comes into view.
 */
public class ScrollHelper {

    public interface ScrollListener {
        void onScrollRequest(Rect bounds, int scrollTo, boolean placeIndicator);
    }

    /**
     * Scrolls so the anchor's rect sits inside the visible part of the scroll view, keeping a
     * 48dp margin; an app bar above it is left as it is. Returns false when there is nothing to
     * scroll or the anchor is already in view.
     */
    public static boolean scrollToRect(Activity activity, Rect bounds, View scrollView, View appBarView,
                                       ScrollListener listener, int offset) {
        if (activity == null || bounds == null || scrollView == null) return false;
        Rect visible = new Rect();
        if (!scrollView.getGlobalVisibleRect(visible)) return false;
        int margin = DisplayUtils.dpToPx(activity, 48);
        int dy = 0;
        if (bounds.top < visible.top + margin) {
            dy = bounds.top - visible.top - margin;
        } else if (bounds.bottom > visible.bottom - margin) {
            dy = bounds.bottom - visible.bottom + margin;
        }
        if (dy == 0 || !scrollView.canScrollVertically(dy > 0 ? 1 : -1)) return false;
        scrollView.scrollBy(0, dy);
        return true;
    }
}
