package app.setup

import analytics.Analytics
import android.app.Activity
import android.os.Looper
import app.ads.InterstitialAdManager
import app.ads.LoadCallback
import ads.AdHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdEventListenerTest {
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg.substringBefore(" Bundle") }

    @Test
    fun adEventsAreLoggedReloadsReachIdleSlotsAndExceptionsAreReported() {
        // as App registers it
        Analytics.listener = AdEventListener()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = InterstitialAdManager(activity, "YOUR_GUIDE_AD_UNIT_ID", 2131558480)
        manager.load(LoadCallback {})
        shadowOf(Looper.getMainLooper()).idle()
        // MAX: request (1), then loaded (2)
        assertEquals(listOf("adLoad", "adFill"), logged("FirebaseAnalytics").filter { it.startsWith("adL") || it == "adFill" })

        AdHelper.interstitialAd = manager
        Analytics.listener!!.onReload(true)
        assertEquals(2, logged("FirebaseAnalytics").count { it == "adInterLoad" })
        Analytics.listener!!.onException(IllegalStateException("boom"))
        assertEquals(listOf("reported"), logged("CrashReporter"))
        AdHelper.interstitialAd = null
        Analytics.listener = null
    }
}
