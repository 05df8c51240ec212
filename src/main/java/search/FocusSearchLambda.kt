package search

import focus.FocusTargetNode

/** What a focus search does with the node it finds: moves the focus there (from [focused]). */
class FocusSearchLambda(private val focused: FocusTargetNode, private val kind: Int) : (FocusTargetNode) -> Boolean {
    override fun invoke(node: FocusTargetNode): Boolean = node.requestFocus()
}
