package analytics.session

import android.app.Activity
import java.util.UUID

/** On resume: starts a session when none is held, saves it, and makes the activity the current screen. */
internal class SessionResumeTask(private val activity: Activity) : Runnable {
    override fun run() {
        val now = System.currentTimeMillis()
        // An existing session keeps its id and start; each resume only moves endTime forward.
        val info = SessionState.sessionInfo ?: SessionInfo(startTime = now).also { SessionState.sessionInfo = it }
        info.endTime = now
        info.touch()
        val prev = SessionState.listener
        // Only one screen back is kept; the old previous-screen fields are dropped.
        SessionState.listener = SessionListener(UUID.randomUUID(), activity.javaClass.simpleName,
            activity.title?.toString(), activity.intent?.data?.toString(), now,
            prev?.screenId, prev?.screenName, prev?.screenTitle)
    }
}
