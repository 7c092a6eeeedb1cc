/*
 * Adds to a root view an overlay that dims around a clear rect on the anchor, with the description
 * page above or below it and a small handle that starts hidden. The constructor builds nothing, so
 * init must run before any bounds, show or dismiss call, because those use the overlay and handle
 * it creates.
 */
package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.controller.AssistantContentView;
import is.leap.android.aui.ui.assist.view.HighlightLayout;

import java.lang.ref.WeakReference;

/**
 * A highlight of the anchor: a dimmed overlay over the content root with a clear rect on the
 * anchor, the description content and the assistant handle.
 */
public abstract class HighlightBase extends AssistBase implements HighlightLayout.Listener {
    /**
     * If the root is gone or is not a ViewGroup, init leaves the overlay unattached.
     */
    private final WeakReference<View> rootRef;
    HighlightLayout overlay;
    View handleView;
    Rect highlightRect;
    /**
     * 4 when the description goes below the anchor, 3 when above.
     */
    int anchorPosition = 4;

    HighlightBase(Activity activity, View root, String url) {
        super(activity);
        this.rootRef = new WeakReference<>(root);
    }

    void init(Activity activity, String url) {
        overlay = new HighlightLayout(activity);
        overlay.setListener(this);
        attachView(overlay.getLeapWebView());
        AssistantContentView handle = AssistantContentView.createSmall(activity);
        overlay.addView(handle, new FrameLayout.LayoutParams(handle.getIconSize(), handle.getIconSize()));
        handleView = handle;
        hideTab();
        View root = rootRef.get();
        if (root instanceof ViewGroup) ((ViewGroup) root).addView(overlay);
    }

    boolean hasDescription() {
        return assistInfo != null && "HIGHLIGHT_WITH_DESC".equals(assistInfo.type);
    }

    void hideTab() {
        handleView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateBounds(Rect oldBounds, Rect newBounds) {
        highlightRect = newBounds;
        overlay.setHighlightRect(newBounds);
        // Must come before placeDescription, which reads it. For example, screenHeight 2000 and an
        // anchor center of 1200 give 3, so the description goes above. Relies on AuiConfig.update
        // having measured the screen.
        anchorPosition = newBounds.centerY() > AuiConfig.screenHeight / 2 ? 3 : 4;
        placeDescription(newBounds);
        updatePosition(newBounds);
    }

    /**
     * The description sits just below the anchor, or just above it when the anchor is low.
     */
    private void placeDescription(Rect anchor) {
        View description = overlay.getLeapWebView();
        // Assumes the description's layout params are FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) description.getLayoutParams();
        if (anchorPosition == 4) {
            params.topMargin = anchor.bottom;
        } else {
            // Clamped at 0 for anchors near the top. For example, anchor top 1100 and description
            // height 300 give a top margin of 800. Before the description is measured its height
            // is 0, so the margin equals the anchor top.
            params.topMargin = Math.max(0, anchor.top - description.getHeight());
        }
        description.setLayoutParams(params);
    }

    @Override
    void updateSize(int width, int height) {
        overlay.getLeapWebView().setSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // A new height shifts the top edge of a description placed above the anchor, so it is
        // placed again.
        if (highlightRect != null) placeDescription(highlightRect);
    }

    @Override
    public void onTabBounds(Rect visibleRect, Rect targetRect, String origin) {
        // Only records the rect, which the next updateSize uses for placement.
        highlightRect = targetRect;
    }

    @Override
    public void onShown() {
        // onShown can run from both show and onLayout. An overlay that is already visible is not
        // reset or animated in again.
        if (overlay.getVisibility() == View.VISIBLE) return;
        if (webContentListener != null) webContentListener.onPageReset();
        animateIn(null);
    }

    @Override
    public void dismiss(boolean animate) {
        // Called first, so shown is cleared even when the overlay is already hidden.
        super.dismiss(animate);
        if (overlay.getVisibility() != View.VISIBLE) return;
        if (animate) {
            animateOut(null);
        } else {
            overlay.reset();
        }
    }

    @Override
    public void onHidden() {
        overlay.reset();
    }

    @Override
    public void onDismissRequested() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
    }

    @Override
    public void onOutsideClick() {
        if (actionListener != null) actionListener.onEvent("outsideAnchorClick", null);
    }

    @Override
    public boolean isModal() {
        // Not modal, so isTrackingEnabled returns true.
        return false;
    }
}
