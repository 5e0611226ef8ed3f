/*
 * A Robolectric test checks that both an event with parameters and a screen name reach the
 * FirebaseAnalytics log tag, in the order they were sent.
 */
package analytics

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import tracking.ScreenTracker

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun eventsAndScreensReachFirebase() {
        Analytics.logEvent("FinishPageClick", Bundle().apply { putString("type", "save") }, "", "")
        ScreenTracker.sendScreenName("screen_age")
        // Each log entry is the name followed by the Bundle's text. A screen name carries an empty
        // Bundle.
        assertEquals(listOf("FinishPageClick Bundle[{type=save}]", "screen_age Bundle[{}]"),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })
    }
}
