/*
 * String helpers: quoting, a null-or-empty check, and Gson serialisation.
 */
package util

import com.google.gson.Gson

object StringUtils {
    @JvmStatic
    fun quote(s: String?): String = "\"$s\""

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()
}

object JsonUtils {
    /**
     * Creates a new Gson on each call.
     */
    fun toJson(any: Any): String = Gson().toJson(any)
}
