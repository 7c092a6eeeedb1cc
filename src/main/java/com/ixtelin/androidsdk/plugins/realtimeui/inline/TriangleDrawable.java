/*
 * Fills an arrow-tag shape in one color over the drawable's bounds: a rectangle with one end cut
 * to a point whose depth is half the bounds' height. With pointsDown set the point is on the left
 * edge, otherwise on the right. The path is rebuilt from the current bounds on each draw, and the
 * color and opacity are fixed at construction.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class TriangleDrawable extends BaseShapeDrawable {
    private Path path;
    private Paint fillPaint;
    private boolean pointsDown;

    /**
     * opacity is a fraction from 0 to 1 scaled to 0 to 255, so 0.5 gives alpha 127. It is applied
     * after setColor, so it replaces any alpha in the color string.
     */
    TriangleDrawable(String color, double opacity, boolean pointsDown) {
        this.pointsDown = pointsDown;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setColor(Color.parseColor(color));
        this.fillPaint.setAlpha((int) (opacity * 255));
        this.path = new Path();
    }

    private void updatePath(Rect bounds) {
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // size is the bounds' height. Example: bounds (0, 0, 100, 20) give size 20 and a point 10
        // px deep. With pointsDown false the vertices are (0, 0), (90, 0), (100, 10), (90, 20) and
        // (0, 20).
        int size = Math.abs(top - bottom);
        path.reset();
        float startX;
        float startY;
        if (this.pointsDown) {
            startX = (float) left;
            startY = (float) top;
            this.path.moveTo(startX, startY + (float) size / 2.0F);
            this.path.lineTo(startX + (float) size / 2.0F, startY);
            this.path.lineTo((float) right, startY);
            this.path.lineTo((float) right, (float) bottom);
            this.path.lineTo(startX + (float) size / 2.0F, (float) bottom);
            this.path.lineTo(startX, startY + (float) size / 2.0F);
        } else {
            startX = (float) left;
            startY = (float) top;
            this.path.moveTo(startX, startY);
            this.path.lineTo((float) right - (float) size / 2.0F, startY);
            this.path.lineTo((float) right, startY + (float) size / 2.0F);
            this.path.lineTo((float) right - (float) size / 2.0F, (float) bottom);
            this.path.lineTo(startX, (float) bottom);
            this.path.lineTo(startX, startY);
        }

    }

    public void invalidatePath() {
        // Empty bounds are skipped, leaving the previous path and requesting no redraw.
        if (!getBounds().isEmpty()) {
            updatePath(getBounds());
            invalidateSelf();
        }

    }
    /**
     * setAlpha and setColorFilter ignore their arguments, so only the constructor's opacity sets
     * the alpha.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        // Only requests a redraw. draw rebuilds the path from the new bounds.
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        updatePath(getBounds());
        canvas.drawPath(this.path, this.fillPaint);
    }
}
