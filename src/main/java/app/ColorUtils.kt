package app

/**
 * Colour arithmetic on ARGB ints.
 */
object ColorUtils {
    /**
     * Mixes each channel: ratio 0 gives color1, 1 gives color2, 0.5 halfway.
     */
    fun blend(color1: Int, color2: Int, ratio: Float): Int =
        androidx.core.graphics.ColorUtils.blendARGB(color1, color2, ratio)
}
