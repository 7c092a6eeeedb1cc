/*
 * Hooks click detection onto app views for given contexts and reports each context's first click
 * to a ViewClickListener. attachClickTracking wraps the view's current accessibility delegate in
 * AccessibilityClickDelegate and remembers the original delegate and a weak reference to the view
 * under the context id. Views that are neither clickable nor ImageViews also get an
 * OnClickListener posted on the main thread. restoreAccessibilityDelegates puts the remembered
 * delegates back and clears that state, and each listener drops its ViewClickListener after the
 * first notification.
 */
package is.leap.android.core.util;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageView;

import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.Logger;
import is.leap.android.core.contextdetection.ViewClickListener;
import is.leap.android.core.data.model.LeapContext;
import is.leap.android.core.data.model.WeakViewHolder;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewClickTracker {

    /**
     * Original delegates keyed by context id, which restoreAccessibilityDelegates puts back; a
     * null value stands for a view that had none.
     */
    private final Map<Integer, View.AccessibilityDelegate> delegates = new HashMap<>();
    /**
     * Weak references let a detached view be collected even while its delegate is still
     * remembered.
     */
    private final Map<Integer, WeakReference<View>> viewMap = new HashMap<>();
    private final List<WeakReference<View>> clickedViews = new ArrayList<>();
    private final ViewClickListener clickListener;

    public ViewClickTracker(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * getAccessibilityDelegate is looked up by reflection. On failure this returns null, which the
     * wrapper treats as having no original delegate.
     */
    private View.AccessibilityDelegate readAccessibilityDelegate(View view) {

        try {
            Method methodHandle = view.getClass().getMethod("getAccessibilityDelegate");
            methodHandle.setAccessible(true);
            return (View.AccessibilityDelegate) methodHandle.invoke(view);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger.logCoreError("getAccessibilityDelegate threw an exception when called.", e);
        }

        return null;
    }

    public void restoreAccessibilityDelegates() {
        // Clearing only drops the weak references; the OnClickListeners set on those views stay in
        // place.
        if (clickedViews.size() > 0) {
            clickedViews.clear();
        }

        if (delegates == null || delegates.isEmpty()) {
            return;
        }
        // Each remembered delegate, null included, is put back on its view, which removes the
        // wrapper.
        for (Map.Entry<Integer, View.AccessibilityDelegate> entry : delegates.entrySet()) {
            int viewId = entry.getKey();
            View.AccessibilityDelegate delegate = entry.getValue();
            View view = viewMap.get(viewId).get();
            if (view == null) {
                // ignore, likely that the view was garbage collected
                continue;
            }
            view.setAccessibilityDelegate(delegate);
        }
        // also remove them
        delegates.clear();
    }

    public void attachClickTracking(final LeapContext context,
                                    final WeakViewHolder holder) {
        final View view = holder.getView();

        if (view == null) {
            return;
        }
        // views that are neither clickable nor images get a click listener of their own
        if (!view.isClickable() && !(view instanceof ImageView)) {

            // The listener is set later, through the main-thread executor, and replaces any
            // OnClickListener the view already had.
            LeapCoreInternal.getAppExecutors().mainThread().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setOnClickListener(new ContextClickListener(clickListener, context, holder.enabled));
                    clickedViews.add(new WeakReference<>(view));
                }
            });
        }

        View.AccessibilityDelegate delegate = readAccessibilityDelegate(view);
        if (delegate instanceof AccessibilityClickDelegate) {
            // the delegate is already wrapped
            return;
        }
        view.setAccessibilityDelegate(new AccessibilityClickDelegate(delegate, clickListener, context, holder.enabled));
        // Only the first view and delegate stored under a context id are kept, so a later view
        // attached with the same id is wrapped but not restored by restoreAccessibilityDelegates.
        int id = context.id;
        if (!delegates.containsKey(id)) {
            viewMap.put(id, new WeakReference<>(view));
        }
        if (!delegates.containsKey(id)) {
            delegates.put(id, delegate);
        }
    }

    /**
     * Fires once: after the first click the listener reference is cleared, so later clicks are
     * ignored.
     */
    private static class ContextClickListener implements View.OnClickListener {

        private ViewClickListener listener;
        private final LeapContext context;
        private final boolean notifyOnClick;

        public ContextClickListener(ViewClickListener listener, LeapContext context, boolean notifyOnClick) {
            this.listener = listener;
            this.context = context;
            this.notifyOnClick = notifyOnClick;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onViewClicked(context, notifyOnClick);
                // just clear reference here
                listener = null;
            }
        }
    }

    /**
     * Wraps the view's original delegate, reports the first click or EditText focus to the
     * listener, and still passes every event on.
     */
    private static class AccessibilityClickDelegate extends View.AccessibilityDelegate {

        private View.AccessibilityDelegate originalDelegate;
        private ViewClickListener clickListener;
        private final LeapContext context;
        private final boolean notifyOnClick;

        private AccessibilityClickDelegate(View.AccessibilityDelegate originalDelegate, ViewClickListener clickListener, LeapContext context, boolean notifyOnClick) {
            super();
            this.originalDelegate = originalDelegate;
            this.clickListener = clickListener;
            this.context = context;
            this.notifyOnClick = notifyOnClick;
        }


        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
            // Without an original delegate the default handling runs first; with one, the original
            // runs after the click check instead, so each event is passed on exactly once.
            if (originalDelegate == null) {
                super.sendAccessibilityEvent(host, eventType);
            }

            // Focus on an EditText counts as a click, so tapping into a text field reports the
            // context just as a button click would.
            boolean onViewFocus = AccessibilityEvent.TYPE_VIEW_FOCUSED == eventType && host instanceof EditText;

            if (onViewFocus
                    || AccessibilityEvent.TYPE_VIEW_CLICKED == eventType) {
                Logger.logContext("Pointer: clicked!");
                if (clickListener != null) {
                    clickListener.onViewClicked(context, notifyOnClick);
                    clickListener = null;
                }
            }

            if (originalDelegate != null) {
                originalDelegate.sendAccessibilityEvent(host, eventType);
            }
        }
    }
}
