/*
 * Presenter payloads: an open base with a bitmap subtype and a text subtype.
 */
package holder

import android.graphics.Bitmap

/** State handed to a presenter. */
open class NativeAdHolder

class ImageHolder(@JvmField val image: Bitmap) : NativeAdHolder()

class TextHolder(private val content: String) : NativeAdHolder() {
    fun getContent(): String = content
}
