package ads

/** The photo list's and process screen's native-ad load listeners and their (empty) action. */
typealias AdDismissCallback = NativeAdListener

/**
 * Aliases only, with no behaviour beyond NativeAdListener and NativeAdCallbacks.
 */
typealias NativeAdLoadListener = NativeAdListener

typealias DefaultAdAction = NativeAdCallbacks
