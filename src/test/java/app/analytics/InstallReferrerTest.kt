/*
 * Checks that the install referrer read at start, and the advertising ID filled in after
 * HttpProvider is set up, match the values in Settings.
 */
package app.analytics

import com.lambda.common.http.HttpProvider
import network.AdvertisingId
import network.SessionPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.Settings

@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {
    @Test
    fun referrerAndAdvertisingIdAreStored() {
        // App read the referrer at start
        assertEquals(Settings.get("install.referrer"), SessionPrefs.referrer)

        // gaid2 stays empty until it is filled asynchronously. The loop polls every 20 ms, giving
        // up after 20 seconds, and the assertion then reports a miss.
        Robolectric.setupContentProvider(HttpProvider::class.java)
        val end = System.currentTimeMillis() + 20000
        while (AdvertisingId.gaid2.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(Settings.get("advertising.id"), AdvertisingId.gaid2)
    }
}
