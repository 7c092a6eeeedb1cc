/*
 * Records one view found on screen. It holds the view weakly, plus flags, tags and bounds that
 * other code fills in after construction.
 */
package is.leap.android.core.data.model;

import android.graphics.Rect;
import android.view.View;

import is.leap.android.core.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class ViewInfo {
    public final int index;
    /**
     * Weak so this record does not keep the view alive; getView returns null once the view is
     * collected.
     */
    private final WeakReference<View> viewRef;
    private final String name;
    private boolean visible;
    private boolean clickable;
    private boolean focused;
    private List<String> tags;
    public final String id;

    public Rect bounds;
    public Rect visibleBounds;

    public ViewInfo(View view, String name, int index) {
        this.viewRef = new WeakReference<>(view);
        this.name = name;
        this.index = index;
        this.tags = null;
        // Each instance gets a fresh random UUID, so two records for the same view have different
        // ids.
        this.id = StringUtils.getRandomUUID();
    }

    public String getName() {
        return name;
    }

    public View getView() {
        return viewRef.get();
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isFocused() {
        return focused;
    }

    /**
     * Tags start null, and visible, clickable and focused start false until their setters are
     * called; this check treats null and empty tags alike.
     */
    public boolean isTagsEmpty() {
        return tags == null || tags.isEmpty();
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }
}
