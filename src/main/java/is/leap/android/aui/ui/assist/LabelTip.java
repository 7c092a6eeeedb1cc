package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.view.View;

/**
 * A short text beside the anchor, shown like a tooltip.
 */
public class LabelTip extends TooltipTip {
    public LabelTip(Activity activity, View root, String id) {
        super(activity, root, id);
    }
}
