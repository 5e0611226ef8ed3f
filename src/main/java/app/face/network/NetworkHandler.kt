/*
 * Answers whether a network is available, using the context it was built with.
 */
package app.face.network

import android.content.Context
import util.NetworkUtils

class NetworkHandler(private val context: Context) {
    fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(context)
}
