package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.ce.TargetViewFinder;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.ce.ExecutionListener;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingStep;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;

import org.json.JSONObject;

/**
 * Views of in-line messages.
 */
class InlineViews {

    /**
     * The full-screen layer an onboarding flow draws on: the screen dimmed except a rounded
     * highlight on the step's target view, the step content (a text bubble under or over the
     * target, or for "overlay" steps an HTML sheet at the bottom), and labels. Children are
     * laid out normally but drawn only by drawContent. Step config ("onboarding") keys read here:
     * "inline" (default true), "pass_through", "back" (default true), "dim_color".
     */
    abstract static class BaseOnboardingView extends FrameLayout {

        protected OnboardingStep currentStep;
        protected View anchorView;
        protected View contentView;
        protected ViewGroup contentParent;
        protected final Rect targetBounds = new Rect();
        protected RectF highlightRect = new RectF();
        protected final Rect containerBounds = new Rect();
        protected String viewCampaignId, viewVariantId, layoutType, stepName;
        protected String gestureType = "tap";
        protected boolean isInline, isReady, layoutDone, touchDisabled, passThroughTouches, isDismissed;
        protected boolean backEnabled = true;
        /** 0 when the layer covers the status bar, so screen and layer coordinates match. */
        protected int statusBarFlag;
        protected long autoDismissDelay;
        protected Runnable autoDismissRunnable;
        protected final Handler handler = new Handler(Looper.getMainLooper());
        protected MotionEvent downEvent;
        protected final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int dimColor;
        /** Keeps the highlight and the content on the target while the step shows (a target laid out or moved later). */
        private final ViewTreeObserver.OnPreDrawListener targetFollower = () -> {
            Rect last = new Rect(targetBounds);
            getLatestPositionOfTargetView();
            if (!last.equals(targetBounds)) {
                highlightRect.set(highlightRect.left + targetBounds.left - last.left, highlightRect.top + targetBounds.top - last.top,
                        highlightRect.right + targetBounds.right - last.right, highlightRect.bottom + targetBounds.bottom - last.bottom);
                requestLayout();
                invalidate();
            }
            return true;
        };

        BaseOnboardingView(Context context, OnboardingStep step, String viewId) {
            super(context);
            // The highlight clears the dim, which needs a layer of its own.
            setLayerType(LAYER_TYPE_HARDWARE, null);
            highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            loadStep(step, viewId, null);
            rebuildContent();
        }

        protected abstract void drawContent(Canvas canvas);

        protected abstract void onBackKey();

        protected abstract void onNext(String trigger);

        protected abstract void onPrevious(String trigger);

        protected abstract void onSkip(String trigger);

        protected int dpToPx(float dp) {
            return Math.round(dp * getResources().getDisplayMetrics().density);
        }

        /**
         * Makes step current and finds its target. isReady is true once the target is found and
         * the step's resources are loaded. The listener (may be null) hears only of what happens
         * later: fatal when the target is missing, else when loading has finished.
         */
        protected void loadStep(OnboardingStep step, String viewId, final ExecutionListener listener) {
            currentStep = step;
            viewCampaignId = step.getCampaignId();
            viewVariantId = step.getVariantId();
            layoutType = step.getLayoutType();
            JSONObject config = step.getOnboardingConfig();
            if (config == null) config = new JSONObject();
            isInline = config.optBoolean("inline", true);
            passThroughTouches = config.optBoolean("pass_through");
            backEnabled = config.optBoolean("back", true);
            dimColor = parseColor(config.optString("dim_color"), 0x99000000);
            autoDismissDelay = step.isAutoDismissEnabled() ? step.getAutoDismissDelay() : 0;

            Context context = getContext();
            int id = context.getResources().getIdentifier(viewId, "id", context.getPackageName());
            anchorView = TargetViewFinder.findTargetView(id, viewId, step.getTargetViewInfo()).first;
            isReady = anchorView != null;
            if (anchorView == null) {
                if (listener != null) listener.onAfterExecute(null, true);
                return;
            }
            getLatestPositionOfTargetView();
            highlightRect = new RectF(targetBounds);
            if (step.hasResourcesToLoad() && !step.areResourcesLoaded()) {
                isReady = false;
                step.loadResources(() -> {
                    isReady = true;
                    if (listener != null) listener.onAfterExecute(null, false);
                });
            }
        }

        /**
         * Sets targetBounds to the target view's place on the screen.
         */
        protected void getLatestPositionOfTargetView() {
            if (anchorView == null) return;
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            targetBounds.set(location[0], location[1], location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());
        }

        /**
         * Replaces the content view with the current step's.
         */
        protected void rebuildContent() {
            if (contentView != null) {
                if (contentParent != null) contentParent.removeView(contentView);
                removeView(contentView);
            }
            String content = currentStep.getContent();
            if (content == null) content = "";
            if ("overlay".equals(layoutType)) {
                LinearLayout sheet = new LinearLayout(getContext());
                WebView webView = new WebView(getContext());
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                sheet.addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                contentView = sheet;
                addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else {
                TextView bubble = new TextView(getContext());
                bubble.setText(Html.fromHtml(content));
                bubble.setTextColor(Color.BLACK);
                int padding = dpToPx(12);
                bubble.setPadding(padding, padding, padding, padding);
                GradientDrawable background = new GradientDrawable();
                background.setColor(parseColor(currentStep.getBackground(), Color.WHITE));
                background.setCornerRadius(dpToPx(8));
                bubble.setBackground(background);
                contentView = bubble;
                addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            layoutDone = false;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            getViewTreeObserver().addOnPreDrawListener(targetFollower);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnPreDrawListener(targetFollower);
            super.onDetachedFromWindow();
        }

        /**
         * The first call puts the flow on the resumed activity; once on screen, the back key
         * closes it.
         */
        protected void handleBackKey() {
            if (getParent() != null) {
                close(true);
                return;
            }
            Activity activity = ContextEvaluator.getInstance().getCurrentActivity();
            if (activity == null) {
                close(true);
                return;
            }
            statusBarFlag = 0;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (autoDismissDelay > 0 && autoDismissRunnable != null) {
                handler.postDelayed(autoDismissRunnable, autoDismissDelay);
            }
        }

        /**
         * Takes the flow off the screen. dismissed is true when it was closed before its end.
         */
        protected void close(boolean dismissed) {
            isDismissed = true;
            handler.removeCallbacksAndMessages(null);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            UIManager.getInstance().setShowing("IN_LINE", false);
        }

        /**
         * The content sits under the target when it fits there, else over it, kept on screen;
         * overlay content sits at the bottom.
         */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            containerBounds.set(0, 0, right - left, bottom - top);
            if (contentView != null) {
                int width = contentView.getMeasuredWidth();
                int height = contentView.getMeasuredHeight();
                if ("overlay".equals(layoutType)) {
                    contentView.setTranslationX(0);
                    contentView.setTranslationY(containerBounds.bottom - height);
                } else {
                    int margin = dpToPx(8);
                    int x = Math.max(0, Math.min(targetBounds.centerX() - width / 2, containerBounds.right - width));
                    int y = targetBounds.bottom + margin + height <= containerBounds.bottom
                            ? targetBounds.bottom + margin : Math.max(0, targetBounds.top - margin - height);
                    contentView.setTranslationX(x);
                    contentView.setTranslationY(y);
                }
            }
            layoutDone = true;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawColor(dimColor);
            drawContent(canvas);
        }

        private static int parseColor(String color, int fallback) {
            try {
                return Color.parseColor(color);
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }
}
