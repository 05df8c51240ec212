package util

import androidx.media3.common.FlagSet

/** An event told to a listener with the set of events that happened together. */
interface FlagsEvent {
    operator fun invoke(listener: Any?, flags: FlagSet)
}
