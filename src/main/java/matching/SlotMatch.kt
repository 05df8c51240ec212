package matching

import slots.SlotConfig

/** A request matched to its slot [entry], with the state it was matched in. */
class SlotMatch(
    @JvmField val request: Any?,
    @JvmField val slotConfig: SlotConfig,
    @JvmField val entry: Any,
    @JvmField val snapshot: Any?
)
