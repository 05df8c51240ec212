package slots

/** The slots that signals may be collected for. */
class SlotConfig(@JvmField val entries: List<SlotEntry>)
