/*
 * Inspectable element that forwards inspect calls to a stored block. Equality and hashing depend
 * on that block alone.
 */
package app.ui.modifier

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import app.collections.MraidBridge

class InspectableModifierWrapper(val block: (MraidBridge) -> Unit, inspectorInfo: InspectorInfo.() -> Unit) : InspectorValueInfo(inspectorInfo), InspectableElement {
    override fun inspect(info: MraidBridge) {
        block.invoke(info)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InspectableModifierWrapper) return false

        val wrapper = other

        // Inspector info is ignored here, so wrappers with the same block but different
        // inspectorInfo still compare equal.
        return block == wrapper.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
