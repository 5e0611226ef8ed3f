package analytics

import android.os.Bundle

/** The events the screens and ads log, handed to app.analytics.Analytics (Firebase). */
object Analytics {
    @JvmStatic
    fun logEvent(name: String, params: Bundle, sessionId: String, eventId: String) {
        app.analytics.Analytics.logEvent(name, params)
    }

    @JvmStatic
    fun logBaseEvent(name: String, params: Bundle) {
        app.analytics.Analytics.logEvent(name, params)
    }

    @JvmStatic
    fun track(name: String) {
        app.analytics.Analytics.logEvent(name, Bundle())
    }
}
