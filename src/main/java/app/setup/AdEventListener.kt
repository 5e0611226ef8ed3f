/*
 * Receives callbacks from the ad library and routes them to the app's ad holders, crash reporting
 * and analytics. A reload request restarts loading on up to four ad holders: the two interstitial
 * managers from AdHelper and AdCache, and the native holders from the primary and secondary slots.
 * Thrown errors go to the crash reporter, and numeric ad event codes become named analytics
 * events. Generic events and purchase status are ignored.
 */
package app.setup

import adevents.AdEventParams
import adevents.AdListener
import analytics.Analytics
import app.ads.InterstitialAdManager
import app.ads.NativeAdHolder
import ads.AdCache
import ads.AdHelper
import adslots.SecondaryAdSlot
import com.facebook.internal.PrimaryAdSlot
import reporting.CrashReporter
import util.AppLog

class AdEventListener: AdListener() {

    override fun onEvent(event: String) {
    }

    override fun onReload(reload: Boolean) {
        // Each slot is checked on its own, so a missing or already-loading holder is skipped
        // without blocking the others.
        if (reload) {
            val helperAd = AdHelper.interstitialAd as InterstitialAdManager?
            if (helperAd != null && !helperAd.loading) {
                helperAd.load(null)
                AppLog.log("inter reload")
            }
            val cachedAd = AdCache.interstitialAd as InterstitialAdManager?
            if (cachedAd != null && !cachedAd.loading) {
                cachedAd.load(null)
                AppLog.log("inter reload")
            }
            val primaryAd = PrimaryAdSlot.ad as NativeAdHolder?
            if (primaryAd != null && !primaryAd.loading) {
                primaryAd.load(null)
                AppLog.log("inter reload")
            }
            val secondaryAd = SecondaryAdSlot.ad as NativeAdHolder?
            if (secondaryAd != null && !secondaryAd.loading) {
                secondaryAd.load(null)
                AppLog.log("inter reload")
            }

        }
    }

    override fun onException(throwable: Throwable) {
        CrashReporter.instance().report(throwable)
    }

    override fun onPurchaseStatus(isPurchased: Boolean?) {
    }

    /**
     * Codes 1 to 8 each map to one event name, for example 5 becomes "adShow"; any other code
     * returns without logging.
     */
    override fun onAdEvent(eventTypeDef: Int, params: AdEventParams?) {
        when (eventTypeDef) {
            1 -> Analytics.logAdEvent("adLoad", params, "", "")
            2 -> Analytics.logAdEvent("adFill", params, "", "")
            3 -> Analytics.logAdEvent("adLoadFailed", params, "", "")
            4 -> Analytics.logAdEvent("adRequest", params, "", "")
            5 -> Analytics.logAdEvent("adShow", params, "", "")
            6 -> Analytics.logAdEvent("adShowFailed", params, "", "")
            7 -> Analytics.logAdEvent("adClick", params, "", "")
            8 -> Analytics.logAdEvent("adRevenue", params, "", "")
            else -> return
        }
    }

}
