package info

/** The media that a session plays: its address. */
class SourceInfo(@JvmField val uri: String)
