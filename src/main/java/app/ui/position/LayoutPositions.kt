package app.ui.position

import app.ui.layout.PointerInput

/** Reads laid-out elements' positions and sizes. */
object LayoutPositions {
    /** The packed size of [coordinates]. */
    @JvmStatic
    fun sizeOf(coordinates: PointerInput): Long = coordinates.size
}
