/*
 * Immutable description of one request: URL, method code, headers and an optional body.
 */
package network

internal class HttpRequest(
    val url: String,
    val method: Int,
    val headers: Map<String, *>?,
    val body: RequestBody?
)
