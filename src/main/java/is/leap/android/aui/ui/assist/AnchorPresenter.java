/*
 * Shows a FingerRippleView ripple centred on a target rectangle and passes refresh events on as an
 * "anchorClick" view event. The constructor calls setup, which creates the ripple hidden, attaches
 * it and tags it with the id. updateLayout then sizes and places it over the target. The show and
 * hide callbacks start the ripple's animation or hide it.
 */
package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import is.leap.android.aui.AssistSdk;
import is.leap.android.aui.ui.contract.Refreshable;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.aui.ui.assist.view.FingerRippleView;
import is.leap.android.core.data.model.DismissAction;

public class AnchorPresenter extends AnchorAssistView implements Refreshable {

    private FingerRippleView anchorView;

    public AnchorPresenter(Activity activity, View tree, String id) {
        super(activity, tree);
        this.setup(activity, id);
    }

    @Override
    public View getContentView() {
        return this.anchorView;
    }

    public void setup(Activity activity, String id) {
        // The ripple is built from the SDK's stored context, not from the activity passed in.
        this.anchorView = new FingerRippleView(AssistSdk.getInstance().getContext());

        this.anchorView.setOnAnchorClickListener(this);

        // The ripple starts hidden before it is attached, so it can't appear before updateLayout
        // has placed it.
        this.onVisibilityChanged(false);
        this.attachToLayout();
        DisplayUtils.tagView(this.anchorView, id);
    }

    @Override
    public void updateLayout(Rect anchorRect, Rect targetRect, String id) {
        // Each side is the larger of the target side and 100dp; at a density of 2.5, 100dp is
        // 250px, so a 40×300 px target gives a 250×300 ripple.
        int rippleHeight = Math.max(targetRect.height(), DisplayUtils.dpToPx(getContext(), 100));
        int rippleWidth = Math.max(targetRect.width(), DisplayUtils.dpToPx(getContext(), 100));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rippleWidth, rippleHeight);

        // With top-left gravity these margins put the ripple's centre on the target's centre; a
        // centreY of 500 with height 300 gives topMargin 350.
        params.topMargin = targetRect.centerY() - (rippleHeight / 2);
        params.leftMargin = targetRect.centerX() - (rippleWidth / 2);
        params.gravity = Gravity.START | Gravity.TOP;

        this.anchorView.setLayoutParams(params);

        Rect targetBounds = this.computeTargetRect(targetRect, this.getView());
        this.anchorView.setAnchorBounds(targetBounds);

        this.calculatePosition(targetRect);
    }

    @Override
    public void onRefresh() {
        // Refreshes that arrive while the assist is not shown are dropped.
        if (!shown) return;
        if (this.actionListener != null) {
            this.actionListener.onViewEvent("anchorClick");
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();

        // The ripple is hidden only if it is currently visible.
        if (this.anchorView.getVisibility() != View.VISIBLE) {
            return;
        }

        this.anchorView.hide();
    }

    @Override
    public void onShown() {
        super.onShown();
        this.anchorView.startAnimation();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // Only a change to invisible, while the ripple is still visible, hides it.
        if (visible || this.anchorView.getVisibility() != View.VISIBLE) {
            return;
        }

        this.anchorView.hide();
    }

    @Override
    public void applyDismissAction(final DismissAction action) {
        // do nothing
    }

}
