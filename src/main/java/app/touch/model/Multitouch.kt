package app.touch.model

import android.graphics.PointF

/**
 * The fingers down during a multi-finger touch, in screen pixels, at time (uptime ms).
 */
data class Multitouch(
    val points: List<PointF>,
    val time: Long,
)
