/*
 * Wraps either a weakly held View or a plain text, each with an enabled flag, without keeping the
 * view from being garbage collected.
 */
package is.leap.android.core.data.model;

import android.view.View;

import java.lang.ref.WeakReference;

public class WeakViewHolder {
    private WeakReference<View> viewRef;
    public String text;
    public boolean enabled;

    public WeakViewHolder(View view, boolean visibility) {
        this.viewRef = new WeakReference<>(view);
        this.enabled = visibility;
    }

    public WeakViewHolder(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    /**
     * Null for a holder built from text, or once the view has been collected.
     */
    public View getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
