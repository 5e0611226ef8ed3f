package core

import analytics.session.AnalyticsEvent
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import util.ContextProvider

/** Events kept on disk until the next flush, which reads and clears them. */
internal object EventCache {
    @JvmField
    val instance = this

    private val file get() = File(ContextProvider.getContext().filesDir, "event_cache")

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun loadEvents(): MutableList<AnalyticsEvent> {
        // No file yet gives an empty list.
        if (!file.exists()) return ArrayList()
        val events = ObjectInputStream(file.inputStream()).use { it.readObject() as ArrayList<AnalyticsEvent> }
        // Loading deletes the file, so each read consumes the stored events.
        file.delete()
        return events
    }

    @Synchronized
    fun saveEvents(events: List<AnalyticsEvent>) {
        // Merges with what is on disk; the lock is reentrant, so calling loadEvents here cannot
        // deadlock.
        val all = loadEvents().apply { addAll(events) }
        ObjectOutputStream(file.outputStream()).use { it.writeObject(ArrayList(all)) }
    }
}
