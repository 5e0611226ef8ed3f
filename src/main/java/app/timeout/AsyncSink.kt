/*
 * Wraps a Sink so that each write, flush and close runs inside an enter/exit window of the
 * AsyncTimeout. A write is split into chunks of whole buffer segments, about 64 KiB each, and
 * every chunk is timed separately. If a call fails after the timeout fires, its IOException is
 * wrapped in the timeout exception. If a call succeeds but overruns, a fresh timeout exception is
 * thrown.
 */
package app.timeout

import a0.StringUtils
import java.io.IOException

internal class AsyncSink(private val asyncTimeout: AsyncTimeout, private val delegate: Sink) : Sink {
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        StringUtils.checkOffsetAndCount(source.size, 0L, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            // Count how much of the data we can write in a single call:
            // whole segments, about 64 KiB at a time.
            var toWrite = 0L
            var s = source.head!!
            // Worked example with 8192-byte segments. With remaining at 100,000, eight segments
            // reach 65,536 and the loop stops, so toWrite is 65,536. With remaining at 10,000, the
            // second segment brings the sum to 16,384, and toWrite is clamped to 10,000. Because
            // whole segments are summed, uneven segment sizes can push a chunk past 0x10000.
            while (toWrite < 0x10000L) {
                val segmentSize = s.limit - s.pos
                toWrite += segmentSize.toLong()
                if (toWrite < remaining) {
                    s = s.next!!
                } else {
                    toWrite = remaining
                    break
                }
            }

            // Emit one write() call to the wrapped sink.
            var throwOnTimeout = false
            asyncTimeout.enter()
            try {
                delegate.write(source, toWrite)
                remaining -= toWrite
                // This flag is set only after the delegate returns. The finally block therefore
                // throws only when a successful call overran. The catch has already called exit,
                // so the second exit there returns false.
                throwOnTimeout = true
            } catch (e: IOException) {
                throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
            } finally {
                val timedOut = asyncTimeout.exit()
                if (timedOut && throwOnTimeout) throw asyncTimeout.newTimeoutException(null)
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        // Follows the same timing pattern as a single write chunk.
        var throwOnTimeout = false
        asyncTimeout.enter()
        try {
            delegate.flush()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
        } finally {
            val timedOut = asyncTimeout.exit()
            if (timedOut && throwOnTimeout) throw asyncTimeout.newTimeoutException(null)
        }
    }

    @Throws(IOException::class)
    override fun close() {
        var throwOnTimeout = false
        asyncTimeout.enter()
        try {
            delegate.close()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
        } finally {
            val timedOut = asyncTimeout.exit()
            if (timedOut && throwOnTimeout) throw asyncTimeout.newTimeoutException(null)
        }
    }

    /**
     * Returns the shared AsyncTimeout, so callers can set its timeout or deadline before writing.
     */
    override fun timeout(): Timeout {
        return asyncTimeout
    }

    override fun toString(): String {
        return "AsyncTimeout.sink($delegate)"
    }
}
