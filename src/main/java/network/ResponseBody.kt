/*
 * Wraps the response bytes, which may be null, with content-based equality and printing.
 */
package network

internal class ResponseBody(
    val byteArray: ByteArray?
) {
    /**
     * Compares array contents rather than identity, and two null arrays count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as ResponseBody

        if (!byteArray.contentEquals(other.byteArray)) return false

        return true
    }

    override fun hashCode(): Int {
        return byteArray.contentHashCode()
    }

    /**
     * Lists every byte, for example ResponseBody(byteArray=[1, 2]), or prints null.
     */
    override fun toString(): String =
        StringBuilder().also {
            it.append("ResponseBody(")
            it.append("byteArray=")
            it.append(byteArray.contentToString())
            it.append(')')
        }.toString()
}
