package a0

object StringUtils {
    /** Throws unless 0 <= offset <= size and byteCount <= size - offset. */
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // The OR keeps either sign bit, so one test rejects both negatives; subtracting avoids
        // offset + byteCount overflow.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
