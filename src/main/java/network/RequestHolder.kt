package network

/**
 * Holds the request to be sent.
 */
internal class RequestHolder(val request: HttpRequest)
