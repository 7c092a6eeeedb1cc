package app.touch.model

/**
 * A finished one-finger gesture: "tap", "long_press" or "swipe", from (x, y) to (endX, endY) in
 * screen pixels, starting at time (uptime ms) and lasting duration ms.
 */
data class Gesture(
    val type: String,
    val x: Float,
    val y: Float,
    val endX: Float,
    val endY: Float,
    val time: Long,
    val duration: Long,
)
