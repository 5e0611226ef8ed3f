package queue

import analytics.session.AnalyticsEvent

/** The events waiting for the next flush. */
internal class EventBuffer {
    @JvmField
    val events: MutableList<AnalyticsEvent> = ArrayList()

    fun add(event: AnalyticsEvent) {
        events.add(event)
    }
}
