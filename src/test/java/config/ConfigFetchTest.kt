/*
 * Runs ConfigFetchTask twice, first with no server listening and then against a StandInServer,
 * both tasks sharing one callback so the listener's record covers both runs. The first run is
 * expected to report false and leave inter_guide3 at its default; the second reports true and
 * makes ConfigReader return the fetched value. A key that was never fetched keeps whatever default
 * the caller passes.
 */
package config

import network.SessionPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ConfigFetchTest {
    @Test
    fun signedFetchStoresTheConfigAndFlagsAreReadFromIt() {
        val shown = ArrayList<Boolean>()
        val fetch = ConfigFetchTask(ReportClient(RuntimeEnvironment.getApplication()),
            ConfigUpdateCallback(ConfigLoadListener { shown.add(it) }))
        // no server: the listener is still told, flags keep their defaults
        fetch.run()
        assertFalse(ConfigReader.getBoolean("inter_guide3", false))
        // a referrer whose Base64 holds a plus still gives a signed form
        SessionPrefs.referrer = "utm_campaign=sale~1"
        val server = StandInServer.standard(StandInServer.DEFAULT_PORT).start()
        try {
            // Reuses fetch.callback, so the same shown list collects the second outcome.
            ConfigFetchTask(ReportClient(RuntimeEnvironment.getApplication()), fetch.callback).run()
        } finally {
            server.stop()
        }
        assertEquals(listOf(false, true), shown)
        assertTrue(ConfigReader.getBoolean("inter_guide3", false))
        assertTrue(ConfigReader.getBoolean("missing", true))
    }
}
