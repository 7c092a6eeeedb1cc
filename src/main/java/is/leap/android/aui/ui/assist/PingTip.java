package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.view.View;

/**
 * A pulsing mark on the anchor.
 */
public class PingTip extends AnchorPresenter {
    public PingTip(Activity activity, View root, String id) {
        super(activity, root, id);
    }
}
