package app.touch.hook.popup

import app.util.ReflectionHelper
import app.touch.hook.TouchTracker
import android.view.View
import android.widget.PopupWindow
import java.lang.ref.WeakReference

class PopupTouchTracker(
    val popupWindow: PopupWindow,
    val rootView: View?
) : TouchTracker() {

    override fun attach(
        multitouchCallback: MultitouchCallback,
        gestureCallback: GestureCallback,
        attachmentCallback: AttachmentCallback
    ): Int {
        // Any exception from the reflective read or the cast yields FAILED_TO_TRACK and leaves the
        // popup as it was. A null field value means no interceptor is set, and the wrapper accepts
        // that.
        val touchInterceptor = try {
            getTouchInterceptor()
        } catch (e: Exception) {
            return FAILED_TO_TRACK
        }

        // Wrapping again would send each event through two dispatchers.
        if (touchInterceptor is TouchInterceptorWrapper) {
            return ALREADY_TRACKING
        }

        installTouchInterceptor(
            TouchInterceptorWrapper(
                touchInterceptor,
                multitouchCallback,
                gestureCallback,
                rootView?.let { WeakReference(it) }
            )
        )
        return SUCCESS
    }

    private fun installTouchInterceptor(touchInterceptor: View.OnTouchListener) {
        return popupWindow.setTouchInterceptor(touchInterceptor)
    }

    /**
     * PopupWindow exposes only a setter for this listener, so the current value is read from the
     * field.
     */
    private fun getTouchInterceptor(): View.OnTouchListener? {
        return ReflectionHelper.getField("mTouchInterceptor", popupWindow) as View.OnTouchListener?
    }
}
