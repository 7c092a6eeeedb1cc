/*
 * Turns a window's dim amount into a 0–255 alpha, or null without FLAG_DIM_BEHIND.
 */
package app.ui.util

import android.view.WindowManager

fun WindowManager.LayoutParams.dimAmount(): Float? {
    val hasDim = (flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND
    val alpha = if (hasDim) 255f * dimAmount else null
    return alpha
}
