/*
 * Holds two flags that say whether an assist closes on a tap outside it or on a tap of its anchor;
 * AssistInfo reads them through its LayoutInfo.
 */
package is.leap.android.core.data.model;

import org.json.JSONObject;

public class DismissAction {
    public final boolean outsideClick;
    public final boolean onAnchorClick;

    public DismissAction(boolean outsideClick, boolean onAnchorClick) {
        this.outsideClick = outsideClick;
        this.onAnchorClick = onAnchorClick;
    }

    public DismissAction() {
        this.outsideClick = false;
        this.onAnchorClick = false;
    }

    /**
     * Returns null for a missing object, which AssistInfo treats as not dismissible; each absent
     * key reads as false.
     */
    public static DismissAction fromJson(JSONObject dismiss) {
        if (dismiss == null) return null;

        boolean outsideClick = dismiss.optBoolean("outsideDismiss", false);
        boolean onAnchorClick = dismiss.optBoolean("dismissOnAnchorClick", false);

        return new DismissAction(outsideClick, onAnchorClick);
    }
}
