/*
 * Debug logging through android.util.Log: a fixed tag, a tag chosen by the caller, and a one-line
 * summary of an ended session.
 */
package util

import analytics.session.SessionInfo
import analytics.session.SessionListener
import android.util.Log

object AppLog {
    @JvmStatic
    fun log(msg: String) {
        Log.d("AppLog", msg)
    }

    /** Records an ended session with its last screen. */
    @JvmStatic
    fun logSession(info: SessionInfo, listener: SessionListener) {
        // The line reads, for example, "session 7 1000-2000 last screen Home".
        log("session ${info.id} ${info.startTime}-${info.endTime} last screen ${listener.screenName}")
    }
}

/**
 * Unlike AppLog, the caller chooses the tag.
 */
object Logger {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
