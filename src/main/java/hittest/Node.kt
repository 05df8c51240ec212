package hittest

import java.util.LinkedHashMap
import layout.LayoutCoordinates
import pointerevent.InternalPointerEvent

/** A node of the pointer-input hit test: the pointers it tracks and the modifier node it belongs to. */
abstract class Node {
    /** The modifier node this hit-test node stands for; it can be detached from the layout. */
    interface ModifierNode {
        val isAttached: Boolean
    }

    @JvmField
    val pointerIds: MutableList<Long> = ArrayList()

    abstract val modifierNode: ModifierNode

    /** Tells the node that its pointer input was cancelled. */
    abstract fun dispatchCancel()

    /** Removes the child nodes that are no longer attached. */
    abstract fun removeDetachedPointerInputNodes()

    /** Builds the node's event cache for this pass; true when it has changes to dispatch. */
    abstract fun buildCache(
        changes: LinkedHashMap<*, *>,
        parentCoordinates: LayoutCoordinates,
        internalPointerEvent: InternalPointerEvent,
        isInBounds: Boolean,
    ): Boolean
}
