/*
 * Timer callback that logs, clears EventFlusher.flushFuture and flushes queued events with
 * FlushReason.TIMER.
 */
package analytics.session;

import revenue.RevenueTracker;
import util.Logger;

public final class SessionTimeoutTask implements Runnable {

    public static final SessionTimeoutTask instance = new SessionTimeoutTask();

    @Override
    public final void run() {
        Logger.log(RevenueTracker.class.getSimpleName(), "scheduledFuture schedule");
        EventFlusher.flushFuture = null;
        EventFlusher.flush(FlushReason.TIMER);
    }
}
