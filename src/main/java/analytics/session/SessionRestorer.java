/*
 * Rebuilds SessionState.sessionInfo from the RevenueTracker preferences, but only when it is null,
 * so an existing session is never overwritten. It reads the saved session id, the
 * background-resume flag and the start and end times.
 */
package analytics.session;

import java.util.UUID;

import revenue.RevenueTracker;
import util.SharedPreferencesCache;

public final class SessionRestorer implements Runnable {

    public static final SessionRestorer instance = new SessionRestorer();

    @Override
    public final void run() {
        if (SessionState.sessionInfo == null) {
            // A missing key yields "", which counts as no saved session and leaves sessionInfo
            // null.
            String savedSessionUuid = SharedPreferencesCache.get(RevenueTracker.class.getSimpleName()).preferences.getString("session_id", "");

            SessionInfo restoredInfo = null;
            if (!savedSessionUuid.isEmpty()) {
                SessionInfo tempInfo = new SessionInfo();
                // UUID.fromString throws IllegalArgumentException for a non-empty value that is
                // not a UUID, and nothing here catches it.
                tempInfo.id = UUID.fromString(savedSessionUuid);

                tempInfo.resumedFromBackground = SharedPreferencesCache.get(RevenueTracker.class.getSimpleName()).preferences.getBoolean("is_resume_from_background", false);

                // Missing start and end times default to 0.
                tempInfo.startTime = SharedPreferencesCache.get(RevenueTracker.class.getSimpleName()).preferences.getLong("last_session_info_start_time", 0);

                tempInfo.endTime = SharedPreferencesCache.get(RevenueTracker.class.getSimpleName()).preferences.getLong("last_session_info_end_time", 0);

                restoredInfo = tempInfo;
            }
            SessionState.sessionInfo = restoredInfo;
        }
    }
}
