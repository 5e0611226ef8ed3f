package analytics.session

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.EventHandler
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class EventUploadTest {
    /**
     * Polls for up to 20 s, running main-looper tasks between checks. The final assert makes a
     * timeout fail the test.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    private fun uploaded(name: String) = EventHandler.received.count { it["events"]!!.contains("\"$name\"") }

    @Test
    fun screenViewIsUploadedSignedAndAFailedBatchIsSentOnceNextFlush() {
        val app = RuntimeEnvironment.getApplication()
        // App set up the event upload and registered the session tracker at start
        EventHandler.received.clear()
        var server = StandInServer.standard(StandInServer.DEFAULT_PORT).start()
        try {
            // Resuming then pausing one activity must yield exactly one ScreenView upload.
            Robolectric.buildActivity(Activity::class.java).setup().pause()
            // the stand-in keeps only forms whose sign matches the secret
            waitFor { uploaded("ScreenView") == 1 }

            // With the server down, the Retry batch cannot be sent and has to land in event_cache.
            server.stop()
            EventFlusher.addEvent(AnalyticsEvent(1, "Retry", Bundle()))
            waitFor { File(app.filesDir, "event_cache").exists() }
            // Same port, so the flusher reaches the restarted server without new settings.
            server = StandInServer.standard(StandInServer.DEFAULT_PORT).start()
            EventFlusher.flush(FlushReason.EXPLICIT)
            waitFor { uploaded("Retry") == 1 }
            // that flush took the batch out of the cache, so no later flush sends it again
            assertFalse(File(app.filesDir, "event_cache").exists())
        } finally {
            server.stop()
        }
    }
}
