package adholder

import app.ads.NativeAdHolder

/** The guide pages' native ads. */
object Guide1NativeAd {
    /**
     * Starts null; each guide page has its own holder, separate from Guide4NativeAd.
     */
    var loader: NativeAdHolder? = null
}

object Guide4NativeAd {
    var loader: NativeAdHolder? = null
}
