package j5

import android.content.Context
import android.content.SharedPreferences

/** The app's key-value store; App opens it at start, before any setting is read. */
object MmkvStore {
    var mmkv: SharedPreferences? = null

    fun init(context: Context) {
        // A private SharedPreferences file named mmkv.
        mmkv = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE)
    }
}
