/*
 * Builds and shows a styled text popup over the current activity and takes it down again. The
 * setters fill in the options first. show() then reads them once, picks an anchor view or a screen
 * gravity, dims the window behind when an overlay is set, and may schedule an automatic dismiss.
 * Every way of closing ends in the dismiss listener: a tap on the text, a touch outside, the timer
 * or an outside call to dismiss(). That listener clears the window, marks the IN_LINE slot as not
 * showing with UIManager and logs popup_dismissed.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingStep;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyleUtils;

/**
 * A "popup" message: its text in a popup window at the TOP, BOTTOM or CENTER of the screen, or
 * under the view named by its inline context. Layout "full" spans the screen width; an overlay
 * colour dims what is behind. Tapping it closes it.
 */
class PopupMessage {

    private final Context context;
    private final OnboardingStep step;
    private final String content;
    /**
     * Never null: the setter maps null to an empty string.
     */
    private String activityName = "";
    /**
     * Only show() reads these. A null or unmatched value takes that option's default there, such
     * as a white background or the BOTTOM position.
     */
    private String style, layout, position, overlay, background, inlineContext;
    private boolean autoDismissEnabled;
    private long autoDismissDelay;
    /**
     * Non-null only while the popup is up. The dismiss listener sets it back to null, which turns
     * later dismiss() calls into no-ops.
     */
    private PopupWindow popupWindow;

    PopupMessage(Context context, OnboardingStep step, String content) {
        this.context = context;
        this.step = step;
        this.content = content;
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

    void setStyle(String style) {
        this.style = style;
    }

    void setLayout(String layout) {
        this.layout = layout;
    }

    void setPosition(String position) {
        this.position = position;
    }

    void setOverlay(String overlay) {
        this.overlay = overlay;
    }

    void setBackground(String background) {
        this.background = background;
    }

    void setInlineContext(String inlineContext) {
        this.inlineContext = inlineContext;
    }

    void setAutoDismissEnabled(boolean enabled) {
        this.autoDismissEnabled = enabled;
    }

    void setAutoDismissDelay(long delay) {
        this.autoDismissDelay = delay;
    }

    /**
     * False when there is no resumed activity to show on.
     */
    boolean show() {
        final Activity activity = ContextEvaluator.getInstance().getCurrentActivity();
        // Without a resumed activity nothing is built or logged, and the caller gets false.
        if (activity == null) return false;
        TextView textView = new TextView(activity);
        textView.setText(Html.fromHtml(content));
        // This is 16 dp of padding in pixels, rounded: at 420 dpi it is round(16 * 420 / 160) = 42
        // px.
        int padding = ViewStyleUtils.dpToPx(activity.getResources().getDisplayMetrics().densityDpi, 16);
        textView.setPadding(padding, padding, padding, padding);
        ViewStyleUtils.applyStyle(textView, style);
        int width = "full".equals(layout) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(textView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An unparsable background colour falls back to white.
        popupWindow.setBackgroundDrawable(new ColorDrawable(parseColor(background, Color.WHITE)));
        popupWindow.setOutsideTouchable(true);
        // The listener is set before the window is shown, so every way of closing, the
        // auto-dismiss timer included, runs the same clean-up.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
                UIManager.getInstance().setShowing("IN_LINE", false);
                UIManager.getInstance().logInternalEvent("popup_dismissed", getCampaignId(), "");
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View decor = activity.getWindow().getDecorView();
        View anchor = null;
        if (inlineContext != null && !inlineContext.isEmpty()) {
            // The inline context is a view id entry name, looked up in the app's package, and 0
            // means there is no such id. A found id whose view is not in this activity's tree also
            // leaves no anchor, so the popup falls back to its position.
            int id = context.getResources().getIdentifier(inlineContext, "id", context.getPackageName());
            anchor = id != 0 ? decor.findViewById(id) : null;
        }
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        } else {
            // Only "TOP" and "CENTER" are matched, case-sensitively. Any other value, null
            // included, places the popup at the BOTTOM, and it is always centred horizontally.
            int gravity = "TOP".equals(position) ? Gravity.TOP : "CENTER".equals(position) ? Gravity.CENTER : Gravity.BOTTOM;
            popupWindow.showAtLocation(decor, gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        if (overlay != null && !overlay.isEmpty()) {
            View container = popupWindow.getContentView().getRootView();
            // This runs after the popup is shown, when its top view belongs to a window and
            // carries WindowManager.LayoutParams. The dim flag and amount are set on those params
            // and applied through updateViewLayout.
            if (container.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                // Only the alpha of the overlay colour sets the dim amount. "#80000000" gives 128
                // / 255 ≈ 0.50, a six-digit colour such as "#000000" has alpha 255 and dims fully,
                // and an unparsable one uses the fallback's 0.50.
                params.dimAmount = Color.alpha(parseColor(overlay, 0x80000000)) / 255f;
                ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(container, params);
            }
        }
        // With auto-dismiss off or a delay of zero or less, the popup stays up until it is closed
        // another way. If it closes before the timer fires, the timer's dismiss() finds no window
        // and does nothing.
        if (autoDismissEnabled && autoDismissDelay > 0) {
            SDKController.getInstance().dispatchToMainThread(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, autoDismissDelay);
        }
        UIManager.getInstance().logInternalEvent("popup_shown", getCampaignId(), "");
        return true;
    }

    /**
     * Does nothing when no popup is showing.
     */
    void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Color.parseColor throws on a name or format it does not know. Any RuntimeException from it
     * yields the fallback instead.
     */
    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
