package draw

import layout.Density
import layout.LayoutDirection

/** Draws onto a canvas; its context holds the parameters of the current drawing. */
class CanvasDrawScope(density: Density, layoutDirection: LayoutDirection) {
    val drawContext = DrawContext(DrawParams(density, layoutDirection))

    class DrawContext(val drawParams: DrawParams)

    /** The density and the layout direction that the drawing uses. */
    class DrawParams(var density: Density, var layoutDirection: LayoutDirection)
}
