package app.timeout

/** Bytes held as a chain of segments, read from head. */
class Buffer {
    @JvmField var size = 0L
    @JvmField var head: Segment? = null

    /** Appends data as one segment. */
    fun write(data: ByteArray) {
        val segment = Segment(data)
        var last = head
        if (last == null) head = segment else {
            // Walks to the last segment, so each write costs the length of the chain.
            while (last!!.next != null) last = last.next
            last.next = segment
        }
        size += data.size
    }

    /** Takes byteCount bytes off the head. */
    fun skip(byteCount: Long) {
        var left = byteCount
        while (left > 0) {
            // byteCount must not exceed size; past the last segment this throws.
            val s = head!!
            val n = minOf(left, (s.limit - s.pos).toLong()).toInt()
            s.pos += n
            left -= n
            size -= n
            // A drained segment is unlinked; head is null once everything is read.
            if (s.pos == s.limit) head = s.next
        }
    }
}

class Segment(@JvmField val data: ByteArray) {
    @JvmField var pos = 0
    @JvmField var limit = data.size
    @JvmField var next: Segment? = null
}
