package mediautil

import androidx.media3.common.FlagSet

/** Told, per listener, when a listener set has sent all the events of one iteration. */
interface IterationFinishedEvent {
    fun onIterationFinished(listener: Any?, flags: FlagSet)
}
