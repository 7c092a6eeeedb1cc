/*
 * Frame layout drawn with a rounded ShapeBackground that its constructors build from a fill color,
 * radius and optional border. Sizes are given in dp and set as layout params in pixels. Each
 * setter changes the same ShapeBackground instance and sets it again as the background. On API 21
 * and up, children are clipped to the view's outline.
 */
package is.leap.android.aui.widget.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import is.leap.android.aui.util.DisplayUtils;

public class RoundedShapeLayout extends FrameLayout {
    ShapeBackground shapeBackground;
    /**
     * Used as the border color by the short constructor.
     */
    private static final int OVERLAY_COLOR = Color.parseColor("#4DFFFFFF");

    public RoundedShapeLayout(Context context, int width, int height, int radius, int bgColor, int borderColor, int borderWidth) {
        super(context);
        setSize(width, height);
        setupShape(radius, bgColor, borderColor, borderWidth);
    }

    public RoundedShapeLayout(Context context, int width, int height, int radius, int bgColor) {
        super(context);
        setSize(width, height);
        // Color.TRANSPARENT is 0, so the border width here is 0 and OVERLAY_COLOR only sets a
        // stroke color.
        setupShape(radius, bgColor, OVERLAY_COLOR, Color.TRANSPARENT);
    }

    public void setSize(int width, int height) {
        // For example, width 100 becomes 100dp in pixels for the current density.
        int cw = DisplayUtils.dpToPx(getContext(), width);
        int ch = DisplayUtils.dpToPx(getContext(), height);
        setLayoutParams(new ViewGroup.LayoutParams(cw, ch));
    }

    private void setupShape(int radius, int bgColor, int borderColor, int borderWidth) {
        shapeBackground = new ShapeBackground(bgColor, borderWidth, borderColor, radius, 0,0,0,0, 0);
        // Starts with no elevation.
        setViewElevation(0);
        // Without this, a FrameLayout skips onDraw, and the drawable would not be drawn again
        // here.
        setWillNotDraw(false);

        // clip to outline so the children never go out of bounded area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClipToOutline(true);
        }

        setBackground(shapeBackground);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        shapeBackground.draw(canvas);
        setBackground(shapeBackground);
    }

    public void setBgColor(int bgColor) {
        shapeBackground.setFillColor(bgColor);
        setBackground(shapeBackground);
    }

    public void setBorderColor(int borderColor) {
        shapeBackground.setStrokeColor(borderColor);
        setBackground(shapeBackground);
    }

    public void setBorderWidth(float borderWidth) {
        shapeBackground.setStrokeWidth(borderWidth);
        setBackground(shapeBackground);
    }

    public void setRadius(int radius) {
        shapeBackground.setCornerRadius(radius);
        setBackground(shapeBackground);
    }

    public void setShape(int shape) {
        // Returns when no background has been built yet.
        if (shapeBackground == null) {
            return;
        }
        shapeBackground.setShapeType(shape);
    }

    @SuppressLint("NewApi")
    public void setViewElevation(int elevation) {
        // Negative values are clamped to 0 before being passed to setElevation.
        if (elevation < 0) {
            elevation = 0;
        }
        setElevation(elevation);
    }
}
