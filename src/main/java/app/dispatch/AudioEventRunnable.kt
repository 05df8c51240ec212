package app.dispatch

/** Tells the renderer's listener of an audio sink error, on the listener's thread. */
class AudioEventRunnable(
    @JvmField val dispatcher: AudioRenderer.EventDispatcher,
    @JvmField val error: Exception,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        dispatcher.listener?.onAudioSinkError(error)
    }
}
