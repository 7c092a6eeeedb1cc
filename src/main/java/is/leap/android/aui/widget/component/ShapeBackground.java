package is.leap.android.aui.widget.component;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import is.leap.android.aui.AuiLog;

/**
 * The type Shape background.
 */
public class ShapeBackground extends Drawable {

    /**
     * shapeType selects the shape: 0 circle, 1 capsule, 2 rectangle, 3 teardrop. Any other value
     * draws and outlines nothing.
     */
    private int         shapeType;
    private float       cornerRadius = 0;
    private float       topLeftRadius = 0;
    private float       topRightRadius = 0;
    private float       bottomRightRadius = 0;
    private float       bottomLeftRadius = 0;

    private float       strokeWidth;
    private int         strokeColor;
    private int         fillColor;
    /**
     * Per-corner radii in Path.addRoundRect order. Built in the constructor and setCornerRadius
     * and used for the rectangle path.
     */
    private float[]     cornerRadii;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private           Path        path = new Path();
    private           int         shapeWidth               = 0;
    private           int         shapeHeight              = 0;


    /**
     * Instantiates a new Shape background.
     *
     * @param fillColor         the fill color
     * @param strokeWidth       the stroke width
     * @param strokeColor       the stroke color
     * @param shapeType         the shape type
     * @param cornerRadius      the corner radius
     * @param topLeftRadius     the top left radius
     * @param topRightRadius    the top right radius
     * @param bottomRightRadius the bottom right radius
     * @param bottomLeftRadius  the bottom left radius
     */
    public ShapeBackground(
        int fillColor,
        float strokeWidth,
        int strokeColor,
        int shapeType,
        float cornerRadius,
        float topLeftRadius,
        float topRightRadius,
        float bottomRightRadius,
        float bottomLeftRadius
    ) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.shapeType = shapeType;
        this.cornerRadius = cornerRadius;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.cornerRadii = buildCornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        updatePaints();
    }

    /**
     * Update paints.
     */
    private void updatePaints() {
        strokePaint.setStyle(Paint.Style.STROKE);

        if( strokeWidth > 0 ) {
            // The constructor gives the stroke paint half the configured width, so strokeWidth 4
            // draws a 2 px line.
            strokePaint.setStrokeWidth(this.strokeWidth/2);
            strokePaint.setColor(this.strokeColor);
        }
        fillPaint.setColor(fillColor);
    }

    /**
     * Sets stroke width.
     *
     * @param strokeWidth the stroke width
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        updatePaints();
        invalidateSelf();
    }

    /**
     * Sets corner radius.
     *
     * @param cornerRadius the corner radius
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.topLeftRadius = 0;
        this.topRightRadius = 0;
        this.bottomRightRadius = 0;
        this.bottomLeftRadius = 0;
        this.cornerRadii = buildCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
        onBoundsChange(getBounds());
        invalidateSelf();
    }

    /**
     * Sets shape type.
     *
     * @param shapeType the shape type
     */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fill goes first so the stroke is painted over its edge.
        canvas.drawPath(path, fillPaint);
        // add stroke if it is greater than 0

        if (strokeWidth > 0 ) {
            canvas.drawPath(path, strokePaint);
        }
    }

    /**
     * Sets fill color.
     *
     * @param fillColor the fill color
     */
    void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        fillPaint.setColor(fillColor);
        invalidateSelf();
    }

    @SuppressLint("NewApi")
    @Override
    public void getOutline(Outline outline) {
        // Ensure the outline's bounds are initialized
        if (shapeWidth == 0 && shapeHeight == 0) {
            return;
        }
        Rect bounds = new Rect(0, 0, shapeWidth, shapeHeight);
        switch (shapeType) {
            case 0: // circle
                // A square of the shorter side placed at the origin: 200x100 gives an oval over
                // 0..100 on both axes.
                int diameter = Math.min(shapeWidth, shapeHeight);
                outline.setOval(0, 0, diameter, diameter);
                break;
            case 1: // capsule
                // Integer division happens before widening, so height 45 gives radius 22.
                float radius = shapeHeight / 2;
                outline.setRoundRect(0, 0, shapeWidth, shapeHeight, radius);
                break;
            case 2: // rectangle
                // A uniform cornerRadius wins over the per-corner radii.
                if (cornerRadius > 0) {
                    outline.setRoundRect(bounds, cornerRadius);
                } else if (topLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0 && bottomLeftRadius == 0) {
                    outline.setRect(bounds);
                } else if (bottomRightRadius == 0 && bottomLeftRadius == 0 && (topLeftRadius != 0 || topRightRadius != 0)) {
                    // Only the top is rounded. The round rect extends one radius below the bounds,
                    // so its lower corners fall outside and the bottom looks square. One radius
                    // serves both top corners, top-left if set: 100x50 with radius 8 gives
                    // 0,0,100,58.
                    float cornerRadius = topLeftRadius != 0 ? topLeftRadius : topRightRadius;
                    outline.setRoundRect(0, 0, shapeWidth, (int) (shapeHeight + cornerRadius), cornerRadius);
                } else if (topLeftRadius == 0 && topRightRadius == 0 && (bottomRightRadius != 0 || bottomLeftRadius != 0)) {
                    float cornerRadius = bottomRightRadius != 0 ? bottomRightRadius : bottomLeftRadius;
                    // Same approach for a rounded bottom: the rect starts one radius above the
                    // top.
                    outline.setRoundRect(0, (int) -cornerRadius, shapeWidth, shapeHeight, cornerRadius);
                } else if (bottomRightRadius == 0 && topRightRadius == 0 && (topLeftRadius != 0 || bottomLeftRadius != 0)) {
                    float cornerRadius = topLeftRadius != 0 ? topLeftRadius : bottomLeftRadius;
                    // Rounded left side: the rect reaches one radius past the right edge.
                    outline.setRoundRect(0, 0, (int) (shapeWidth + cornerRadius), shapeHeight, cornerRadius);
                } else if ((bottomLeftRadius == 0 && topLeftRadius == 0 && (bottomRightRadius != 0 || topRightRadius != 0))) {
                    float cornerRadius = bottomRightRadius != 0 ? bottomRightRadius : topRightRadius;
                    // Rounded right side: the rect starts one radius left of 0. Any other mix,
                    // such as two diagonal corners, matches no branch and leaves the outline
                    // unset.
                    outline.setRoundRect((int) -cornerRadius, 0, shapeWidth, shapeHeight, cornerRadius);
                }
                break;
            case 3: // teardrop
                buildTeardropPath();
                outline.setConvexPath(path);
                break;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The path is rebuilt only here, so setShapeType reaches the drawn path after the next
        // bounds change.
        shapeHeight = bounds.height();
        shapeWidth = bounds.width();
        path.reset();
        switch (shapeType) {
            case 0: // circle
                // The radius is inset by half the stroke so the stroke stays inside the bounds.
                // 100x80 with stroke 4 gives radius 38 centred at 50,40.
                path.addCircle(shapeWidth / 2f, shapeHeight / 2f, Math.min((shapeWidth - strokeWidth) / 2f, (shapeHeight - strokeWidth) / 2f), Path.Direction.CW);
                break;
            case 1: // capsule
                // A capsule needs width >= height. Otherwise the path stays empty after the reset
                // above, and nothing is drawn.
                if(shapeWidth < shapeHeight) {
                   AuiLog.e("Width cannot be less than height in creating a Capsule view");
                    return;
                }
                // Half the stroke width is kept clear on each side, as for the circle.
                float padding = strokeWidth / 2f;
                RectF leftSemiCircle = new RectF(padding + 0f, padding + 0f, shapeHeight - padding, shapeHeight - padding);
                path.addArc(leftSemiCircle, 90, 180);
                path.lineTo(shapeWidth - shapeHeight / 2f + padding, 0f + padding); // Move to the right edge

                // Draw the right semi-circle
                RectF rightSemiCircle = new RectF(shapeWidth - shapeHeight + padding, padding + 0f, shapeWidth - padding, shapeHeight - padding);
                path.addArc(rightSemiCircle, 270, 180);
                path.lineTo(shapeHeight / 2f - padding, shapeHeight - padding); // Move back to the left edge
                break;
            case 2: // rectangle
                RectF rect = new RectF(0f, 0f, shapeWidth, shapeHeight);
                // Uses cornerRadii, not cornerRadius.
                path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
                break;
            case 3: // teardrop
                buildTeardropPath();
                break;
        }
    }

    /**
     * Only the fill paint takes the alpha and colour filter; the stroke is unaffected.
     */
    @Override
    public void setAlpha(int alpha) {
        // Set the alpha for the paints
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Build teardrop path.
     */
    private void buildTeardropPath() {
        // Create a path starting from the top-left corner
        path.reset();
        // Offsets are a fixed 100 px whatever the size. The quadratic's midpoint is (h-100 +
        // 2(h+100) + h-100)/4 = h, so the rounded bottom just touches the lower bound.
        path.moveTo(0, 0);

        // Line down the left edge
        path.lineTo(0, shapeHeight-100); // Move down to the bottom-left corner
        path.quadTo(shapeWidth/2,shapeHeight+100,shapeWidth,shapeHeight-100);
        // Line to the top-right corner
        path.lineTo(shapeWidth, 0);

        // Line back to the starting point
        path.lineTo(0, 0);
        path.close(); // Close the path to complete it
    }

    /**
     * Sets stroke color.
     *
     * @param strokeColor the stroke color
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        strokePaint.setColor(strokeColor);
        invalidateSelf();
    }

    /**
     * Build corner radii float [ ].
     *
     * @param topLeftRadius     the top left radius
     * @param topRightRadius    the top right radius
     * @param bottomRightRadius the bottom right radius
     * @param bottomLeftRadius  the bottom left radius
     * @return the float [ ]
     */
    public static float[] buildCornerRadii(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        // Eight values as x,y pairs going clockwise from top-left. Radii (4, 4, 0, 0) give
        // {4,4,4,4,0,0,0,0}.
        return new float[] {
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        };
    }
}
