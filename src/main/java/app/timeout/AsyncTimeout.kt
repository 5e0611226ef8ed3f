package app.timeout

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

open class AsyncTimeout : Timeout() {
    /** 当前是否在队列中的布尔变量 */
    private var inQueue = false

    /**
     * 超时发生的系统时间
     */
    private var timeoutAt = 0L

    private var next: AsyncTimeout? = null

    /** 计划超时. */
    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()

        // 如果没有设置超时，就不用加入等待队列了.
        if (timeoutNanos == 0L && !hasDeadline) {
            return
        }

        // A single class-wide lock guards the queue shared by every AsyncTimeout instance.
        synchronized(AsyncTimeout::class.java) {
            // Calling enter twice without exit in between throws.
            if (inQueue) throw IllegalStateException("Unbalanced enter/exit")
            inQueue = true
            if (head == null) {
                // Start the watchdog thread and create the head node when the first timeout is scheduled.
                head = AsyncTimeout()
                Watchdog().start()
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
                // Math.min() is undefined for absolute values, but meaningful for relative ones.
                timeoutAt = now + minOf(timeoutNanos, deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                // The deadline is already an absolute nanoTime, so now is not added.
                timeoutAt = deadlineNanoTime()
            } else {
                throw AssertionError()
            }
            // Insert the node in sorted order.
            val remainingNanos = timeoutAt - now
            var prev: AsyncTimeout = head!!
            while (true) {
                val candidate = prev.next
                if (candidate == null || remainingNanos < candidate.timeoutAt - now) {
                    break
                }
                prev = candidate
            }
            next = prev.next
            prev.next = this

            // Notify the watchdog if the node was inserted at the front of the queue.
            if (prev == head) {
                (AsyncTimeout::class.java as Object).notify()
            }
        }
    }

    /**
     * 主动退出超时，返回是否发生了超时.
     * @return true 如果当前节点已经超时;
     * 否则false.
     */
    fun exit(): Boolean {
        synchronized(AsyncTimeout::class.java) {
            // Returns false after a skipped enter (no timeout or deadline) or a repeated exit.
            if (!inQueue) return false
            inQueue = false

            // Remove the node from the linked list.
            var prev = head
            while (prev != null) {
                if (prev.next == this) {
                    prev.next = next
                    next = null
                    return false // 这个node没有超时
                }
                prev = prev.next
            }

            // Not found in the list means the watchdog already unlinked it, so it timed out.
            return true // 这个node已经超时.
        }
    }

    open fun timedOut() {}

    /** Returns a sink that times each write, flush and close of sink with this timeout. */
    fun sink(sink: Sink): Sink = AsyncSink(this, sink)

    /**
     * 返回一个新的InterruptedIOException,
     * 若传入了cause则将其设为异常的原因
     */
    open fun newTimeoutException(cause: IOException?): IOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    /** Monitors the queue for the timed-out node, invoke [AsyncTimeout.timedOut] if any */
    private class Watchdog : Thread("Okio Watchdog") {
        init {
            // Daemon, so an idle watchdog never keeps the process alive.
            isDaemon = true
        }

        override fun run() {
            while (true) {
                try {
                    val timedOutNode: AsyncTimeout?
                    synchronized(AsyncTimeout::class.java) {
                        timedOutNode = AsyncTimeout.queue.takeNext()
                        // takeNext returns head only after 60 s with an empty queue. Clearing head
                        // lets the next enter start a fresh watchdog.
                        if (timedOutNode === AsyncTimeout.head) {
                            AsyncTimeout.head = null // The queue is empty now.
                            return
                        }
                    }
                    // Outside the lock, call the callback.
                    timedOutNode?.timedOut()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    private class TimeoutQueue {
        // 返回已超时的队首节点; 仍需等待时返回 null, 空闲超时后返回 head.
        fun takeNext(): AsyncTimeout? {
            // The caller must hold the class lock. wait releases it while sleeping.
            val head = AsyncTimeout.head!!

            val next = head.next
            if (next == null) {
                val startNanos = System.nanoTime()
                (AsyncTimeout::class.java as Object).wait(AsyncTimeout.IDLE_TIMEOUT_MILLIS)
                // Re-checks both conditions, since a new node or a spurious wakeup can end the
                // wait early.
                return if (AsyncTimeout.head!!.next == null
                    && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS
                ) {
                    return AsyncTimeout.head // The idle timeout elapsed.
                } else null // The situation has changed.
            }

            var waitNanos = next.timeoutAt - System.nanoTime()
            if (waitNanos > 0) {
                // Waiting for the next node to time out.
                val waitMillis = waitNanos / 1000000L
                waitNanos -= waitMillis * 1000000L
                (AsyncTimeout::class.java as Object).wait(waitMillis, waitNanos.toInt())
                return null
            }

            // 此节点超时; 将它从队列中移除.
            AsyncTimeout.head!!.next = next.next
            next.next = null
            return next
        }
    }

    companion object {
        private val IDLE_TIMEOUT_MILLIS: Long
        private val IDLE_TIMEOUT_NANOS: Long

        init {
            // 60 s is 60,000 ms, or 60,000,000,000 ns.
            val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
            this.IDLE_TIMEOUT_MILLIS = IDLE_TIMEOUT_MILLIS
            IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
        }

        /**
         * * 链表的头部是一个虚拟节点是
         * 当Watchdog 队列空闲时，它可以等待，直到定义新节点为止.
         */
        private var head: AsyncTimeout? = null

        private val queue = TimeoutQueue()
    }
}
