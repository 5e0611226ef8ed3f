package analytics.session

import network.ResponseCallback
import core.EventCache
import core.RequestError

/**
 * Any send that fails or reports false puts the batch back into the cache, so it is retried on the
 * next flush.
 */
class FallbackCallback(private val events: List<AnalyticsEvent>) :
    ResponseCallback<Boolean> {
    override fun onSuccess(success: Boolean) {
        if (!success) {
            EventCache.instance.saveEvents(events)
        }
    }

    override fun onError(err: RequestError) {
        EventCache.instance.saveEvents(events)
    }

    override fun onStart() {}
}
