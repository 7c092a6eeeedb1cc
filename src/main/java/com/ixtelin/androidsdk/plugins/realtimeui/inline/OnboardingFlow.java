/*
 * Runs a multi-step onboarding tour over the host app, one step at a time, through a single
 * OnboardingView that the flow creates for the first step and reuses for every later step. A user
 * gesture or button reaches the view's onNext, onPrevious or onSkip, which call advance to run a
 * fade or a highlight-move animation. When that animation ends, removeAndNavigate hands control
 * back to the outer handleStepAction with a direction code: 1 means next, 2 means previous and 0
 * means skip. handleStepAction then logs the event, moves currentIndex, stores the screen rects of
 * the neighbouring steps' targets in the view, and calls showStep. The flow and the view share
 * currentIndex, steps, waitingForExecution and the view's nextRect and previousRect, so each
 * step's content has to finish loading before the user can navigate again.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.TargetViewFinder;
import com.ixtelin.androidsdk.core.ce.ExecutionListener;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.DPadConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingStep;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.model.LabelConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyleUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the list of steps and the position in it, and turns the view's navigation callbacks into
 * step changes, analytics events and the cleanup of cached images when the flow finishes or is
 * skipped.
 */
class OnboardingFlow {

    private static final String LOG_TAG = "h";
    /**
     * Zero-based index of the step on screen. Events report it as currentIndex + 1, so the first
     * step is logged as step 1. The inner view reads it directly.
     */
    protected int currentIndex = 0;
    private ArrayList<OnboardingStep> steps;
    private String campaignId, variantId;
    /**
     * Cleared only when the first step's view id can't be resolved. In that case no view is built
     * and onBackPressed lets the back key through.
     */
    private boolean enabled = true;
    /**
     * Set while showStep waits for a step's content to finish loading. While it is set, onNext and
     * onPrevious ignore input.
     */
    private boolean waitingForExecution = false;
    /**
     * Stays null if the step list is empty or the first step has no view id. Calls that go through
     * it assume that a view was built.
     */
    private OnboardingView view;

    /**
     * Builds the view only for the first step. Later steps reuse the same view through showStep,
     * and both neighbour rects start empty because no step lies before the first one.
     */
    OnboardingFlow(Context context, ArrayList<OnboardingStep> onboardingSteps, String campaignId, String varId) {
        this.campaignId = campaignId;
        this.variantId = varId;
        steps = onboardingSteps;
        if (onboardingSteps.size() >= 1) {
            OnboardingStep step = onboardingSteps.get(0);
            String viewId = UIManager.getInstance().getViewId(step);
            if (viewId != null) {
                view = new OnboardingView(context, step, viewId);
                view.previousRect = null;
                view.nextRect = null;
            } else {
                enabled = false;
            }
        }
    }

    /**
     * Resolves a step's target view and returns its bounds in screen coordinates, or null if the
     * view id is missing, no context is available, the view is not found, or any edge of the rect
     * is negative. getHitRect gives the size in parent coordinates, and offsetTo moves the rect to
     * the on-screen position while keeping that size. For example, a 200x80 view at screen
     * position (100, 400) gives (100, 400, 300, 480).
     */
    private Rect findTargetRect(OnboardingStep step) {
        String viewId = UIManager.getInstance().getViewId(step);
        if (viewId == null) {
            Logger.e(LOG_TAG, "View ID cannot be null", null);
            return null;
        }
        Context context = SDKController.getInstance().getContext();
        if (context != null) {
            // Turns the id name into a numeric resource id in the host app's package.
            // TargetViewFinder receives both the number and the name, together with the step's
            // target info.
            int view_id = context.getResources().getIdentifier(viewId, "id", context.getPackageName());
            Pair<View, Activity> result = TargetViewFinder.findTargetView(view_id, viewId, step.getTargetViewInfo());
            if (result.first == null) return null;
            Rect rect = new Rect();
            int[] location = new int[2];
            result.first.getHitRect(rect);
            result.first.getLocationOnScreen(location);
            rect.offsetTo(location[0], location[1]);
            // A target that lies partly off the top or left of the screen counts as not found,
            // which makes advance abort the flow.
            if (rect.left >= 0 && rect.right >= 0 && rect.top >= 0 && rect.bottom >= 0) {
                return rect;
            }
        }
        return null;
    }

    static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Called after each exit animation with direction 1 (next), 2 (previous) or 0 (skip). Every
     * call first logs that the current step was dismissed, and only then changes currentIndex, so
     * the event carries the number of the step being left.
     */
    private void handleStepAction(int direction, String trigger) {
        UIManager uiManager = UIManager.getInstance();
        if (steps == null) {
            Logger.e(LOG_TAG, "Can't proceed further due to unknown state", null);
        } else {
            int steps_length = steps.size();
            UIManager.getInstance().logStepEvent("onboarding_screen_dismissed", campaignId, variantId, (currentIndex + 1));

            switch (direction) {
                // For a next on the last step, for example index 2 of 3 steps, nextIndex equals
                // the size: the flow completes, deletes its cached images and closes. Otherwise
                // the step that was on screen becomes the previous rect, and the step after the
                // new one is looked up ahead of time so that the following advance has somewhere
                // to move the highlight.
                case 1: {
                    trackStepCompleted(trigger);
                    int nextIndex = currentIndex + 1;
                    if (nextIndex == steps_length) { // successfully completed
                        deleteOnboardingImages(campaignId);
                        view.close(false);
                        uiManager.logFlowEvent("onboarding_completed", campaignId, variantId, trigger);
                    } else if (nextIndex < steps_length) {
                        currentIndex = nextIndex;
                        OnboardingStep step = steps.get(currentIndex);
                        // Refreshes targetBounds before it is copied. layoutType still belongs to
                        // the step being left here, because showStep has not run yet, so an
                        // overlay step leaves no previous rect to go back to.
                        view.getLatestPositionOfTargetView();
                        view.previousRect = view.layoutType.equals("overlay") ? null : new Rect(view.targetBounds);

                        view.nextRect = null;
                        // From index 0 of 3 steps, currentIndex becomes 1 and nextNextIndex is 2.
                        // Step 2's target is looked up now. If it is not found, nextRect stays
                        // null and the next advance aborts the flow.
                        int nextNextIndex = (currentIndex + 1);
                        if (nextNextIndex < steps_length) {
                            OnboardingStep nextStep = steps.get(nextNextIndex);
                            Rect targetRect = findTargetRect(nextStep);
                            view.nextRect = targetRect;
                        }
                        view.showStep(step);
                    } else {
                        view.close(false);
                        UIManager.getInstance().logFlowEvent("onboarding_completed", campaignId, variantId, trigger);
                    }
                    break;
                }
                // Going back from index 2 makes index 1 current. The target of the step just left
                // becomes nextRect, so a later next can move the highlight there without a lookup.
                // The step before the new one supplies previousRect unless it uses the overlay
                // layout.
                case 2: {
                    if (currentIndex - 1 >= 0) {
                        trackBackAction(trigger);
                        OnboardingStep step = steps.get(--currentIndex);
                        view.getLatestPositionOfTargetView();
                        view.nextRect = new Rect(view.targetBounds); // clone the current target rect to next rect
                        view.previousRect = null;
                        int previousIndex = (currentIndex - 1);
                        if (previousIndex >= 0) {
                            OnboardingStep previousStep = steps.get(previousIndex);
                            if (previousStep.getLayoutType().equals("overlay")) {
                                view.previousRect = null;
                            } else {
                                view.previousRect = findTargetRect(previousStep);
                            }
                        }
                        view.showStep(step);
                    }
                    break;
                }
                // A skip deletes the cached images and closes like a completed flow, but it logs a
                // skip event instead of onboarding_completed.
                case 0: { // skip button clicked
                    UIManager.getInstance().logStepEvent("onboarding_skip_button_clicked", campaignId, variantId, currentIndex + 1);
                    deleteOnboardingImages(campaignId);
                    view.close(false);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Deletes every file in the SDK files directory whose name starts with this campaign's image
     * prefix. Campaign "42" matches "apx_onboarding_42_img_1" but not "apx_onboarding_420_img_1",
     * because "_img_" has to follow the id. File.listFiles returns null when the path is not a
     * readable directory, and that case is treated as an empty directory.
     */
    private void deleteOnboardingImages(String campaignId) {
        String basePath = SDKController.getInstance().getFilesDirPath();
        File[] files = new File(basePath).listFiles();
        if (files == null)
            files = new File[0];
        if (files.length > 0) {
            for (File file : files) {
                String name = file.getName();
                if (name.startsWith("apx_onboarding_" + campaignId + "_img_")) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Maps the trigger of a forward move to a gesture event. A button click on the last step
     * counts as "done". Triggers not listed, such as "auto_dismiss", log nothing here.
     */
    private void trackStepCompleted(String trigger) {
        UIManager uiManager = UIManager.getInstance();
        switch (trigger) {
            case "tap":
                uiManager.logStepEvent("onboarding_tap_gesture_done", campaignId, variantId, currentIndex + 1);
                break;
            case "swipe":
                uiManager.logStepEvent("onboarding_swipe_gesture_done", campaignId, variantId, currentIndex + 1);
                break;
            case "button_click":
                boolean nextStepExists = currentIndex + 1 < steps.size();
                if (nextStepExists) {
                    uiManager.logStepEvent("onboarding_next_button_clicked", campaignId, variantId, currentIndex + 1);
                } else {
                    uiManager.logStepEvent("onboarding_done_clicked", campaignId, variantId, currentIndex + 1);
                }
                break;
        }

    }

    /**
     * Only a button click or a swipe logs a back event. It is called before currentIndex is
     * decremented, so the number logged is that of the step being left.
     */
    private void trackBackAction(String trigger) {
        UIManager uiManager = UIManager.getInstance();
        if (trigger.equals("button_click")) uiManager.logStepEvent("onboarding_previous_button_clicked", campaignId, variantId, currentIndex + 1);
        else if (trigger.equals("swipe")) uiManager.logStepEvent("onboarding_swipe_to_previous", campaignId, variantId, currentIndex + 1);
    }

    /**
     * Reason 1 maps to a drop-off from the app going to the background, 0 to a drop-off with the
     * back button, and any other value to a generic dismiss. The event is logged only for a view
     * that is still showing. dismissView is always called and returns early if the view is already
     * gone.
     */
    public void dismiss(int reason) {
        if (!view.isDismissed) {
            String dismiss_reason;
            switch (reason) {
                case 1:
                    dismiss_reason = "onboarding_drop_off_background";
                    break;
                case 0:
                    dismiss_reason = "onboarding_drop_off_with_back_button";
                    break;
                default:
                    dismiss_reason = "onboarding_dismiss";
                    break;
            }
            UIManager.getInstance().logStepEvent(dismiss_reason, campaignId, variantId, currentIndex + 1);
        }
        view.dismissView();
    }

    String getStepName() {
        return view.stepName;
    }

    public String getCampaignId(){
        return campaignId;
    }

    public void setStepName(String stepName) {
        view.stepName = stepName;
    }

    /**
     * Returns false only when the flow never got a view, so the host handles the back key itself.
     * Otherwise the key is consumed even when the view is not ready or the back key is disabled
     * for it.
     */
    public boolean onBackPressed() {
        if (!enabled)
            return false;
        if (view.backEnabled && view.isReady)
            view.onBackKey();
        return true;
    }

    /**
     * The on-screen layer for the flow: it draws the rounded highlight over the current target,
     * places up to four text labels and the page dots around it, turns touches into next, previous
     * and skip, and runs the exit animations that lead back to handleStepAction.
     */
    @SuppressLint("ViewConstructor") class OnboardingView extends InlineViews.BaseOnboardingView {

        /**
         * Where the highlight is headed or rests. When it is null, drawContent draws nothing at
         * all, so a skip, which leaves it null, blanks the overlay during its fade.
         */
        private Rect highlightTarget;
        private JSONObject config;

        /**
         * Pixel offsets from the config's m_margin. When both are zero, drawContent positions the
         * content by its translation instead of its position.
         */
        private int marginX, marginY;
        private String transition;

        /**
         * Exit animation length in milliseconds. Zero or negative step values become 300.
         */
        private long animDuration;
        private double fadeAlpha;

        /**
         * True while an exit animation runs. It stops labels, dots and content from being drawn,
         * and it blocks onNext and onPrevious.
         */
        private boolean animating;

        private Paint dotPaint;
        /**
         * True when only the bottom-right label can be present. It centres that label, and a tap
         * anywhere then counts as next.
         */
        private boolean centerButtons;

        private RectF counterBounds;
        private RectF topRightBounds;
        private RectF bottomLeftBounds;
        private RectF bottomRightBounds;
        private TextView topRightLabel;
        private TextView counterLabel;
        private TextView bottomLeftLabel;
        private TextView bottomRightLabel;
        private String dotInactiveColor;
        private String dotActiveColor;

        /**
         * Screen rects of the neighbouring steps' targets, filled in by handleStepAction and
         * onBackKey. advance moves the highlight to one of them, or aborts the flow when the one
         * it needs is null.
         */
        private Rect nextRect;
        private Rect previousRect;
        /**
         * Touch coordinates shared by the web-view swipe listener and onTouchEvent. A down event
         * stores its point, and the matching up event compares against it.
         */
        private float downX, downY, upX, upY;

        OnboardingView(Context context, final OnboardingStep step, String viewId) {
            super(context, step, viewId);
            transition = step.getTransition();
            animDuration = step.getAnimationDuration();
            animDuration = animDuration <= 0 ? 300 : animDuration;
            fadeAlpha = step.getFadeAlpha();
            // The highlight rests on the first step's target until a move sets where it goes.
            highlightTarget = new Rect(targetBounds);
            // currentIndex is always 0 while the flow constructor runs. The launch and
            // first-screen events are therefore logged once per flow, and gestureType comes from
            // the first step's config.
            if (currentIndex == 0) {
                readConfig(step);
                UIManager.getInstance().logFlowEvent("onboarding_launched", viewCampaignId, viewVariantId, gestureType);
                UIManager.getInstance().logStepEvent("onboarding_screen_shown", viewCampaignId, viewVariantId, currentIndex + 1);
            }

            // A step with an auto-dismiss delay moves forward by itself when the timer fires, but
            // only while the view is ready and inline.
            autoDismissRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isReady && isInline)
                        onNext("auto_dismiss");
                }
            };
        }

        /**
         * Creates a hidden TextView for each label the current step defines and reads the d_pad,
         * dots and m_margin settings from the config. The labels start INVISIBLE because
         * drawContent paints them onto the canvas at bounds computed in layoutLabels.
         */
        private void setupLabels() {
            LabelConfig topRightConfig = currentStep.getTopRightLabel();
            LabelConfig bottomLeftConfig = currentStep.getBottomLeftLabel();
            LabelConfig bottomRightConfig = currentStep.getBottomRightLabel();
            LabelConfig counterConfig = currentStep.getCounterLabel();

            // A step whose only label is the bottom-left one marks the inline UI as not showing
            // and returns before any label, dot or margin setup.
            if (topRightConfig == null && bottomRightConfig == null && counterConfig == null && bottomLeftConfig != null) {
                UIManager.getInstance().setShowing("IN_LINE", false);
                return;
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Top right
            if (topRightConfig != null) {
                topRightLabel = new TextView(getContext());
                styleLabel(topRightLabel, topRightConfig, layoutParams);
                topRightBounds = new RectF();
                addView(topRightLabel);
                topRightLabel.setVisibility(View.INVISIBLE);
            }
            // Bottom left
            if (bottomLeftConfig != null) {
                bottomLeftLabel = new TextView(getContext());
                styleLabel(bottomLeftLabel, bottomLeftConfig, layoutParams);
                bottomLeftBounds = new RectF();
                addView(bottomLeftLabel);
                bottomLeftLabel.setVisibility(View.INVISIBLE);
            }
            // Bottom right
            if (bottomRightConfig != null) {
                bottomRightLabel = new TextView(getContext());
                styleLabel(bottomRightLabel, bottomRightConfig, layoutParams);
                bottomRightBounds = new RectF();
                addView(bottomRightLabel);
                bottomRightLabel.setVisibility(View.INVISIBLE);
            }

            // Counter
            if (counterConfig != null) {
                // Show it unless it is disabled in the config
                counterLabel = new TextView(getContext());
                counterBounds = new RectF();
                if (config == null || config.optBoolean("counter", true)) {
                    styleLabel(counterLabel, counterConfig, layoutParams);
                    addView(counterLabel);
                    counterLabel.setVisibility(View.INVISIBLE);
                }
            }

            // For example, a step with only a bottom-right "Done" label sets this to true.
            centerButtons = topRightConfig == null && counterConfig == null && bottomLeftConfig == null;

            try {
                if (config != null) {
                    if (config.has("d_pad")) {
                        JSONObject dpadObj = config.getJSONObject("d_pad");
                        DPadConfig dpadConfig = new DPadConfig();
                        dpadConfig.parse(dpadObj);
                        if (dpadConfig.isEnabled()) {
                            int left = dpToPx((float) dpadConfig.getLeft());
                            int right = dpToPx((float) dpadConfig.getRight());
                            int top = dpToPx((float) dpadConfig.getTop());
                            int bottom = dpToPx((float) dpadConfig.getBottom());
                            // Replaces the highlight with the target bounds adjusted by the d_pad
                            // values in pixels: the left edge moves left by "left", the top edge
                            // moves down by "top", and the right and bottom edges move out by
                            // their values.
                            highlightRect = new RectF(targetBounds.left - left, targetBounds.top + top, targetBounds.right + right, targetBounds.bottom + bottom);
                        }
                    }

                    // A missing "dots" key leaves the dots off.
                    if (config.optBoolean("dots", false)) {
                        dotPaint = new Paint();
                        dotPaint.setAntiAlias(true);
                        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        // The default opacity of 0.6 gives an alpha of 153.
                        double opacity = config.optDouble("d_opacity", 0.6);
                        dotActiveColor = config.optString("d_acolor", "#87CEEB"); // sky blue
                        dotInactiveColor = config.optString("d_icolor", "#FFFFFF");
                        dotPaint.setAlpha((int) (opacity * 255));
                    }

                    if (config.has("m_margin")) {
                        JSONObject marginObj = config.getJSONObject("m_margin");
                        double hzPadding = marginObj.optDouble("hz", 0);
                        double vrPadding = marginObj.optDouble("vr", 0);
                        marginX = dpToPx((float) hzPadding);
                        marginY = dpToPx((float) vrPadding);
                    }
                }
            } catch (JSONException e) {
                // ignore
            }
        }

        /**
         * Computes where each label sits inside containerBounds and writes that into its RectF.
         * The bottom labels are anchored to the container's bottom edge by their vertical margins.
         * For example, with a container bottom of 2000, a label 100 px high and a 48 px margin,
         * the top is at 1852. The counter is centred horizontally, and the bottom-right label is
         * aligned right or centred when centerButtons is set.
         */
        private void layoutLabels() {
            if (bottomLeftLabel != null) {
                bottomLeftLabel.layout(bottomLeftLabel.getLeft(), bottomLeftLabel.getTop(), bottomLeftLabel.getMeasuredWidth(), bottomLeftLabel.getMeasuredHeight());
                int width = bottomLeftLabel.getWidth();
                int height = bottomLeftLabel.getHeight();
                // Margins are given in dp and converted to pixels here. For example, a 24 dp
                // margin at density 2 becomes 48 px.
                int bottomMarginDimen = dpToPx(currentStep.getBottomLeftLabel().getVerticalMargin());
                int leftMarginDimen = dpToPx(currentStep.getBottomLeftLabel().getHorizontalMargin());
                int top = containerBounds.bottom - height - bottomMarginDimen;
                bottomLeftBounds.top = top;
                bottomLeftBounds.left = leftMarginDimen;
                bottomLeftBounds.right = leftMarginDimen + width;
                bottomLeftBounds.bottom = top + height;
            }

            if (counterLabel != null) {
                counterLabel.layout(counterLabel.getLeft(), counterLabel.getTop(), counterLabel.getMeasuredWidth(), counterLabel.getMeasuredHeight());
                int width = counterLabel.getWidth();
                int height = counterLabel.getHeight();
                int bottomMarginDimen = dpToPx(currentStep.getCounterLabel().getVerticalMargin());
                int top = containerBounds.bottom - height - bottomMarginDimen;
                int leftMarginDimen = containerBounds.centerX() - width / 2;
                counterBounds.top = top;
                counterBounds.left = leftMarginDimen;
                counterBounds.right = leftMarginDimen + width;
                counterBounds.bottom = top + height;
            }
            if (bottomRightLabel != null) {
                bottomRightLabel.layout(bottomRightLabel.getLeft(), bottomRightLabel.getTop(), bottomRightLabel.getMeasuredWidth(), bottomRightLabel.getMeasuredHeight());
                int width = bottomRightLabel.getWidth();
                int height = bottomRightLabel.getHeight();
                int bottomMarginDimen = dpToPx(currentStep.getBottomRightLabel().getVerticalMargin());
                int leftMarginDimen = dpToPx(currentStep.getBottomRightLabel().getHorizontalMargin());
                int top = containerBounds.bottom - height - bottomMarginDimen;
                int left = centerButtons ? containerBounds.centerX() - width / 2 : containerBounds.right - leftMarginDimen - width;
                bottomRightBounds.top = top;
                bottomRightBounds.left = left;
                bottomRightBounds.right = left + width;
                bottomRightBounds.bottom = top + height;
            }
            if (topRightLabel != null) {
                topRightLabel.layout(topRightLabel.getLeft(), topRightLabel.getTop(), topRightLabel.getMeasuredWidth(), topRightLabel.getMeasuredHeight());
                int width = topRightLabel.getWidth();
                int height = topRightLabel.getHeight();

                // Unlike the bottom labels, the top-right label is measured from the container's
                // top edge and inset from its right edge by its horizontal margin.
                int topOffset = containerBounds.top + dpToPx(currentStep.getTopRightLabel().getVerticalMargin());
                int leftOffset = containerBounds.right - dpToPx(currentStep.getTopRightLabel().getHorizontalMargin()) - width;

                topRightBounds.top = topOffset;
                topRightBounds.left = leftOffset;
                topRightBounds.right = leftOffset + width;
                topRightBounds.bottom = topOffset + height;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private void attachSwipeListener() {
            if (isInline) {
                if (layoutType.equals("overlay")) {
                    if (contentView == null || !gestureType.equals("swipe"))
                        return;
                    WebView webView = (WebView) (((LinearLayout) contentView).getChildAt(0));
                    webView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            int action = motionEvent.getAction();
                            if (action == MotionEvent.ACTION_DOWN) {
                                downX = motionEvent.getX();
                                downY = motionEvent.getY();
                            } //when the user press down on screen
                            if (action == MotionEvent.ACTION_UP) {
                                // When the user release the finger on screen
                                upX = motionEvent.getX();
                                upY = motionEvent.getY();

                                // Swipe horizontal left or right
                                float xChange = downX - upX;
                                float yChange = downY - upY;
                                float x_diff = Math.abs(xChange);
                                float y_diff = Math.abs(yChange);
                                // A swipe has to be mostly horizontal and longer than 70 px. For
                                // example, a touch down at x 300 and up at x 200 gives an xChange
                                // of 100, which is a left swipe and moves next. Up at x 400 would
                                // move back.
                                if (x_diff > y_diff  && x_diff > 70) {
                                    if (xChange < 0) {
                                        // Swipe to right called
                                        onPrevious("swipe");
                                    }
                                    if (xChange > 0) {
                                        // Swipe to left called
                                        onNext("swipe");
                                    }
                                }
                            }

                            // Returning true consumes every touch, so the WebView itself does not
                            // react to taps or scrolls.
                            return true;
                        }
                    });
                }

            }
        }

        /**
         * The bottom-left label acts as the back button. A tap anywhere else moves next, except in
         * swipe mode, where only swipes move forward.
         */
        private void handleTap(int x, int y) {
            if (bottomLeftBounds != null && bottomLeftBounds.contains(x, y))
                onPrevious("button_click");
            else if (!gestureType.equals("swipe"))
                onNext("tap");
        }

        /**
         * Paints a hidden label onto this view's canvas at its computed bounds plus a vertical
         * offset. save and restore keep the translation from affecting anything drawn afterwards.
         */
        private void drawLabel(Canvas canvas, TextView label, RectF rectF, float yOffset) {
            if (label != null) {
                canvas.save();
                canvas.translate(rectF.left, rectF.top + yOffset);
                label.draw(canvas);
                canvas.restore();
            }
        }

        /**
         * Runs four integer animators together, one for each edge of highlightRect, from fromR to
         * toR. Each update redraws the view. When the set ends, navigation continues through
         * removeAndNavigate, so the next step appears only after the highlight has reached its new
         * place.
         */
        private void animateHighlight(Rect fromR, Rect toR, final String trigger, final int direction) {

            final ValueAnimator animatorLeft = ValueAnimator.ofInt(fromR.left, toR.left);
            animatorLeft.setDuration(animDuration);
            animatorLeft.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    highlightRect.left = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });

            final ValueAnimator animatorTop = ValueAnimator.ofInt(fromR.top, toR.top);
            animatorTop.setDuration(animDuration);
            animatorTop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    highlightRect.top = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });

            final ValueAnimator animatorRight = ValueAnimator.ofInt(fromR.right, toR.right);
            animatorRight.setDuration(animDuration);
            animatorRight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    highlightRect.right = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });

            final ValueAnimator animatorBottom = ValueAnimator.ofInt(fromR.bottom, toR.bottom);
            animatorBottom.setDuration(animDuration);
            animatorBottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    highlightRect.bottom = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animatorLeft)
                    .with(animatorTop)
                    .with(animatorRight)
                    .with(animatorBottom);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    removeAndNavigate(trigger, direction);
                    invalidate();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }

        /**
         * Applies the colour, font, size, text (HTML or plain) and style from the config. Every
         * label with a background colour except the counter gets a rounded bubble with 32 dp
         * horizontal and 8 dp vertical padding. Other labels get a transparent background with 8
         * dp padding on all sides. setupLabels assigns counterLabel before styling it, which is
         * what makes the identity check work.
         */
        private void styleLabel(TextView label, LabelConfig labelConfig, ViewGroup.LayoutParams layoutParams) {
            ViewStyleUtils.applyColor(label, labelConfig.getColor());

            ViewStyleUtils.applyFont(label, labelConfig.getFont(), getContext());
            ViewStyleUtils.applySize(label, labelConfig.getSize());

            String labelText = labelConfig.getText();
            if (labelConfig.isHtml()) {
                label.setText(Html.fromHtml(labelText), TextView.BufferType.SPANNABLE);
            } else {
                label.setText(labelText);
            }
            ViewStyleUtils.applySize(label, labelConfig.getSize());
            ViewStyleUtils.applyStyle(label, labelConfig.getStyle());

            // Color.parseColor throws on a colour string it cannot parse.
            if (labelConfig.getBackgroundColor() != null && label != counterLabel) {
                GradientDrawable bubbleDrawable = new GradientDrawable();
                bubbleDrawable.setCornerRadius(dpToPx(labelConfig.getCornerRadius()));
                bubbleDrawable.setColor(Color.parseColor(labelConfig.getBackgroundColor()));
                label.setBackground(bubbleDrawable);
                int hPadding = dpToPx(32);
                int vPadding = dpToPx(8);
                label.setPadding(hPadding, vPadding, hPadding, vPadding);
            } else {
                label.setBackgroundColor(0);
                int pad = dpToPx(8);
                label.setPadding(pad, pad, pad, pad);
            }


            label.setLayoutParams(layoutParams);
        }

        /**
         * Picks the rect the highlight will move to for the given direction and starts the exit
         * animation. When that animation ends, navigation continues. The flow is dismissed instead
         * when the rect a move needs is missing: a next while more steps follow, or any previous.
         */
        private void advance(final String trigger, int direction) {
            if (contentView == null)
                return;
            // Cleared first, so a skip (direction 0), which matches no branch below, leaves
            // nothing highlighted.
            highlightTarget = null;
            Rect nextHighlight = null;
            if (!layoutType.equals("overlay")) {
                if (direction == 1) {
                    // On the last step a missing nextRect is allowed. The move then falls back to
                    // a fade, and handleStepAction completes the flow.
                    if (nextRect == null) {
                        boolean hasNext = currentIndex + 1 < steps.size();
                        if (hasNext) {
                            Logger.e(OnboardingFlow.getLogTag(), "Next one is not found, aborting", null);
                            UIManager.getInstance().logStepEvent("onboarding_dismiss", viewCampaignId, viewVariantId, currentIndex + 1);
                            dismissView();
                            return;
                        }
                    }
                    nextHighlight = nextRect;
                    highlightTarget = nextHighlight;
                } else if (direction == 2) {
                    if (previousRect == null) {
                        Logger.e(OnboardingFlow.getLogTag(), "Previous one is not found, aborting", null);
                        UIManager.getInstance().logStepEvent("onboarding_dismiss", viewCampaignId, viewVariantId, currentIndex + 1);
                        dismissView();
                        return;
                    }
                    nextHighlight = previousRect;
                    highlightTarget = nextHighlight;
                }
            } else {
                // Overlay steps keep the highlight target but always fade out
                if (direction == 1) {
                    if (nextRect == null && currentIndex + 1 < steps.size()) {
                        Logger.e(OnboardingFlow.getLogTag(), "Next one is not found, aborting", null);
                        UIManager.getInstance().logStepEvent("onboarding_dismiss", viewCampaignId, viewVariantId, currentIndex + 1);
                        dismissView();
                        return;
                    }
                    highlightTarget = nextRect;
                } else if (direction == 2) {
                    if (previousRect == null) {
                        Logger.e(OnboardingFlow.getLogTag(), "Previous one is not found, aborting", null);
                        UIManager.getInstance().logStepEvent("onboarding_dismiss", viewCampaignId, viewVariantId, currentIndex + 1);
                        dismissView();
                        return;
                    }
                    highlightTarget = previousRect;
                }
            }

            // This also covers every overlay step and every skip, because nextHighlight is only
            // set on the non-overlay branches. The change to transition lasts until showStep reads
            // the next step's transition.
            if (nextHighlight == null) {
                // Without a rect to move the highlight to, fall back to fading out
                transition = "fade_out";
            }

            // Overlay content is taken off the screen before the fade, so only this layer fades
            // out.
            if (layoutType.equals("overlay")) {
                if (contentParent != null) {
                    contentParent.removeView(contentView);
                }
                removeView(contentView);
            }
            animating = true;
            // "fade_out" fades the whole view from full opacity to fadeAlpha. "tran" and any other
            // value move the highlight from the freshly measured target to nextHighlight.
            switch (transition) {
                case "fade_out": {
                    Animation fadeOut = new AlphaAnimation(1.0f, (float) fadeAlpha);
                    fadeOut.setInterpolator(new AccelerateInterpolator());
                    fadeOut.setDuration(animDuration);
                    fadeOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Ignore
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            animating = false;
                            removeAndNavigate(trigger, direction);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            // Ignore
                        }
                    });
                    startAnimation(fadeOut);
                    break;
                }
                case "tran":
                default: {
                    getLatestPositionOfTargetView();
                    if (nextHighlight != null) {
                        animateHighlight(targetBounds, nextHighlight, trigger, direction);
                        break;
                    }
                    Logger.e(OnboardingFlow.getLogTag(), "Next one is not found, aborting", null);
                    UIManager.getInstance().logStepEvent("onboarding_dismiss", viewCampaignId, viewVariantId, currentIndex + 1);
                    dismissView();
                    break;
                }
            }
        }

        /**
         * Despite the name, this tests whether a bottom label sits close below-left of the
         * highlight. Without counterBounds it returns false.
         */
        private boolean overlapsLabels(RectF rectF) {
            int spacing = dpToPx(8);
            if (rectF != null && counterBounds != null) {
                float dy = rectF.top - highlightRect.bottom;
                float dx = rectF.right - highlightRect.left;
                float dx2 = highlightRect.left - counterBounds.right;
                return dy < spacing && dx2 < spacing && dx < spacing;
            }
            return false;
        }

        /**
         * Stores the step's config for later reads. gestureType changes only when the config has a
         * "d_type" string. A missing key throws JSONException, which is caught, so the previous
         * gesture type stays.
         */
        private void readConfig(OnboardingStep step) {
            JSONObject jsonObject = step.getOnboardingConfig();
            config = jsonObject;
            try {
                if (config != null) {
                    gestureType = config.getString("d_type");
                }
            } catch (JSONException e) {
                // ignore
            }
        }

        /**
         * Takes the finished step's content out of both of its possible parents, then passes the
         * direction on. Any value other than 1 or 2 becomes 0, so handleStepAction treats it as a
         * skip.
         */
        private void removeAndNavigate(String trigger, int direction) {
            if (contentParent != null)
                contentParent.removeView(contentView);
            removeView(contentView);
            int dir;
            if (direction == 1) dir = 1;
            else if (direction == 2) dir = 2;
            else dir = 0;
            handleStepAction(dir, trigger);
        }

        /**
         * Returns early once dismissed, so repeated calls are harmless. It cancels the pending
         * auto-dismiss, removes the content and closes the view. Any exception during teardown is
         * swallowed.
         */
        public void dismissView() {
            if (isDismissed)
                return;
            try {
                if (autoDismissDelay > 0) {
                    handler.removeCallbacks(autoDismissRunnable);
                }
                if (contentParent != null)
                    contentParent.removeView(contentView);
                removeView(contentView);
                close(true);
            } catch (Exception e) {
                // ignore
            }
        }

        /**
         * Draws nothing until a highlight target is set. For non-overlay steps it draws the
         * rounded highlight, then, unless an animation is running, the labels, the page dots and
         * finally the step's content, shifted up by the status bar height when that applies.
         */
        @Override
        protected void drawContent(Canvas canvas) {
            int statusBarHeight = 0;
            if (highlightTarget != null) {
                if (!layoutType.equals("overlay")) {
                    // During a fade-out nothing is drawn, and the view's own alpha animation
                    // handles the exit.
                    if (animating && transition.equals("fade_out"))
                        return;
                    float h_rect_radius = 7.2f;
                    float v_rect_radius = 7.2f;
                    if (currentStep != null) {
                        h_rect_radius = currentStep.getHighlightRadiusX();
                        v_rect_radius = currentStep.getHighlightRadiusY();
                    }

                    // The status bar height is taken into account only for inline views whose
                    // statusBarFlag is non-zero. Otherwise it stays 0 and nothing is shifted.
                    int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resId > 0 && isInline) {
                        statusBarHeight = getResources().getDimensionPixelOffset(resId);
                        if (statusBarFlag == 0)
                            statusBarHeight = 0;
                    }

                    highlightRect.top -= statusBarHeight;
                    highlightRect.bottom -= statusBarHeight;
                    canvas.drawRoundRect(highlightRect, h_rect_radius, v_rect_radius, highlightPaint);
                }

                if (animating) {
                    // Labels and content are not drawn while animating
                    return;
                }
                float ctr_top = 0;
                float skip_top = 20;
                // IN - LINE
                if (config != null && isInline) {
                    skip_top = dpToPx(config.optInt("skip_top", 20));
                    ctr_top = dpToPx(config.optInt("ctr_top", 0));
                }

                if (isInline) {
                    // Move the top right label aside when it overlaps the highlight
                    if (topRightBounds != null && RectF.intersects(topRightBounds, highlightRect)) {
                        // The label is moved to x = 50 px, and it is drawn below only if it no
                        // longer overlaps the highlight.
                        topRightBounds.left = 50;
                    }

                    // TOP RIGHT
                    if (topRightBounds == null || !RectF.intersects(topRightBounds, highlightRect)) {
                        drawLabel(canvas, topRightLabel, topRightBounds, skip_top);
                    }

                    // When any bottom label overlaps the highlight, or sits just below and left of
                    // it according to overlapsLabels, all bottom labels move to the top of the
                    // container, each placed by its flipped top margin.
                    if (overlapsLabels(bottomLeftBounds) || overlapsLabels(bottomRightBounds) || overlapsLabels(counterBounds) || (bottomLeftBounds != null && RectF.intersects(bottomLeftBounds, highlightRect)) || (bottomRightBounds != null && RectF.intersects(bottomRightBounds, highlightRect)) || (counterBounds != null && RectF.intersects(counterBounds, highlightRect))) {
                        if (bottomLeftBounds != null) {
                            int bottomLeftMargin = dpToPx(currentStep.getBottomLeftLabel().getFlippedTopMargin());
                            bottomLeftBounds.top = containerBounds.top + bottomLeftMargin;
                            bottomLeftBounds.bottom = bottomLeftBounds.top + bottomLeftLabel.getHeight();
                        }
                        if (bottomRightBounds != null) {
                            int bottomRightMargin = dpToPx(currentStep.getBottomRightLabel().getFlippedTopMargin());
                            bottomRightBounds.top = containerBounds.top + bottomRightMargin;
                            bottomRightBounds.bottom = bottomRightBounds.top + bottomRightLabel.getHeight();
                        }
                        if (counterBounds != null) {
                            int counterMargin = dpToPx(currentStep.getCounterLabel().getFlippedTopMargin());
                            counterBounds.top = containerBounds.top + counterMargin;
                            counterBounds.bottom = counterBounds.top + counterLabel.getHeight();
                        }
                    }
                    // BOTTOM LEFT
                    drawLabel(canvas, bottomLeftLabel, bottomLeftBounds, 0);

                    // BOTTOM RIGHT
                    drawLabel(canvas, bottomRightLabel, bottomRightBounds, 0);

                    // CENTERED
                    drawLabel(canvas, counterLabel, counterBounds, ctr_top);
                }

                try {
                    // getBoolean throws when "dots" is missing. That exception, a counter text
                    // that can't be parsed and a missing counterBounds are all caught below, and
                    // the dots are then not drawn.
                    if (config != null && config.getBoolean("dots")) {
                        int ctr_bottom = dpToPx(config.optInt("bottom_dist", 5));
                        float cx, cy;
                        int radius, padding;
                        cy = counterBounds.bottom + ctr_top + ctr_bottom;
                        // Counter text holds the current step, one separator character, then the total
                        String label = currentStep.getCounterLabel().getText();
                        // For a counter text of "3/5", sep stops at index 1, so count is 5 and the
                        // selected step is 3.
                        int sep = 0;
                        while (sep < label.length() && Character.isDigit(label.charAt(sep))) sep++;
                        int count = Integer.parseInt(label.substring(sep + 1));
                        int selected_index = Integer.parseInt(label.substring(0, sep));
                        padding = dpToPx(config.optInt("dots_dist", 20));
                        // The row of dots is centred on the container. For example, with a spacing
                        // of 40 px and 5 dots, startX is 40 * 4 / 2 = 80, so the first dot sits 80
                        // px left of centre and the last one 80 px right of it.
                        int startX = padding * (count - 1) / 2;
                        cx = containerBounds.centerX() - startX;
                        radius = dpToPx(config.optInt("radius", 5));

                        if (dotPaint != null) {
                            for (int i = 0; i < count; i++) {
                                // The dot at index selected_index - 1 uses the active colour. With
                                // "3/5", that is the third dot.
                                dotPaint.setColor(Color.parseColor(i == selected_index - 1 ? dotActiveColor : dotInactiveColor));
                                canvas.drawCircle(cx, cy, radius, dotPaint);
                                cx += padding;
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }

                float tx, ty;

                // When no m_margin is set, the content is placed by its translation alone.
                // Otherwise it is placed by its position plus the configured margins.
                if (marginX == 0 && marginY == 0) {
                    tx = contentView.getTranslationX();
                    ty = contentView.getTranslationY() - statusBarHeight;
                } else {
                    tx = contentView.getX() + marginX;
                    ty = (contentView.getY() - statusBarHeight) + marginY;
                }

                canvas.translate(tx, ty);

                if (contentView.getVisibility() == VISIBLE)
                    contentView.draw(canvas);
            }

        }

        /**
         * Switches the reused view to a new step: it re-reads the config, transition, duration and
         * fade alpha, starts loading the step's content, and finishes the switch in the listener
         * once the content is ready. Until then navigation is blocked and the content is hidden.
         */
        void showStep(final OnboardingStep step) {
            currentStep = step;
            readConfig(step); // reading the config properties
            transition = step.getTransition();
            animDuration = step.getAnimationDuration();
            animDuration = animDuration <= 0 ? 300 : animDuration;
            fadeAlpha = step.getFadeAlpha();
            String viewId = UIManager.getInstance().getViewId(step);
            if (viewId == null) return;

            ExecutionListener listener = new ExecutionListener() {
                @Override
                public void onAfterExecute(Object value, boolean fatal) {
                    // A fatal load error marks the inline UI as not showing and ends the flow.
                    if (fatal) {
                        UIManager.getInstance().setShowing("IN_LINE", false);
                        dismissView();
                    } else {
                        waitingForExecution = false;
                        // The auto-dismiss timer restarts for each new step, so each step gets its
                        // full delay.
                        if (autoDismissDelay > 0) {
                            handler.removeCallbacks(autoDismissRunnable);
                            handler.postDelayed(autoDismissRunnable, autoDismissDelay);
                        }

                        if (anchorView == null)
                            return;

                        if (!isReady)
                            return;

                        // Clears the previous step's labels and bounds before the content is
                        // rebuilt, so setupLabels starts from scratch and a step without a given
                        // label does not inherit the old one.
                        topRightBounds = null;
                        bottomLeftBounds = null;
                        bottomRightBounds = null;
                        counterBounds = null;
                        topRightLabel = null;
                        bottomLeftLabel = null;
                        bottomRightLabel = null;
                        counterLabel = null;
                        rebuildContent();

                        View v = contentView;
                        if (v != null) {
                            v.setVisibility(View.VISIBLE);
                        }
                        UIManager.getInstance().logStepEvent("onboarding_screen_shown", viewCampaignId, viewVariantId, currentIndex + 1);
                        if (isInline) {
                            layoutDone = false;
                            setupLabels();
                            attachSwipeListener();
                        }
                        // requestLayout leads to onLayout, which positions the new labels through
                        // layoutLabels.
                        requestLayout();
                    }
                }
            };

            loadStep(step, viewId, listener);
            // If the view is already ready, the listener runs at once with a non-fatal result.
            // Otherwise it waits for loadStep's callback.
            if (isReady) {
                listener.onAfterExecute(null, false);
            } else {
                waitingForExecution = true;
                if (contentView != null) {
                    contentView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        protected void onNext(String trigger) {
            // Blocks navigation while the next step's content is still loading or the exit
            // animation is running.
            if (waitingForExecution || animating)
                return;
            advance(trigger, 1);
        }

        @Override
        public void onPrevious(String gestureType) {
            if (waitingForExecution || animating)
                return;
            if (currentIndex != 0)
                advance(gestureType, 2);
        }

        /**
         * Unlike next and previous, a skip is not blocked by a running animation or a pending
         * load.
         */
        @Override
        public void onSkip(String trigger) {
            advance(trigger, 0);
        }

        /**
         * If another step follows, its target is looked up first, and the flow is dismissed when
         * that target is missing. Otherwise its rect becomes both nextRect and the highlight
         * target before the base class handles the key. On the last step the key goes straight to
         * handleBackKey.
         */
        @Override
        protected void onBackKey() {
            if ((currentIndex + 1) < steps.size()) {
                OnboardingStep nextStep = steps.get(currentIndex + 1);
                final Rect targetRect = findTargetRect(nextStep);
                if (targetRect == null) {
                    Logger.e(OnboardingFlow.getLogTag(), "Next one is not found, aborting", null);
                    UIManager.getInstance().logStepEvent("onboarding_dismiss", viewCampaignId, viewVariantId, currentIndex + 1);
                    dismissView();
                    return;
                }

                final OnboardingView view = OnboardingFlow.this.view;
                OnboardingFlow.this.view.nextRect = targetRect;
                view.highlightTarget = targetRect;
            }
            handleBackKey();
        }


        /**
         * Labels and the swipe listener are set up here for the first step. Later steps do this
         * again in showStep's listener.
         */
        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            readConfig(currentStep);
            setupLabels();
            attachSwipeListener();
        }

        /**
         * Label positions depend on containerBounds, so they are recomputed after every layout
         * pass, but only for inline steps that don't use the overlay layout.
         */
        @Override
        public void onLayout(boolean b, int left, int top, int right, int bottom) {
            super.onLayout(b, left, top, right, bottom);
            if (isInline && !layoutType.equals("overlay")) {
                layoutLabels();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            // Returning false lets touches pass through to the views underneath.
            if (touchDisabled)
                return false;

            int X = (int) motionEvent.getX();
            int Y = (int) motionEvent.getY();

            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // A copy of the down event is kept in downEvent, and its coordinates are stored
                // for the swipe check on the matching up event.
                downEvent = MotionEvent.obtain(motionEvent);
                downX = motionEvent.getX();
                downY = motionEvent.getY();
            }
            // Overlay steps that pass touches through get no navigation handling here. The event
            // is still consumed by the return at the end.
            boolean isOverlay = (layoutType.equals("overlay") && passThroughTouches);

            if (isInline && !isOverlay) {
                if (!gestureType.equals("swipe")) {
                    if (action == MotionEvent.ACTION_UP) {
                        // When only a centred bottom button can be present, a tap anywhere counts
                        // as next.
                        if (centerButtons)
                            onNext("tap");
                        else {
                            // top right - skip
                            if (topRightBounds != null && topRightBounds.contains(X, Y)) {
                                onSkip("button_click");
                            } else {
                                handleTap(X, Y);
                            }
                        }
                    }
                } else {
                    if (action == MotionEvent.ACTION_UP) {
                        upX = motionEvent.getX();
                        upY = motionEvent.getY();

                        // Swipe horizontal left or right
                        float xChange = downX - upX;
                        float yChange = downY - upY;
                        float x_diff = Math.abs(xChange);
                        float y_diff = Math.abs(yChange);
                        if (x_diff > y_diff  && x_diff > 70) {
                            if (xChange < 0) {
                                // Swipe to right
                                onPrevious("swipe");
                            }
                            if (xChange > 0) {
                                // Swipe to left
                                onNext("swipe");
                            }
                        }

                        // This also runs after a swipe. In swipe mode handleTap can only go back
                        // (from the bottom-left label), so a swipe that ends on a label may
                        // trigger two actions. animating and waitingForExecution keep a second
                        // next or previous from running while the step changes.
                        if (topRightBounds != null && topRightBounds.contains(X, Y)) {
                            onSkip("button_click");
                        } else {
                            handleTap(X, Y);
                        }

                        // bottom right - next  or done
                        if (bottomRightBounds != null && bottomRightBounds.contains(X, Y)) {
                            onNext("button_click");
                        }
                    }
                }

            }
            return true;
        }
    }

}
