package app.ads.dispatch

import ad.controller.AdLoadError
import matching.SlotMatch

/** A request for an ad unit's signals, answered once: with its slot match, or with an error. */
class SignalRequest(@JvmField val instance: Unit, @JvmField val holder: Holder, @JvmField val callback: Callback) {
    /** The ad unit asked for, by kind. */
    class Unit(@JvmField val kind: Int)

    fun interface Holder {
        fun onSuccess(match: SlotMatch)
    }

    fun interface Callback {
        fun onResult(error: AdLoadError)
    }
}
