package util

import android.content.res.Resources

/**
 * Converts density-independent pixels to pixels of this device's display.
 */
object DisplayUnits {
    @JvmStatic
    fun toPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
