/*
 * Full-screen web assist layer that passes touches through: a FrameLayout container holds a
 * non-interactive ContentView, and touches on either are re-dispatched to sibling views.
 * Construction attaches the content, updates the layout, dismisses without animation, attaches to
 * the layout, applies a null style and installs touch forwarding, in that order. animateIn and
 * applyDismissAction are empty, so it neither animates in nor reacts to dismiss actions.
 */
package is.leap.android.aui.ui.assist;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.widget.component.ContentView;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.model.DismissAction;
import is.leap.android.core.data.model.Style;

public class PassThroughView extends WebAssistView {
    /**
     * Fills the container and uses the same forwarding listener as the container, installed as its
     * touch interceptor.
     */
    ContentView contentLayer;
    FrameLayout container;

    public PassThroughView(@NonNull Activity context, @NonNull View parentView, @NonNull String bgColor) {
        super(context, parentView);

        initViews(context, bgColor);

        contentLayer.setInteractive(false);
        contentLayer.setTouchable(false);
    }

    @Override
    public View getView() {
        // Returns the wrapping container rather than the content layer.
        return container;
    }

    // forwards touch events to the sibling views below the container
    public void getRootLayout() {
        View.OnTouchListener passThroughListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Sends the event to each child of the touched view's parent except container,
                // then consumes it; with no parent the event is left unhandled by this listener.
                View parent = (View) view.getParent();

                if(parent != null) {
                    ViewGroup parentView = (ViewGroup) parent;
                    for (int i = 0; i < parentView.getChildCount(); i++) {
                        View child = parentView.getChildAt(i);
                        if (child != container) child.dispatchTouchEvent(motionEvent);
                    }

                    return true;
                }

                return false;
            }
        };

        container.setOnTouchListener(passThroughListener);

        contentLayer.setTouchInterceptor(passThroughListener);
    }

    public void initViews(@NonNull Activity ctx, @NonNull String bgColor) {
        container = new FrameLayout(ctx);
        contentLayer = new ContentView(ctx);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        contentLayer.setLayoutParams(params);

        container.addView(contentLayer);

        // apply fullscreen background color
        DisplayUtils.applyBackground(container, bgColor);

        attachView(contentLayer);

        // Touch forwarding is installed last, after the container and content layer exist and the
        // view is attached.
        updateLayout();

        dismiss(false);

        attachToLayout();

        // The cast picks the Style overload of applyStyle for the null argument.
        applyStyle((Style) null);

        getRootLayout();
    }

    @Override
    void updateSize(int width, int height) {
        // The hardware layer is opt-in through assist info; without assist info the layer type is
        // left unchanged.
        if (assistInfo != null && assistInfo.enableHardwareAcceleration)
            contentLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        contentLayer.setSize(width, height);
    }

    @Override
    public void animateIn(@Nullable AnimationListener listener) {}

    @Override
    public void applyDismissAction(@Nullable DismissAction dismissAction) {}

    @Override
    public boolean isModal(){
        return true;
    }
}
