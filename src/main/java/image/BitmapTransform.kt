/*
 * Contract for suspendable bitmap transforms, each identified by a string key.
 */
package image

import android.graphics.Bitmap
import o.e_2

interface BitmapTransform {
    suspend fun transform(bitmap: Bitmap, bitmapParams: e_2): Bitmap?
    fun getKey(): String
}
