/*
 * Stand-in for skymansandy's ScratchCardLayout (dev.skymansandy:scratchcardlayout), which no
 * registry serves. Its children lie under a cover (the app:scratchDrawable drawable, or grey) that
 * a finger scratches away along its path (app:scratchWidth wide). The listener hears the first
 * stroke, the share of the cover scratched so far in percent, and the end, when all of it is gone
 * or revealScratch() took the cover off.
 */
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

public class ScratchCardLayout extends FrameLayout {

    /** The cover is counted in GRID x GRID cells; a cell is scratched once the brush touches it. */
    private static final int GRID = 20;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final boolean[][] scratched = new boolean[GRID][GRID];
    private Drawable cover;
    private float brushWidth;
    private ScratchListener scratchListener;
    private boolean started;
    private boolean revealed;
    private int percent;
    private float lastX;
    private float lastY;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        brushWidth = 30 * getResources().getDisplayMetrics().density;
        int drawableAttr = getResources().getIdentifier("scratchDrawable", "attr", context.getPackageName());
        int widthAttr = getResources().getIdentifier("scratchWidth", "attr", context.getPackageName());
        if (attrs != null && drawableAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{drawableAttr});
            cover = a.getDrawable(0);
            a.recycle();
        }
        if (attrs != null && widthAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{widthAttr});
            brushWidth = a.getDimension(0, brushWidth);
            a.recycle();
        }
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setStrokeWidth(brushWidth);
    }

    public void setScratchListener(ScratchListener scratchListener) {
        this.scratchListener = scratchListener;
    }

    /** Takes the whole cover off. */
    public void revealScratch() {
        if (revealed) {
            return;
        }
        revealed = true;
        invalidate();
        if (scratchListener != null) {
            scratchListener.onScratchComplete();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (revealed) {
            return;
        }
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        if (cover != null) {
            cover.setBounds(0, 0, getWidth(), getHeight());
            cover.draw(canvas);
        } else {
            canvas.drawColor(Color.LTGRAY);
        }
        canvas.drawPath(path, clearPaint);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!started) {
                    started = true;
                    if (scratchListener != null) {
                        scratchListener.onScratchStarted();
                    }
                }
                path.moveTo(x, y);
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                scratch(lastX, lastY, x, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Marks the cells the brush covers on its way from one point to the other, and reports the share. */
    private void scratch(float fromX, float fromY, float toX, float toY) {
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        float radius = brushWidth / 2;
        int steps = Math.max(1, (int) (Math.hypot(toX - fromX, toY - fromY) / radius));
        for (int s = 0; s <= steps; s++) {
            float px = fromX + (toX - fromX) * s / steps;
            float py = fromY + (toY - fromY) * s / steps;
            for (int i = Math.max(0, (int) ((px - radius) / cellW)); i <= Math.min(GRID - 1, (int) ((px + radius) / cellW)); i++) {
                for (int j = Math.max(0, (int) ((py - radius) / cellH)); j <= Math.min(GRID - 1, (int) ((py + radius) / cellH)); j++) {
                    scratched[i][j] = true;
                }
            }
        }
        int count = 0;
        for (boolean[] column : scratched) {
            for (boolean cell : column) {
                if (cell) {
                    count++;
                }
            }
        }
        // The share counts touched cells, not cleared pixels. For example, 37 of the 400 cells
        // give 37*100/400 = 9 by integer division. A cell counts as soon as the brush reaches any
        // part of it, so the figure can run ahead of the area actually cleared.
        int newPercent = count * 100 / (GRID * GRID);
        if (newPercent != percent) {
            percent = newPercent;
            if (scratchListener != null) {
                scratchListener.onScratchProgress(this, percent);
            }
        }
        // Here the cover comes off only at 100 percent. The library's
        // app:scratchRevealFullAtPercent attribute, which can end the card earlier, is not read by
        // this stub.
        if (percent == 100) {
            revealScratch();
        }
    }
}
