/*
 * Tooltip bubble shape: a rounded rectangle inset by arrowHeight on every side, with a small arrow
 * sticking out of the top or bottom edge at arrowOffset. It installs a ClipPathCreator that calls
 * buildPath with the current fields at each rebuild, so every setter just stores a value and calls
 * invalidateClipPath. Without a border the shape is a closed round rect plus a separate arrow
 * subpath. With a border it is one outline, traced from the arrow around the edge and corner
 * helpers.
 */
package is.leap.android.aui.widget.component.clip;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import is.leap.android.aui.util.DisplayUtils;

/**
 * Tooltip layout created by using {@link ClipOutlineFrameLayout}.
 */
public class TooltipArrowLayout extends ClipOutlineFrameLayout {

    /**
     * buildPath handles only these two values. Any other position gives no arrow: only the round
     * rect without a border, and an empty path with one.
     */
    public static final int ARROW_POS_TOP = 3;
    public static final int ARROW_POS_BOTTOM = 4;
    private int arrowPosition                 =      ARROW_POS_BOTTOM;
    private float arrowHeight;
    private float arrowWidth;
    private float cornerRadius;
    /**
     * X of the arrow tip in layout pixels. It defaults to 0, which centres the arrow on the left
     * edge until setArrowOffset is called.
     */
    private float arrowOffset;

    public TooltipArrowLayout(final Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        Context context = getContext();
        // Defaults are 10 dp corners, a 12 dp arrow height and a 20 dp arrow width, converted once
        // at construction.
        cornerRadius        = DisplayUtils.dpToPx(context, 10);
        arrowHeight          = DisplayUtils.dpToPx(context, 12);
        arrowWidth            = DisplayUtils.dpToPx(context, 20);
        super.setClipPathCreator(new DefaultClipPathProvider.ClipPathCreator() {

            @Override
            public Path createPath(final int width, final int height) {
                RectF contentBox = new RectF(0, 0, width, height);

                // The box always starts at 0,0. The helpers rely on this, using arrowHeight as an
                // absolute left and top coordinate.
                return buildPath(contentBox, cornerRadius);
            }
        });
    }

    /**
     * Each helper continues from the current point, so they give a valid outline only when called
     * in the order used in buildPath. This one runs from the end of the top-right corner down to
     * the start of the bottom-right corner.
     */
    private void drawRightEdge(final RectF contentBox, final float cornerRadius, final Path resultPath) {
        resultPath.lineTo(
            contentBox.right - arrowHeight,
            contentBox.bottom - arrowHeight - cornerRadius
        );
    }

    private void drawTopEdge(final RectF contentBox, final float cornerRadius, final Path resultPath) {
        resultPath.lineTo(
            contentBox.right - arrowHeight - cornerRadius,
            arrowHeight
        );
    }

    private void drawTopRightCorner(final RectF contentBox, final float cornerRadius, final Path resultPath) {
        // The first control point equals the start point and the second sits at the inset corner,
        // which rounds the corner. With width 200, arrowHeight 12 and cornerRadius 10, it goes
        // from (178,12) via (188,12) to (188,22).
        resultPath.cubicTo(
            contentBox.right - arrowHeight - cornerRadius,
            arrowHeight,
            contentBox.right - arrowHeight,
            arrowHeight,
            contentBox.right - arrowHeight,
            arrowHeight + cornerRadius
        );
    }

    /**
     * Sets the tip x and the base width together, then triggers a single rebuild.
     */
    public void setArrowOffset(final float arrowOffset, final float arrowWidth) {
        this.arrowOffset = arrowOffset;
        this.arrowWidth = arrowWidth;
        invalidateClipPath();
    }

    public float getArrowHeightPx() {
        return arrowHeight;
    }

    public float getArrowWidthPx() {
        return arrowWidth;
    }

    /**
     * Equals the inset on each side, which is the band the arrow occupies.
     */
    public float getMaskWidth() {
        return getArrowHeightPx();
    }

    public void setArrowHeight(final float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidateClipPath();
    }

    public void setArrowWidth(final float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidateClipPath();
    }

    public void setCornerRadius(final float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateClipPath();
    }

    public void setPosition(final int arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidateClipPath();
    }

    /**
     * Runs leftwards along the inset bottom line and stops cornerRadius short of the left side.
     */
    private void drawBottomEdge(final RectF contentBox, final float cornerRadius, final Path resultPath) {
        resultPath.lineTo(
            arrowHeight + cornerRadius,
            contentBox.bottom - arrowHeight
        );
    }

    /**
     * Returns path for clipping and background
     */
    private Path buildPath(final RectF contentBox, final float cornerRadius) {
        Path resultPath = new Path();
        // Without a border the body is a closed round rect, and the arrow is added below as its
        // own subpath.
        if(borderWidth <= 0) {
            resultPath.addRoundRect(new RectF(arrowHeight, arrowHeight, contentBox.right - arrowHeight, contentBox.bottom - arrowHeight),
                cornerRadius, cornerRadius, Path.Direction.CW);
        }
        switch (arrowPosition) {
            case ARROW_POS_BOTTOM:
                // The early return keeps the arrow as a separate subpath that overlaps the round
                // rect.
                drawBottomArrow(contentBox, resultPath);
                if(borderWidth <= 0) {
                    return resultPath;
                }
                // The bordered outline runs left from the arrow's left base, up the left side,
                // across the top, down the right, and back along the bottom to the arrow's right
                // base, where the arrow began.
                drawBottomEdge(contentBox, cornerRadius, resultPath);
                drawBottomLeftCorner(contentBox, cornerRadius, resultPath);
                drawLeftEdge(cornerRadius, resultPath);
                drawTopLeftCorner(cornerRadius, resultPath);
                drawTopEdge(contentBox, cornerRadius, resultPath);
                drawTopRightCorner(contentBox, cornerRadius, resultPath);
                drawRightEdge(contentBox, cornerRadius, resultPath);
                drawBottomRightCorner(contentBox, cornerRadius, resultPath);
                resultPath.lineTo(
                    arrowOffset + arrowWidth / 2f,
                    contentBox.bottom - arrowHeight
                );
                break;
            case ARROW_POS_TOP:
                // Mirror of the bottom case: starts at the arrow's left base, goes clockwise
                // around the box, and returns to that base.
                drawTopArrow(contentBox, resultPath);
                if(borderWidth <= 0) {
                    return resultPath;
                }
                drawTopEdge(contentBox, cornerRadius, resultPath);
                drawTopRightCorner(contentBox, cornerRadius, resultPath);
                drawRightEdge(contentBox, cornerRadius, resultPath);
                drawBottomRightCorner(contentBox, cornerRadius, resultPath);
                drawBottomEdge(contentBox, cornerRadius, resultPath);
                drawBottomLeftCorner(contentBox, cornerRadius, resultPath);
                drawLeftEdge(cornerRadius, resultPath);
                drawTopLeftCorner(cornerRadius, resultPath);
                resultPath.lineTo(
                    arrowOffset - arrowWidth / 2f,
                    contentBox.top + arrowHeight
                );
                break;
        }
        // Reached only with a border or with an unmatched position.
        return resultPath;
    }


    /**
     * Base points lie at ±width/2 on the inset top line, shoulders at ±width/7 rise to a quarter
     * of the height, and a cubic with its control at the tip rounds the point. With offset 100,
     * width 20 and height 12 the points are (90,12), (97.1,3), (102.9,3) and (110,12).
     */
    private void drawTopArrow(final RectF contentBox, final Path resultPath) {
        resultPath.moveTo(
            arrowOffset - arrowWidth / 2f,
            contentBox.top + arrowHeight
        );
        resultPath.lineTo(
            arrowOffset - arrowWidth / 7f,
            contentBox.top + arrowHeight / 4f
        );
        resultPath.cubicTo(
            arrowOffset - arrowWidth / 7f,
            contentBox.top + arrowHeight / 4f,
            arrowOffset,
            contentBox.top,
            arrowOffset + arrowWidth / 7f,
            contentBox.top + arrowHeight / 4f
        );
        resultPath.lineTo(
            arrowOffset + arrowWidth / 2f,
            contentBox.top + arrowHeight
        );
    }


    /**
     * From the left end of the bottom edge, it curves up to cornerRadius above the inset bottom on
     * the left side.
     */
    private void drawBottomLeftCorner(final RectF contentBox, final float cornerRadius, final Path resultPath) {

        resultPath.cubicTo(
            arrowHeight + cornerRadius,
            contentBox.bottom - arrowHeight,
            arrowHeight,
            contentBox.bottom - arrowHeight,
            arrowHeight,
            contentBox.bottom - arrowHeight - cornerRadius
        );
    }


    private void drawBottomRightCorner(final RectF contentBox, final float cornerRadius, final Path resultPath) {
        resultPath.cubicTo(
            contentBox.right - arrowHeight,
            contentBox.bottom - arrowHeight - cornerRadius,
            contentBox.right - arrowHeight,
            contentBox.bottom - arrowHeight,
            contentBox.right - arrowHeight - cornerRadius,
            contentBox.bottom - arrowHeight
        );
    }

    /**
     * Same geometry flipped below the inset bottom line and traced right to left, so the bordered
     * outline can continue with drawBottomEdge.
     */
    private void drawBottomArrow(final RectF contentBox, final Path resultPath) {
        resultPath.moveTo(
            arrowOffset + arrowWidth / 2f,
            contentBox.bottom - arrowHeight
        );
        resultPath.lineTo(
            arrowOffset + arrowWidth / 7f,
            contentBox.bottom - arrowHeight / 4f
        );
        resultPath.cubicTo(
            arrowOffset + arrowWidth / 7f,
            contentBox.bottom - arrowHeight / 4f,
            arrowOffset,
            contentBox.bottom,
            arrowOffset - arrowWidth / 7f,
            contentBox.bottom - arrowHeight / 4f
        );
        resultPath.lineTo(
            arrowOffset - arrowWidth / 2f,
            contentBox.bottom - arrowHeight
        );
    }

    /**
     * Goes up the inset left side to cornerRadius below the inset top.
     */
    private void drawLeftEdge(final float cornerRadius, final Path resultPath) {
        resultPath.lineTo(
            arrowHeight,
            arrowHeight + cornerRadius
        );
    }

    /**
     * Curves from the left side onto the top edge, with its control point at the inset corner
     * (arrowHeight, arrowHeight).
     */
    private void drawTopLeftCorner(final float cornerRadius, final Path resultPath) {
        resultPath.cubicTo(
            arrowHeight,
            arrowHeight + cornerRadius,
            arrowHeight,
            arrowHeight,
            arrowHeight + cornerRadius,
            arrowHeight
        );
    }
}
