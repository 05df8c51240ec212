package ids

import java.util.concurrent.atomic.AtomicLong

/** Ids of DRM requests, one counter for the process. */
object RequestIds {
    @JvmField
    val counter = AtomicLong()
}
