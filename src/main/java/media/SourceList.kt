package media

/**
 * The playlist's media sources. Source and DRM events are posted on [eventHandler] (a
 * util.LooperEventHandler) to [eventListener], a source.SourceEventListener and store.SessionEventListener.
 */
class SourceList(@JvmField val eventHandler: Any?, @JvmField val eventListener: Any?) {
    @JvmField
    val holders: MutableList<SourceHolder> = ArrayList()
}
