package node

import focus.FocusTargetNode

/** Attaches modifier nodes to the tree, so that they take part in it. */
object ModifierNode {
    @JvmStatic
    fun install(node: FocusTargetNode) {
        node.attached = true
    }
}
