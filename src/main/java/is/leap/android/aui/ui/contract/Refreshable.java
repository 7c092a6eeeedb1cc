/*
 * A single callback for types that can be told to refresh.
 */
package is.leap.android.aui.ui.contract;

public interface Refreshable {
    void onRefresh();
}
