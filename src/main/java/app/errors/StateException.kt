/*
 * Exception that carries only a message, with no cause attached.
 */
package app.errors

class StateException(msg: String) : Exception(msg)
