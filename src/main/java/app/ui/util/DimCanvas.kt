/*
 * Paints black over the whole canvas at the window's dim alpha, if set.
 */
package app.ui.util

import android.graphics.Canvas
import app.model.DimState

fun DimState.drawDim(canvas: Canvas) {
    val dimAlpha = layoutParams().dimAmount()

    if (dimAlpha != null) {
        canvas.drawARGB(dimAlpha.toInt(), 0, 0, 0)
    }
}
