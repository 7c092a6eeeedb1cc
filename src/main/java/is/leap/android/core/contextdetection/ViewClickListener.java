package is.leap.android.core.contextdetection;

import is.leap.android.core.data.model.LeapContext;

/**
 * Callback invoked when a tracked view is clicked.
 */
public interface ViewClickListener {
    /**
     * Called when a view associated with {@code context} has been clicked.
     *
     * @param context    The context associated with the clicked view
     */
    void onViewClicked(LeapContext context, boolean isDetailed);
}
