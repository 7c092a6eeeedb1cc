package app.display

import android.content.res.Resources

/**
 * dp to pixel conversion with the device's display density.
 */
object DensityHelper {
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Float): Float = toPx(dp)
}
