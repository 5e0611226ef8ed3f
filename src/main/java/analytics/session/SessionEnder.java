/*
 * Ends the current session once no screens are active. It logs the session through
 * AppLog.logSession, removes the four persisted session keys from the RevenueTracker preferences,
 * and sets SessionState.sessionInfo to null. Whether or not a session was ended, it then clears
 * SessionState.pendingTask under SessionState.lock.
 */
package analytics.session;

import util.AppLog;
import revenue.RevenueTracker;
import util.SharedPreferencesCache;

public final class SessionEnder implements Runnable {

    public static final SessionEnder instance = new SessionEnder();

    @Override
    public final void run() {
        // Checked again at run time, since a screen may have become active during the 60-second
        // delay set by ScreenViewTask; in that case nothing is logged or removed.
        if (SessionState.activeCount.get() <= 0) {
            SessionInfo sessionInfo = SessionState.sessionInfo;
            SessionInfo safeSessionInfo = sessionInfo == null ? new SessionInfo() : sessionInfo;

            SessionListener listener = SessionState.listener;
            SessionListener safeListener = listener == null ? new SessionListener() : listener;

            AppLog.logSession(safeSessionInfo, safeListener);

            // These are the keys SessionRestorer reads; with session_id gone, a later restore
            // finds "" and leaves sessionInfo null.
            SharedPreferencesCache.get(RevenueTracker.class.getSimpleName()).preferences.edit().remove("session_id").apply();
            SharedPreferencesCache.get(RevenueTracker.class.getSimpleName()).preferences.edit().remove("is_resume_from_background").apply();
            SharedPreferencesCache.get(RevenueTracker.class.getSimpleName()).preferences.edit().remove("last_session_info_start_time").apply();
            SharedPreferencesCache.get(RevenueTracker.class.getSimpleName()).preferences.edit().remove("last_session_info_end_time").apply();

            SessionState.sessionInfo = null;
        }
        synchronized (SessionState.lock) {
            SessionState.pendingTask = null;
        }
    }
}
