package analytics.session;

import java.util.List;

import core.EventCache;
import queue.EventBuffer;

/**
 * Appends the buffered events to the stored ones, then starts a fresh buffer.
 */
public final class EventsFlusher implements Runnable {

    public static final EventsFlusher instance = new EventsFlusher();

    @Override
    public final void run() {
        EventCache eventStore = EventCache.instance;
        EventBuffer events = EventFlusher.eventQueue;
        // Holding the store lock makes the load, append and save one step for other users of the
        // store.
        synchronized (eventStore) {
            List snapshot = eventStore.loadEvents();
            List eventData;
            synchronized (events) {
                eventData = (List) events.events;
            }
            snapshot.addAll(eventData);
            eventStore.saveEvents(snapshot);
        }
        // The buffer is swapped outside both locks, so events added after the snapshot and before
        // the swap are not stored.
        EventFlusher.eventQueue = new EventBuffer();
    }
}
