package util

import android.content.Context
import android.content.SharedPreferences

/** The SharedPreferences of a file name (the platform caches them); "" is the app's default file. */
class SharedPreferencesCache private constructor(@JvmField val preferences: SharedPreferences) {
    /**
     * Same object as preferences. Each get builds a new wrapper around it.
     */
    val prefs: SharedPreferences get() = preferences

    companion object {
        @JvmStatic
        @JvmOverloads
        fun get(name: String, mode: Int = Context.MODE_PRIVATE): SharedPreferencesCache {
            val context = ContextProvider.getContext()
            // An empty name maps to packageName + "_preferences", the platform's default
            // preferences file.
            return SharedPreferencesCache(context.getSharedPreferences(name.ifEmpty { context.packageName + "_preferences" }, mode))
        }
    }
}
