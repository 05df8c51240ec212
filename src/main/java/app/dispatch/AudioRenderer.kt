package app.dispatch

import android.os.Handler

/** An audio renderer as its sink's error listener sees it: the dispatcher of its events. */
class AudioRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    /** Hands the renderer's events to its listener on the listener's handler. */
    class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: Listener?)

    interface Listener {
        fun onAudioSinkError(error: Exception)
    }
}
