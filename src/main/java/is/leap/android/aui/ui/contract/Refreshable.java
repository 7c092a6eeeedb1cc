package is.leap.android.aui.f.k;

/**
 * Implemented by views that can reload their content.
 */
public interface Refreshable {
    void onRefresh();
}
