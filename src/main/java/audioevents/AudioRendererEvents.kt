package audioevents

import android.os.Handler

/** Hands an audio renderer's events to its [listener] on [handler]. */
class AudioRendererEvents(@JvmField val handler: Handler?, @JvmField val listener: Any?)
