/*
 * Request payload: an optional content type, a stream to copy and its length.
 */
package network

import java.io.BufferedInputStream

internal class RequestBody(
    val contentType: String?,
    val stream: BufferedInputStream?,
    val length: Long
)
