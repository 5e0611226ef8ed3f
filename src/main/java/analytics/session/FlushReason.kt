/*
 * Names the flush triggers; flushEvents uses the reason only in its log line.
 */
package analytics.session

enum class FlushReason {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    EVENT_THRESHOLD,
    IMMEDIATELY
}
