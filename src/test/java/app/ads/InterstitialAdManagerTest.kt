/*
 * Robolectric tests follow how InterstitialAdManager picks a network. Without remote config the
 * Max path shows. After a config fetch the AdMob path shows, and a failed AdMob load falls back to
 * Max. Debug mode, or a purchased state, releases the caller's close callback without an ad.
 * Results are read back from the FirebaseAnalytics log names.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.StandInAd
import purchase.PurchaseState
import config.ConfigFetchTask
import config.ConfigLoadListener
import config.ConfigReader
import config.ConfigUpdateCallback
import config.ReportClient
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Moves the main looper clock on by two seconds and runs posted and delayed tasks that fall
     * due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Drops the Bundle text, leaving names such as adInterShow_Max"inter_open_splash".
     */
    private fun tracked() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(" Bundle") }

    /** The remote config fetch App runs at start. */
    private fun fetchConfig() {
        val server = StandInServer.standard(StandInServer.DEFAULT_PORT).start()
        try {
            ConfigFetchTask(ReportClient(activity), ConfigUpdateCallback(ConfigLoadListener(null))).run()
        } finally {
            // Stopping in finally frees DEFAULT_PORT for the next start.
            server.stop()
        }
    }

    /** Loads, then shows; says whether the caller was released. */
    private fun loadAndShow(): Boolean {
        var closed = false
        // A new manager on each call, so nothing loaded earlier carries over.
        val manager = InterstitialAdManager(activity, "YOUR_SPLASH_AD_UNIT_ID", 2131558480)
        manager.load(LoadCallback {})
        idle()
        manager.show(activity, "inter_open_splash", true, CloseCallback { closed = true })
        // The extra idles let the show and close steps posted to the looper run before closed is
        // read.
        idle()
        idle()
        return closed
    }

    @Test
    fun maxWithoutConfigThenAdmobOnceConfigAllowsIt() {
        assertTrue(loadAndShow())
        assertTrue(tracked().contains("adInterShow_Max\"inter_open_splash\""))
        // Order matters: the first loadAndShow runs with no config, the second after the fetch.
        fetchConfig()
        assertTrue(loadAndShow())
        assertTrue(tracked().contains("adInterShow_admob\"admob-inter-local\""))
    }

    @Test
    fun failedAdmobLoadFallsBackToMax() {
        fetchConfig()
        // The flag is static, so it is reset in finally to keep other tests loading normally.
        StandInAd.fail = true
        try {
            assertTrue(loadAndShow())
        } finally {
            StandInAd.fail = false
        }
        assertTrue(tracked().contains("adInterLoadFail_admob\"admob-inter-local\""))
        assertTrue(tracked().contains("adInterShow_Max\"inter_open_splash\""))
    }

    @Test
    fun debugShowWithoutALoadedAdReleasesTheCaller() {
        ConfigReader.debug = true
        try {
            var closed = false
            InterstitialAdManager(activity, "YOUR_SPLASH_AD_UNIT_ID", 2131558480)
                .show(activity, "inter_open_splash", true, CloseCallback { closed = true })
            // There is no idle between show and this check, so the close callback ran
            // synchronously.
            assertTrue(closed)
        } finally {
            ConfigReader.debug = false
        }
    }

    @Test
    fun disabledSlotReleasesTheCallerWithoutAnAd() {
        // Purchased is static and is cleared in finally.
        PurchaseState.purchased = true
        try {
            assertTrue(loadAndShow())
        } finally {
            PurchaseState.purchased = false
        }
        // Only the two _return events are logged: no network request and no show.
        assertEquals(listOf("adInterRequest_return", "adInterShow_return"), tracked())
    }
}
