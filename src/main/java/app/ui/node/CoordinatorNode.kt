package app.ui.node

import app.ui.layout.Painter
import app.ui.layout.PointerInput

/** A measured, placed element: its coordinates' size is its measured [packedSize]. */
abstract class CoordinatorNode : Painter(), PointerInput {
    override val size: Long get() = packedSize
}
