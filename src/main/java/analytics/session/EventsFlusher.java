package analytics.session;

import java.util.List;

import events.EventBuffer;
import persistence.EventStore;

/**
 * Appends the buffered events to the stored ones, then starts a fresh buffer.
 */
public final class EventsFlusher implements Runnable {

    public static final EventsFlusher instance = new EventsFlusher();

    @Override
    public final void run() {
        EventStore eventStore = EventStore.instance;
        EventBuffer events = EventFlusher.eventQueue;
        // Holding the store lock makes the load, append and save one step for other users of the
        // store.
        synchronized (eventStore) {
            List snapshot = eventStore.load();
            List eventData;
            synchronized (events) {
                eventData = (List) events.events;
            }
            snapshot.addAll(eventData);
            eventStore.save(snapshot);
        }
        // The buffer is swapped outside both locks, so events added after the snapshot and before
        // the swap are not stored.
        EventFlusher.eventQueue = new EventBuffer(null, 1);
    }
}
