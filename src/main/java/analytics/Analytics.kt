/*
 * Routes screen and ad events into the analytics backend. Every log call ends in
 * app.analytics.Analytics.logEvent with a name and a Bundle. report instead passes ad event codes
 * to the listener that App installs. logAdEvent first flattens AdEventParams into a Bundle.
 */
package analytics

import adevents.AdEventParams
import adevents.AdListener
import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The events the screens and ads log, handed to app.analytics.Analytics (Firebase); ad events also
 * go to the app's listener.
 */
object Analytics {
    /** Set by App (app.setup.AdEventListener). */
    @JvmStatic
    var listener: AdListener? = null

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

    @JvmStatic
    fun report(code: Int, params: AdEventParams) {
        // With no listener set, the ad event is dropped.
        listener?.onAdEvent(code, params)
    }

    @JvmStatic
    fun logAdEvent(name: String, params: AdEventParams?, sessionId: String, eventId: String) {
        // Null params log the event with an empty Bundle; null fields are still put, as null
        // values.
        val bundle = params?.run {
            // The revenue field is logged under the key value, not revenue.
            bundleOf("ad_slot" to adSlot, "ad_type" to adType, "ad_format" to adFormat, "placement" to placement,
                "currency" to currency, "duration" to duration, "error_code" to errorCode, "error_msg" to errorMsg,
                "value" to revenue, "network" to networkName)
        }
        logEvent(name, bundle ?: Bundle(), sessionId, eventId)
    }
}
