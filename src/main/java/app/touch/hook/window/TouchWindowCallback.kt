/*
 * Wraps a window's callback so every touch event is fed to a TouchDispatcher before the wrapped
 * callback sees it, and reports window attach and detach to an AttachmentCallback. The window is
 * held weakly, so those reports are skipped once it has been collected.
 */
package app.touch.hook.window

import app.touch.dispatch.DispatcherConfig
import app.touch.dispatch.TouchDispatcher
import app.touch.hook.TouchTracker
import android.view.MotionEvent
import android.view.View
import android.view.Window
import java.lang.ref.WeakReference

class TouchWindowCallback(
    callback: Window.Callback,
    multitouchCallback: TouchTracker.MultitouchCallback,
    gestureCallback: TouchTracker.GestureCallback,
    private val attachmentCallback: TouchTracker.AttachmentCallback,
    val weakWindow: WeakReference<Window>,
    weakRootView: WeakReference<View>?
) : WindowCallbackWrapper(callback) {
    val dispatcher =
        TouchDispatcher(DispatcherConfig(weakRootView, multitouchCallback, gestureCallback))

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // An Exception from dispatch is swallowed, so tracking cannot stop the event from reaching
        // the wrapped callback through super.
        try {
            dispatcher.dispatch(event)
        } catch (error: Exception) {
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        weakWindow.get()?.let { attachmentCallback.onAttached(it) }

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The dispatcher is reset before onDetached runs, so its state is cleared before the
        // detach is reported.
        dispatcher.reset()
        weakWindow.get()?.let { attachmentCallback.onDetached(it) }

        super.onDetachedFromWindow()
    }
}
