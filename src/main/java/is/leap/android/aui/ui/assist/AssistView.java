package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.graphics.Rect;

import is.leap.android.aui.util.DisplayUtils;

import java.util.Map;

/**
 * An assist drawn beside its anchor inside the activity's content. Every change of the anchor's
 * bounds lays it out again.
 */
public abstract class AssistView extends AssistBase {

    /**
     * Moves the assist's description to the free space above or below the anchor.
     */
    public interface Positioner {
        void setPosition(Rect anchor, int spaceReference, boolean animate);
    }

    /**
     * These assists have no description of their own, so nothing is moved.
     */
    Positioner positioner = new Positioner() {
        @Override
        public void setPosition(Rect anchor, int spaceReference, boolean animate) {
        }
    };

    AssistView(Activity activity) {
        super(activity);
    }

    /**
     * Lays the assist out for the anchor rect inside the content.
     */
    public abstract void updateLayout(Rect anchorRect, Rect targetRect, String id);

    @Override
    public void updateBounds(Rect oldBounds, Rect newBounds) {
        updateLayout(oldBounds, newBounds, null);
    }

    public void handleEvent(String id, Map<String, String> eventParams) {
    }

    void animateRects(Rect from, Rect to) {
        updatePosition(to);
    }

    /**
     * There is room above when the rect starts below 140dp from the top.
     */
    boolean fitsAbove(Rect rect) {
        return rect.top > DisplayUtils.dpToPx(getContext(), 140);
    }

    boolean fitsBelow(Rect rect, Rect anchorRect) {
        return anchorRect != null && anchorRect.bottom - rect.bottom > DisplayUtils.dpToPx(getContext(), 140);
    }
}
