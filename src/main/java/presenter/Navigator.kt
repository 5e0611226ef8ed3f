package presenter

import android.graphics.Bitmap

/** The views a presenter drives. */
interface Navigator {
    fun showImage(image: Bitmap)
    fun showText(text: String)
}
