package ids

import java.util.concurrent.atomic.AtomicLong

/** Ids of DRM requests, one counter for the process. */
object RequestIds {
    @JvmField
    val counter = AtomicLong()

    /** A new unique id ([label] names what it is for). */
    @JvmStatic
    fun newId(label: String): String = java.util.UUID.randomUUID().toString()
}
