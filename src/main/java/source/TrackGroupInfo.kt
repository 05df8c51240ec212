package source

/** A group of [length] alternative tracks of one renderer. */
class TrackGroupInfo(@JvmField val length: Int)
