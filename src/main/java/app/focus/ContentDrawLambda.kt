/*
 * Function object that draws the scope's own content first, then passes the scope, brush,
 * position, size, a zero value and the layer to DrawHelper.drawBrush on top.
 */
package app.focus

import app.collections.DrawScopeImpl
import app.graphics.draw.Brush
import app.graphics.layer.DrawHelper
import app.graphics.layer.DrawScope
import app.graphics.layer.GraphicsLayer

class ContentDrawLambda(
    val brush: Brush,
    val ripplePosition: Long,
    val rippleSize: Long,
    val selectionLayer: GraphicsLayer
): (Any?) -> Any {
    override fun invoke(scope: Any?): Any {
        // The argument must be both a DrawScope and a DrawScopeImpl, or these casts throw
        // ClassCastException.
        val ds = scope as DrawScope
        (ds as DrawScopeImpl).drawContent()
        DrawHelper.drawBrush(
            ds,
            brush,
            ripplePosition,
            rippleSize,
            0f,
            selectionLayer
        )
        return Unit
    }
}
