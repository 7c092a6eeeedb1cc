/*
 * Shows a strip of HTML text over the resumed activity's decor view, at the top of the window or,
 * when the step names a view id, kept just below that target view. show() finds the target, builds
 * and styles the TextView, adds it to the decor view and logs "inline_shown". A global layout
 * listener then keeps moving the strip to sit under the target. A tap, or a call to dismiss,
 * removes the listener and the view and clears the IN_LINE showing state.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.ce.TargetViewFinder;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingStep;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyleUtils;

/**
 * An "inline" message: a strip of text laid over the screen just below its target view (or at
 * the top of the screen when the step names none). Tapping it closes it.
 */
class BannerMessage {

    private final String content;
    private final OnboardingStep step;
    private final Context context;
    /**
     * Never null: the setter turns null into an empty string.
     */
    private String activityName = "";
    private TextView bannerView;
    private View target;

    BannerMessage(String content, OnboardingStep step, Context context) {
        this.content = content;
        this.step = step;
        this.context = context;
    }

    String getCampaignId() {
        return step.getCampaignId();
    }

    String getActivityName() {
        return activityName;
    }

    void setActivityName(String activityName) {
        this.activityName = activityName != null ? activityName : "";
    }

    /**
     * False when there is no resumed activity, or the step's target view is not on it.
     */
    boolean show() {
        Activity activity = ContextEvaluator.getInstance().getCurrentActivity();
        if (activity == null) return false;
        String viewId = step.getViewId();
        if (viewId != null) {
            // getIdentifier gives 0 when no id resource has that name, so the finder also gets the
            // name and the step's target info.
            int id = context.getResources().getIdentifier(viewId, "id", context.getPackageName());
            Pair<View, Activity> target = TargetViewFinder.findTargetView(id, viewId, step.getTargetViewInfo());
            // No target means nothing is added and no "inline_shown" event is logged.
            if (target.first == null) return false;
            this.target = target.first;
        }
        bannerView = new TextView(activity);
        bannerView.setText(Html.fromHtml(content));
        // Padding is 12 dp on every side, converted with the screen's density.
        int padding = ViewStyleUtils.dpToPx(activity.getResources().getDisplayMetrics().densityDpi, 12);
        bannerView.setPadding(padding, padding, padding, padding);
        try {
            // A colour string that cannot be parsed leaves the TextView's default background.
            bannerView.setBackgroundColor(Color.parseColor(step.getBackground()));
        } catch (IllegalArgumentException ignored) {
        }
        ViewStyleUtils.applyStyle(bannerView, step.getStyle());
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before logging; the campaign id comes from the step, so it is still
                // there after dismiss.
                dismiss();
                UIManager.getInstance().logInternalEvent("inline_dismissed", getCampaignId(), "");
            }
        });
        // Gravity.TOP pins the strip to the top of the window; placeBelowTarget later moves it
        // down with topMargin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(bannerView, params);
        if (target != null) {
            // The target's place is known once it is laid out (a screen may lay it out after the
            // banner is shown), and follows it as the screen lays out again.
            bannerView.setVisibility(View.INVISIBLE);
            decor.getViewTreeObserver().addOnGlobalLayoutListener(placeBelowTarget);
            // This call places the strip at once if the target is already laid out; otherwise the
            // strip stays invisible until a layout pass places it.
            placeBelowTarget.onGlobalLayout();
        }
        UIManager.getInstance().logInternalEvent("inline_shown", getCampaignId(), "");
        return true;
    }

    private final ViewTreeObserver.OnGlobalLayoutListener placeBelowTarget = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Skips a dismissed banner (null) or a target with no size yet, so the banner stays
            // hidden until it can be placed.
            if (bannerView == null || !target.isLaidOut() || target.getHeight() == 0) return;
            int[] location = new int[2];
            target.getLocationInWindow(location);
            // Window coordinates match the decor view's own. For example, a target at y = 200 with
            // height 48 gives topMargin 248.
            int top = location[1] + target.getHeight();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
            // setLayoutParams requests a new layout, which fires this listener again, so the
            // params are only set when the margin changes.
            if (params.topMargin != top) {
                params.topMargin = top;
                bannerView.setLayoutParams(params);
            }
            bannerView.setVisibility(View.VISIBLE);
        }
    };

    void dismiss() {
        if (bannerView != null && target != null) {
            bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(placeBelowTarget);
        }
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        // Once null, later layout callbacks do nothing, and a second dismiss only resets the
        // showing state.
        bannerView = null;
        UIManager.getInstance().setShowing("IN_LINE", false);
    }
}
