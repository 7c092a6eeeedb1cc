/*
 * Gathers stateless helpers for the assist views. They convert dp to pixels, read screen and
 * orientation facts, and compute view rects in screen, window or parent coordinates. They also
 * place an overlay over a web view, style views, and check or hide the soft keyboard. Each reads
 * the current resources, window or view at call time.
 */
package is.leap.android.aui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Sizes, rects and small view helpers of the assist UI.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        // The float result is truncated, not rounded: 10 dp at density 2.625 is 26.25 and becomes
        // 26.
        return (int) dpToPxFloat(context, dp);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    public static boolean isTablet(Context context) {
        // Smallest width does not change with rotation, so a device gives the same answer in both
        // orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(int rotation) {
        // Rotation is a Surface constant of the display, not degrees.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    public static int getRotation(Activity activity) {
        return AppUtils.getScreenRotation(activity);
    }

    public static int getNavBarHeight(Activity activity) {
        return AppUtils.getInsetBottom(activity);
    }

    public static Rect getScreenRect(Activity activity) {
        DisplayMetrics metrics = getDisplayMetrics(activity);
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * True when the view is at least as large as the screen.
     */
    public static boolean coversScreen(Activity activity, View view) {
        DisplayMetrics metrics = getDisplayMetrics(activity);
        // Both sides must reach the screen's size; a view wide enough but shorter does not count.
        return view.getWidth() >= metrics.widthPixels && view.getHeight() >= metrics.heightPixels;
    }

    public static View getView(WeakReference<View> viewRef) {
        // Returns null for a null reference or for one whose view has been collected.
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * An empty or unparsable colour leaves the background as it is.
     */
    public static void applyBackground(View view, String color) {
        if (view == null || StringUtils.isNullOrEmpty(color)) return;
        try {
            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB as well as named
            // colours.
            view.setBackgroundColor(Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void setImage(ImageView imageView, String path) {
        // A missing file leaves the current image in place.
        if (path == null || !new File(path).exists()) return;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public static void tagView(View view, String tag) {
        view.setTag(tag);
    }

    /**
     * The view's bounds on screen.
     */
    public static Rect getViewBounds(Activity activity, DisplayMetrics metrics, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * The view's bounds in its window.
     */
    public static Rect getRelativeRect(View view, Activity activity) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * The view's bounds relative to the given parent; the window bounds without a parent.
     */
    public static Rect getViewRect(View view, View parent) {
        Rect rect = getRelativeRect(view, null);
        if (parent != null) {
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            // Both locations are in window coordinates, so subtracting the parent's gives a
            // parent-relative rect: a view at 100,300 in a parent at 0,80 ends up at 100,220.
            rect.offset(-location[0], -location[1]);
        }
        return rect;
    }

    /**
     * Places the view over the web view inside the root, short of the navigation bar.
     */
    public static void layoutView(Activity activity, int navBarHeight, FrameLayout root, View view, View webView) {
        if (root == null || view == null || webView == null) return;
        Rect rect = getViewRect(webView, root);
        // Example: a 1080 x 1800 web view with a 126 px navigation bar yields a 1080 x 1674
        // overlay; a bar taller than the view gives height 0.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), Math.max(0, rect.height() - navBarHeight));
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        view.setLayoutParams(params);
    }

    /**
     * The keyboard counts as open when the visible frame is short of the root by over a quarter.
     */
    public static boolean isKeyboardVisible(Activity activity) {
        if (activity == null || activity.getWindow() == null) return false;
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: a 2000 px root with a 1200 px visible frame is short by 800, above 500, so the
        // keyboard counts as open; the quarter is computed with integer division.
        return root.getHeight() - visible.height() > root.getHeight() / 4;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token targets the activity's window, whichever view holds focus.
        if (imm != null) imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
