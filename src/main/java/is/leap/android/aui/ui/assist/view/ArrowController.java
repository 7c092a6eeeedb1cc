/*
 * Places one clickable arrow image inside a parent view group and moves it around a target.
 * attachTo inflates the arrow layout, sizes it to 50 dp square, and adds it hidden to a parent
 * that is held only weakly. updateArrow then sets the rotation, the image, the position reported
 * on click and, when a rect is given, the bottom-left margins; it shows the arrow unless the
 * tooltip flag is set. calculateBounds works on its own and returns a rect 50 dp high that sits
 * above a view's bottom inset and offset.
 */
package is.leap.android.aui.ui.assist.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import is.leap.android.aui.AssistSdk;
import is.leap.android.aui.AuiLog;
import is.leap.android.aui.R;
import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.util.AppUtils;

import java.lang.ref.WeakReference;

public class ArrowController {

    public interface OnArrowClickListener {
        void onArrowClick(int position);
    }

    final private OnArrowClickListener listener;

    private ImageView arrowImage;
    private View arrowLayout;
    private int arrowPosition;
    private int arrowWidth,arrowHeight;
    private final boolean anchorRight;
    private WeakReference<ViewGroup> parentRef;

    /**
     * This reads arrowPosition when the click happens, so the listener gets whatever value
     * setArrowPosition stored last.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            listener.onArrowClick(arrowPosition);
        }
    };

    public ArrowController(View anchor,boolean anchorRight, OnArrowClickListener listener) {
        this.anchorRight = anchorRight;
        this.listener = listener;
        attachTo(anchor);
    }

    private ViewGroup getParentView() {
        // Returns null once the parent has been garbage collected, and attach then adds nothing.
        return parentRef == null ? null : parentRef.get();
    }

    public void hide() {
        // INVISIBLE rather than GONE, so the arrow keeps its layout params and place in the parent
        // while not drawn.
        arrowLayout.setVisibility(View.INVISIBLE);
    }

    public void detach() {
        removeFromParent(arrowLayout);
    }

    public void show() {
        arrowLayout.setVisibility(View.VISIBLE);
    }

    protected void attach() {
        // Removing first lets attach be called again without addView failing on a child that
        // already has a parent.
        removeFromParent(arrowLayout);

        ViewGroup parentView = getParentView();
        if(parentView != null) parentView.addView(arrowLayout);
    }

    private void removeFromParent(View view) {
        if (view != null && view.getParent() != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    private String getArrowKey(int placement) {
        String imagePath = null;
        // TOP_ANCHOR picks the "arrowDown" image and a placement of 2 picks "arrowUp"; any other
        // placement returns null.
        if (placement == TooltipPlacer.TOP_ANCHOR) {
            imagePath = AuiConfig.getImagePath("arrowDown");
        } else if (placement == 2) {
            imagePath = AuiConfig.getImagePath("arrowUp");
        }
        return imagePath;
    }

    /* adds the arrow view to the given parent, hidden */
    public void attachTo(View anchor) {
        // The anchor is used as the parent itself, so it must be a ViewGroup or this cast throws
        // ClassCastException.
        ViewGroup parent = (ViewGroup) anchor;
        parentRef = new WeakReference<>(parent);

        arrowLayout = AssistSdk.getInstance().inflate(R.layout.leap_arrow_layout);
        arrowImage = arrowLayout.findViewById(R.id.img_arrow);
        arrowImage.setOnClickListener(clickListener);

        Context context = parent.getContext();
        arrowWidth = DisplayUtils.dpToPx(context,50);
        arrowHeight = DisplayUtils.dpToPx(context,50);
        // Hiding before attach means the arrow enters the parent invisible and stays so until
        // updateArrow or show makes it visible.
        hide();
        attach();
    }

    /* sets arrow image according to placement */
    public void setArrowDirection(int placement) {
        String arrowKey = getArrowKey(placement);
        DisplayUtils.setImage(arrowImage, arrowKey);
    }

    /* position of arrow child */
    public void setArrowPosition(int position) {
        this.arrowPosition = position;
    }

    /* sets layout params including clicked sides margins */
    public void updateLayout(Rect clickedRect) {
        arrowLayout.measure(View.MeasureSpec.EXACTLY, 0);
        // This cast needs the arrow to have been added to a FrameLayout parent, so that its params
        // are FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) arrowLayout.getLayoutParams();
        lp.width = arrowWidth;
        lp.height = arrowHeight;

        // The bottom margin lines the arrow's bottom up with the clicked rect's bottom. For
        // example, a rootHeight of 2000 and a clickedRect.bottom of 1800 give a margin of 200.
        int bottomMargin = AuiConfig.rootHeight - clickedRect.bottom;
        if(lp.bottomMargin != bottomMargin) lp.bottomMargin = bottomMargin;
        if(!anchorRight) {
            if(lp.leftMargin != clickedRect.left) lp.leftMargin = clickedRect.left;
        } else {
            // When anchored right, the arrow's right edge matches clickedRect.right. For example,
            // a right of 1000 and an arrow width of 150 give a left margin of 850.
            int n = clickedRect.right - lp.width;
            if(lp.leftMargin != n) lp.leftMargin = n;
        }
        lp.gravity = Gravity.START | Gravity.BOTTOM;
        arrowLayout.setLayoutParams(lp);
    }

    public void rotateArrow(int placement){
        // Only flips between 0 and 180 degrees; any other current rotation is left unchanged.
        if (placement == TooltipPlacer.TOP_ANCHOR && arrowImage.getRotation()==0){
            arrowImage.setRotation(180);
        } else if (placement == 2 && arrowImage.getRotation()==180){
            arrowImage.setRotation(0);
        }
    }

    public void updateArrow(Rect arrowAnchor,int placement,int arrowPosition,boolean tooltipRect) {
        rotateArrow(placement);
        setArrowDirection(placement);
        setArrowPosition(arrowPosition);
        if(arrowAnchor!=null) updateLayout(arrowAnchor);
        // Passing true leaves the visibility as it was, so a hidden arrow stays hidden.
        if(!tooltipRect) {
            show();
            AuiLog.debug("Bound :: onOutBound: arrow show called");
        }
    }

    /* computes the arrow bounds above the bottom of the view */
    public Rect calculateBounds(Activity activity, View view, int gapBelow) {
        // A null activity or view gives null instead of a rect.
        if(activity==null || view==null) return null;
        /* bottom system inset */
        int stableInsetBottom = AppUtils.getInsetBottom(activity);

        /* bounds of the view */
        Rect viewRect = DisplayUtils.getViewBounds(activity, DisplayUtils.getDisplayMetrics(activity), view);
        int width = viewRect.width();
        // Height excludes the bottom system inset, so the arrow stays above it.
        int height = viewRect.height() - stableInsetBottom;

        int insetLeft = AppUtils.getInsetLeft(activity);
        int insertRight = AppUtils.getInsetRight(activity);

        /* arrow bounds */
        Rect r = new Rect();

        int margin = DisplayUtils.dpToPx(activity, 8);
        int arrowHeight = DisplayUtils.dpToPx(activity,50);
        r.left = margin + insetLeft; // left position
        // For example, a height of 2100, a bottom offset of 60 and a gapBelow of 40 give a bottom
        // of 2000. If 50 dp is 150 px, the top is 1850.
        r.bottom = height - AuiConfig.getBottomOffset(activity) - gapBelow; //bottom position
        r.top = r.bottom - arrowHeight; // top position
        // Left and right keep an 8 dp margin plus the side insets, so the rect spans the usable
        // width.
        r.right = width - margin - insertRight; // right position

        return r;
    }
}
