package is.leap.android.aui.ui.contract;

import android.view.ViewGroup;

/**
 * These {@link OverlayView}s will be attached to the parent view.
 */
public interface OverlayView {

    /**
     * Update the {@link OverlayView}'s scale.
     * @param scale The new scale for view.
     */
    void setScale(float scale);

    /**
     * Attach the view to the parent view.
     * @param parent The view you want to attach to.
     */
    void attachTo(ViewGroup parent);
}
