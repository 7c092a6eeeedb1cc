package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.view.View;

/**
 * A pulsing mark on the anchor.
 */
public class BeaconTip extends AnchorPresenter {
    public BeaconTip(Activity activity, View root, String id) {
        super(activity, root, id);
    }
}
