/*
 * Defines how touch input on a window-like target is hooked: attach installs a hook that reports
 * multitouch actions, gestures, selectors and rage clicks through the two callback interfaces, and
 * window attach and detach through AttachmentCallback.
 */
package app.touch.hook

import app.touch.model.Gesture
import app.touch.model.Multitouch
import app.touch.model.RageClick
import app.touch.model.Selector
import android.view.Window

abstract class TouchTracker {
    /**
     * Returns one of the companion status codes: SUCCESS, ALREADY_TRACKING or FAILED_TO_TRACK.
     */
    abstract fun attach(
        multitouchCallback: MultitouchCallback,
        gestureCallback: GestureCallback,
        attachmentCallback: AttachmentCallback
    ): Int

    interface MultitouchCallback {
        fun onAction(action: String, multitouch: Multitouch)
    }

    interface GestureCallback {
        fun onGesture(gesture: Gesture)
        fun onSelector(selector: Selector?)

        fun onRageClick(rageClick: RageClick)
    }

    /**
     * The methods are open with empty bodies, so an implementation overrides only the events it
     * needs.
     */
    abstract class AttachmentCallback {
        open fun onAttached(window: Window) {}
        open fun onDetached(window: Window) {}
    }

    companion object {
        const val SUCCESS = 0
        const val ALREADY_TRACKING = 1
        const val FAILED_TO_TRACK = 2
    }
}
