/*
 * Keeps a pointer view's padded bounds current while the screen draws or scrolls, and reports
 * changes to TipPositionUtils.computeTabPosition. startTracking registers a scroll listener on the
 * content view's tree observer and a draw listener on the pointer's, and it computes a position
 * once straight away. Each callback posts updateTask to a background handler, which recomputes the
 * rect and passes it on only when it differs from the last one. stopTracking clears the flag and
 * cached rect under the same lock the task holds, drops queued posts and unregisters both
 * listeners. notifyBounds stops tracking and sends a fresh rect to listener.positionArrow.
 */
package is.leap.android.aui.controller.assist;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import is.leap.android.aui.controller.assist.listener.AnchorBoundsListener;
import is.leap.android.aui.ui.contract.ContentHost;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.AppExecutors;

import java.lang.ref.WeakReference;

public class AnchorTracker {
    private final AppExecutors.ThreadHandler handler;
    private final AnchorBoundsListener listener;
    private final ContentHost boundsSource;
    /**
     * Weak reference so the tracker does not keep the pointer view alive; getAnchorView resolves
     * it through DisplayUtils.getView.
     */
    private WeakReference<View> anchorRef;
    /**
     * An empty rect means no previous bounds, so the comparison in updateTask cannot suppress the
     * first real update.
     */
    private Rect lastAnchorRect = new Rect();
    private boolean tracking;
    private final Runnable updateTask = new Runnable() {
        @Override
        public synchronized void run() {
            if (!tracking) return;
            View pointerView = getAnchorView();
            if (pointerView != null
                    && pointerView.getVisibility() == View.VISIBLE) {
                View contentView = boundsSource.getContentView();
                if (contentView == null) return;

                Rect bounds = TipPositionUtils.getPaddedRect(contentView, pointerView);
                if (bounds == null) { return; }
                // Draw callbacks fire on every frame, so without this equality check
                // computeTabPosition would run each frame even when the anchor has not moved.
                if(lastAnchorRect != null
                        && !lastAnchorRect.isEmpty() && lastAnchorRect.equals(bounds)) {
                    return;
                }
                lastAnchorRect = bounds;
                TipPositionUtils.computeTabPosition(boundsSource.getActivity(), contentView, pointerView, bounds, listener);
            }
        }
    };
    private final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
        @Override
        public void onDraw() {
            // Every draw pass posts the task, so several copies can be queued; repeated work is
            // avoided only by the rect comparison inside the task.
            handler.post(updateTask);
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            handler.post(updateTask);
        }
    };

    AnchorTracker(AppExecutors executors, AnchorBoundsListener listener, ContentHost boundsSource) {
        handler = executors.bgThread();
        this.listener = listener;
        this.boundsSource = boundsSource;
    }

    /**
     * Stops tracking first so old listeners stop posting; a null pointer only stops. The rect goes
     * to listener.positionArrow, which in AssistController starts tracking again with it.
     */
    void notifyBounds(View contentView, View pointerView) {
        stopTracking();
        if (pointerView == null) {
            return;
        }
        Rect bounds = TipPositionUtils.getPaddedRect(contentView, pointerView);
        listener.positionArrow(bounds);
    }

    private View getAnchorView() {
        return DisplayUtils.getView(anchorRef);
    }

    public void stopTracking() {
        synchronized (updateTask) {
            tracking = false;
            lastAnchorRect = new Rect();
        }
        // Done outside the lock; removing queued runs is enough, because a run already in progress
        // sees tracking as false and returns.
        handler.removeCallbacks(updateTask);

        View contentView = boundsSource.getContentView();
        if (contentView != null) {
            ViewTreeObserver beforeDrawViewTreeObserver = contentView.getViewTreeObserver();
            if (beforeDrawViewTreeObserver.isAlive()) {
                beforeDrawViewTreeObserver.removeOnScrollChangedListener(scrollListener);
            }
        }

        View pointerView = getAnchorView();
        if (pointerView != null) {
            ViewTreeObserver observer = pointerView.getViewTreeObserver();
            if (observer.isAlive()) {
                // Any IllegalStateException from removal is ignored, so teardown continues.
                try {
                    observer.removeOnDrawListener(drawListener);
                } catch (IllegalStateException ex) {
                }
            }
        }
    }

    /**
     * Non-null bounds seed lastAnchorRect so an identical first recompute is skipped, and null
     * keeps the previous rect; contentView must not be null because its observer is read
     * unconditionally.
     */
    public void startTracking(View contentView, View pointerView, Rect bounds) {
        synchronized (updateTask) {
            anchorRef = new WeakReference<>(pointerView);
            if (bounds != null) {
                lastAnchorRect = bounds;
            }
            tracking = true;
        }

        ViewTreeObserver beforeDrawViewTreeObserver = contentView.getViewTreeObserver();
        if(beforeDrawViewTreeObserver.isAlive()) {
            beforeDrawViewTreeObserver.addOnScrollChangedListener(scrollListener);
        }

        if (pointerView != null) {
            ViewTreeObserver pointerObserver = pointerView.getViewTreeObserver();
            if (pointerObserver.isAlive()) {
                try {
                    pointerObserver.addOnDrawListener(drawListener);
                } catch (IllegalStateException ex) {
                }
            }
        }
        // Positions once with the supplied bounds without waiting for the first draw or scroll
        // event.
        TipPositionUtils.computeTabPosition(boundsSource.getActivity(), contentView, pointerView, bounds, listener);
    }
}
