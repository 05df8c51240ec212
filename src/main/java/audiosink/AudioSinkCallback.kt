package audiosink

/** The audio sink's callback into its [renderer]. */
class AudioSinkCallback(@JvmField val renderer: Any?)
