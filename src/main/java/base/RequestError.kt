package base

/** A failed request: its HTTP code (-1 when there is none) and message. */
open class RequestError(code: Int, msg: String?) : Exception("$code $msg")
