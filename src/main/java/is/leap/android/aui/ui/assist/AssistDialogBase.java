/*
 * Base for assistant views hosted in a TranslucentDialog. The constructor builds a full-screen
 * FrameLayout root that holds a centered RoundedCardLayout card wrapping the ContentView, plus a
 * small AssistantContentView tab. It then shows the dialog and hides every view, so nothing
 * appears until a subclass's animateIn reveals it. onShown restyles the status bar and runs the
 * entry animation only while the root is still not visible; when the animation ends, the overlay
 * view is attached to the dialog's decor root. Subclasses supply animations, tab placement and
 * sizing, while this class handles style, outside-click dismissal and the choice between animated
 * and immediate dismissal.
 */
package is.leap.android.aui.ui.assist;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.leap.android.aui.AssistSdk;
import is.leap.android.aui.R;
import is.leap.android.aui.controller.AssistantContentView;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.widget.component.ContentView;
import is.leap.android.aui.widget.component.clip.RoundedCardLayout;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.aui.ui.assist.view.TranslucentDialog;
import is.leap.android.core.data.model.DismissAction;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.data.model.LayoutInfo;
import is.leap.android.core.data.model.Style;

/**
 *  A base class for all the assistant views which are anchored to the dialog.
 */
public abstract class AssistDialogBase extends AssistBase implements View.OnClickListener {
    /**
     * Full-screen root set as the dialog content; its id is what onClick matches for outside
     * clicks, and its background carries the dimming color and alpha.
     */
    FrameLayout rootLayout;
    RoundedCardLayout cardView;
    protected ContentView innerView;

    /**
     * Created in setupDialog, which the constructor calls, so it is non-null in instance methods
     * reached after construction.
     */
    TranslucentDialog dialog;
    AssistantContentView tabView;

    AssistDialogBase(@NonNull Activity context, @NonNull String bgColor) {
        super(context);

        setupDialog(context, bgColor);
    }

    /**
     * Leaves the views laid out but invisible after dialog.show(), so onShown can tell from the
     * root's visibility that the entry animation has not run yet.
     */
    private void hideViews() {
        rootLayout.setVisibility(View.INVISIBLE);
        cardView.setVisibility(View.INVISIBLE);
        innerView.setVisibility(View.INVISIBLE);
    }

    private void hideTab() {
        tabView.hide();
    }

    private void clearTabClick() {

        tabView.setOnClickListener(null);
    }

    /**
     * Plays the subclass's animateIn; once it ends, the overlay view is attached to the dialog
     * window's decor root, and this returns early when the dialog has no window.
     */
    private void finishAnimatedDismiss() {
        if (webContentListener != null) webContentListener.onPageReset();

        animateIn(new AnimationListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (webContentListener != null) webContentListener.onPageHidden();

                ViewGroup decorView = getDecorRootView();
                if (decorView == null) return;

                if (overlayView != null) overlayView.attachTo(decorView);
            }
        });
    }

    /**
     * Falls back to the library's extra-light overlay color whenever bgColor cannot be parsed, for
     * example when it is null or not a color string, because the broad catch covers every
     * exception Color.parseColor throws.
     */
    private int parseBackgroundColor(@NonNull Style style) {
        int color;

        try {
            color = Color.parseColor(style.bgColor);
        } catch (Exception e) {
            color = AssistSdk.getInstance().getContext().getColor(R.color.leap_overlay_bg_extra_light);
        }

        return color;
    }

    /**
     * bringToFront keeps the tab above the card, since both are children of rootLayout.
     */
    void showTab() {
        tabView.show();
        tabView.bringToFront();
    }

    void showContent() {
        cardView.setVisibility(View.VISIBLE);
        innerView.setVisibility(View.VISIBLE);
    }

    void showRoot() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the whole dialog window, not the card; DrawerView overrides this to set the card's
     * gravity instead.
     */
    @Override
    void setAlignment(@NonNull String align) {
        int gravity = LayoutInfo.getAlignment(align);

        Window window = dialog.getWindow();

        if (window!=null) window.setGravity(gravity);
    }

    // repositions the tab next to the card once it is laid out
    void updateTabPosition() {
        // Skipped while not showing; the post defers reading the card's Rect to a later
        // main-thread message, after pending layout, so the bounds reflect the card's current
        // size.
        if (!isShowing()) return;

        cardView.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = DisplayUtils.getViewRect(cardView, getParentView());
                positionTab(rect);
            }
        });
    }

    /**
     * The corner radius is half the width, so a square size such as 48x48 draws the tab as a
     * circle of radius 24.
     */
    protected void setTabSize(int w, int h) {
        ViewGroup.LayoutParams tabParams = tabView.getLayoutParams();
        tabParams.width = w;
        tabParams.height = h;

        tabView.setLayoutParams(tabParams);
        tabView.setCornerRadius(w / 2);
    }

    @Override
    public void onClick(View view) {
        // Only the root itself matches this id, and the listener is installed only when
        // applyDismissAction finds outsideClick set.
        if (view.getId()== R.id.leap_dialog_root) {
            super.dismissOnOutsideClick();

            if (actionListener != null)
                actionListener.onEvent("optOutClick", "outsideClick");
        }
    }

    /**
     * Order matters: views are built first so rootLayout exists for setContentView, and the dialog
     * is shown before hideViews so the window exists while its content stays invisible until
     * animateIn. The tab's click listener is then cleared.
     */
    public void setupDialog(@NonNull Activity context, String bgColor) {
        initViews(getContext());

        DisplayUtils.applyBackground(cardView, bgColor);

        hideTab();

        dialog = new TranslucentDialog(context);

        // Disable title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(rootLayout);

        attachView(innerView);

        dialog.show();

        hideViews();

        clearTabClick();
    }

    @Override
    public void onDismissRequested() {
        dismiss(false);
    }

    @Override
    public void onShown() {
        super.onShown();

        if (!shown) return;

        // Makes the entry run once: animateIn makes the root visible, so a later onShown finds it
        // VISIBLE and skips both the status bar color and the animation.
        if (dialog != null && rootLayout.getVisibility()!=View.VISIBLE) {

            dialog.setStatusBarColor(parseBackgroundColor(getStyle()));

            finishAnimatedDismiss();
        }
    }

    public ViewGroup getDecorRootView() {
        Window w = dialog.getWindow();

        if (w==null) return null;

        View body = w.getDecorView();

        return (ViewGroup) body.getRootView();
    }

    /**
     * The card is centered in the full-screen root and the tab is added after it; subclasses later
     * change the card's gravity and size through these FrameLayout params.
     */
    public void initViews(Context ctx) {
        rootLayout = new FrameLayout(ctx);
        rootLayout.setId(R.id.leap_dialog_root);
        rootLayout.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        cardView = new RoundedCardLayout(ctx);
        innerView = new ContentView(ctx);

        cardView.addView(innerView);

        rootLayout.addView(cardView);

        // The cast holds because addView without params gives the card FrameLayout.LayoutParams
        // generated by rootLayout.
        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        bgParams.gravity = Gravity.CENTER;

        cardView.setLayoutParams(bgParams);

        // Init the tab
        tabView = AssistantContentView.createSmall(ctx);

        // Add the tab to the root
        rootLayout.addView(tabView);
    }

    @Override
    public void applyIcon(@Nullable IconSetting iconInfo) {
        super.applyIcon(iconInfo);

        if (iconInfo == null) return;

        tabView.load(iconInfo.bgColor, iconInfo.htmlUrl, iconInfo.contentUrls);
    }

    @Override
    public void applyStyle(@Nullable Style style) {
        if (style == null) return;

        super.applyStyle(style);

        // Set elevation
        float elevation = parseDimension(style, 8);
        cardView.setElevation(elevation);

        // Set card radius
        float radius = parseRadius(style, 14);
        cardView.setCornerRadius(radius);

        // Set background opacity
        rootLayout.setBackgroundColor(parseBackgroundColor(style));
        Drawable d = rootLayout.getBackground();
        d.setAlpha((int) (255 * style.alpha));
    }

    @Override
    public void applyDismissAction(@Nullable DismissAction dismissAction) {
        // A null action, or outsideClick false, leaves the root without a click listener, so taps
        // outside the card do nothing.
        if (dismissAction == null) return;

        if (dismissAction.outsideClick) {
            rootLayout.setOnClickListener(this);
        }
    }

    @Override
    public void dismiss(boolean emitByServer) {
        // A no-op unless the dialog is currently showing, so repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            // emitByServer selects the animated exit, where the dialog is dismissed only when
            // animateOut ends; otherwise the dialog closes at once.
            if (emitByServer) {
                if (webContentListener!= null) webContentListener.onPageLoaded();

                animateOut(new AnimationListener() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        dialog.dismiss();

                        if (webContentListener!= null) webContentListener.onPageShown();
                    }
                });
            }
            else
                dialog.dismiss();
        }
    }

    @Override
    public void onTabBounds(@NonNull Rect activeRect, @NonNull Rect inactiveRect, @NonNull String content) {}

    @Override
    public boolean isModal(){
        return true;
    }
}
