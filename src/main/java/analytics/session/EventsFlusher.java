package analytics.session;

import java.util.ArrayList;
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
            // The buffer is copied and swapped in one step, so each event is either in the copy or
            // in the new buffer.
            synchronized (events) {
                eventData = new ArrayList(events.events);
                EventFlusher.eventQueue = new EventBuffer();
            }
            snapshot.addAll(eventData);
            eventStore.saveEvents(snapshot);
        }
    }
}
