package app.events.util

import com.facebook.appevents.AppEvent

/** Builds what the on-device event service takes. */
object ResultUtils {
    /** The events to send for [event]: the event alone. */
    @JvmStatic
    fun extractParams(event: AppEvent): List<AppEvent> = listOf(event)
}
