package app.analytics

import com.android.installreferrer.api.InstallReferrerClient
import com.lambda.common.http.HttpProvider
import network.AdvertisingId
import network.SessionPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.Settings

@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {
    @Test
    fun referrerAndAdvertisingIdAreStored() {
        // as App starts the connection
        val client = InstallReferrerClient.newBuilder(RuntimeEnvironment.getApplication()).build()
        client.startConnection(InstallReferrerListener(client))
        assertEquals(Settings.get("install.referrer"), SessionPrefs.referrer)

        Robolectric.setupContentProvider(HttpProvider::class.java)
        val end = System.currentTimeMillis() + 20000
        while (AdvertisingId.gaid2.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(Settings.get("advertising.id"), AdvertisingId.gaid2)
    }
}
