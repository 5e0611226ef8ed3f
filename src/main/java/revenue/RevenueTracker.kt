/*
 * Reports ad revenue to Adjust; trackMaxRevenue turns an AppLovin MAX ad into such a report in
 * USD.
 */
package revenue

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd

/** Ad revenue, handed to Adjust; its name also names the session preferences file. */
object RevenueTracker {
    /**
     * JvmStatic lets Java call this on the class itself. Java callers get no Kotlin defaults, so
     * they pass every argument.
     */
    @JvmStatic
    fun trackRevenue(source: String, revenue: Double, currency: String?, network: String? = null,
                     adUnit: String? = null, placement: String? = null, impressions: Int? = null, precision: Int? = null) {
        Adjust.trackAdRevenue(AdjustAdRevenue(source).apply { setRevenue(revenue, currency) })
    }

    @JvmStatic
    fun trackMaxRevenue(ad: MaxAd) =
        trackRevenue("applovin_max_sdk", ad.revenue, "USD", ad.networkName, ad.adUnitId, ad.placement)
}
