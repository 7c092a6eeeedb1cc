/*
 * Shows web content in a bubble with an arrow, placed next to an anchor. The constructor wraps a
 * ContentView inside a TooltipArrowLayout, insets it by the bubble's mask width on every side, and
 * leaves the bubble gone. updateSize stores the size the page asks for. updateLayout later turns
 * that size into the bubble's rect through TooltipPlacer, turns the arrow toward the target and
 * pins the bubble with margins, so a new size takes effect only on the next layout pass.
 */
package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import is.leap.android.aui.controller.assist.ViewFocusUtils;
import is.leap.android.aui.ui.assist.view.TooltipPlacer;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.aui.widget.component.ContentView;
import is.leap.android.aui.widget.component.clip.TooltipArrowLayout;

/**
 * Content in a bubble whose arrow points at the anchor, placed above or below it where it fits.
 */
public class TooltipTip extends AnchorAssistView {
    private TooltipArrowLayout bubble;
    private ContentView content;
    private int contentWidth;
    private int contentHeight;

    public TooltipTip(Activity activity, View root, String id) {
        super(activity, root);
        bubble = new TooltipArrowLayout(activity);
        content = new ContentView(activity);
        // Until the page reports its size the content takes 240 x 80 dp.
        contentWidth = DisplayUtils.dpToPx(activity, 240);
        contentHeight = DisplayUtils.dpToPx(activity, 80);
        int mask = (int) bubble.getMaskWidth();
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(contentWidth, contentHeight);
        contentParams.setMargins(mask, mask, mask, mask);
        bubble.addView(content, contentParams);
        attachView(content);
        bubble.setVisibility(View.GONE);
        attachToLayout();
        DisplayUtils.tagView(bubble, id);
    }

    @Override
    public View getContentView() {
        return bubble;
    }

    @Override
    void updateSize(int width, int height) {
        // setSize below changes the params set in the constructor in place, so the mask margins
        // stay where they are.
        contentWidth = width;
        contentHeight = height;
        content.setSize(width, height);
    }

    @Override
    public void updateLayout(Rect anchorRect, Rect targetRect, String id) {
        int mask = (int) bubble.getMaskWidth();
        // Example: 240 x 80 dp at density 2 is 480 x 160 px; with a mask of 8 px the bubble is 496
        // x 176.
        Rect bubbleRect = new Rect(0, 0, contentWidth + 2 * mask, contentHeight + 2 * mask);
        Rect bounds = ViewFocusUtils.getPaddedRect(getView());
        TooltipPlacer placer = new TooltipPlacer(bubbleRect, bounds, targetRect, 0,
                DisplayUtils.dpToPx(getContext(), 16), 0, 0, (int) bubble.getArrowHeightPx(), false);
        Rect rect = placer.computeRect();
        // The arrow is on the side that faces the anchor.
        boolean above = placer.getPlacement() == TooltipPlacer.TOP_ANCHOR;
        bubble.setPosition(above ? TooltipArrowLayout.ARROW_POS_BOTTOM : TooltipArrowLayout.ARROW_POS_TOP);
        // The offset is the target's centre measured from the bubble's left edge: a target centred
        // at x 300 and a bubble at left 180 give 120.
        bubble.setArrowOffset(targetRect.centerX() - rect.left, bubble.getArrowWidthPx());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        params.gravity = Gravity.START | Gravity.TOP;
        bubble.setLayoutParams(params);
    }
}
