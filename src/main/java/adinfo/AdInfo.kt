package adinfo

/** What a shown or clicked ad reports about itself: its eCPM. */
class AdInfo(@JvmField val ecpm: Double)
