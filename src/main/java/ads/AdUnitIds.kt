package ads

import okhttp3.OkHttpClient

/**
 * Holds no ad unit ids, only the shared HTTP client, made once on first access.
 */
object AdUnitIds {
    /** The HTTP client of the effect API's Retrofit. */
    val client: OkHttpClient = OkHttpClient()
}
