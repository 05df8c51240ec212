package media

/** A media entry with the time it was made, if known. */
open class MediaTimed(@JvmField val timestamp: Long?)
