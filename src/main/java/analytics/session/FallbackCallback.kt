/*
 * Saves a sent batch back to EventCache when the send fails or reports false, so a later flush
 * retries it.
 */
package analytics.session

import network.ResponseCallback
import core.EventCache
import base.RequestError

internal class FallbackCallback(private val events: List<AnalyticsEvent>) :
    ResponseCallback<Boolean> {
    override fun onSuccess(success: Boolean) {
        if (!success) {
            EventCache.instance.saveEvents(events)
        }
    }

    override fun onFailure(err: RequestError) {
        EventCache.instance.saveEvents(events)
    }

    /**
     * A cancelled send leaves the batch unsaved.
     */
    override fun onCancel() {}
}
