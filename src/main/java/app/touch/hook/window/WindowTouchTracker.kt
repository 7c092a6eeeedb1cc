/*
 * Hooks a Window by replacing its callback with a TouchWindowCallback that wraps the previous
 * callback, so touches reach the dispatcher and then the app's own callback.
 */
package app.touch.hook.window

import app.touch.hook.TouchTracker
import android.view.View
import android.view.Window
import java.lang.ref.WeakReference

class WindowTouchTracker(
    private val window: Window,
    val rootView: View?
) : TouchTracker() {

    override fun attach(
        multitouchCallback: MultitouchCallback,
        gestureCallback: GestureCallback,
        attachmentCallback: AttachmentCallback
    ): Int {
        val localCallback = window.callback
        // A wrapper already in place means this window is hooked, and wrapping again would
        // dispatch each event twice.
        if (localCallback is TouchWindowCallback) {
            return ALREADY_TRACKING
        }

        window.callback = TouchWindowCallback(
            localCallback,
            multitouchCallback,
            gestureCallback,
            attachmentCallback,
            WeakReference(window),
            if (rootView == null) null else WeakReference(rootView)
        )
        return SUCCESS
    }
}
