package analytics.session;

import revenue.RevenueTracker;
import util.Logger;

/**
 * Timer callback that runs the flush with reason TIMER.
 */
public final class SessionTimeoutTask implements Runnable {

    public static final SessionTimeoutTask instance = new SessionTimeoutTask();

    @Override
    public final void run() {
        EventFlusher eventFlusher = EventFlusher.instance;
        String simpleName = RevenueTracker.class.getSimpleName();
        Logger.log(simpleName, "scheduledFuture schedule");
        EventFlusher eventFlusher2 = EventFlusher.instance;
        // Cleared before flushing so that a later flush can schedule a new timer.
        EventFlusher.flushFuture = null;
        EventFlusher.flush(FlushReason.TIMER);
    }
}
