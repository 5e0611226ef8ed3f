/*
 * Request error that carries an HTTP code and message and is compared by both.
 */
package network

import base.RequestError

internal class HttpException(
    private val code: Int,
    private val msg: String?
) : RequestError(code, msg) {

    /**
     * The no-argument form uses code -1 and an empty message.
     */
    constructor() : this(-1, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpException) return false

        if (code != other.code) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // A null msg hashes to 0, so HttpException(-1, null) hashes to -31.
        result = 31 * result + msg.hashCode()
        return result
    }

    /**
     * Prints, for example, HttpException(c=404, m=Not Found).
     */
    override fun toString(): String =
        StringBuilder().also {
            it.append("HttpException(")
            it.append("c=${code}")
            it.append(", ")
            it.append("m=${msg}")
            it.append(')')
        }.toString()
}
