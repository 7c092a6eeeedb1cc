package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.view.View;

/**
 * A highlight of the anchor with its description.
 */
public class HighlightTip extends HighlightView {
    public HighlightTip(Activity activity, View root, String id) {
        super(activity, root, id);
    }
}
