/*
 * Holds one node of a captured view tree as public mutable fields that other code fills in. toJSON
 * turns the node, and through recursion on children its whole subtree, into nested JSON. The JSON
 * keys differ in spelling from the field names, mostly snake_case, so the output has to be read by
 * key. Rects become objects of four ints, and backgroundColor borrows a Rect to carry color
 * channels.
 */
package is.leap.android.creator.model.layout;

import android.graphics.Rect;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewNode {
    public String tag;
    public String text;
    public String contentDesc;
    public String resPkgName;
    public Rect bounds;
    public Rect clickableBounds;
    public boolean isVisible;
    public boolean isClickable;
    public boolean isLongClickable;
    public boolean isSelected;
    public boolean isChecked;
    public boolean isActivated;
    public boolean isFocusable;
    public boolean isFocused;
    public boolean isEnabled;
    public boolean isScrollContainer;
    public boolean isHorizontalScrollview;
    public boolean isCheckable;

    public List<ViewNode> children;
    public String className;
    public String packageName;
    public String id;
    public String accessLabel;
    public String uuid;
    public int nodeIndex;
    public int locationYOnScreen;
    public int locationXOnScreen;
    public String tint;
    public String hint;
    public boolean isWebview;
    public boolean isRecyclerview;
    public String webChildren;
    public float zIndex;
    public float alpha;
    public String scrollContainerId;

    // react native components
    public boolean isLeapReactNativeScreen;

    // colour channels kept as left = r, top = g, right = b, bottom = a
    public Rect backgroundColor;

    public boolean isEditText;

    public boolean isImportant;

    public int importantForAccessibility;

    public String importantForAccessibilityStr;

    /**
     * putOpt skips a null value, so an unset String field such as text or hint produces no key.
     * Booleans, ints and floats are always written, false and 0 included.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        json.putOpt("id", id);
        json.putOpt("resPkgName", resPkgName);
        json.putOpt("uuid", uuid);
        json.putOpt("tag", tag);
        json.putOpt("content_desc", contentDesc);
        json.putOpt("access_label", accessLabel);

        // bg_color is always present. It is an empty object when backgroundColor is null and has
        // four channel keys otherwise. Example: new Rect(255, 0, 0, 128) gives r=255, g=0, b=0,
        // a=128.
        JSONObject backgroundColorObj = new JSONObject();

        if (backgroundColor != null) {
            backgroundColorObj.putOpt("r", backgroundColor.left);
            backgroundColorObj.putOpt("g", backgroundColor.top);
            backgroundColorObj.putOpt("b", backgroundColor.right);
            backgroundColorObj.putOpt("a", backgroundColor.bottom);
        }

        json.putOpt("bg_color", backgroundColorObj);
        json.putOpt("text", text);
        json.putOpt("package", packageName);
        json.putOpt("class", className);
        json.putOpt("is_selected", isSelected);
        json.putOpt("is_focused", isFocused);
        json.putOpt("is_focusable", isFocusable);
        json.putOpt("is_enabled", isEnabled);
        json.putOpt("is_activated", isActivated);
        json.putOpt("is_scroll_container", isScrollContainer);
        json.putOpt("is_checked", isChecked);
        json.putOpt("is_clickable", isClickable);
        json.putOpt("is_long_clickable", isLongClickable);
        json.putOpt("node_index", nodeIndex);
        json.putOpt("location_y_on_screen", locationYOnScreen);
        json.putOpt("location_x_on_screen", locationXOnScreen);
        // alpha and zIndex are boxed as floats. A NaN or infinite value makes put throw
        // JSONException, which aborts serialization of this node and of every ancestor above it.
        json.putOpt("alpha", alpha);
        json.putOpt("scrollcontainer_id", scrollContainerId);
        json.putOpt("is_horizontal_scrollview", isHorizontalScrollview);

        // children is always written, as an empty array when the list is null or empty. Children
        // are serialized in list order, depth first, so recursion goes as deep as the tree. A null
        // entry in the list throws NullPointerException.
        JSONArray children = new JSONArray();
        if (this.children != null && this.children.size() != 0) {
            for (int i = 0; i < this.children.size(); i++) {
                children.put(this.children.get(i).toJSON());
            }
        }

        json.putOpt("children", children);

        // Unlike bg_color, the bounds and clickable_bounds keys appear only when their Rect is
        // set, because each object is put inside its null check.
        JSONObject boundsObj = new JSONObject();

        if (bounds != null) {
            boundsObj.putOpt("left", bounds.left);
            boundsObj.putOpt("top", bounds.top);
            boundsObj.putOpt("right", bounds.right);
            boundsObj.putOpt("bottom", bounds.bottom);

            json.putOpt("bounds", boundsObj);
        }

        JSONObject clickableBoundsObj = new JSONObject();

        if (clickableBounds != null) {
            clickableBoundsObj.putOpt("left", clickableBounds.left);
            clickableBoundsObj.putOpt("top", clickableBounds.top);
            clickableBoundsObj.putOpt("right", clickableBounds.right);
            clickableBoundsObj.putOpt("bottom", clickableBounds.bottom);
            json.putOpt("clickable_bounds", clickableBoundsObj);
        }


        json.putOpt("tint", tint);
        json.putOpt("hint", hint);

        json.putOpt("is_webview", isWebview);
        // webChildren is a String, so whatever it holds is emitted as a JSON string, not as a
        // nested object. zIndex is written under the key z.
        json.putOpt("web_children", webChildren);
        json.putOpt("z", zIndex);
        json.putOpt("is_recyclerview", isRecyclerview);

        json.putOpt("is_leap_react_native_screen", isLeapReactNativeScreen);

        json.putOpt("is_edit_text", isEditText);
        json.putOpt("importantForAccessibility", importantForAccessibility);
        json.putOpt("importantForAccessibilityStr", importantForAccessibilityStr);


        return json;
    }
}
