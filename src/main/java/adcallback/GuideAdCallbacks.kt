package adcallback

/** The guide pages' native-ad load listeners and their (empty) actions. */
typealias Guide1AdListener = ads.NativeAdListener

/**
 * Guide 1 and Guide 4 share the same types; only the alias names differ.
 */
typealias Guide4AdListener = ads.NativeAdListener

typealias Guide1AdEvents = ads.NativeAdCallbacks

typealias Guide4AdEvents = ads.NativeAdCallbacks
