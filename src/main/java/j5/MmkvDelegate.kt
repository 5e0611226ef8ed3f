/*
 * Property delegate that reads and writes one boolean under a fixed key in MmkvStore's
 * preferences. If MmkvStore.init has not run, the !! throws.
 */
package j5

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A boolean setting under key in MmkvStore, defaultValue until written. */
class MmkvDelegate(private val key: String, private val defaultValue: Boolean) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        MmkvStore.mmkv!!.getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // apply writes to disk asynchronously, but getValue sees the new value at once.
        MmkvStore.mmkv!!.edit().putBoolean(key, value).apply()
    }
}
