/*
 * Holds the current session and screen records. A default SessionInfo gets a random id, with start
 * and end both set at construction time. touch writes its four fields to the preferences named
 * after RevenueTracker. SessionListener is an immutable snapshot of one screen plus the screen
 * before it.
 */
package analytics.session

import java.util.UUID
import revenue.RevenueTracker
import util.SharedPreferencesCache

/**
 * endTime defaults to startTime, so a new session has zero length until a caller moves endTime
 * forward.
 */
class SessionInfo @JvmOverloads constructor(
    @JvmField var id: UUID = UUID.randomUUID(),
    @JvmField var startTime: Long = System.currentTimeMillis(),
    @JvmField var endTime: Long = startTime,
    @JvmField var resumedFromBackground: Boolean = false
) {
    /** Saves the session under the keys SessionRestorer reads and SessionEnder removes. */
    fun touch() {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        SharedPreferencesCache.get(RevenueTracker::class.java.simpleName).preferences.edit()
            .putString("session_id", id.toString())
            .putBoolean("is_resume_from_background", resumedFromBackground)
            .putLong("last_session_info_start_time", startTime)
            .putLong("last_session_info_end_time", endTime)
            .apply()
    }
}

/** The current screen and the one before it. */
class SessionListener @JvmOverloads constructor(
    @JvmField val screenId: UUID? = null,
    @JvmField val screenName: String? = null,
    @JvmField val screenTitle: String? = null,
    @JvmField val screenUri: String? = null,
    @JvmField val shownAt: Long = 0,
    @JvmField val prevScreenId: UUID? = null,
    @JvmField val prevScreenName: String? = null,
    @JvmField val prevScreenTitle: String? = null
)
