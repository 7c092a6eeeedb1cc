/*
 * Coordinates one assist tip: the handler built by TipFactory, an arrow pointing toward an
 * off-screen anchor, and the trackers for native and web anchors. startAssist creates and
 * configures activeHandler. attachPointer and setPointer pass the anchor to AnchorTracker, whose
 * positionArrow callback starts the matching tracker on the main thread. The trackers then report
 * onBoundsEntered and onBoundsExited, which show the handler or hide it and point the arrow,
 * scrolling through ScrollHelper once while positioned is false. stop and reset tear down the
 * trackers, arrow, handler and the delayed re-measure.
 */
package is.leap.android.aui.controller.assist;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import is.leap.android.aui.AuiLog;
import is.leap.android.aui.ui.assist.AssistBase;
import is.leap.android.aui.ui.assist.AssistDialogBase;
import is.leap.android.aui.controller.assist.listener.ActionListener;
import is.leap.android.aui.controller.assist.listener.AnchorBoundsListener;
import is.leap.android.aui.controller.assist.listener.InstructionCallback;
import is.leap.android.aui.ui.contract.ContentHost;
import is.leap.android.aui.ui.contract.OverlayView;
import is.leap.android.aui.ui.contract.WebContentListener;
import is.leap.android.aui.ui.assist.view.ArrowController;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.contextdetection.detector.JSMaker;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.IconSetting;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

public class AssistController implements AnchorBoundsListener, ScrollHelper.ScrollListener, ArrowController.OnArrowClickListener, AssistBase.InteractionListener {
    private final AppExecutors executors;
    private final AnchorTracker anchorTracker;
    private final ViewSource viewSource;
    private final ContentHost boundsSource;

    private final OverlayView contentListener;
    private final WebContentListener eventListener;
    private final ActionListener dataListener;
    private final InstructionCallback instructionHost;
    private final WebAnchorTracker scrollWatcher;
    private WeakReference<View> pointerRef;
    /**
     * Set by suspend and resume, which come from the handler's interaction listener, and passed to
     * the arrow on each update.
     */
    private boolean suspended = false;
    private AssistBase activeHandler;
    private ArrowController arrowView;
    private AssistInfo assistInfo;
    private IconSetting iconSetting;
    /**
     * Last bounds reported by a tracker; repeats are skipped in onBoundsEntered, and an arrow
     * click scrolls back to these bounds.
     */
    private Rect lastBounds;
    /**
     * True once an automatic scroll to the anchor has happened, so later bound changes do not
     * scroll again; only stop clears it.
     */
    private boolean positioned;
    /**
     * Pending delayed re-measure of a native anchor, kept so it can be cancelled or replaced.
     */
    private Runnable delayedTask;

    AssistController(AppExecutors executors,
                     InstructionCallback instructionHost,
                     WebContentListener eventListener,
                     ActionListener dataListener,
                     OverlayView contentListener,
                     ContentHost boundsSource,
                     ViewSource viewSource) {

        this.instructionHost = instructionHost;
        this.executors = executors;
        anchorTracker = new AnchorTracker(executors, this, boundsSource);
        this.eventListener = eventListener;
        this.dataListener = dataListener;
        this.contentListener = contentListener;
        this.boundsSource = boundsSource;
        scrollWatcher = new WebAnchorTracker(executors, instructionHost, this, boundsSource);
        this.viewSource = viewSource;
    }

    /**
     * Builds a lookup script from the identifier and type and injects it only when non-empty, with
     * a callback chosen by the same type.
     */
    private void fillWebText(WebView webView) {
        if(assistInfo == null || webView == null) {
            return;
        }

        String webScript = WebAnchorTracker.buildScript(assistInfo.identifier, assistInfo.type);
        if(webScript != null && !webScript.isEmpty()) {
            String script = WebAnchorTracker.getScriptCallback(assistInfo.type);
            scrollWatcher.injectScript(webView, webScript, script);
        }
    }

    /**
     * For the CLICK type the anchor is clicked and the instruction dismissed at once; returning
     * true tells attachPointer not to start tracking.
     */
    private boolean handleClick(View pointerView) {
        if(assistInfo == null) {
            return false;
        } else {
            if("CLICK".equals(assistInfo.type)) {
                pointerView.performClick();
                instructionHost.onDismiss();
                return true;
            }
        }

        return false;
    }

    private void hideLayer() {
        if(activeHandler != null) {
            activeHandler.hide();
        }
    }

    private void hideArrow() {
        if(arrowView != null) {
            arrowView.hide();
        }
    }

    private void focusWebElement() {
        WebView webView = boundsSource.getWebView();
        if(assistInfo == null || webView == null) return;

        String webScript = JSMaker.getScript(assistInfo.identifier, "javascript:focus");
        scrollWatcher.evaluateScript(webView, webScript, "javascript:focus");
    }

    private boolean isLeftAligned() {
        return iconSetting != null && iconSetting.leftAlign;
    }

    /**
     * After this the reference is null, so hideLayer, pauseHandler and setOffset do nothing until
     * startAssist makes a new handler.
     */
    private void releaseHandler() {
        if(activeHandler != null) {
            activeHandler.dismiss(false);
            activeHandler.onDismissRequested();
            activeHandler = null;
        }
    }

    private void clearArrowAndHandler() {
        removeArrowView();
        releaseHandler();
    }

    private void markPositioned() {
        positioned = true;
    }

    private boolean hasTrackingHandler() {
        return activeHandler != null && activeHandler.isTrackingEnabled();
    }

    /**
     * Bounds are computed on the calling thread and applied on the main thread, where arrowView is
     * checked again because reset may have cleared it in between.
     */
    private void updateArrowPosition() {
        if(arrowView == null) { return; }

        final Rect bounds = arrowView.calculateBounds(boundsSource.getActivity(), boundsSource.getContentView(), computeArrowMargin(boundsSource.getActivity()));
        if(bounds == null) { return; }

        executors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                if(arrowView == null) { return; }
                arrowView.updateLayout(bounds);
            }
        });
    }

    boolean isContentShown() {
        return (activeHandler != null && activeHandler.isModal());
    }

    void removeArrowView() {
        if(arrowView != null) {
            AuiLog.log(" Arrow removed ");
            arrowView.hide();
            arrowView.detach();
            arrowView = null;
        }
    }

    /**
     * lastBounds is cleared so the next onBoundsEntered is not skipped as a repeat; trackers stop
     * before the arrow and handler are dropped.
     */
    void reset() {
        lastBounds = null;
        stopTracking();
        clearArrowAndHandler();
        executors.stopMainRunnable(delayedTask);
    }

    void stopTracking() {
        scrollWatcher.stopTracking();
        anchorTracker.stopTracking();
    }

    /**
     * Runs on the main thread. Web anchors go to WebAnchorTracker; native anchors go to
     * AnchorTracker plus a second measurement 1200 ms later, which replaces any earlier pending
     * one.
     */
    @Override
    public void positionArrow(final Rect bounds) {
        executors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                View view = getPointerView();
                View contentView = boundsSource.getContentView();
                if(assistInfo != null && assistInfo.isWeb) {
                    scrollWatcher.startTracking(contentView, view, bounds);
                } else {
                    anchorTracker.startTracking(contentView, view, bounds);

                    // Measure the anchor once more after a delay and restart tracking with the new bounds
                    executors.stopMainRunnable(delayedTask);
                    delayedTask = new Runnable() {
                        @Override
                        public void run() {
                            View view = getPointerView();
                            View contentView = boundsSource.getContentView();
                            if(contentView == null) {
                                return;
                            }
                            Rect bounds = TipPositionUtils.getPaddedRect(contentView, view);

                            anchorTracker.startTracking(contentView, view, bounds);
                        }
                    };
                    executors.mainThread().postDelayed(delayedTask, 1200L);
                }
            }
        });
    }

    public boolean isAnchoredFlow() {
        return activeHandler != null && activeHandler instanceof AssistDialogBase;
    }

    /**
     * Unlike setPointer, this lets a CLICK assist finish here without tracking.
     */
    void attachPointer(View pointerView) {
        pointerRef = new WeakReference<>(pointerView);
        if(handleClick(pointerView)) return;
        View contentView = boundsSource.getContentView();
        anchorTracker.notifyBounds(contentView, pointerView);
    }

    public void pauseHandler() {
        if(activeHandler == null) return;

        activeHandler.pause();
        activeHandler.dismiss(false);
    }

    /**
     * If TipFactory returns null, assistInfo and iconSetting stay set but no arrow or handler
     * exists. The interaction listener is set only for tracking-enabled handlers, and placements
     * apply only to AssistDialogBase handlers.
     */
    void startAssist(AssistInfo assistInfo, Map<String, String> contentFileUriMap, IconSetting iconSetting, String soundKey, Set<String> placements, boolean trackTouch) {
        this.iconSetting = iconSetting;
        View contentView = boundsSource.getContentView();

        this.assistInfo = assistInfo;
        activeHandler = TipFactory.createTip(boundsSource.getActivity(), assistInfo.type, assistInfo.accessibilityText, contentView);
        if(activeHandler == null) return;

        arrowView = new ArrowController(contentView, isLeftAligned(), this);

        if(iconSetting != null) {
            activeHandler.applyIcon(iconSetting);
        }
        activeHandler.setExecutors(executors);
        activeHandler.setTrackTouch(trackTouch);
        activeHandler.setAssistInfo(assistInfo);
        activeHandler.setSoundKey(soundKey);
        String htmlUrl = AssistInfo.getHtmlUrl(assistInfo.htmlUrl);
        activeHandler.loadContent(htmlUrl, contentFileUriMap);
        activeHandler.setWebContentListener(eventListener);
        activeHandler.setActionListener(dataListener);
        activeHandler.setOverlayView(contentListener);
        if(hasTrackingHandler()) {
            activeHandler.setInteractionListener(this);
        }
        if(isAnchoredFlow() && placements != null) {
            ((AssistDialogBase)activeHandler).setPlacements(placements);
        }
    }

    /**
     * The arrow is positioned in onBoundsExited only when at least one of these views exists.
     */
    public boolean hasViewSource() {
        return (viewSource.getAppBarView() != null || viewSource.getScrollView() != null);
    }

    void fillWebContent() {
        fillWebText(boundsSource.getWebView());
    }

    void hideAll() {
        hideLayer();
        hideArrow();
    }

    /**
     * Web anchors are focused by script and native ones by giving focus to the first EditText
     * found under the pointer view; both need autoFocus.
     */
    private void focusIfAutoFocus(View pointerView) {
        if(assistInfo == null) return;

        if(assistInfo.isWeb) {
            if(assistInfo.autoFocus) {
                focusWebElement();
            }
        } else {
            if(assistInfo.autoFocus) {
                ViewFocusUtils.focusFirstEditText(pointerView);
            }
        }
    }

    private View getPointerView() {
        return DisplayUtils.getView(pointerRef);
    }

    @Override
    public void resume() {
        suspended = false;
    }

    public void stop() {
        positioned = false;
        reset();
    }

    public void resetHandler() {
        if(activeHandler == null) { return; }
        activeHandler.show();
    }

    public void setPointer(View pointerView) {
        pointerRef = new WeakReference<>(pointerView);
        View contentView = boundsSource.getContentView();
        anchorTracker.notifyBounds(contentView, pointerView);
    }

    public ViewGroup getContainer() {
        if(isAnchoredFlow()) {
            return ((AssistDialogBase) activeHandler).getContainer();
        }

        return null;
    }

    /**
     * The anchor is on screen, so the arrow is removed. For new bounds the handler moves from
     * lastBounds to them and is shown. With the keyboard open, a tracking handler that is not yet
     * positioned gets one scroll with offset -2.
     */
    @Override
    public void onBoundsEntered(final Rect bounds) {
        executors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                AuiLog.log("Bound :: onInBound");
                removeArrowView();
                if (bounds.equals(lastBounds)) return;
                if (activeHandler == null) return;

                activeHandler.updateBounds(lastBounds, bounds);
                activeHandler.show();
                lastBounds = bounds;

                Activity activity = boundsSource.getActivity();

                if (DisplayUtils.isKeyboardVisible(activity) && hasTrackingHandler() && !positioned) {
                    showArrowOnRect(activity, bounds, -2);
                    markPositioned();
                }
            }
        });
    }

    private boolean showArrowOnRect(Activity activity, Rect bounds, int offset) {
        return ScrollHelper.scrollToRect(activity, bounds, viewSource.getScrollView(), viewSource.getAppBarView(), this, offset);
    }

    public void setOffset(int offset) {
        if(activeHandler != null) {
            activeHandler.updateOffset(offset);
        }
        updateArrowPosition();
    }

    /**
     * On the first exit for a tracking handler not yet positioned, it tries one scroll: offset -2
     * when scrollTo is 1, otherwise -1. If ScrollHelper returns true the handler stays; otherwise
     * it is hidden and the arrow is created if needed and pointed in direction.
     */
    @Override
    public void onBoundsExited(final int direction, final int scrollTo, final Rect bounds) {
        executors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                AuiLog.log("Bound :: onOutBound");
                Activity activity = boundsSource.getActivity();
                boolean keepPlaceholder = false;
                if(hasTrackingHandler() && !positioned) {
                    int verticalOffset = (1 == scrollTo) ? -2 : -1;
                    keepPlaceholder = showArrowOnRect(activity, bounds, verticalOffset);
                    markPositioned();
                    View view = getPointerView();
                    focusIfAutoFocus(view);
                }

                if(keepPlaceholder) return;

                hideLayer();
                lastBounds = bounds;
                View contentView = boundsSource.getContentView();

                if (arrowView == null) {
                    arrowView = new ArrowController(contentView, isLeftAligned(), AssistController.this);
                }

                if (hasViewSource()) {
                    Rect arrowBounds = arrowView.calculateBounds(activity, contentView, computeArrowMargin(activity));
                    arrowView.updateArrow(arrowBounds, direction, scrollTo, suspended);
                }
            }
        });
    }

    /**
     * With no activity the margin is a raw 40 pixels with no dp conversion; otherwise the icon's
     * bottom margin, or 40 when there is no icon setting, is converted with DisplayUtils.dpToPx.
     */
    private int computeArrowMargin(Activity activity) {
        if(activity == null) return (int) (40f);

        return DisplayUtils.dpToPx(activity,
                (iconSetting == null) ? (40f) : (iconSetting.iconBottomMargin));
    }

    /**
     * Scrolls to the given bounds with offset -2 when the keyboard is visible, else -1. If
     * ScrollHelper returns true the anchor is focused; otherwise the keyboard is hidden when
     * direction is 1 or it is showing.
     */
    private void placeArrow(int direction, Rect bounds) {
        Activity activity = boundsSource.getActivity();

        int verticalOffset = (DisplayUtils.isKeyboardVisible(activity)) ? (-2) : (-1);
        boolean keepPlaceholder = ScrollHelper.scrollToRect(activity, bounds, viewSource.getScrollView(), viewSource.getAppBarView(), this, verticalOffset);

        if(keepPlaceholder) {
            View view = getPointerView();
            focusIfAutoFocus(view);
        } else {
            if (direction == 1 || DisplayUtils.isKeyboardVisible(activity)) {
                DisplayUtils.hideKeyboard(activity);
            }
        }

    }

    @Override
    public void suspend() {
        suspended = true;
    }

    /**
     * lastBounds is the target, so a click before any bound change passes null.
     */
    @Override
    public void onArrowClick(int direction) {
        placeArrow(direction, lastBounds);
    }

    /**
     * placeIndicator forces the scroll even after positioning, and a visible keyboard overrides
     * scrollTo with -2. The auto-focus attempt happens whether or not a scroll was made.
     */
    @Override
    public void onScrollRequest(Rect bounds, int scrollTo, boolean placeIndicator) {
        AuiLog.log("scrollTo: " + scrollTo);

        if (hasTrackingHandler()
                && (!positioned || placeIndicator)) {
            Activity activity = boundsSource.getActivity();
            scrollTo = (DisplayUtils.isKeyboardVisible(activity)) ? (-2) : (scrollTo);
            showArrowOnRect(activity, bounds, scrollTo);
            markPositioned();
        }

        View view = getPointerView();
        focusIfAutoFocus(view);
    }

    /**
     * Supplies the scroll container and app bar that ScrollHelper uses to bring the anchor on
     * screen.
     */
    interface ViewSource {
        View getScrollView();

        View getAppBarView();
    }
}
