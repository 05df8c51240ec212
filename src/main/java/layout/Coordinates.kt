package layout

/** The position of a laid-out node in its root: [x] and [y] offsets in pixels. */
class Coordinates(@JvmField val x: Float = 0f, @JvmField val y: Float = 0f)
