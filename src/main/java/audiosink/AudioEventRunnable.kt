package audiosink

import audioevents.AudioRendererEvents

/** Tells the renderer's listener of an audio track event; kind 1: the track was initialized. */
class AudioEventRunnable(
    @JvmField val events: AudioRendererEvents,
    @JvmField val config: AudioTrackConfig,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        (events.listener as? Listener)?.onAudioTrackEvent(kind, config)
    }

    fun interface Listener {
        fun onAudioTrackEvent(kind: Int, config: AudioTrackConfig)
    }
}
