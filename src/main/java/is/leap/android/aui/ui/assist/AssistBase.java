/*
 * Common state and show logic for assist views. The controller fills in the assist info, icon,
 * listeners and executors through setters, attaches a content view whose page reports back here,
 * and loads the HTML into it. Showing takes two steps: show marks the assist as wanted, and
 * onShown runs once the content has rendered, either at once or later from onLayout. Hide, pause
 * and dismiss clear that mark. Subclasses draw and animate through the empty hooks, and JS actions
 * from the page go to the action listener.
 */
package is.leap.android.aui.ui.assist;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import is.leap.android.aui.controller.assist.listener.ActionListener;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.ui.contract.OverlayView;
import is.leap.android.aui.ui.contract.WebContentListener;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.aui.widget.component.AssistantCallback;
import is.leap.android.aui.widget.component.ContentView;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.DismissAction;
import is.leap.android.core.data.model.ExtraProps;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.data.model.LayoutInfo;
import is.leap.android.core.data.model.Style;
import is.leap.android.core.data.model.WebContentAction;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Base of every assist view. It holds the assist info, icon and listeners the controller sets,
 * loads the HTML content into the attached content view and shows the assist once it is asked to.
 * Subclasses lay out and animate their own views through the hooks below.
 */
public abstract class AssistBase implements AssistantCallback {

    /**
     * Told when the user starts and stops interacting with a tracking assist.
     */
    public interface InteractionListener {
        void suspend();

        void resume();
    }

    /**
     * Weak, so a held assist does not keep a finished activity alive. getActivity and getContext
     * return null once the activity is collected.
     */
    protected final WeakReference<Activity> activityRef;
    protected AssistInfo assistInfo;
    protected IconSetting iconSetting;
    protected WebContentListener webContentListener;
    protected ActionListener actionListener;
    protected OverlayView overlayView;
    protected AppExecutors appExecutors;
    protected InteractionListener interactionListener;
    protected ContentView contentView;
    /**
     * Nothing in this class reads placements, soundKey or trackTouch; they are only stored.
     */
    protected Set<String> placements;
    protected String soundKey;
    protected String htmlUrl;
    protected boolean trackTouch;
    /**
     * Set while the assist is asked to show; webRendered once its content has loaded.
     */
    protected boolean shown;
    /**
     * onShown runs after both are set, whichever comes second: show sets shown and onLayout sets
     * webRendered. With no content view, shown alone is enough.
     */
    protected boolean webRendered;

    AssistBase(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public Context getContext() {
        return activityRef.get();
    }

    // set up by the controller

    public void setAssistInfo(AssistInfo assistInfo) {
        this.assistInfo = assistInfo;
        // A null info still replaces the old one, but no style is applied.
        if (assistInfo == null) return;
        LayoutInfo layoutInfo = assistInfo.layoutInfo;
        // Runs before the layout check, so applyStyle gets null when the info has no layout.
        applyStyle(getStyle());
        if (layoutInfo == null) return;
        if (layoutInfo.alignment != null) setAlignment(layoutInfo.alignment);
        // The order is style, then alignment, then dismiss action. The dismiss action is passed
        // even when null, while a null alignment is skipped.
        applyDismissAction(layoutInfo.dismissAction);
    }

    public void applyIcon(IconSetting iconSetting) {
        this.iconSetting = iconSetting;
    }

    public void setExecutors(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    public void setTrackTouch(boolean trackTouch) {
        this.trackTouch = trackTouch;
    }

    public void setSoundKey(String soundKey) {
        this.soundKey = soundKey;
    }

    public void setWebContentListener(WebContentListener webContentListener) {
        this.webContentListener = webContentListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOverlayView(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setPlacements(Set<String> placements) {
        this.placements = placements;
    }

    /**
     * The view that shows the HTML content; its page reports back to this assist.
     */
    void attachView(ContentView view) {
        this.contentView = view;
        // Makes this assist the page's callback, so its layout, resize and JS events reach
        // onLayout, onResize and onJsEvent.
        if (view != null) view.setCallback(this);
    }

    public void loadContent(String htmlUrl, Map<String, String> contentFileUriMap) {
        this.htmlUrl = htmlUrl;
        // With no content view attached, the URL is only kept for getUrl and getHtmlUrl. Attaching
        // a view later does not load it.
        if (contentView != null) contentView.loadUrl(htmlUrl, contentFileUriMap);
    }

    // state

    public Style getStyle() {
        return assistInfo == null || assistInfo.layoutInfo == null ? null : assistInfo.layoutInfo.style;
    }

    public ExtraProps getExtraProps() {
        return assistInfo == null ? null : assistInfo.extraProps;
    }

    public boolean isShowing() {
        return shown;
    }

    public boolean hasTab() {
        return iconSetting != null && iconSetting.isEnable();
    }

    public boolean isLeftAligned() {
        return iconSetting != null && iconSetting.leftAlign;
    }

    public boolean isPhone() {
        return !DisplayUtils.isTablet(getContext());
    }

    public boolean isLandscape() {
        return DisplayUtils.isLandscape(getContext());
    }

    public boolean isRtl() {
        return getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Assists that stay beside their anchor track its bounds; modal ones do not.
     */
    public boolean isTrackingEnabled() {
        return !isModal();
    }

    public View getParentView() {
        return contentView == null ? null : contentView.getRootView();
    }

    public ViewGroup getContainer() {
        // Assumes the content view's parent is a ViewGroup. Gives null while it has no parent.
        return contentView == null ? null : (ViewGroup) contentView.getParent();
    }

    /**
     * Style sizes are in dp; a missing style or size gives the default in dp.
     */
    float parseDimension(Style style, int defaultDp) {
        // A non-positive elevation counts as missing. For example, elevation 0 with a default of 8
        // gives 8dp, which is 16px at density 2, while elevation 4 gives 8px at that density.
        float dp = style == null || style.elevation <= 0 ? defaultDp : style.elevation;
        return DisplayUtils.dpToPxFloat(getContext(), dp);
    }

    float parseRadius(Style style, int defaultDp) {
        // The same rule applies to the corner radius.
        float dp = style == null || style.cornerRadius <= 0 ? defaultDp : style.cornerRadius;
        return DisplayUtils.dpToPxFloat(getContext(), dp);
    }

    // show and dismiss

    public void show() {
        shown = true;
        // Without a content view there is nothing to wait for, so onShown runs at once. Otherwise
        // it waits for onLayout, unless the page has already rendered.
        if (webRendered || contentView == null) onShown();
    }

    public void hide() {
        shown = false;
        onHidden();
    }

    public void pause() {
        shown = false;
        // Clears shown like hide, but runs the onStop hook instead of onHidden.
        onStop();
    }

    public void dismiss(boolean animate) {
        // The base dismiss only clears shown; subclasses handle their own views.
        shown = false;
    }

    void dismissOnOutsideClick() {
        dismiss(true);
    }

    /**
     * The anchor moved from one rect to another.
     */
    public void updateBounds(Rect oldBounds, Rect newBounds) {
        // Only the new rect is used here. AssistView overrides this to lay out from both rects.
        updatePosition(newBounds);
    }

    public void updateOffset(int offset) {
    }

    void applyTabBounds(Rect visibleRect, Rect targetRect, String origin) {
        updatePosition(targetRect);
    }

    /**
     * Plays the listener's end at once; subclasses animate their own views.
     */
    public void animateIn(AnimationListener listener) {
        endAtOnce(listener);
    }

    public void animateOut(AnimationListener listener) {
        endAtOnce(listener);
    }

    private void endAtOnce(AnimationListener listener) {
        // A zero-length animator, so the listener still gets its start and end through animator
        // callbacks. ValueAnimator.start needs a thread with a Looper.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(0);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    // hooks

    public abstract boolean isModal();

    public void onShown() {
    }

    public void onHidden() {
    }

    public void onStop() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onDismissRequested() {
    }

    public void applyStyle(Style style) {
    }

    public void applyDismissAction(DismissAction dismissAction) {
    }

    void setAlignment(String alignment) {
    }

    void updateSize(int width, int height) {
    }

    protected void updatePosition(Rect target) {
    }

    protected void positionTab(Rect rect) {
    }

    public void onTabBounds(Rect visibleRect, Rect targetRect, String origin) {
    }

    // content callbacks

    /**
     * An action sent by the page goes to the action listener.
     */
    @Override
    public void onJsEvent(String event, Object payload) {
        // Only JSON object payloads become actions, and the event name is not used. A payload that
        // build turns into null is dropped.
        if (!(payload instanceof JSONObject) || actionListener == null) return;
        WebContentAction action = WebContentAction.build((JSONObject) payload);
        if (action != null) actionListener.onWebAction(action);
    }

    @Override
    public boolean isReady() {
        return webRendered;
    }

    @Override
    public String getUrl() {
        return htmlUrl;
    }

    @Override
    public String getLanguagesJson() {
        // No language list is given to the page.
        return null;
    }

    @Override
    public String getBackgroundColor() {
        Style style = getStyle();
        return style == null ? null : style.bgColor;
    }

    @Override
    public String getHtmlUrl() {
        return htmlUrl;
    }

    @Override
    public String getTitle() {
        return assistInfo == null ? null : assistInfo.accessibilityText;
    }

    /**
     * The page has loaded: an assist already asked to show appears now.
     */
    @Override
    public void onLayout(int width, int height) {
        // Set even while not shown, so a later show appears at once. The sizes are left to
        // onResize.
        webRendered = true;
        if (shown) onShown();
    }

    @Override
    public void onResize(int width, int height) {
        // Page size changes go to the updateSize hook, which HighlightBase uses to resize its
        // description.
        updateSize(width, height);
    }
}
