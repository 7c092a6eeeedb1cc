package app.model

import android.graphics.Rect

/**
 * Gravity and rect of a compound drawable.
 */
data class CompoundDrawableMetrics(
    val gravity: Int,
    val compoundRect: Rect,
)
