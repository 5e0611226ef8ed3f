/*
 * Records the end of a visible screen as a "ScreenView" analytics event and, once no screens are
 * active, schedules the session to end. run stamps the shared SessionState.sessionInfo with the
 * pause time and touches it. It then reads the current and previous screen from
 * SessionState.listener, builds a Bundle of string fields plus a duration, and queues it through
 * EventFlusher.addEvent. If SessionState.activeCount is zero or below, it schedules
 * SessionEnder.instance on SessionState.executor after 60 seconds and stores the future in
 * SessionState.pendingTask under SessionState.lock.
 */
package analytics.session;

import android.os.Bundle;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class ScreenViewTask implements Runnable {

    /**
     * Pause timestamp supplied by the creator; it becomes the session's endTime, while the
     * reported duration is measured from the listener's shownAt instead.
     */
    public final long pauseTime;

    public ScreenViewTask(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    @Override
    public final void run() {
        SessionInfo sessionInfo = SessionState.sessionInfo;
        if (sessionInfo != null) {
            sessionInfo.endTime = this.pauseTime;
        }
        // The shared field is read again and null-checked at each step rather than reusing the
        // earlier local, so a session replaced by another thread in between is still the one
        // touched.
        SessionInfo sessionInfo2 = SessionState.sessionInfo;
        if (sessionInfo2 != null) {
            sessionInfo2.touch();
        }
        SessionInfo safeSessionInfo = SessionState.sessionInfo;
        // The fallback SessionInfo and SessionListener only keep event building from hitting null
        // fields; they are not stored back into SessionState.
        if (safeSessionInfo == null) safeSessionInfo = new SessionInfo();

        SessionListener safeListener = SessionState.listener;
        if (safeListener == null) safeListener = new SessionListener();

        Bundle params = new Bundle();

        UUID sessionId = safeSessionInfo.id;
        UUID screenId = safeListener.screenId;
        String screenName = safeListener.screenName;
        String screenTitle = safeListener.screenTitle;
        String screenUri = safeListener.screenUri;
        UUID previousScreenId = safeListener.prevScreenId;
        String previousScreenName = safeListener.prevScreenName;
        String previousScreenTitle = safeListener.prevScreenTitle;
        // Time on screen in milliseconds, e.g. shownAt 10_000 and now 12_500 give duration_ms
        // 2_500.
        long timeOnScreen = System.currentTimeMillis() - safeListener.shownAt;

        params.putString("session_id", sessionId.toString());
        // Null IDs and strings are turned into "" so every key is present in the bundle with a
        // string value.
        String screenIdStr = "";
        if (screenId != null) {
            String screenIdToString = screenId.toString();
            if (screenIdToString == null) screenIdToString = "";
            screenIdStr = screenIdToString;
        }
        params.putString("screen_id", screenIdStr);

        String screenNameStr = screenName == null ? "" : screenName;
        params.putString("screen_name", screenNameStr);

        String screenTitleStr = screenTitle == null ? "" : screenTitle;
        params.putString("screen_title", screenTitleStr);

        String screenUriStr = screenUri == null ? "" : screenUri;
        params.putString("screen_uri", screenUriStr);

        String prevScreenIdStr = "";
        if (previousScreenId != null) {
            String prevIdToString = previousScreenId.toString();
            if (prevIdToString == null) prevIdToString = "";
            prevScreenIdStr = prevIdToString;
        }
        params.putString("prev_screen_id", prevScreenIdStr);

        String prevScreenNameStr = previousScreenName == null ? "" : previousScreenName;
        params.putString("prev_screen_name", prevScreenNameStr);

        String prevScreenTitleStr = previousScreenTitle == null ? "" : previousScreenTitle;
        params.putString("prev_screen_title", prevScreenTitleStr);

        params.putLong("duration_ms", timeOnScreen);

        // The event is only queued here; sending happens when EventFlusher flushes.
        EventFlusher.addEvent(new AnalyticsEvent(1, "ScreenView", params));

        // With no active screens left, end the session after a minute
        if (SessionState.activeCount.get() <= 0) {
            // pendingTask is assigned under SessionState.lock, the same lock SessionEnder takes to
            // clear it after running.
            SessionEnder ender = SessionEnder.instance;
            synchronized (SessionState.lock) {
                SessionState.pendingTask = SessionState.executor.schedule(ender, 60, TimeUnit.SECONDS);
            }
        }
    }
}
