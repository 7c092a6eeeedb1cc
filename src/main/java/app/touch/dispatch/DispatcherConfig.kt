package app.touch.dispatch

import android.view.View
import app.touch.hook.TouchTracker
import java.lang.ref.WeakReference

/**
 * Where a [TouchDispatcher] looks up tapped views (the root view, may be gone or absent) and whom
 * it tells.
 */
data class DispatcherConfig(
    val weakRootView: WeakReference<View>?,
    val multitouchCallback: TouchTracker.MultitouchCallback,
    val gestureCallback: TouchTracker.GestureCallback,
)
