/*
 * Pairs an enabled flag with an optional weak reference to a view, so holding this object does not
 * keep the view alive.
 */
package is.leap.android.core.data.model;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewReference {
    private final boolean enabled;
    private WeakReference<View> viewRef;

    public ViewReference(boolean enabled) {
        this.enabled = enabled;
    }

    public ViewReference(boolean enabled, WeakReference<View> viewRef) {
        this.enabled = enabled;
        this.viewRef = viewRef;
    }

    /**
     * Returns null when no reference was given or the view has already been garbage-collected.
     */
    public View getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
