package viewtracking

import events.EventKey

/**
 * The viewability and event tracking of one ad: its viewability [tracks], the tracking [host]
 * that knows which source to report each event to, and the [sink] of values still pending.
 */
class ViewabilityMonitor(
    @JvmField val creative: Any?,
    @JvmField val hub: Any?,
    @JvmField val controller: Any?,
) {
    @JvmField
    val tracks = ArrayList<beacon.ViewabilityTrack>()

    @JvmField
    val host = Host()

    @JvmField
    val sink: MutableSet<Any?> = HashSet()

    /** The events reported so far: the source, the time, the progress and the event. */
    @JvmField
    val reported = ArrayList<Array<Any?>>()

    fun trackImpression(source: Any?, timeMs: Long, progress: Double, event: EventKey, extra: Any?) {
        synchronized(reported) { reported.add(arrayOf(source, timeMs, progress, event, extra)) }
    }

    class Host {
        @JvmField
        val context = Registry()
    }

    /** Which source reports each event ([entries]), and which pending values wait on it ([items]). */
    class Registry {
        @JvmField
        var entries: List<Entry>? = null

        @JvmField
        var items: List<Item>? = null
    }

    class Entry(@JvmField val key: EventKey, @JvmField val source: Any?)

    class Item(@JvmField val key: EventKey, @JvmField val value: Any?)
}
