/*
 * Handles the install-referrer setup callback. When setup succeeds with a non-empty referrer
 * string, it stores that string in SessionPrefs.referrer, then always ends the client connection.
 */
package app.analytics

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import network.SessionPrefs

class InstallReferrerListener(val client: InstallReferrerClient) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            // A failed response, null details or an empty referrer leaves the stored referrer
            // unchanged.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK && client.installReferrer != null && client.installReferrer.installReferrer != null && client.installReferrer.installReferrer.isNotEmpty()) {
                SessionPrefs.referrer = client.installReferrer.installReferrer
            }
        } catch (ex: Exception) {
            // Errors are only printed, and the connection is still closed below.
            ex.printStackTrace()
        }
        // The referrer is read once, so the service connection is closed either way.
        client.endConnection()
    }

    /**
     * A disconnect is ignored, and no reconnect is attempted.
     */
    override fun onInstallReferrerServiceDisconnected() {}
}
