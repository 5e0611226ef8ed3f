/*
 * Fully read HTTP response; only codes 200 to 299 count as successful.
 */
package network

internal data class Response(
    val request: HttpRequest,
    val code: Int,
    val message: String,
    val contentType: String,
    val headers: Map<String, List<String>>,
    val responseBody: ResponseBody
) {
    val isSuccessful: Boolean
        get() = code in 200..299
}
