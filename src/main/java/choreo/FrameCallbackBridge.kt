package choreo

import android.view.Choreographer
import crash.report.CrashReporter
import frame.FrameCallbackTarget

/** Hands each Choreographer frame on to the frame target that [owner] holds. */
class FrameCallbackBridge(private val owner: CrashReporter, private val kind: Int) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        (owner.primary as FrameCallbackTarget).doFrame(frameTimeNanos)
    }
}
