/*
 * A Robolectric test checks that NativeAdHolder.show first puts a placeholder into the container.
 * Once the main looper runs, the loaded NativeAdView takes its place, the shown callback fires
 * once, and the holder already holds a next ad without a load in progress.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.valrenex.toonface.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdHolderTest {
    @Test
    fun placeholderThenTheLoadedAdAndAnImpressionReloads() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        var shown = 0
        val holder = NativeAdHolder(activity, "YOUR_AD_UNIT_ID")
        holder.show(R.layout.native_ad_layout, R.layout.native_picture_ad_layout, "native_imagelist", container) { shown++ }
        // The load has not finished before the looper idles.
        assertFalse(container.getChildAt(0) is NativeAdView)
        shadowOf(Looper.getMainLooper()).idle()
        val ad = container.getChildAt(0) as NativeAdView
        assertEquals("Ad", (ad.findViewById<TextView>(R.id.ad_headline)).text)
        // The callback ran once, for this single show.
        assertEquals(1, shown)
        // the impression loaded the next ad for the next show
        assertTrue(holder.nativeAd != null && !holder.loading)
        // The ad replaced the placeholder instead of being added next to it.
        assertEquals(1, container.childCount)
    }
}
