/*
 * Stand-in for the edmodo Android Image Cropper (com.theartofdev.edmodo:android-image-cropper),
 * which no registry serves. It shows the image with a crop window over it: dragging inside the
 * window moves it, dragging a corner resizes it (keeping the aspect ratio when one is set), and
 * getCroppedImage() crops the bitmap to that window. rotateImage turns the image.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {

    private static final float MIN_SIZE = 20f;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private Bitmap bitmap;
    /** The crop window, in bitmap pixels. */
    private RectF window;
    private int aspectRatioX;
    private int aspectRatioY;
    /** What a drag changes: -1 nothing, 0 to 3 a corner (left-top, right-top, right-bottom, left-bottom), 4 the whole window. */
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Loads the image at once (the library decodes it in the background). */
    public void setImageUriAsync(Uri uri) {
        Bitmap decoded = null;
        if (uri.getScheme() == null) {
            decoded = BitmapFactory.decodeFile(uri.getPath());
        } else {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // An image that can't be read leaves the view empty, as a failed load does.
            }
        }
        bitmap = decoded;
        resetWindow();
    }

    /**
     * Zero or a negative value here gives a free-shaped window. The library's setAspectRatio
     * instead throws IllegalArgumentException for any value of zero or less, and it also fixes the
     * ratio.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetWindow();
    }

    /**
     * Each turn puts the crop window back in its default centred place. The library instead keeps
     * the window over the same part of the image as it rotates.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetWindow();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(window.left);
        int top = Math.round(window.top);
        int width = Math.min(Math.round(window.width()), bitmap.getWidth() - left);
        int height = Math.min(Math.round(window.height()), bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /** Centres the largest window of the aspect ratio (if any) within 80% of the image. */
    private void resetWindow() {
        if (bitmap != null) {
            float w = bitmap.getWidth() * 0.8f;
            float h = bitmap.getHeight() * 0.8f;
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                if (w * aspectRatioY > h * aspectRatioX) {
                    w = h * aspectRatioX / aspectRatioY;
                } else {
                    h = w * aspectRatioY / aspectRatioX;
                }
            }
            float left = (bitmap.getWidth() - w) / 2;
            float top = (bitmap.getHeight() - h) / 2;
            window = new RectF(left, top, left + w, top + h);
        }
        invalidate();
    }

    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    private float offsetX() {
        return (getWidth() - bitmap.getWidth() * scale()) / 2;
    }

    private float offsetY() {
        return (getHeight() - bitmap.getHeight() * scale()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float s = scale();
        float dx = offsetX();
        float dy = offsetY();
        RectF image = new RectF(dx, dy, dx + bitmap.getWidth() * s, dy + bitmap.getHeight() * s);
        canvas.drawBitmap(bitmap, null, image, null);
        RectF w = new RectF(dx + window.left * s, dy + window.top * s, dx + window.right * s, dy + window.bottom * s);
        canvas.drawRect(image.left, image.top, image.right, w.top, dimPaint);
        canvas.drawRect(image.left, w.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, w.top, w.left, w.bottom, dimPaint);
        canvas.drawRect(w.right, w.top, image.right, w.bottom, dimPaint);
        canvas.drawRect(w, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float s = scale();
        float x = (event.getX() - offsetX()) / s;
        float y = (event.getY() - offsetY()) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = -1;
                float reach = 24 * getResources().getDisplayMetrics().density / s;
                // Only the four corners and the inside of the window are hit-tested here. The
                // library also lets a single side be dragged to resize the window.
                float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.right, window.bottom}, {window.left, window.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
                        dragging = i;
                    }
                }
                if (dragging < 0 && window.contains(x, y)) {
                    dragging = 4;
                }
                lastX = x;
                lastY = y;
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 4) {
                    float moveX = Math.max(-window.left, Math.min(x - lastX, bitmap.getWidth() - window.right));
                    float moveY = Math.max(-window.top, Math.min(y - lastY, bitmap.getHeight() - window.bottom));
                    window.offset(moveX, moveY);
                } else if (dragging >= 0) {
                    dragCorner(Math.max(0, Math.min(x, bitmap.getWidth())), Math.max(0, Math.min(y, bitmap.getHeight())));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragging = -1;
                return true;
        }
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays where it is. */
    private void dragCorner(float x, float y) {
        boolean left = dragging == 0 || dragging == 3;
        boolean top = dragging == 0 || dragging == 1;
        float fixedX = left ? window.right : window.left;
        float fixedY = top ? window.bottom : window.top;
        float w = Math.max(MIN_SIZE, left ? fixedX - x : x - fixedX);
        float h = Math.max(MIN_SIZE, top ? fixedY - y : y - fixedY);
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            h = w * aspectRatioY / aspectRatioX;
            float room = top ? fixedY : bitmap.getHeight() - fixedY;
            if (h > room) {
                h = room;
                w = h * aspectRatioX / aspectRatioY;
            }
        }
        window.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY, left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
