/*
 * Chooses whether a tooltip goes above or below an anchor rect, and computes its rect inside the
 * bounds. The constructor fixes the placement once from the space above the anchor. computeRect
 * then sets the vertical extent from the anchor, spacing and vertical margin, and clampHorizontal
 * sets the horizontal extent from the alignment getHorizontalAlignment picks.
 */
package is.leap.android.aui.ui.assist.view;

import android.graphics.Rect;

public class TooltipPlacer {

    private final Rect boundsRect;
    private final Rect anchorRect;
    private final float spacing;
    private final Rect contentRect;
    private final int horizontalMargin;
    private final int verticalMargin;
    private int placement = BOTTOM_ANCHOR;
    private Rect tooltipRect;

    public static final int TOP_ANCHOR = 3;
    public static final int BOTTOM_ANCHOR = 4;

    public TooltipPlacer(Rect contentRect, Rect boundsRect, Rect anchorRect,
                         float spacing, int horizontalMargin, int verticalMargin, int gapBottom, int arrowHeight, boolean anchorRight) {
        this.contentRect = contentRect;
        this.boundsRect = boundsRect;
        this.anchorRect = anchorRect;
        this.spacing = spacing;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
        this.decidePlacement(gapBottom, arrowHeight, anchorRight);
    }

    private void clampHorizontal() {
        int tooltipWidth = contentRect.width();
        int alignment = getHorizontalAlignment();
        // END_ANCHOR centres the tooltip on the anchor. The halves use integer division, so a
        // width of 401 gives a rect 400 wide.
        if (alignment != END_ANCHOR) {
            if (alignment != RIGHT_ANCHOR) {
                if (alignment == START_ANCHOR) {
                    tooltipRect.left = boundsRect.left + horizontalMargin;
                    tooltipRect.right = boundsRect.left + horizontalMargin + tooltipWidth;
                }
            } else {
                tooltipRect.right = boundsRect.right - horizontalMargin;
                // For example, bounds from 0 to 1080, a margin of 16 and a width of 400 give right
                // 1064 and left 664.
                tooltipRect.left = boundsRect.right - tooltipWidth - horizontalMargin;
            }
        } else {
            tooltipRect.left = (anchorRect.centerX() - tooltipWidth / 2);
            tooltipRect.right = (anchorRect.centerX() + tooltipWidth / 2);
        }

        // Each correction moves only one edge, so the tooltip can end up narrower than the
        // content.
        if (tooltipRect.right > boundsRect.right) {
            tooltipRect.right = boundsRect.right - horizontalMargin;
        }

        if (tooltipRect.left < boundsRect.left) {
            tooltipRect.left = boundsRect.left + horizontalMargin;
        }

    }

    public static final int START_ANCHOR = 1;
    public static final int RIGHT_ANCHOR = 2;
    public static final int END_ANCHOR = 5;

    private int getHorizontalAlignment() {
        int width = contentRect.width();
        int anchorCenter = anchorRect.centerX();
        int boundsCenter = boundsRect.centerX();

        // A centred tooltip is used when half the content width fits between the anchor centre and
        // the nearer bounds edge; otherwise it sticks to that side. For example, with a bounds
        // centre of 540, an anchor centre of 900 and a width of 400, only 180 is left on the
        // right, so RIGHT_ANCHOR is returned.
        if (anchorCenter > boundsCenter) {
            if (boundsRect.right - anchorCenter >= width / 2) {
                return END_ANCHOR;
            }

            return RIGHT_ANCHOR;
        }

        if (anchorCenter < boundsCenter) {
            if (anchorCenter - boundsRect.left >= width / 2) {
                return END_ANCHOR;
            }

            return START_ANCHOR;
        }

        return END_ANCHOR;
    }

    public int getYForPlacement(int placement) {
        int y;
        // Any placement other than BOTTOM_ANCHOR is treated as above the anchor.
        if (BOTTOM_ANCHOR == placement) {
            y = anchorRect.bottom + verticalMargin;
        } else {
            y = anchorRect.top - verticalMargin;
        }
        return y;
    }

    public int getCenterX() {
        return anchorRect.left + (anchorRect.width() / 2);
    }

    public Rect computeRect() {
        tooltipRect = new Rect();
        int height = contentRect.height();

        switch (placement) {
            case BOTTOM_ANCHOR:
                // The float sum is truncated to int when cast.
                tooltipRect.top = (int) (spacing + anchorRect.bottom + verticalMargin);
                tooltipRect.bottom = tooltipRect.top + height;
                clampHorizontal();
                break;
            case TOP_ANCHOR:
                tooltipRect.bottom = (int) (anchorRect.top - spacing - verticalMargin);
                tooltipRect.top = tooltipRect.bottom - height;
                clampHorizontal();
                break;
            default:
                break;
        }

        return tooltipRect;
    }

    private void decidePlacement(int gapBelow, int arrowHeight, boolean anchorRight) {
        int aboveSpace;
        if (verticalMargin > 0) {
            // The space above subtracts gapBelow and horizontalMargin, and also verticalMargin
            // when that is positive. For example, top 900, margin 20, gap 40 and horizontal margin
            // 16 give 824.
            aboveSpace = anchorRect.top - verticalMargin - boundsRect.top - gapBelow - horizontalMargin;
        } else {
            aboveSpace = anchorRect.top - boundsRect.top - gapBelow - horizontalMargin;
        }
        float tooltipRequiredSpace = spacing + contentRect.height() + arrowHeight;
        // The tooltip goes above when that space is strictly more than spacing plus content height
        // plus arrow height. For example, 10 + 300 + 150 = 460 is less than 824, so it goes on
        // top.
        if (aboveSpace > tooltipRequiredSpace) {
            placement = TOP_ANCHOR;
        } else {
            // Without anchorRight, a lack of room above always means below. With anchorRight, the
            // larger of the space above and the space below wins.
            if (!anchorRight) {
                placement = BOTTOM_ANCHOR;
            } else if (aboveSpace > (boundsRect.bottom - anchorRect.bottom))
                placement = TOP_ANCHOR;
            else placement = BOTTOM_ANCHOR;
        }
    }

    public int getPlacement() {
        return placement;
    }
}
