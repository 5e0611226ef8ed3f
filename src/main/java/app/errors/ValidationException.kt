/*
 * Plain exception holding just a message string and no cause.
 */
package app.errors

class ValidationException(msg: String) : Exception(msg)
