package tracking

import analytics.Analytics

/** Screen and click events, logged under their own names. */
object ScreenTracker {
    /**
     * All four methods send the same event, named by the given name.
     */
    @JvmStatic
    fun track(name: String) = Analytics.track(name)

    @JvmStatic
    fun trackScreen(name: String) = Analytics.track(name)

    @JvmStatic
    fun sendScreenName(name: String) = Analytics.track(name)

    @JvmStatic
    fun logScreen(name: String) = Analytics.track(name)
}
