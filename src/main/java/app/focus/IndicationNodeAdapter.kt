package app.focus

import app.collections.DrawScopeImpl
import app.ui.modifier.IndicationNode

/**
 * Adapts IndicationInstance to IndicationNode for custom drawing.
 * @param indicationInstance The indication instance to adapt.
 */
class IndicationNodeAdapter(
    val indicationInstance: IndicationInstance
) : IndicationNode {
    override fun onDraw(drawScope: DrawScopeImpl) {
        // All drawing is delegated unchanged to indicationInstance.
        indicationInstance.drawIndication(drawScope)
    }
}
