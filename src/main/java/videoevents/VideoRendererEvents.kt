package videoevents

import android.os.Handler

/** Hands a video renderer's events to its [listener] on [handler]. */
class VideoRendererEvents(@JvmField val handler: Handler?, @JvmField val listener: Any?)
