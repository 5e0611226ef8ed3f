package admax

/** The home screen's native ad: the one native-ad holder. */
typealias NativeAdLoader = app.ads.NativeAdHolder
