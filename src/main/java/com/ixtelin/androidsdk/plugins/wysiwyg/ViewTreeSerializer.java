package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a view hierarchy into a JSON array of its visible views, for the layout editor:
 * each with "id" (resource entry name, when it has one), "class", "text" for text views,
 * its place on the screen in pixels ("x", "y", "w", "h") and as percentages of the device
 * size ("px", "py", "pw", "ph"), and "children".
 */
class ViewTreeSerializer {

    static String serialize(View root, int deviceWidth, int deviceHeight) {
        JSONArray result = new JSONArray();
        if (root != null) {
            JSONObject node = serializeView(root, deviceWidth, deviceHeight);
            if (node != null) result.put(node);
        }
        return result.toString();
    }

    private static JSONObject serializeView(View view, int deviceWidth, int deviceHeight) {
        if (view.getVisibility() != View.VISIBLE) return null;
        JSONObject node = new JSONObject();
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            if (view.getId() != View.NO_ID) {
                try {
                    node.put("id", view.getResources().getResourceEntryName(view.getId()));
                } catch (Exception ignored) {
                }
            }
            node.put("class", view.getClass().getName());
            if (view instanceof TextView) {
                node.put("text", String.valueOf(((TextView) view).getText()));
            }
            node.put("x", location[0]);
            node.put("y", location[1]);
            node.put("w", view.getWidth());
            node.put("h", view.getHeight());
            if (deviceWidth > 0 && deviceHeight > 0) {
                node.put("px", location[0] * 100.0 / deviceWidth);
                node.put("py", location[1] * 100.0 / deviceHeight);
                node.put("pw", view.getWidth() * 100.0 / deviceWidth);
                node.put("ph", view.getHeight() * 100.0 / deviceHeight);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                JSONArray children = new JSONArray();
                for (int i = 0; i < group.getChildCount(); i++) {
                    JSONObject child = serializeView(group.getChildAt(i), deviceWidth, deviceHeight);
                    if (child != null) children.put(child);
                }
                node.put("children", children);
            }
        } catch (JSONException ignored) {
        }
        return node;
    }
}
