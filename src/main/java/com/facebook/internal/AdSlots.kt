package com.facebook.internal

/** The process screen's native ad. */
object NativeAdHolder {
    /**
     * Null until a native ad is stored here.
     */
    var nativeAd: app.ads.NativeAdHolder? = null
}

/** A native-ad slot the reload request covers. */
object PrimaryAdSlot {
    var ad: Any? = null
}
