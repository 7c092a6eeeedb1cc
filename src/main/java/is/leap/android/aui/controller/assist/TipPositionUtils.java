/*
 * Computes screen rectangles for assist anchors and classifies where an anchor lies relative to
 * the visible area. parseRect turns a JSON box from web content into pixel coordinates.
 * getRelativeRect and getPaddedRect shift a view's rectangle by a container's left and top
 * padding. computeTabPosition combines these with the visible bounds and reports either entered or
 * exited, with a direction code, to an AnchorBoundsListener.
 */
package is.leap.android.aui.controller.assist;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.controller.assist.listener.AnchorBoundsListener;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.LeapCoreCache;

import org.json.JSONObject;

public class TipPositionUtils {

    private static int getRelativePosition(final Rect elementRect, final Rect contentRect) {
        // Example: an element with top 900 and height 100, inside content whose bottom is 950,
        // gives 900 + 60 = 960 > 950, so the result is 3. An element with bottom 100 and height
        // 100, inside content whose top is 70, gives 100 - 40 = 60 < 70, so the result is 2.
        if (elementRect.top + (0.6 * elementRect.height()) > contentRect.bottom) {
            // more than 40% of the element lies below the visible area
            return 3;
        } else if (elementRect.bottom - (0.4 * elementRect.height()) < contentRect.top) {
            // more than 60% of the element lies above the visible area
            return 2;
        } else {
            // element lies mostly within the visible area
            return 1;
        }
    }

    public static Rect getRelativeRect(final View contentView, final View webView) {
        if (webView == null || contentView == null) {
            return null;
        }

        Rect relativeRect = new Rect();
        // Only the visible part of the view is measured, in global coordinates. All four edges
        // then shift by the same padding, so width and height are unchanged.
        webView.getGlobalVisibleRect(relativeRect);
        int paddingLeft = contentView.getPaddingLeft();
        int paddingTop = contentView.getPaddingTop();
        relativeRect.left -= paddingLeft;
        relativeRect.top -= paddingTop;
        relativeRect.right -= paddingLeft;
        relativeRect.bottom -= paddingTop;

        return relativeRect;
    }

    public static Rect getPaddedRect(final View contentView, final View view) {
        if (view == null || contentView == null) {
            return null;
        }

        // Unlike getRelativeRect, this uses the view's full scaled size from its window location,
        // including parts that are clipped off screen.
        Rect rect = getGlobalRect(view);
        Rect padded = new Rect();
        int paddingLeft = contentView.getPaddingLeft();
        int paddingTop = contentView.getPaddingTop();

        padded.left = rect.left - paddingLeft;
        padded.top = rect.top - paddingTop;
        padded.right = rect.right - paddingLeft;
        padded.bottom = rect.bottom - paddingTop;

        return padded;
    }

     static void computeTabPosition(
            final Activity activity,
            final View rootView,
            final View contentView,
            Rect rect,
            final AnchorBoundsListener callback) {
        // When activity, rootView, the visible bounds or rect are missing, the method returns
        // without calling the listener at all.
        if (activity == null || rootView == null) {
            return;
        }

        Rect bounds = ViewFocusUtils.getVisibleRect(activity, rootView);
        if (bounds == null || rect == null) {
            return;
        }

        if (DisplayUtils.isTablet(activity)) {
            int currentOrientation = DisplayUtils.getRotation(activity);
            if (DisplayUtils.isLandscape(currentOrientation)) {
                // in landscape, measure both rects relative to the root view
                rect = getRelativeRect(rootView, contentView);
                bounds = ViewFocusUtils.getPaddedRect(rootView);
            }

            // On tablets, an anchor outside the margin is always reported with direction 3 and a
            // second argument of 1; the relative-position path below uses 2 instead.
            if (!ViewFocusUtils.isWithinBounds(rect, bounds, AuiConfig.getTabMargin(activity))) {
                callback.onBoundsExited(3, 1, rect);
                return;
            }
        }

        // Phones, and tablets that passed the margin check, reach this point.
        int direction = getRelativePosition(rect, bounds);
        if (direction == 1) {
            callback.onBoundsEntered(rect);
            return;
        }

        callback.onBoundsExited(direction, 2, rect);
    }

        /* common methods */

    public static Rect parseRect(JSONObject element, int[] location) {
        if (element == null) {
            return null;
        }
        Rect rect = new Rect();

        float webViewScale = LeapCoreCache.webViewScale;

        // The JSON keys right and bottom hold edges, not sizes, despite the variable names; values
        // are truncated to int both before and after scaling.
        int left = (int) element.optDouble("left", 0);
        int top = (int) element.optDouble("top", 0);
        int width = (int) element.optDouble("right", 0);
        int height = (int) element.optDouble("bottom", 0);

        // location supplies the x and y offset in indexes 0 and 1. Example: left 10 with scale 2
        // and location x 5 gives 25.
        rect.left = (int) (left * webViewScale) + location[0];
        rect.top = (int) (top * webViewScale) + location[1];
        rect.right = (int) (width * webViewScale) + location[0];
        rect.bottom = (int) (height * webViewScale) + location[1];

        return rect;
    }

    private static Rect getGlobalRect(View view) {
        Rect rect = new Rect();
        if (view == null) {
            return rect;
        }
        int[] coords = new int[2];
        view.getLocationInWindow(coords);
        int left = coords[0];
        int top = coords[1];
        // Size includes view scaling, so a width of 100 with scaleX 0.5 gives right = left + 50. A
        // null view yields an empty rect.
        int right = left + (int) (view.getWidth() * view.getScaleX());
        int bottom = top + (int) (view.getHeight() * view.getScaleY());
        return new Rect(left, top, right, bottom);
    }
}
