package app.report

import java.util.concurrent.atomic.AtomicBoolean

/** Whether app indexing may capture the screen; off until an indexing session turns it on. */
object ScreenshotFlags {
    @JvmField
    val enabled = AtomicBoolean(false)
}
