package app.ads.dispatch

import privacy.ConsentState
import slots.SlotConfig

/** The signal collector's state: its target, slot config, consent and the requests waiting for the config. */
class AdStateHolder(@JvmField val stateSource: StateSource) {
    /** The current snapshot of what the collector knows. */
    fun interface StateSource {
        fun current(): Any?
    }

    @JvmField
    var target: Any? = null

    @JvmField
    var slotConfig: SlotConfig = SlotConfig(emptyList())

    @JvmField
    var gdprState: ConsentState? = null

    @JvmField
    var items: List<Any?> = ArrayList()
}
