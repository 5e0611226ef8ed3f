package network

/**
 * Exposes the stored value read-only, and it is empty until something has been stored.
 */
object AdvertisingId {

    private var gaid by PreferenceProperty(key = "gaid", defaultValue = "")
    val gaid2: String
        get() = gaid
}
