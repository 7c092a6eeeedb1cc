/*
 * Holds an assist's alignment name, style and dismiss settings, parsed from JSON by build.
 * getAlignment maps alignment names to Android Gravity flags.
 */
package is.leap.android.core.data.model;

import android.view.Gravity;

import org.json.JSONObject;

public class LayoutInfo {
    public String alignment;
    public Style style;
    public final DismissAction dismissAction;

    public LayoutInfo(String alignment, Style style, DismissAction dismissAction) {
        this.alignment = alignment;
        this.style = style;
        this.dismissAction = dismissAction;
    }

    public static LayoutInfo build(JSONObject info) {
        if(info == null) return null;

        // center is used when the JSON gives no alignment; a missing dismissAction object leaves
        // that field null because DismissAction.fromJson returns null for it.
        String alignment = info.optString("alignment", "center");
        Style style = Style.parse(info.optJSONObject("style"));
        DismissAction dismissAction = DismissAction.fromJson(info.optJSONObject("dismissAction"));

        return new LayoutInfo(alignment, style, dismissAction);
    }

    public static int getAlignment(String alignment) {
        if (alignment == null || alignment.isEmpty()) {
            return Gravity.CENTER;
        }

        // Most names combine a vertical and a horizontal part; for example, bottom_left gives
        // BOTTOM | START. end gives END with no vertical part. Any unrecognised name falls back to
        // CENTER, as null or empty does.
        switch (alignment) {
            case "bottom":
            case "bottom_center": return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case "bottom_left" : return Gravity.BOTTOM | Gravity.START;
            case "bottom_right" : return Gravity.BOTTOM | Gravity.END;
            case "top":
            case "top_center": return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case "top_left" : return Gravity.TOP | Gravity.START;
            case "top_right" : return Gravity.TOP | Gravity.END;
            case "left":
            case "left_center":
            case "start": return Gravity.START | Gravity.CENTER_VERTICAL;
            case "right":
            case "right_center": return Gravity.END | Gravity.CENTER_VERTICAL;
            case "end": return Gravity.END;
            case "center":
            default: return Gravity.CENTER;
        }
    }
}
