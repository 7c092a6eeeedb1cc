package app.touch.model

import android.graphics.Rect

/**
 * The view a tap landed on: its class, its id's entry name (null without one) and its bounds on
 * the screen.
 */
data class Selector(
    val viewClass: String,
    val viewId: String?,
    val bounds: Rect,
)
