package app.model

import android.view.WindowManager

/**
 * The dimming of a window, as its layout params hold it (FLAG_DIM_BEHIND and dimAmount).
 */
class DimState(private val params: WindowManager.LayoutParams) {
    fun layoutParams(): WindowManager.LayoutParams = params
}
