/*
 * dispatch expects a window's events in order, starting with ACTION_DOWN, because each later
 * finger-up is measured against the point and time that ACTION_DOWN stored. Once a second finger
 * lands, the touch sends only multi-finger reports and makes no gesture when it ends. A tap also
 * looks up the view under its start point and is added to the recent-tap list, which is the only
 * state kept between touches; reset clears that list and the multitouch flag.
 */
package app.touch.dispatch

import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.touch.model.Gesture
import app.touch.model.Multitouch
import app.touch.model.RageClick
import app.touch.model.Selector

/**
 * Turns the motion events of a window into gestures, tapped views, rage clicks and multi-finger
 * actions ("start", "move", "end"), and tells the callbacks of its config.
 *
 * A one-finger touch that moves more than SWIPE_DISTANCE px is a swipe, one held at least the
 * long-press timeout a long press, else a tap. RAGE_TAPS taps within RAGE_WINDOW ms, each within
 * RAGE_RADIUS px of the first, make a rage click.
 */
class TouchDispatcher(private val config: DispatcherConfig) {

    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    /**
     * Stays true from a second finger's down until the next ACTION_DOWN, ACTION_CANCEL or reset,
     * so a touch that drops back to one finger ends with no gesture.
     */
    private var multitouch = false
    private val taps = ArrayList<Gesture>()

    fun dispatch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                downTime = event.eventTime
                multitouch = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                multitouch = true
                config.multitouchCallback.onAction("start", multitouchOf(event))
            }
            MotionEvent.ACTION_MOVE -> if (multitouch) {
                config.multitouchCallback.onAction("move", multitouchOf(event))
            }
            // During ACTION_POINTER_UP the lifting finger is still counted in pointerCount, so the
            // end action includes its point.
            MotionEvent.ACTION_POINTER_UP -> config.multitouchCallback.onAction("end", multitouchOf(event))
            MotionEvent.ACTION_UP -> if (!multitouch) onGesture(event)
            MotionEvent.ACTION_CANCEL -> multitouch = false
        }
    }

    fun reset() {
        multitouch = false
        taps.clear()
    }

    private fun onGesture(event: MotionEvent) {
        val duration = event.eventTime - downTime
        // Only the end points count. A finger that ends 30 px right and 40 px down has moved 50
        // px, which is over 48, so the touch is a swipe; a finger that strays and comes back is
        // not.
        val moved = Math.hypot((event.rawX - downX).toDouble(), (event.rawY - downY).toDouble())
        val type = when {
            moved > SWIPE_DISTANCE -> "swipe"
            duration >= ViewConfiguration.getLongPressTimeout() -> "long_press"
            else -> "tap"
        }
        val gesture = Gesture(type, downX, downY, event.rawX, event.rawY, downTime, duration)
        config.gestureCallback.onGesture(gesture)
        if (type == "tap") {
            config.gestureCallback.onSelector(findSelector(downX, downY))
            checkRage(gesture)
        }
    }

    private fun checkRage(tap: Gesture) {
        // With earlier taps at 0 and 400 ms, a tap at 1200 ms drops the one at 0, which is 1200 ms
        // older and so over 1000, and keeps the one at 400.
        taps.removeAll { tap.time - it.time > RAGE_WINDOW }
        // A tap farther than RAGE_RADIUS from the oldest kept tap starts a new run with itself.
        if (taps.isNotEmpty() && Math.hypot((tap.x - taps[0].x).toDouble(), (tap.y - taps[0].y).toDouble()) > RAGE_RADIUS) {
            taps.clear()
        }
        taps.add(tap)
        if (taps.size >= RAGE_TAPS) {
            config.gestureCallback.onRageClick(RageClick(tap.x, tap.y, taps.size, tap.time))
            // The list is cleared after a report, so a fourth quick tap starts a new run instead
            // of reporting again.
            taps.clear()
        }
    }

    private fun multitouchOf(event: MotionEvent): Multitouch {
        // rawX minus x is the screen offset of the event's first pointer; adding it to every
        // pointer moves each point into screen coordinates.
        val offsetX = event.rawX - event.x
        val offsetY = event.rawY - event.y
        val points = (0 until event.pointerCount).map { PointF(event.getX(it) + offsetX, event.getY(it) + offsetY) }
        return Multitouch(points, event.eventTime)
    }

    /**
     * The deepest visible view under the screen point, or null without a root view.
     */
    private fun findSelector(x: Float, y: Float): Selector? {
        var view: View = config.weakRootView?.get() ?: return null
        var bounds = boundsOf(view)
        if (!bounds.contains(x.toInt(), y.toInt())) return null
        while (true) {
            val group = view as? ViewGroup ?: break
            // Children are tried from last to first, and the last is drawn on top. The walk stops
            // at a view that is not a group, or when no visible child holds the point.
            val child = (group.childCount - 1 downTo 0)
                .map { group.getChildAt(it) }
                .firstOrNull { it.visibility == View.VISIBLE && boundsOf(it).contains(x.toInt(), y.toInt()) }
                ?: break
            view = child
            bounds = boundsOf(child)
        }
        val id = if (view.id != View.NO_ID) {
            // getResourceEntryName throws for an id that has no resource entry, such as one made
            // at run time; the id is then null.
            try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                null
            }
        } else null
        return Selector(view.javaClass.name, id, bounds)
    }

    private fun boundsOf(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    private companion object {
        const val SWIPE_DISTANCE = 48.0
        const val RAGE_TAPS = 3
        const val RAGE_WINDOW = 1000L
        const val RAGE_RADIUS = 64.0
    }
}
