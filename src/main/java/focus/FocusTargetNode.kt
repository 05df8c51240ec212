package focus

/** A node of the focus tree: its state, where the focus goes from it, its parent and its children. */
class FocusTargetNode(initialState: FocusState) {
    var focusState: FocusState = initialState
        private set
    val properties = FocusProperties()
    var parent: FocusTargetNode? = null
        private set
    val children: MutableList<FocusTargetNode> = ArrayList()
    val modifiers: MutableList<Any> = ArrayList()
    var attached = false

    fun updateState(state: FocusState) {
        focusState = state
    }

    fun addChild(child: FocusTargetNode) {
        child.parent = this
        children.add(child)
    }

    /** This node with [modifier] added to its modifiers. */
    fun then(modifier: Any): FocusTargetNode {
        modifiers.add(modifier)
        return this
    }

    /** Takes the focus, unless it may not: clears it elsewhere in the tree and marks the ancestors. */
    fun requestFocus(): Boolean {
        if (!properties.canFocus || focusState == FocusState.Deactivated || focusState == FocusState.DeactivatedParent) {
            return false
        }
        var root = this
        while (true) root = root.parent ?: break
        root.clearAll()
        focusState = FocusState.Active
        var ancestor = parent
        while (ancestor != null) {
            ancestor.focusState = FocusState.ActiveParent
            ancestor = ancestor.parent
        }
        return true
    }

    private fun clearAll() {
        if (focusState == FocusState.Active || focusState == FocusState.ActiveParent || focusState == FocusState.Captured) {
            focusState = FocusState.Inactive
        }
        children.forEach { it.clearAll() }
    }
}
