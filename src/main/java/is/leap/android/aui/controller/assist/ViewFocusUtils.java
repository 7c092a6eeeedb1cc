/*
 * Static geometry and focus helpers for the assist code: a vertical visibility test, a
 * padding-reduced view rect, a screen-or-view rect choice, and a depth-first search that focuses
 * the first EditText in a view tree.
 */
package is.leap.android.aui.controller.assist;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import is.leap.android.aui.util.DisplayUtils;

public class ViewFocusUtils {
    /**
     * Uses only the vertical centre of bounds and the height of holderRect. For top 100, height 40
     * and padding 10, the test is 110 <= holder height.
     */
    public static boolean isWithinBounds(Rect bounds, Rect holderRect, int padding) {
        return (bounds.top + (bounds.height() / 2) - padding) <= holderRect.height();
    }

    private static void focusEditText(View editText) {
        if(editText.isFocused()) return;
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Left and top are raw positions within the parent, while right and bottom are each reduced by
     * both paddings on their axis.
     */
    public static Rect getPaddedRect(View view) {
        return new Rect(
                view.getLeft(),
                view.getTop(),
                view.getRight() - view.getPaddingRight() - view.getPaddingLeft(),
                view.getBottom() - view.getPaddingTop() - view.getPaddingBottom());
    }

    /**
     * Depth-first over children in index order; returns true at the first EditText found and false
     * when the tree holds none.
     */
    static boolean focusFirstEditText(View view) {
        if(view == null) { return false; }

        if( view instanceof EditText) {
            focusEditText(view);
            return true;
        } else if(view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for(int i = 0; i < childCount; i++) {
                if(focusFirstEditText(group.getChildAt(i))) {
                    return true;
                }
            }
        } else {
            return false;
        }

        return false;
    }

    public static Rect getVisibleRect(Activity activity, View view) {
        return (DisplayUtils.coversScreen(activity, view)) ? (DisplayUtils.getScreenRect(activity)) : (ViewFocusUtils.getPaddedRect(view));
    }
}
