package ads

import adapi.InterstitialAdCallbacks
import android.app.Activity
import app.ads.CloseCallback
import app.ads.InterstitialAdManager
import app.ads.LoadCallback
import app.ads.NativeAdHolder

/** The guide/home interstitial slot, made and loaded on first use. */
object AdHelper {
    @JvmField
    var interstitialAd: InterstitialAdCallbacks? = null

    object LoadedCallback : () -> Unit {
        override fun invoke() {}
    }

    @JvmStatic
    fun showInterstitial(activity: Activity, placement: String, onClose: () -> Unit) {
        if (interstitialAd == null) {
            interstitialAd = InterstitialAdManager(activity, "YOUR_GUIDE_AD_UNIT_ID", 2131558480)
                .apply { load(LoadCallback { LoadedCallback() }) }
        }
        (interstitialAd as InterstitialAdManager).show(activity, placement, false, CloseCallback { onClose() })
    }

    @JvmStatic
    fun showAdWithClose(activity: Activity, placement: String, onClose: () -> Unit) =
        showInterstitial(activity, placement, onClose)
}

/** The splash interstitial slot. */
object SplashAds {
    @JvmField
    var interstitialAd: InterstitialAdCallbacks? = null
}

object SplashLoadedCallback : () -> Unit {
    override fun invoke() {}
}

/** A further interstitial slot the reload request covers. */
object AdCache {
    @JvmField
    var interstitialAd: InterstitialAdCallbacks? = null
}

/** A native-ad load callback running an action. */
class NativeAdListener(private val action: () -> Unit) : NativeAdHolder.LoadCallback {
    override fun onLoaded() = action()
}

object NativeAdCallbacks : () -> Unit {
    override fun invoke() {}
}
