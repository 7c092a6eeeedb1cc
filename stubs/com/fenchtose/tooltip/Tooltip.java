/*
 * Stand-in for the fenchtose Tooltip library (com.fenchtose:tooltip), which no registry serves.
 * It shows its content view beside an anchor view (TOP, BOTTOM, LEFT or RIGHT of it) inside the
 * given root, with a tip pointing at the anchor; autoAdjust keeps it inside the root, the padding
 * from the root's edges. A cancelable tooltip goes away at a tap outside its content.
 */
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Tooltip extends ViewGroup {

    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    private final Builder builder;
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tipPath = new Path();

    private Tooltip(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setWillNotDraw(false);
        if (builder.tip != null) {
            tipPaint.setColor(builder.tip.color);
            tipPaint.setPathEffect(new CornerPathEffect(builder.tip.radius));
        }
        addView(builder.content);
    }

    private void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int padding = builder.padding;
        builder.content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - 2 * padding), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - 2 * padding), MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = builder.content;
        int cw = content.getMeasuredWidth();
        int ch = content.getMeasuredHeight();
        int tipW = builder.tip != null ? builder.tip.width : 0;
        int tipH = builder.tip != null ? builder.tip.height : 0;

        // The anchor's bounds in this view's coordinates.
        int[] anchorAt = new int[2];
        int[] selfAt = new int[2];
        builder.anchor.getLocationInWindow(anchorAt);
        getLocationInWindow(selfAt);
        int aLeft = anchorAt[0] - selfAt[0];
        int aTop = anchorAt[1] - selfAt[1];
        int aRight = aLeft + builder.anchor.getWidth();
        int aBottom = aTop + builder.anchor.getHeight();
        int aCenterX = (aLeft + aRight) / 2;
        int aCenterY = (aTop + aBottom) / 2;

        int x;
        int y;
        tipPath.reset();
        switch (builder.position) {
            case TOP:
                x = aCenterX - cw / 2;
                y = aTop - tipH - ch;
                tipPath.moveTo(aCenterX - tipW / 2f, aTop - tipH);
                tipPath.lineTo(aCenterX + tipW / 2f, aTop - tipH);
                tipPath.lineTo(aCenterX, aTop);
                break;
            case LEFT:
                x = aLeft - tipW - cw;
                y = aCenterY - ch / 2;
                tipPath.moveTo(aLeft - tipW, aCenterY - tipH / 2f);
                tipPath.lineTo(aLeft - tipW, aCenterY + tipH / 2f);
                tipPath.lineTo(aLeft, aCenterY);
                break;
            case RIGHT:
                x = aRight + tipW;
                y = aCenterY - ch / 2;
                tipPath.moveTo(aRight + tipW, aCenterY - tipH / 2f);
                tipPath.lineTo(aRight + tipW, aCenterY + tipH / 2f);
                tipPath.lineTo(aRight, aCenterY);
                break;
            default:
                x = aCenterX - cw / 2;
                y = aBottom + tipH;
                tipPath.moveTo(aCenterX - tipW / 2f, aBottom + tipH);
                tipPath.lineTo(aCenterX + tipW / 2f, aBottom + tipH);
                tipPath.lineTo(aCenterX, aBottom);
                break;
        }
        tipPath.close();
        if (builder.autoAdjust) {
            x = Math.max(builder.padding, Math.min(x, getWidth() - builder.padding - cw));
            y = Math.max(builder.padding, Math.min(y, getHeight() - builder.padding - ch));
        }
        content.layout(x, y, x + cw, y + ch);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (builder.tip != null) {
            canvas.drawPath(tipPath, tipPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!builder.cancelable) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View content = builder.content;
            boolean inside = event.getX() >= content.getLeft() && event.getX() < content.getRight()
                    && event.getY() >= content.getTop() && event.getY() < content.getBottom();
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }

    public static class Tip {
        final int width;
        final int height;
        final int color;
        final int radius;

        public Tip(int width, int height, int color, int radius) {
            this.width = width;
            this.height = height;
            this.color = color;
            this.radius = radius;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int position;
        private Tip tip;
        private boolean autoAdjust;
        private int padding;
        private View content;
        private boolean cancelable;
        private ViewGroup root;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        public Builder withTip(Tip tip) {
            this.tip = tip;
            return this;
        }

        public Builder autoAdjust(boolean autoAdjust) {
            this.autoAdjust = autoAdjust;
            return this;
        }

        public Builder withPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder content(View content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder into(ViewGroup root) {
            this.root = root;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            root.addView(tooltip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return tooltip;
        }
    }
}
