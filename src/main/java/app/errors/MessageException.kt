package app.errors

/**
 * exception with custom message
 */
class MessageException(msg: String) : Exception(msg)
