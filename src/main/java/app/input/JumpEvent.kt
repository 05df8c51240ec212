package app.input

/** A jump to a position on the ad's timeline; [value] is the position in milliseconds. */
class JumpEvent(@JvmField val value: Long)
