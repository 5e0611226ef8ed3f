/*
 * Holds the endpoint base URL, signing key and app identifier.
 */
package analytics.session

class ApiConfig(
    val baseUrl: String,
    val secretKey: String,
    val appId: String,
)
