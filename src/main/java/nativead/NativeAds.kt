package nativead

/** The photo list's, guide's and process screen's native ads: the one native-ad holder. */
typealias NativeAdLoader = app.ads.NativeAdHolder

/**
 * Both names alias the same class.
 */
typealias NativeAdHolder = app.ads.NativeAdHolder
