package app.timeout

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/** Receives bytes; write takes byteCount bytes off the head of source. */
interface Sink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    /**
     * The okio Timeout that bounds this sink's work.
     */
    fun timeout(): Timeout
}
