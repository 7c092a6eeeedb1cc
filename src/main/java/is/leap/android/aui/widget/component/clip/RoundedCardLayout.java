/*
 * Clips its children to a rounded rect. The corner radius and the per-corner switches are stored
 * here and read by the clip path creator each time it builds a path. Each setter updates its field
 * and then calls invalidateClipPath so the new value reaches the clip.
 */
package is.leap.android.aui.widget.component.clip;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Card clipped to a rounded rect; each corner can be made square.
 */
public class RoundedCardLayout extends ClipOutlineFrameLayout {
    /**
     * Starts at 0, so the card is square until a radius is set.
     */
    private float cornerRadius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomRight = true;
    private boolean bottomLeft = true;

    public RoundedCardLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClipPathCreator(new DefaultClipPathProvider.ClipPathCreator() {
            @Override
            public Path createPath(int width, int height) {
                float tl = topLeft ? cornerRadius : 0, tr = topRight ? cornerRadius : 0;
                float br = bottomRight ? cornerRadius : 0, bl = bottomLeft ? cornerRadius : 0;
                Path path = new Path();
                // The radii array holds an x and y pair per corner in the order top-left,
                // top-right, bottom-right, bottom-left; a disabled corner gets 0 and stays square.
                path.addRoundRect(new RectF(0, 0, width, height), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
                return path;
            }
        });
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateClipPath();
    }

    public void setStroke(float width, int color) {
        setBorder(width, color);
    }

    public void setEnableTopLeftCorner(boolean enable) {
        topLeft = enable;
        invalidateClipPath();
    }

    public void setEnableTopRightCorner(boolean enable) {
        topRight = enable;
        invalidateClipPath();
    }

    public void setEnableBottomRightCorner(boolean enable) {
        bottomRight = enable;
        invalidateClipPath();
    }

    public void setEnableBottomLeftCorner(boolean enable) {
        bottomLeft = enable;
        invalidateClipPath();
    }
}
