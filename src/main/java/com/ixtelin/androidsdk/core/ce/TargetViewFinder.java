package com.ixtelin.androidsdk.core.ce;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * Finds the view a message points at in the resumed activity.
 */
public class TargetViewFinder {

    /**
     * Looks the view up by resource id, then by a tag equal to the id name, then (when the target
     * info has "text") by a TextView showing that text. first is the view or null, second the
     * activity searched (null when no activity is resumed).
     */
    public static Pair<View, Activity> findTargetView(int viewId, String viewIdName, JSONObject targetViewInfo) {
        Activity activity = ContextEvaluator.getInstance().getCurrentActivity();
        if (activity == null) {
            return new Pair<>(null, null);
        }
        View root = activity.getWindow().getDecorView();
        View view = viewId != 0 ? root.findViewById(viewId) : null;
        if (view == null && viewIdName != null) {
            view = root.findViewWithTag(viewIdName);
        }
        if (view == null && targetViewInfo != null && targetViewInfo.has("text")) {
            view = findByText(root, targetViewInfo.optString("text"));
        }
        return new Pair<>(view, activity);
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
