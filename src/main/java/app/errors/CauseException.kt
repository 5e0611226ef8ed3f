package app.errors

/**
 * exception that has a cause exception
 */
class CauseException(msg: String, cause: Exception): Exception(msg, cause)
