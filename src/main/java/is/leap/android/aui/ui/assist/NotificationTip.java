package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.view.View;

/**
 * A short text beside the anchor, shown like a tooltip.
 */
public class NotificationTip extends TooltipTip {
    public NotificationTip(Activity activity, View root, String id) {
        super(activity, root, id);
    }
}
