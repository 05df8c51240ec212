/*
 * Graphics-layer block that sets the shadow elevation, shape, clip flag and shadow colours on a
 * layer.
 */
package app.ui.modifier

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

class GraphicsLayerBlock(val scale:Float, val shape:Shape, val clip:Boolean, val ambientShadow:Color, val spotShadow:Color) : (GraphicsLayerScope) -> Unit {


    override fun invoke(p: GraphicsLayerScope) {
        // scale is in dp and is converted to pixels, so 4 at density 2.5 gives 10.
        p.shadowElevation = scale * p.density
        p.shape = shape
        p.clip = clip
        p.ambientShadowColor = ambientShadow
        p.spotShadowColor =spotShadow
    }
}
