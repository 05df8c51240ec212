package app.events.store

import com.facebook.appevents.AppEvent

/** Keeps the app events of each application id that were not sent, in order. */
object EventStore {
    private val events = HashMap<String, MutableList<AppEvent>>()

    @JvmStatic
    fun store(applicationId: String, event: AppEvent) {
        synchronized(events) { events.getOrPut(applicationId) { ArrayList() }.add(event) }
    }

    /** Takes out the stored events of [applicationId]. */
    @JvmStatic
    fun drain(applicationId: String): List<AppEvent> = synchronized(events) { events.remove(applicationId) ?: emptyList() }
}
