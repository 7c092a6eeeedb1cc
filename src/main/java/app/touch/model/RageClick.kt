package app.touch.model

/**
 * Several quick taps on about the same spot: count taps, the last at (x, y) at time (uptime ms).
 */
data class RageClick(
    val x: Float,
    val y: Float,
    val count: Int,
    val time: Long,
)
