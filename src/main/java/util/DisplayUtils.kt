/*
 * Converts dp to pixels with the system density, rounding to the nearest pixel.
 */
package util

import android.content.res.Resources

object DisplayUtils {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
