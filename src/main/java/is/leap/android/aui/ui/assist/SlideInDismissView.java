/*
 * Shows web content in a rounded card that slides in from the left or right screen edge and can be
 * swiped away. init builds a DraggableLayout that holds the card and its content, hides it and
 * attaches it. setAlignment then picks the side and drag direction, updateSize clamps the width
 * and places the layout at 20% or 80% of the screen height, and animateIn and animateOut move it
 * across that edge. A finished swipe is reported as the swipeToDismiss view event, and unlike its
 * base this view is modal.
 */
package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import is.leap.android.aui.AssistSdk;
import is.leap.android.aui.R;
import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.widget.component.ContentView;
import is.leap.android.aui.widget.component.clip.RoundedCardLayout;
import is.leap.android.aui.util.AnimatorHelper;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.aui.ui.assist.view.DraggableLayout;
import is.leap.android.core.data.model.DismissAction;
import is.leap.android.core.data.model.Style;
import is.leap.android.core.util.StringUtils;

/**
 * {@code SlideInDismissView} provides view for Popup.
 */
public class SlideInDismissView extends WebAssistView implements DraggableLayout.CompletionListener, DraggableLayout.SwipeActionListener {
    private DraggableLayout layout;
    private RoundedCardLayout background;
    private ContentView webView;
    // A max width which always leaves some area at the edge.
    private static final double maxWidth = AuiConfig.screenWidth * 0.80;

    /**
     * Alignment string; setAlignment replaces null with bottom_right.
     */
    private String direction;
    private int width;
    private int height;

    /**
     * Initialize a new instance of {@code SlideInDismissView} by passing activity and anchor view.
     *
     * @param anchor   Anchor view.
     * @param activity The current activity context.
     */
    public SlideInDismissView(Activity activity, View anchor, String url) {
        super(activity, anchor);
        init(activity, url);
    }

    private void showViews() {
        background.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Top and bottom variants sit at 20% and 80% of the screen height, for example 384 or 1536 on
     * a 1920 px screen, and plain left and right use the bottom position. Right-side layouts end
     * at the screen's right edge by using width, so width must already be set. A null, empty or
     * unknown direction keeps the current margins.
     */
    private void updateLayoutPosition() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        if (StringUtils.isNotNullAndNotEmpty(direction)) {
            switch (direction) {
                case "top_right":
                    params.topMargin = (int) (AuiConfig.screenHeight * 0.20);
                    params.leftMargin = AuiConfig.screenWidth - width;
                    break;
                case "bottom_right":
                    params.topMargin = (int) (AuiConfig.screenHeight * 0.80);
                    params.leftMargin = AuiConfig.screenWidth - width;
                    break;
                case "top_left":
                    params.topMargin = (int) (AuiConfig.screenHeight * 0.20);
                    params.leftMargin = 0;
                    break;
                case "bottom_left":
                    params.topMargin = (int) (AuiConfig.screenHeight * 0.80);
                    params.leftMargin = 0;
                    break;
                case "left":
                    params.topMargin = (int) (AuiConfig.screenHeight * 0.80);
                    params.leftMargin = 0;
                    break;
                case "right":
                    params.topMargin = (int) (AuiConfig.screenHeight * 0.80);
                    params.leftMargin = AuiConfig.screenWidth - width;
                    break;
            }
        }

        layout.setLayoutParams(params);
    }


    private boolean isLeftSide(String direction) {
        // Only left, top_left and bottom_left count as left; every other value is treated as the
        // right side.
        switch (direction) {
            case "left":
            case "top_left":
            case "bottom_left":
                return true;
        }
        return false;
    }

    @Override
    public View getView() {
        return layout;
    }

    public void init(Activity activity, String color) {
        layout = (DraggableLayout) AssistSdk.getInflater().inflate(R.layout.leap_slide_in_dismiss_layout);
        // The layout's own listeners report swipe progress and completion back to this view.
        layout.setCompletionListener(this);
        layout.setSwipeActionListener(this);
        // The card and its content are built here and put into the inflated layout.
        background = new RoundedCardLayout(activity);
        webView = new ContentView(activity);
        background.addView(webView);
        layout.addView(background);
        DisplayUtils.applyBackground(background, color);
        attachView(webView);
        updateLayout();
        // Hiding without animation before attaching keeps the card from appearing until animateIn
        // runs.
        dismiss(false);
        attachToLayout();
    }

    @Override
    public void animateOut(final AnimationListener listener) {
        animateSlide(false, listener);
    }

    @Override
    void updateSize(int width, int height) {
        // Clamps to maxWidth, so 1000 on a 1080 px screen becomes 864; the layout is positioned
        // right away because right-side margins use this width.
        this.width = width <= maxWidth ? width : (int) maxWidth;
        updateLayoutPosition();

        this.height = height;
        webView.setSize(this.width, height);
        // Using half the height as the radius rounds the ends fully, and applyCorners then squares
        // the two corners on the screen edge side.
        applyCorners(this.height / 2, direction);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // Layout params are created when the layout has none yet, otherwise updated in place.
        if (params == null) {
            params = new FrameLayout.LayoutParams(this.width, this.height);
        } else {
            params.width = this.width;
            params.height = this.height;
        }

        layout.setLayoutParams(params);
    }

    @Override
    void setAlignment(String alignment) {
        this.direction = alignment;
        if (alignment == null) {
            this.direction = "bottom_right";
        }
        // Left-side alignments get drag direction 2, and all others get 3.
        DraggableLayout.Params params = createParams(direction);
        layout.setParams(params);
    }


    @Override
    public void applyStyle(Style style) {
        super.applyStyle(style);
        if (style == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a strokeColor it cannot parse.
        background.setStroke(style.strokeWidth, Color.parseColor(style.strokeColor));
        float cornerRadius = parseRadius(style, 8);
        background.setCornerRadius(cornerRadius);
        float elevation = parseDimension(style, 0);
        background.setElevation(elevation);
    }

    private DraggableLayout.Params createParams(String direction) {
        DraggableLayout.Params params = new DraggableLayout.Params();
        if (isLeftSide(direction)) {
            params.direction = 2;
        } else {
            params.direction = 3;
        }
        return params;
    }

    @Override
    public void animateIn(AnimationListener listener) {
        animateSlide(true, listener);
    }

    private void animateSlide(boolean show, AnimationListener listener) {
        showViews();
        // Entry takes 200 ms and exit 150 ms, and both first make the card and its content
        // visible.
        int duration = show ? 200 : 150;
        // The side is read from direction, which setAlignment has already defaulted when the
        // alignment was null.
        if (isLeftSide(direction)) {
            if (show) {
                // Left side: entry slides from one width off the left edge to 8 px right of rest,
                // and exit slides from rest to one width left.
                slideTo(duration, -width, 8);
            } else {
                slideTo(duration, 0, -width);
            }
        } else {
            int padding = 8;
            if (show) {
                // On the right side the view slides in from off screen to 8 px past its resting x,
                // both measured from the left margin that updateLayoutPosition gave it. For example,
                // with a 1080 px screen, width 864 and margin 216 it moves from 864 to 8.
                int margin = layout.getLayoutParams() instanceof FrameLayout.LayoutParams
                        ? ((FrameLayout.LayoutParams) layout.getLayoutParams()).leftMargin : 0;
                slideTo(duration, AuiConfig.screenWidth - margin, (AuiConfig.screenWidth - width) + padding - margin);
            } else {
                // Exit on the right slides from rest one width to the right, off the edge.
                slideTo(duration, 0, width);
            }
        }
    }

    @Override
    public void onCompleted() {
        if (this.actionListener != null) {
            // Nothing is reported when no action listener is set.
            this.actionListener.onViewEvent("swipeToDismiss");
        }
    }

    private void slideTo(final int duration, final int from, final int to) {
        AnimatorHelper.animateTranslation(layout, from, to, duration, new LinearInterpolator(), null);
    }

    /**
     * Only the corners against the screen edge are disabled, so the card stays rounded on the side
     * facing into the screen.
     */
    private void applyCorners(int radius, String direction) {
        background.setCornerRadius(radius);
        if (isLeftSide(direction)) {
            background.setEnableTopLeftCorner(false);
            background.setEnableBottomLeftCorner(false);
        } else {
            background.setEnableTopRightCorner(false);
            background.setEnableBottomRightCorner(false);
        }
    }

    @Override
    public void onSwipe(int percentage) {
        // Drag progress is passed straight back to the layout to render.
        layout.setSwipeProgress(percentage);
    }

    @Override
    public void applyDismissAction(DismissAction action) {

    }

    @Override
    public boolean isModal() {
        // Modal, unlike the base view, which returns false.
        return true;
    }
}
