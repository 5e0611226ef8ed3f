/*
 * Property delegate that keeps a value in SharedPreferences under a fixed key. Long, String, Int,
 * Boolean and Float values use the matching typed getter and setter. Any other type is
 * Java-serialized, turned into a string and URL-encoded, then stored as a String.
 */
package network

import android.content.Context.MODE_PRIVATE
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import util.SharedPreferencesCache

internal class PreferenceProperty<T>(
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Every get and set looks up the preferences through SharedPreferencesCache; the delegate
        // itself caches nothing.
        return with(SharedPreferencesCache.get(name = "", mode = MODE_PRIVATE)) {
            // The branch is chosen by the type of defaultValue, so a delegate declared with ""
            // always reads a String.
            when (defaultValue) {
                is Long -> prefs.getLong(key, defaultValue)
                is String -> prefs.getString(key, defaultValue)
                is Int -> prefs.getInt(key, defaultValue)
                is Boolean -> prefs.getBoolean(key, defaultValue)
                is Float -> prefs.getFloat(key, defaultValue)
                else -> with(prefs.getString(key, serialize(defaultValue))) {
                    this?.let { string ->
                        val decoded = URLDecoder.decode(string, "UTF-8")
                        // ISO-8859-1 maps each char back to exactly one byte, which undoes the
                        // encoding in serialize.
                        val bytes = decoded.toByteArray(charset = Charset.forName("ISO-8859-1"))
                        ByteArrayInputStream(bytes).run {
                            val ois = ObjectInputStream(this)
                            val value = ois.readObject()
                            ois.close()
                            this.close()
                            value
                        }
                    }
                }
            }
                    ?: ""
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(SharedPreferencesCache.get(name = "", mode = MODE_PRIVATE)) {
            // The branch is chosen by the runtime type of value; apply() updates memory at once
            // and writes to disk in the background.
            when (value) {
                is Long -> prefs.edit().putLong(key, value).apply()
                is String -> prefs.edit().putString(key, value).apply()
                is Int -> prefs.edit().putInt(key, value).apply()
                is Boolean -> prefs.edit().putBoolean(key, value).apply()
                is Float -> prefs.edit().putFloat(key, value).apply()
                else -> serialize(value).run {
                    prefs.edit().putString(key, this).apply()
                }
            }
        }
    }

    private fun <A> serialize(value: A): String {
        val byteStream = ByteArrayOutputStream()
        val objectStream = ObjectOutputStream(byteStream)
            .apply { writeObject(value) }
        // ISO-8859-1 maps each byte to one char, for example 0xAC to U+00AC, which URL encoding
        // then writes as %C2%AC.
        return URLEncoder
            .encode(byteStream.toString("ISO-8859-1"), "UTF-8")
            .also {
                objectStream.close()
                byteStream.close()
            }
    }
}
