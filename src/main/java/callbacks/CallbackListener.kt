package callbacks

import events.EventKey

/** Hears an ad's tracking event at a time ([t], in milliseconds of the ad). */
interface CallbackListener {
    fun dispatchEvent(t: Long, event: EventKey)
}
