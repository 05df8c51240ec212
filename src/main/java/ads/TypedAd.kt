package ads

import adtypes.AdMode

/** An ad that knows how it was won. */
interface TypedAd {
    fun mode(): AdMode
}
