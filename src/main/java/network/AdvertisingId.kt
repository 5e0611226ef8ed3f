package network

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Exposes the stored value read-only, and it is empty until something has been stored.
 */
object AdvertisingId {

    var gaid by PreferenceProperty(key = "gaid", defaultValue = "")
        private set
    val gaid2: String
        get() = gaid

    /** Fetches the advertising id (blocking, off the main thread) and stores it. */
    fun init(context: Context?) {
        gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
    }
}
