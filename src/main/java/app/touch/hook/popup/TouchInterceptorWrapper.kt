/*
 * Wraps a popup's previous touch interceptor so each touch event first goes to a TouchDispatcher
 * and then to the previous listener, whose answer decides whether the event is consumed.
 */
package app.touch.hook.popup

import app.touch.dispatch.DispatcherConfig
import app.touch.dispatch.TouchDispatcher
import app.touch.hook.TouchTracker
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

class TouchInterceptorWrapper(
    val localCallback: View.OnTouchListener?,
    multitouchCallback: TouchTracker.MultitouchCallback,
    gestureCallback: TouchTracker.GestureCallback,
    weakRootView: WeakReference<View>?
) : View.OnTouchListener {
    val dispatcher =
        TouchDispatcher(DispatcherConfig(weakRootView, multitouchCallback, gestureCallback))

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        dispatcher.dispatch(event)

        // With no previous interceptor the event is reported as not consumed.
        return localCallback?.onTouch(v, event) ?: false
    }
}
