package config

/** The ad slot that a bidding ad loads for. */
class AdSlotConfig(@JvmField val slotId: String)
