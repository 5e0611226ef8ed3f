package network

/** The JSON envelope of a response: status code, message and the data of the requested type. */
class ParsedResponse<T>(val code: Int, val msg: String?, val data: T?)
