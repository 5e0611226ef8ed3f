/*
 * Sends named events and their parameter bundles to Firebase Analytics, creating the Firebase
 * instance only when the first event is logged.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import util.ContextProvider

object Analytics {
    private val analytics = lazy { FirebaseAnalytics.getInstance(ContextProvider.getContext()) }

    fun logEvent(name: String?, params: Bundle) {
        analytics.value.logEvent(name, params)
    }
}
