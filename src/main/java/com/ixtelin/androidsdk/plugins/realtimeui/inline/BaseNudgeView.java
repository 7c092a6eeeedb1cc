package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.realtimeui.OnBeforeShowListener;
import com.ixtelin.androidsdk.plugins.realtimeui.PassiveNudgeMessage;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;

/**
 * A full-screen, touch-transparent layer over the resumed activity (or over the root of the
 * app's OnBeforeShowListener view) that a nudge draws on, next to its target view. The target is
 * found by the step's view id (resource id name, else tag); without it the nudge is not shown.
 */
abstract class BaseNudgeView extends FrameLayout {

    protected final Context context;
    protected final String nudgeId;
    protected final String screenName;
    protected final String highlightColor;
    protected final Rect targetBounds = new Rect();
    protected final Rect viewport = new Rect();
    protected final int[] location = new int[2];
    protected ViewGroup parentView;
    protected View targetView;
    protected View pointerView;
    protected ViewTreeObserver.OnPreDrawListener preDrawListener;
    /** True until showNudge has put the layer on screen; false when it must not be shown. */
    protected boolean pendingShow;
    /** Positions are taken in window coordinates, which match the layer's own on the decor view. */
    protected boolean useWindowLocation = true;
    protected boolean skipPreDraw;

    BaseNudgeView(Context context, PassiveNudgeMessage info, String nudgeId) {
        super(context);
        this.context = context;
        this.nudgeId = nudgeId;
        this.highlightColor = info.getHighlightColor();
        Activity activity = ContextEvaluator.getInstance().getCurrentActivity();
        View root = null;
        if (activity != null) {
            root = activity.getWindow().getDecorView();
        } else {
            OnBeforeShowListener listener = UIManager.getInstance().getOnBeforeShowListener();
            if (listener != null && listener.getView() != null) root = listener.getView().getRootView();
        }
        screenName = activity != null ? activity.getClass().getName() : info.getActivityName();
        parentView = root instanceof ViewGroup ? (ViewGroup) root : new FrameLayout(context);
        String viewId = info.getViewId();
        if (viewId != null) {
            int id = getResources().getIdentifier(viewId, "id", context.getPackageName());
            targetView = id != 0 ? parentView.findViewById(id) : null;
            if (targetView == null) targetView = parentView.findViewWithTag(viewId);
        }
        pendingShow = targetView != null && root instanceof ViewGroup;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        viewport.set(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Sets targetBounds to where the target view is now.
     */
    protected void getLatestPositionOfTargetView() {
        if (targetView == null) return;
        if (useWindowLocation) {
            targetView.getLocationInWindow(location);
        } else {
            targetView.getLocationOnScreen(location);
        }
        targetBounds.set(location[0], location[1], location[0] + targetView.getWidth(), location[1] + targetView.getHeight());
    }

    /**
     * Puts the layer on screen once; the subclass attaches its pointer when it is attached.
     */
    protected void showNudge() {
        if (!pendingShow) return;
        pendingShow = false;
        parentView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract void refreshNudge();

    /**
     * Takes the layer down; log records an "inline_dismissed" event.
     */
    void dismiss(boolean log) {
        pendingShow = false;
        if (targetView != null && preDrawListener != null && targetView.getViewTreeObserver().isAlive()) {
            targetView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        UIManager.getInstance().setShowingState("IN_LINE", false);
        if (log) {
            UIManager.getInstance().sendNudgeEvent("inline_dismissed", nudgeId, screenName);
        }
    }
}
