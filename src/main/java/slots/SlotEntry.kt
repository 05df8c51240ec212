package slots

/** One slot: the kind of ad unit it serves and whether it may be delivered. */
class SlotEntry(@JvmField val kind: Int, @JvmField val enabled: Boolean)
